/* Stand-in for the accessor interface Realm's annotation processor makes for LoginedUserDao, under its shrunk name (io.realm.f_2). */
package io.realm;

/** The field accessors of LoginedUserDao that a managed copy would redirect. */
public interface f_2 {
    String realmGet$passworkd();

    String realmGet$userName();

    void realmSet$passworkd(String passworkd);
}

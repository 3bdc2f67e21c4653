/* Stand-in for the accessor interface Realm's annotation processor makes for UserLoginDao, under its shrunk name (io.realm.b0). */
package io.realm;

/** The field accessors of UserLoginDao that a managed copy would redirect. */
public interface b0 {
    String realmGet$password();

    String realmGet$userName();

    void realmSet$password(String password);
}

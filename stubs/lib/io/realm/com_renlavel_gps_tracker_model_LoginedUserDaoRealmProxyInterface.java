/* Stand-in for the accessor interface Realm's annotation processor makes for LoginedUserDao. */
package io.realm;

/** The field accessors of LoginedUserDao that a managed copy would redirect. */
public interface com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface {
    String realmGet$passworkd();

    String realmGet$userName();

    void realmSet$passworkd(String passworkd);
}

/* Stand-in for the accessor interface Realm's annotation processor makes for UserLoginDao. */
package io.realm;

/** The field accessors of UserLoginDao that a managed copy would redirect. */
public interface com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface {
    String realmGet$password();

    String realmGet$userName();

    void realmSet$password(String password);
}

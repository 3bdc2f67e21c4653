/*
 * Keeps a user name and password as a Realm database object, shaped like LoginedUserDao but with
 * private fields named userName and password.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserLoginDao extends RealmObject implements com_renlavel_gps_tracker_model_UserLoginDaoRealmProxyInterface {

    private String userName;
    private String password;

    /**
     * Each public accessor goes through realmGet$ or realmSet$. On a managed proxy, the value
     * therefore comes from or goes to the Realm row instead of this object's field.
     */
    public String getPassword() {
        return realmGet$password();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    @Override
    public String realmGet$password()
    {
        return this.password;
    }

    /**
     * This base version serves only unmanaged instances, because proxies override it.
     */
    @Override
    public String realmGet$userName()
    {
        return userName;
    }

    @Override
    public void realmSet$password(String password)
    {
        this.password = password;
    }

    public void realmSet$userName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Plain instances are not RealmObjectProxy, so the proxy setup only runs for Realm-made subclasses.
     */
    public UserLoginDao() {
        // Realm proxy instances need their internal state initialised
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}

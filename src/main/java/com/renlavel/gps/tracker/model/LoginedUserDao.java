/*
 * Stores a user name and a passworkd value as a Realm database object. The public getters and
 * setters call the realmGet$ and realmSet$ methods instead of the fields, because Realm's proxy
 * subclasses override those methods to read and write the stored row. The base versions here only
 * touch the plain fields of an unmanaged instance.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;
import io.realm.com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class LoginedUserDao extends RealmObject implements com_renlavel_gps_tracker_model_LoginedUserDaoRealmProxyInterface {

    @Override
    public String realmGet$passworkd()
    {
        return this.passworkd;
    }

    @Override
    public String realmGet$userName()
    {
        return this.userName;
    }

    @Override
    public void realmSet$passworkd(String passworkd)
    {
        this.passworkd = passworkd;
    }

    public void realmSet$userName(String userName)
    {
        this.userName = userName;
    }

    /**
     * Realm maps these fields by name, so renaming one changes the stored column.
     */
    String passworkd;
    String userName;

    /**
     * Only proxy subclasses implement RealmObjectProxy, so plain instances skip this call.
     */
    public LoginedUserDao(){
        // Realm proxy instances need their internal state initialised
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPassworkd() {
        return realmGet$passworkd();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setPassworkd(String password) {
        realmSet$passworkd(password);
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }
}

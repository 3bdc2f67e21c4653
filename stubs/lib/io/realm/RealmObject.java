/* Stand-in for Realm Java's io.realm.RealmObject, the base of the stored models. */
package io.realm;

/** A model object; once in a store it knows that store, which it is removed from. */
public abstract class RealmObject {
    transient Realm realm;

    public void deleteFromRealm() {
        realm.table(getClass()).remove(this);
    }
}

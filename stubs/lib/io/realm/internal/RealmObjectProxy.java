/* Stand-in for Realm Java's io.realm.internal.RealmObjectProxy. */
package io.realm.internal;

/** Implemented by Realm's generated model subclasses; this store keeps the models themselves, so none implements it. */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

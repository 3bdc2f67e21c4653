/* Stand-in for Realm Java's RealmObjectProxy under its shrunk name (io.realm.internal.m). */
package io.realm.internal;

/** Implemented by Realm's generated model subclasses; this store keeps the models themselves, so none implements it. */
public interface m {
    /** realm$injectObjectContext */
    void b();
}

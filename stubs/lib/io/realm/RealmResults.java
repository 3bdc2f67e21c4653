/* Stand-in for Realm Java's io.realm.RealmResults: the stored objects a query found. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** A list of stored objects that can remove them all from their store. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> rows) {
        super(rows);
    }

    public void deleteAllFromRealm() {
        forEach(RealmObject::deleteFromRealm);
        clear();
    }
}

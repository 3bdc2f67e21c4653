/* Stand-in for Realm Java's io.realm.RealmQuery: filters a store's objects of one class by field value. */
package io.realm;

import com.google.gson.JsonPrimitive;

import java.util.List;

/** The objects of one class that match every condition added so far. */
public class RealmQuery<E extends RealmObject> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /** Keeps the objects whose field of that name (as stored) holds the value. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        rows.removeIf(row -> !new JsonPrimitive(value).equals(Realm.gson.toJsonTree(row).getAsJsonObject().get(fieldName)));
        return this;
    }

    /** The first match, or null. */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library; its bytecode transformer and native
// store cannot run here): RealmQuery.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Conditions on one model class, answered from the stand-in's store. */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        // Only the field's existence is checked. Realm also rejects a value whose type does not
        // match the field's type.
        Store.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqual(fieldName, value);
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Store.sameValue(Store.get(object, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (E object : Store.all(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        // These results are a fixed list taken now, unlike Realm's results, which are live and
        // follow later changes to the store.
        return new RealmResults<>(realm, found);
    }

    /** The first match in the order the objects were stored, or null. */
    public E findFirst() {
        realm.checkOpen();
        for (E object : Store.all(clazz)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }
}

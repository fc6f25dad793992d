// Stand-in for Realm Java (io.realm:realm-android-library; its bytecode transformer and native
// store cannot run here): Realm, with the calls the app makes.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A handle on the process's in-memory store. As in Realm, each thread has its own instance
 * (getDefaultInstance counts opens and close counts them down), one write transaction runs at a
 * time across threads, writes need a write transaction, and cancelling one (or an exception in
 * executeTransaction) removes the objects it added and restores those it deleted. Field changes
 * made on objects inside a cancelled transaction stay. A transaction whose thread has ended
 * without committing is cancelled when another thread begins one.
 */
public class Realm {

    /** Work to run in a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Guards the one write transaction: the thread that holds it and its instance. */
    private static final Object writeLock = new Object();
    private static Thread writer;
    private static Realm writerRealm;
    private static final long WRITE_WAIT_MILLIS = 60000;
    private static final ThreadLocal<Realm> perThread = new ThreadLocal<>();

    private int openCount;
    private Map<Class<?>, List<Object>> beforeTransaction;

    private Realm() {
    }

    /** Nothing to open: the store lives in memory for the life of the process. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static Realm getDefaultInstance() {
        Realm realm = perThread.get();
        if (realm == null) {
            realm = new Realm();
            perThread.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    public boolean isClosed() {
        return openCount <= 0;
    }

    void checkOpen() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Closes this thread's instance once every open is matched; an open transaction is cancelled. */
    public void close() {
        if (perThread.get() != this) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (openCount <= 0) {
            return;
        }
        if (--openCount == 0) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            perThread.remove();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isInTransaction() {
        return beforeTransaction != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        synchronized (writeLock) {
            long deadline = System.currentTimeMillis() + WRITE_WAIT_MILLIS;
            while (writer != null) {
                if (!writer.isAlive()) {
                    // the thread that began it is gone: its transaction is cancelled
                    Store.restore(writerRealm.beforeTransaction);
                    writerRealm.beforeTransaction = null;
                    writer = null;
                    writerRealm = null;
                    break;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    throw new RealmException("Timed out waiting for another thread's write transaction.");
                }
                try {
                    writeLock.wait(Math.min(left, 200));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RealmException("Interrupted while waiting for a write transaction.", e);
                }
            }
            writer = Thread.currentThread();
            writerRealm = this;
            beforeTransaction = Store.snapshot();
        }
    }

    private static void endWrite() {
        synchronized (writeLock) {
            writer = null;
            writerRealm = null;
            writeLock.notifyAll();
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        beforeTransaction = null;
        endWrite();
    }

    public void cancelTransaction() {
        checkInTransaction();
        Store.restore(beforeTransaction);
        beforeTransaction = null;
        endWrite();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a new object of a model without a primary key, its fields at their defaults. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        if (Store.primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = Store.newInstance(clazz);
        Store.add(object);
        return object;
    }

    /**
     * For each JSON object: finds the stored object with its primary key, or stores a new one, and
     * sets each field the JSON names (nested objects for linked models, null for a JSON null).
     */
    public <E extends RealmObject> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        checkInTransaction();
        if (clazz == null || json == null) {
            return;
        }
        if (Store.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        for (int i = 0; i < json.length(); i++) {
            try {
                createOrUpdateFromJson(clazz, json.getJSONObject(i));
            } catch (JSONException e) {
                throw new RealmException("Could not map JSON", e);
            }
        }
    }

    private <E> E createOrUpdateFromJson(Class<E> clazz, JSONObject json) throws JSONException {
        Field key = Store.primaryKey(clazz);
        E object = null;
        if (key != null) {
            if (!json.has(key.getName()) || json.isNull(key.getName())) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '"
                        + key.getName() + "'.");
            }
            Object keyValue = convert(clazz, key, json, key.getName());
            for (E stored : Store.all(clazz)) {
                if (Store.sameValue(Store.get(stored, key.getName()), keyValue)) {
                    object = stored;
                    break;
                }
            }
        }
        if (object == null) {
            object = Store.newInstance(clazz);
            Store.add(object);
        }
        Iterator<String> names = json.keys();
        while (names.hasNext()) {
            String name = names.next();
            Field field;
            try {
                field = Store.field(clazz, name);
            } catch (IllegalArgumentException unknown) {
                continue;
            }
            if (Modifier.isFinal(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            Object value = convert(clazz, field, json, name);
            try {
                field.set(object, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new RealmException("Could not set " + clazz.getSimpleName() + "." + name, e);
            }
        }
        return object;
    }

    private Object convert(Class<?> clazz, Field field, JSONObject json, String name) throws JSONException {
        Class<?> type = field.getType();
        if (json.isNull(name)) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name
                        + "' of " + clazz.getSimpleName() + " to null.");
            }
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return json.getInt(name);
        } else if (type == long.class || type == Long.class) {
            return json.getLong(name);
        } else if (type == double.class || type == Double.class) {
            return json.getDouble(name);
        } else if (type == float.class || type == Float.class) {
            return (float) json.getDouble(name);
        } else if (type == short.class || type == Short.class) {
            return (short) json.getInt(name);
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getBoolean(name);
        } else if (type == String.class) {
            return json.getString(name);
        } else if (RealmObject.class.isAssignableFrom(type)) {
            return createOrUpdateFromJson(type, json.getJSONObject(name));
        }
        throw new RealmException("Field type not supported: " + type.getName() + " " + name);
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library): the in-memory object store behind the
// Realm stand-in (the real library keeps a native database file).
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One table per model class, each keeping its objects in the order they were stored. */
final class Store {

    private static final Map<Class<?>, List<Object>> tables = new HashMap<>();

    private Store() {
    }

    static synchronized <E> List<E> all(Class<E> clazz) {
        List<Object> table = tables.get(clazz);
        List<E> copy = new ArrayList<>();
        if (table != null) {
            for (Object o : table) {
                copy.add(clazz.cast(o));
            }
        }
        return copy;
    }

    static synchronized void add(Object object) {
        List<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
    }

    static synchronized void deleteAll(List<?> objects) {
        Map<Object, Boolean> gone = new IdentityHashMap<>();
        for (Object o : objects) {
            gone.put(o, Boolean.TRUE);
        }
        for (List<Object> table : tables.values()) {
            for (int i = table.size() - 1; i >= 0; i--) {
                if (gone.containsKey(table.get(i))) {
                    // A removed object stays usable as a plain Java object, whereas in Realm a
                    // deleted object becomes invalid and any access to it throws.
                    table.remove(i);
                }
            }
        }
    }

    /** A copy of the tables' contents, to restore when a transaction is cancelled. */
    static synchronized Map<Class<?>, List<Object>> snapshot() {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    static synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
        tables.clear();
        tables.putAll(snapshot);
    }

    // Fields

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object get(Object object, String name) {
        try {
            return field(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + name, e);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** Equality as a query sees it: numbers by value, the rest by equals. */
    static boolean sameValue(Object stored, Object wanted) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        if (stored instanceof Number && wanted instanceof Number) {
            if (stored instanceof Double || stored instanceof Float
                    || wanted instanceof Double || wanted instanceof Float) {
                return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return stored.equals(wanted);
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}

// Stand-in for Realm Java (io.realm:realm-android-library). Realm's storage engine is a native
// library built for Android devices only, so here an in-memory object store takes its place: one
// store per Realm file (the configuration's name in the app's files directory), living as long as
// the process. Objects are kept by class; a field named "id" (int, long or String) is the primary
// key. Objects in the store ("managed") are the stored instances themselves: setters called on them
// inside a transaction change the store. copyToRealm(OrUpdate) stores a deep copy of the given
// object graph (each nested model object in its own class, upserted by primary key);
// copyFromRealm hands out detached deep copies. A failed transaction is not rolled back.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each getDefaultInstance call wraps the store that storeFor looks up by file path in a static
 * map. Unlike Realm, the file on disk is never opened, read or written, so data from an earlier
 * run is not seen.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<>();

    private final RealmConfiguration configuration;
    final Store store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = storeFor(configuration);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Unlike Realm, which hands back one reference-counted instance per thread, each call here
        // makes a new instance, so closing one leaves the others open.
        return new Realm(defaultConfiguration);
    }

    static synchronized Store storeFor(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String path = new File(applicationContext.getFilesDir(), configuration.getRealmFileName()).getAbsolutePath();
        Store store = stores.get(path);
        if (store == null) {
            store = new Store();
            stores.put(path, store);
        }
        return store;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public RealmSchema getSchema() {
        checkOpen();
        // Unlike Realm, whose schema holds every model class from the start, a class shows up here
        // only after an object of it is stored or a findAll on it has made its empty table.
        return new RealmSchema(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Runs the block as one write: other threads' transactions on the same file wait for it. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        // The lock is reentrant, so a transaction started inside another one runs here, where
        // Realm throws IllegalStateException for a nested write transaction.
        store.writeLock.lock();
        try {
            transaction.execute(this);
        } finally {
            store.writeLock.unlock();
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    /**
     * For a class with no primary key this stub inserts a new object, where Realm throws
     * IllegalArgumentException because such objects cannot be updated.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyIn(E object, boolean update) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.checkInTransaction();
        synchronized (store) {
            return (E) store.put(object, update, new IdentityHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E managedObject) {
        checkOpen();
        if (!(managedObject instanceof RealmObject) || ((RealmObject) managedObject).store != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        synchronized (store) {
            return (E) detach(managedObject, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    @Override
    public void close() {
        // Only this instance's flag is set; unlike Realm, nothing counts open instances, and
        // managed objects taken from it stay usable after close.
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private static Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof RealmModel && !(value instanceof Enum)) {
            Object copy = done.get(value);
            if (copy == null) {
                copy = newInstance(value.getClass());
                done.put(value, copy);
                copyFields(value, copy, field -> detach(field, done));
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detach(element, done));
            }
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    interface ValueCopier {
        Object copy(Object value);
    }

    static void copyFields(Object from, Object to, ValueCopier copier) {
        try {
            for (Field field : persistedFields(from.getClass())) {
                field.set(to, copier.copy(field.get(from)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    /**
     * The fields Realm keeps: non-static, non-transient, not @Ignore; where the model has
     * realmGet$ accessors (those Realm's processor wrote), only the fields that have one.
     */
    static synchronized List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = fieldsByClass.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                boolean hasAccessors = false;
                for (Method method : c.getDeclaredMethods()) {
                    hasAccessors |= method.getName().startsWith("realmGet$");
                }
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    if (hasAccessors && !hasMethod(c, "realmGet$" + field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            fieldsByClass.put(clazz, fields);
        }
        return fields;
    }

    private static boolean hasMethod(Class<?> clazz, String name) {
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0) {
                return true;
            }
        }
        return false;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    /** The field named "id" when it is an int, long or String field Realm keeps; else null. */
    static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            Class<?> type = field.getType();
            if (field.getName().equals("id") && (type == int.class || type == long.class || type == Integer.class
                    || type == Long.class || type == String.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The objects of one Realm file, by class, in insertion order. */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        RealmObject find(Class<?> clazz, Field key, Object value) {
            for (RealmObject object : table(clazz)) {
                if (sameKey(read(key, object), value)) {
                    return object;
                }
            }
            return null;
        }

        static boolean sameKey(Object a, Object b) {
            if (a instanceof Number && b instanceof Number) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return a == null ? b == null : a.equals(b);
        }

        Object put(Object object, boolean update, Map<Object, Object> done) {
            if (object instanceof RealmObject && ((RealmObject) object).store == this) {
                return object;
            }
            Object managed = done.get(object);
            if (managed != null) {
                return managed;
            }
            if (!(object instanceof RealmObject)) {
                throw new IllegalArgumentException(object.getClass().getName() + " is not a RealmObject");
            }
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            RealmObject target = key != null ? find(clazz, key, read(key, object)) : null;
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
            }
            if (target == null) {
                target = (RealmObject) newInstance(clazz);
                target.store = this;
                table(clazz).add(target);
            }
            done.put(object, target);
            copyFields(object, target, value -> copyValue(value, update, done));
            return target;
        }

        private Object copyValue(Object value, boolean update, Map<Object, Object> done) {
            if (value instanceof RealmModel && !(value instanceof Enum)) {
                return put(value, update, done);
            }
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(copyValue(element, update, done));
                }
                return list;
            }
            return value instanceof Date ? new Date(((Date) value).getTime()) : value;
        }

        void remove(RealmObject object) {
            List<RealmObject> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    return;
                }
            }
        }
    }
}

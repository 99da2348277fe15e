// Stand-in for Realm Java's RealmSchema (see Realm.java): the classes a store holds.
package io.realm;

public class RealmSchema {

    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /** The schema of the stored class with this simple name, or null. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            for (Class<?> clazz : store.tables.keySet()) {
                if (clazz.getSimpleName().equals(className)) {
                    return new RealmObjectSchema(clazz);
                }
            }
        }
        return null;
    }
}

// Stand-in for Realm Java's RealmObject (see Realm.java): the base class of the app's models. An
// instance held by a store is managed; deleteFromRealm takes it out of that store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // the store holding this instance, null while unmanaged; transient: not part of the model
    transient Realm.Store store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: this object is not managed by Realm.");
        }
        store.checkInTransaction();
        synchronized (store) {
            store.remove(this);
        }
        store = null;
    }
}

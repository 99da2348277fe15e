// Stand-in for Realm Java's RealmModel (see Realm.java): the type of everything Realm stores.
package io.realm;

public interface RealmModel {
}

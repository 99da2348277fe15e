// Stand-in for Realm Java's RealmObjectProxy (see io/realm/Realm.java): the type of the proxy
// subclasses Realm generates for managed objects. The in-memory store keeps the models' own
// instances, so no class implements it; the models' constructors only test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

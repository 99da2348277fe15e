// Stand-in for Realm Java's RealmList (see Realm.java): a list field of a model; stored lists are
// copied element by element when their owner is copied into or out of a store.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}

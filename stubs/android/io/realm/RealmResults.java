// Stand-in for Realm Java's RealmResults (see Realm.java): the managed objects a query found, in
// store order.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(List<E> objects) {
        super(objects);
    }
}

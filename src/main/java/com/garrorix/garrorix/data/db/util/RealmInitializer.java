/*
 * Builds one shared table of id counters, one for each Realm model class whose primary key is an
 * integer, so ids can be handed out after the current maximum. It may run only once, and a second
 * call throws.
 */
package com.garrorix.garrorix.data.db.util;

import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RealmInitializer {
    /**
     * Static and shared across the process. It stays null until initialize finishes.
     */
    private static Map<Class<? extends RealmModel>, AtomicInteger> counters;

    // Seeds a counter per model class from the current maximum of its integer primary key (-1 if empty).
    public static synchronized void initialize(Realm realm) {
        if (counters != null) {
            throw new IllegalStateException("Factory has already been initialized. Call reset() before initializing again.");
        }
        RealmSchema schema = realm.getSchema();
        // Filled in a local map and assigned only at the end, so an exception partway through
        // leaves counters null.
        Map<Class<? extends RealmModel>, AtomicInteger> map = new HashMap<>();
        for (Class<? extends RealmModel> clazz : realm.getConfiguration().getRealmObjectClasses()) {
            RealmObjectSchema objectSchema = schema.get(clazz.getSimpleName());
            if (objectSchema.hasPrimaryKey()) {
                String primaryKey = objectSchema.getPrimaryKey();
                // Classes with no primary key, or with a non-integer one, get no counter.
                if (objectSchema.getFieldType(primaryKey) == RealmFieldType.INTEGER) {
                    Number max = realm.where(clazz).max(primaryKey);
                    // For example, stored ids 3, 7 and 12 give a counter starting at 12.
                    map.put(clazz, new AtomicInteger(max != null ? max.intValue() : -1));
                }
            }
        }
        counters = map;
    }
}

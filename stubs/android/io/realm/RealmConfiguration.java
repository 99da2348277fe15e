// Stand-in for Realm Java's RealmConfiguration (see Realm.java): names the Realm file, whose
// classes are those its store holds.
package io.realm;

import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {

    private final String realmFileName;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    @SuppressWarnings("unchecked")
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        Realm.Store store = Realm.storeFor(this);
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        synchronized (store) {
            for (Class<?> clazz : store.tables.keySet()) {
                classes.add((Class<? extends RealmModel>) clazz);
            }
        }
        return classes;
    }

    public static class Builder {
        private String name = "default.realm";

        /** The store takes writes from any thread, the UI thread too: nothing to switch. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

// Stand-in for Realm Java's RealmObjectSchema (see Realm.java): a model class's primary key and
// field types, read from the class.
package io.realm;

import java.lang.reflect.Field;

/**
 * getFieldType knows only INTEGER and STRING; boolean, double, date and every other field give
 * OTHER, where Realm returns a type for each.
 */
public class RealmObjectSchema {

    private final Class<?> clazz;

    RealmObjectSchema(Class<?> clazz) {
        this.clazz = clazz;
    }

    public boolean hasPrimaryKey() {
        return Realm.primaryKey(clazz) != null;
    }

    public String getPrimaryKey() {
        Field key = Realm.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " doesn't have a primary key.");
        }
        return key.getName();
    }

    public RealmFieldType getFieldType(String fieldName) {
        Class<?> type = Realm.field(clazz, fieldName).getType();
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        if (type == String.class) {
            return RealmFieldType.STRING;
        }
        return RealmFieldType.OTHER;
    }
}

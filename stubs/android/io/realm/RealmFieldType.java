// Stand-in for Realm Java's RealmFieldType (see Realm.java): the kinds of field RealmObjectSchema
// tells apart (OTHER stands for every kind the app doesn't ask about).
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING,
    OTHER
}

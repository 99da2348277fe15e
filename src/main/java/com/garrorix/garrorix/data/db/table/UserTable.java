/*
 * Maps a single user row for ORMLite, holding user data as one string under an id the caller
 * chooses rather than one the database generates.
 */
package com.garrorix.garrorix.data.db.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user")
public class UserTable {

    @DatabaseField(columnName = "id", id = true)
    private int id;

    @DatabaseField(columnName = "user_data")
    private String userData;

    /**
     * A no-argument constructor that ORMLite needs to build objects when it reads rows.
     */
    public UserTable() {
    }

    public int getId() {
        return id;
    }

    public String getUserData() {
        return userData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public UserTable(int id, String userData) {
        this.id = id;
        this.userData = userData;
    }
}

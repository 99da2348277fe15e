/*
 * Base for classes that use the database. getDatabaseHelper takes the shared DatabaseHelper from
 * OpenHelperManager, which counts references, so pair each call with releaseDatabaseHelper.
 */
package com.garrorix.garrorix.data.db.access;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.garrorix.garrorix.data.db.DatabaseHelper;

public class DatabaseAccessor {
    private Context context;

    public DatabaseAccessor(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected DatabaseHelper getDatabaseHelper() {
        return OpenHelperManager.getHelper(getContext(), DatabaseHelper.class);
    }

    protected void releaseDatabaseHelper() {
        OpenHelperManager.releaseHelper();
    }
}

/*
 * Opens and versions the app's SQLite database through OrmLite. A fresh install builds every table
 * in onCreate. An existing file at a lower version runs onUpgrade, which walks through cumulative
 * steps keyed on the old version so each schema change applies once. Callers get typed DAOs from
 * the getters, which cache them per helper. The table classes must keep matching the columns added
 * here, because onCreate builds tables from those classes rather than from these migrations.
 */
package com.garrorix.garrorix.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garrorix.garrorix.data.db.table.CartTable;
import com.garrorix.garrorix.data.db.table.ImageTable;
import com.garrorix.garrorix.data.db.table.ItemTable;
import com.garrorix.garrorix.data.db.table.PriceTable;
import com.garrorix.garrorix.data.db.table.ProductPageTable;
import com.garrorix.garrorix.data.db.table.ProductTable;
import com.garrorix.garrorix.data.db.table.UserTable;

import timber.log.Timber;

import java.sql.SQLException;

/**
 * Database helper for garrorix.db. Each DAO is created lazily on first request and then reused by
 * this instance.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * DAO caches, each null until its getter first succeeds; only tables with a getter here are
     * cached.
     */
    private Dao<ProductTable, Integer> productDao;
    private Dao<ItemTable, Integer> itemDao;
    private Dao<CartTable, Integer> cartDao;
    private Dao<PriceTable, Integer> priceDao;
    private Dao<UserTable, Integer> userDao;
    /**
     * SQL batches for upgrade steps that need several statements. Each batch runs in order inside
     * one try block, so a failing statement skips the rest of its batch but not later steps.
     */
    private static final String[] itemsColumnsV8 = new String[]{
            "ALTER TABLE `items` ADD COLUMN title_uk TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_ru TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_jp TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_es TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_tr TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_fr TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_uk TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_ru TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_jp TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_es TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_tr TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_fr TEXT;"
    };

    private static final String[] itemsColumnsV12 = new String[]{
            "ALTER TABLE `items` ADD COLUMN title_de TEXT;",
            "ALTER TABLE `items` ADD COLUMN title_it TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_de TEXT;",
            "ALTER TABLE `items` ADD COLUMN description_it TEXT;"
    };

    private static final String[] cartColumnsV13 = new String[]{
            "ALTER TABLE `cart_items` ADD COLUMN is_gift_wrap BOOLEAN DEFAULT 0;",
            "ALTER TABLE `cart_items` ADD COLUMN gift_notes TEXT;",
            "ALTER TABLE `cart_items` ADD COLUMN gift_design_id INTEGER DEFAULT 0;"
    };

    public DatabaseHelper(Context context) {
        // Version 14 is compared with the stored version on open. Raising it calls onUpgrade,
        // which needs a matching oldVersion block for the new changes.
        super(context, "garrorix.db", null, 14);
    }

    /**
     * Returns the cached DAO, creating it through getDao on the first call. If getDao throws, the
     * field stays null and the next call tries again.
     */
    public Dao<CartTable, Integer> getCartDao() throws SQLException {
        if (cartDao == null) {
            cartDao = getDao(CartTable.class);
        }
        return cartDao;
    }

    public Dao<ItemTable, Integer> getItemDao() throws SQLException {
        if (itemDao == null) {
            itemDao = getDao(ItemTable.class);
        }
        return itemDao;
    }

    public Dao<PriceTable, Integer> getPriceDao() throws SQLException {
        if (priceDao == null) {
            priceDao = getDao(PriceTable.class);
        }
        return priceDao;
    }

    public Dao<ProductTable, Integer> getProductDao() throws SQLException {
        if (productDao == null) {
            productDao = getDao(ProductTable.class);
        }
        return productDao;
    }

    public Dao<UserTable, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserTable.class);
        }
        return userDao;
    }

    /**
     * Runs before onCreate and onUpgrade each time a connection opens. Enabling write-ahead
     * logging here lets readers proceed while a write is in progress.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        setWriteAheadLoggingEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase sqlDb, ConnectionSource connectionSource) {
        // All tables share one try block, so a failed createTable is logged and the tables after
        // it are not created.
        try {
            TableUtils.createTable(connectionSource, ProductTable.class);
            TableUtils.createTable(connectionSource, ItemTable.class);
            TableUtils.createTable(connectionSource, ImageTable.class);
            TableUtils.createTable(connectionSource, ProductPageTable.class);
            TableUtils.createTable(connectionSource, CartTable.class);
            TableUtils.createTable(connectionSource, PriceTable.class);
            TableUtils.createTable(connectionSource, UserTable.class);
        } catch (SQLException exception) {
            Timber.e(exception);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlDb, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        // The user table is created on every upgrade whatever the oldVersion. When it already
        // exists the create fails, the error is only logged, and the numbered steps still run.
        try {
            TableUtils.createTable(connectionSource, UserTable.class);
        } catch (SQLException exception) {
            Timber.e(exception);
        }

        // Each step is an independent if with its own try. Going from version 11 to 14 runs steps
        // 12, 13 and 14 in that order, and a failure in one is logged without stopping the next.
        if (oldVersion < 7) {
            try {
                // Columns are added with ALTER TABLE ADD COLUMN, so existing rows get null for
                // columns without a default and 0 where DEFAULT 0 is given.
                getProductDao().executeRaw("ALTER TABLE `products` ADD COLUMN orientation TEXT;");
                Timber.d("Successfully migrated to version 7!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 7 failed");
            }
        }
        if (oldVersion < 8) {
            try {
                // executeRaw runs the given SQL on the connection. The DAO used only supplies the
                // connection, and each statement names its own table.
                for (String sql : itemsColumnsV8) {
                    getItemDao().executeRaw(sql);
                }
                Timber.d("Successfully migrated to version 8!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 8 failed");
            }
        }
        if (oldVersion < 9) {
            try {
                getPriceDao().executeRaw("ALTER TABLE `price` ADD COLUMN uah REAL;");
                Timber.d("Successfully migrated to version 9!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 9 failed");
            }
        }

        if (oldVersion < 10) {
            try {
                getItemDao().executeRaw("ALTER TABLE `items` ADD COLUMN from_draft BOOLEAN DEFAULT 0;");
                Timber.d("Successfully migrated to version 10!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 10 failed");
            }
        }
        if (oldVersion < 11) {
            try {
                getItemDao().executeRaw("ALTER TABLE `products` ADD COLUMN previewUrl TEXT;");
                Timber.d("Successfully migrated to version 11!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 11 failed");
            }
        }
        if (oldVersion < 12) {
            try {
                for (String sql : itemsColumnsV12) {
                    getItemDao().executeRaw(sql);
                }
                Timber.d("Successfully migrated to version 12!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 12 failed");
            }
        }

        if (oldVersion < 13) {
            try {
                // Step 13 changes two tables: the three cart columns first, then a gift-wrap flag
                // on items. If any cart statement fails, the items column is not added in this
                // run.
                for (String sql : cartColumnsV13) {
                    getCartDao().executeRaw(sql);
                }
                getItemDao().executeRaw("ALTER TABLE `items` ADD COLUMN is_gift_wrap BOOLEAN DEFAULT 0;");
                Timber.d("Successfully migrated to version 13!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 13 failed");
            }
        }

        if (oldVersion < 14) {
            try {
                getItemDao().executeRaw("ALTER TABLE `items` ADD COLUMN sub_id INTEGER DEFAULT 0;");
                Timber.d("Successfully migrated to version 14!");
            } catch (SQLException exception) {
                Timber.e(exception, "Migration 14 failed");
            }
        }
    }
}

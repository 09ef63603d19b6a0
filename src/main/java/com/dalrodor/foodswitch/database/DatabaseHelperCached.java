package com.dalrodor.foodswitch.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrodor.foodswitch.models.ProductGroupItem;
import com.dalrodor.foodswitch.models.ProductGroupSwitchItem;
import com.dalrodor.foodswitch.models.ProductItem;
import com.dalrodor.foodswitch.net.ApiConstants;
import com.dalrodor.foodswitch.util.Log;

import java.util.ArrayList;

/**
 * The cached database that the product updates fill: one table each for products, product groups
 * and switches, keyed by the server's ids, with the ApiConstants.TAG_* names as columns. One
 * instance serves the whole app; it opens with write-ahead logging so the update thread can write
 * while screens read.
 */
public class DatabaseHelperCached extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelperCached";
    private static final String DATABASE_NAME = "foodswitch_cached.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_PRODUCTS = "products";
    private static final String TABLE_GROUPS = "product_groups";
    private static final String TABLE_SWITCHES = "product_group_switches";

    private static DatabaseHelperCached helperCachedInstance;

    private DatabaseHelperCached(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Created from the application context on first use; later calls return the same instance.
     */
    public static synchronized DatabaseHelperCached getHelperCachedInstance(Context context) {
        if (helperCachedInstance == null) {
            helperCachedInstance = new DatabaseHelperCached(context.getApplicationContext());
            helperCachedInstance.setWriteAheadLoggingEnabled(true);
        }
        return helperCachedInstance;
    }

    /**
     * Switches write-ahead logging off once the updates are written, which folds the log back into
     * the database file. Does nothing before the first getHelperCachedInstance; while another
     * thread holds a transaction SQLite refuses, and the mode stays on.
     */
    public static synchronized void disableWALMode() {
        if (helperCachedInstance == null) {
            return;
        }
        try {
            helperCachedInstance.setWriteAheadLoggingEnabled(false);
        } catch (IllegalStateException e) {
            Log.d(TAG, "write-ahead logging stays on: " + e.getMessage());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PRODUCTS + " ("
                + ApiConstants.TAG_ID_PRODUCT + " INTEGER PRIMARY KEY, "
                + ApiConstants.TAG_BAR_CODE + " TEXT, "
                + ApiConstants.TAG_NAME + " TEXT, "
                + ApiConstants.TAG_ID_GROUP + " INTEGER, "
                + ApiConstants.TAG_HSR_SCORE + " REAL, "
                + ApiConstants.TAG_HSR_POINTS + " INTEGER, "
                + ApiConstants.TAG_ENERGY_100_KJ + " REAL, "
                + ApiConstants.TAG_FAT_100 + " REAL, "
                + ApiConstants.TAG_SUGARS_100 + " REAL, "
                + ApiConstants.TAG_SODIUM_100 + " REAL, "
                + ApiConstants.TAG_FAT_COLOR + " INTEGER, "
                + ApiConstants.TAG_SUGARS_COLOR + " INTEGER, "
                + ApiConstants.TAG_SALT_COLOR + " INTEGER, "
                + ApiConstants.TAG_GLUTEN_STATUS + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_GROUPS + " ("
                + ApiConstants.TAG_ID + " INTEGER PRIMARY KEY, "
                + ApiConstants.TAG_NAME + " TEXT, "
                + ApiConstants.TAG_ID_PARENT + " INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_SWITCHES + " ("
                + ApiConstants.TAG_ID + " INTEGER PRIMARY KEY, "
                + ApiConstants.TAG_ID_GROUP + " INTEGER, "
                + ApiConstants.TAG_MAPPED_GROUP_SWITCH + " INTEGER)");
    }

    /**
     * The tables only cache what the server sends, so a new version starts them empty and the next
     * update fills them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUPS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SWITCHES);
        onCreate(db);
    }

    /**
     * Inserts each product, replacing the row with the same id, all in one transaction: true when
     * every row was written, false (and nothing written) otherwise.
     */
    public boolean updateProductTable(ArrayList<ProductItem> list) {
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        for (ProductItem item : list) {
            ContentValues values = new ContentValues();
            values.put(ApiConstants.TAG_ID_PRODUCT, item.getId_product());
            values.put(ApiConstants.TAG_BAR_CODE, item.getBar_code());
            values.put(ApiConstants.TAG_NAME, item.getName());
            values.put(ApiConstants.TAG_ID_GROUP, item.getId_group());
            values.put(ApiConstants.TAG_HSR_SCORE, item.getHsr_score());
            values.put(ApiConstants.TAG_HSR_POINTS, item.getHsr_points());
            values.put(ApiConstants.TAG_ENERGY_100_KJ, item.getEnergy_100_kj());
            values.put(ApiConstants.TAG_FAT_100, item.getFat_100());
            values.put(ApiConstants.TAG_SUGARS_100, item.getSugars_100());
            values.put(ApiConstants.TAG_SODIUM_100, item.getSodium_100());
            values.put(ApiConstants.TAG_FAT_COLOR, item.getFat_color());
            values.put(ApiConstants.TAG_SUGARS_COLOR, item.getSugars_color());
            values.put(ApiConstants.TAG_SALT_COLOR, item.getSalt_color());
            values.put(ApiConstants.TAG_GLUTEN_STATUS, item.getGluten_status());
            rows.add(values);
        }
        return replaceRows(TABLE_PRODUCTS, rows);
    }

    /**
     * As updateProductTable, for product groups.
     */
    public boolean updateGroupProductTable(ArrayList<ProductGroupItem> list) {
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        for (ProductGroupItem item : list) {
            ContentValues values = new ContentValues();
            values.put(ApiConstants.TAG_ID, item.getId());
            values.put(ApiConstants.TAG_NAME, item.getName());
            values.put(ApiConstants.TAG_ID_PARENT, item.getId_parent());
            rows.add(values);
        }
        return replaceRows(TABLE_GROUPS, rows);
    }

    /**
     * As updateProductTable, for switches.
     */
    public boolean updateProductGroupSwitchTable(ArrayList<ProductGroupSwitchItem> list) {
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        for (ProductGroupSwitchItem item : list) {
            ContentValues values = new ContentValues();
            values.put(ApiConstants.TAG_ID, item.getId());
            values.put(ApiConstants.TAG_ID_GROUP, item.getId_group());
            values.put(ApiConstants.TAG_MAPPED_GROUP_SWITCH, item.getMapped_group());
            rows.add(values);
        }
        return replaceRows(TABLE_SWITCHES, rows);
    }

    /**
     * INSERT OR REPLACE of every row, values bound as parameters, committed only if all succeed.
     */
    private boolean replaceRows(String table, ArrayList<ContentValues> rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues values : rows) {
                if (db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            Log.d(TAG, "update of " + table + " failed: " + e.getMessage());
            return false;
        } finally {
            db.endTransaction();
        }
    }
}

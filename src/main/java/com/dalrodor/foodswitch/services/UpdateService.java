/*
 * Pulls changed product groups, products and switch entries from the server in pages on the
 * IntentService worker thread, and writes them into the cached database. The counts of changed
 * rows come from the start intent's extras, and the last update dates come from SessionManager.
 * Each kind is pulled only when its count is above zero, in the order groups, products, switches.
 * A kind's update date is advanced only when each of its pages is stored. When all pulls return,
 * one broadcast carries the status under DOWNLOAD_STATUS.
 */
package com.dalrodor.foodswitch.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalrodor.foodswitch.database.DatabaseHelperCached;
import com.dalrodor.foodswitch.models.ProductGroupItem;
import com.dalrodor.foodswitch.models.ProductGroupSwitchItem;
import com.dalrodor.foodswitch.models.ProductItem;
import com.dalrodor.foodswitch.net.JSONDecode;
import com.dalrodor.foodswitch.net.UpdateClient;
import com.dalrodor.foodswitch.util.Log;
import com.dalrodor.foodswitch.util.SessionManager;

import java.util.ArrayList;

public class UpdateService extends IntentService {
    private static final String TAG = "UpdateService";
    private DatabaseHelperCached databaseHelperCached;
    public static final String DOWNLOAD_STATUS = "status";
    /**
     * Page size: each pull request asks for at most 50 rows, and page indexes start at 0.
     */
    private static final int limit_count = 50;
    private int productCount = 0;
    private int groupCount = 0;
    private int switchCount = 0;
    private String lastUpdateDateProduct, lastUpdateDateGroup, lastUpdateDateSwitch;

    public UpdateService() {
        super("UpdateService");
    }

    private void initDatabase() {
        databaseHelperCached = DatabaseHelperCached.getHelperCachedInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // The counts are instance fields, so an intent without extras leaves the values from an
        // earlier intent handled by this instance in place.
        if (extras != null) {
            productCount = extras.getInt("products", 0);
            groupCount = extras.getInt("group", 0);
            switchCount = extras.getInt("switch", 0);
        }
        initDatabase();
        // The session must exist before the dates are read and before downloadUpdate runs, because
        // the download methods save new dates through it.
        sessionManager = new SessionManager(this);
        lastUpdateDateProduct = sessionManager.getUpdateProductData();
        lastUpdateDateGroup = sessionManager.getUpdateGroupData();
        lastUpdateDateSwitch = sessionManager.getUpdateSwitchData();
        // Runs synchronously on the worker thread, so the broadcast goes out only after every pull
        // has returned.
        sendBroadcast(downloadUpdate());
    }

    /**
     * The status is 1 in every case; whether a pull worked shows only in whether its stored date
     * moved.
     */
    private int downloadUpdate() {
        if (groupCount > 0)
            downloadAndUpdateGroup();
        if (productCount > 0)
            downloadAndUpdateProducts();
        if (switchCount > 0)
            downloadAndUpdateSwitch();
        return 1;
    }

    SessionManager sessionManager;

    /**
     * The broadcast intent has no action or target, only the default category and the status
     * extra.
     */
    private void sendBroadcast(int downloadStatus) {
        Intent resultIntent = new Intent();
        resultIntent.addCategory(Intent.CATEGORY_DEFAULT);
        resultIntent.putExtra(DOWNLOAD_STATUS, downloadStatus);
        sendBroadcast(resultIntent);
    }

    private void downloadAndUpdateGroup() {
        int sum = 0;
        for (int i = 0; i <= groupCount / limit_count; i++) {
            // Every page of a run is requested with the date saved before the run started, so a
            // date saved mid-run does not change later pages.
            ArrayList<ProductGroupItem> mList = JSONDecode.getUpdateGroupItems(UpdateClient.getNewProductsSyncron(this, "/productGroups/pull", lastUpdateDateGroup, limit_count, i));
            boolean status = false;
            // A null list from a failed fetch or decode skips the page without stopping the loop,
            // and it keeps sum below the page count.
            if (mList != null) {
                try {
                    status = databaseHelperCached.updateGroupProductTable(mList);
                    if (status)
                        sum++;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        // The update date is saved only when every page fetched was stored; with 120 groups, all
        // 3 pages.
        if (sum > groupCount / limit_count) {
            sessionManager.setUpdateGroupData();
        }
    }

    private void downloadAndUpdateSwitch() {
        int sum = 0;
        // With 50 changed switches the loop fetches pages 0 and 1, so sum must reach 2 for the
        // date to be saved.
        for (int i = 0; i <= switchCount / limit_count; i++) {
            ArrayList<ProductGroupSwitchItem> mList = JSONDecode.getUpdateProductGroupSwitchItem(UpdateClient.getNewProductsSyncron(this, "/switch/pull", lastUpdateDateSwitch, limit_count, i));
            boolean status = false;
            if (mList != null) {
                try {
                    status = databaseHelperCached.updateProductGroupSwitchTable(mList);
                    if (status)
                        sum++;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        Log.d(TAG, " downloadAndUpdateSwitch sum-" + sum);
        if (sum > switchCount / limit_count) {
            sessionManager.setUpdateSwitchtData();
        }
    }

    private void downloadAndUpdateProducts() {
        int sum = 0;
        // Same paging as for groups: 49 products means only page 0, while 100 products means pages
        // 0 to 2.
        for (int i = 0; i <= productCount / limit_count; i++) {
            ArrayList<ProductItem> mList = JSONDecode.getUpdateProductItem(UpdateClient.getNewProductsSyncron(this, "/products/pull", lastUpdateDateProduct, limit_count, i));
            boolean status = false;
            if (mList != null) {
                try {
                    status = databaseHelperCached.updateProductTable(mList);
                    if (status)
                        sum++;
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        if (sum > productCount / limit_count) {
            sessionManager.setUpdateProductData();
        }
    }

}

/*
 * Started service that posts an update notification, then pulls changed groups, products and
 * switch entries on a separate thread and stores them in the cached database in pages of up to
 * 500. For the AU and UK app countries it pulls a first page of each kind and uses a stored
 * label-type value as the expected count. For other countries it uses counts from the start intent
 * and skips any kind whose count is zero. Each kind that ends in success adds one to
 * statusSuccessUpdate, and a total of 3 marks the run successful in the notification. The
 * notification builder and manager are static and shared by the setup, update and cancel methods.
 */
package com.dalrodor.foodswitch.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.app.FoodSwitchApp;
import com.dalrodor.foodswitch.database.DatabaseHelperCached;
import com.dalrodor.foodswitch.models.ProductGroupItem;
import com.dalrodor.foodswitch.models.ProductGroupSwitchItem;
import com.dalrodor.foodswitch.models.ProductItem;
import com.dalrodor.foodswitch.net.JSONDecode;
import com.dalrodor.foodswitch.net.UpdateClient;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.Log;
import com.dalrodor.foodswitch.util.PrefsWrapper;
import com.dalrodor.foodswitch.util.SessionManager;

import java.util.ArrayList;

public class UpdateServices extends Service {
    private static final String TAG = "UpdateServices";
    /**
     * Static, so they are shared by every instance; a later start command overwrites the values
     * that a running UpdateTask reads.
     */
    private static int switchCount, groupCount, productCount;
    private static final int limit_count = 500;
    // used to display bar to notify that we are doing or status of our work in background
    static NotificationCompat.Builder mBuilder;

    // used to get your notification manager to interact with them
    static NotificationManager mNotificationManager;

    // use your xml design to apply for your notification bar
    RemoteViews notificationView;
    private static final int NOTIFICATION_ID = 762;

    //cancel current notification
    public static void cancelNotification() {
        // mNotificationManager is assigned only in getComplexNotificationView, so this needs
        // showNotification to have run first.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    public void onDestroy() {
        Log.d(TAG, "on Destroy UploadServices");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Assigned before the task starts, because sendUpdateCountToFirebase uses it on the task
        // thread.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(FoodSwitchApp.getAppContext());
        Log.d(TAG, "onStartCommand services UploadServices");
        // Posting first also creates mBuilder, which updateNotification relies on when the task
        // finishes.
        showNotification();
        // The same extras as UpdateService; without extras the counts keep their last values.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            productCount = extras.getInt("products", 0);
            groupCount = extras.getInt("group", 0);
            switchCount = extras.getInt("switch", 0);
        }
        // The pulls run off the main thread; onStartCommand returns at once, and the task stops
        // the service itself.
        Thread thread = new Thread(new UpdateTask(this));
        thread.start();
        // If the process is killed, the system does not restart the service, so an unfinished
        // update is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Inner class, so it reads the service's static counts and calls its notification, resource
     * and package methods directly.
     */
    private class UpdateTask implements Runnable {
        private DatabaseHelperCached databaseHelperCached;
        private String lastUpdateDateProduct, lastUpdateDateGroup, lastUpdateDateSwitch;
        Context mContext;
        SessionManager sessionManager;
        /**
         * Number of kinds, out of group, product and switch, that ended in a success state; each
         * download path resets it before use.
         */
        private int statusSuccessUpdate;

        public UpdateTask(Context context) {
            this.mContext = context;

        }

        @Override
        public void run() {
            // The database and session are set up on this thread before any pull, and the saved
            // dates are read once so all pages of a kind use the same date.
            initDatabase();
            sessionManager = new SessionManager(mContext);
            lastUpdateDateProduct = sessionManager.getUpdateProductData();
            lastUpdateDateGroup = sessionManager.getUpdateGroupData();
            lastUpdateDateSwitch = sessionManager.getUpdateSwitchData();
            int update;
            // Both countries take the label-type path; any other default country uses the intent
            // counts.
            if (Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)||Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)){//Update in Sync with AU
                update = downloadUpdateForAU();
            }else {//else continue same as usual
                update = downloadUpdate();
            }
            // 3 means that all three kinds succeeded, or, in downloadUpdate, that some were
            // skipped for a zero count and the rest succeeded.
            if (update == 3) {
                updateNotification(getString(R.string.updated_successfully));
                Log.d("Update status", "successfull");
            } else {
                updateNotification(getString(R.string.database_update_was_not_successful));
                Log.d("Update status", "Unsuccessfull");
            }
            // Runs after either outcome, just before stopSelf ends the service.
            DatabaseHelperCached.disableWALMode();
            stopSelf();
        }

        private void initDatabase() {
            databaseHelperCached = DatabaseHelperCached.getHelperCachedInstance(mContext);
        }

        private int downloadUpdate() {
            // A kind with count zero counts as a success without any request; for example, counts
            // of 0 groups, 120 products and 0 switches reach 3 once the single product page is
            // stored.
            statusSuccessUpdate = 0;
            if (groupCount > 0)
                downloadAndUpdateGroup();
            else
                statusSuccessUpdate++;
            if (productCount > 0)
                downloadAndUpdateProducts();
            else
                statusSuccessUpdate++;
            if (switchCount > 0)
                downloadAndUpdateSwitch();
            else
                statusSuccessUpdate++;
            return statusSuccessUpdate;
        }

        private int downloadUpdateForAU() {
            statusSuccessUpdate = 0;
            // Unlike downloadUpdate, every kind is pulled whatever the intent counts are.
            downloadAndUpdateGroupAU();
            downloadAndUpdateProductsAU();
            downloadAndUpdateSwitchAU();
            return statusSuccessUpdate;
        }

        private void downloadAndUpdateGroupAU(){
            int sum = 0;
            // Only page 0 is requested, so at most 500 groups arrive in one run.
            ArrayList<ProductGroupItem> mList = JSONDecode.getUpdateGroupItems(UpdateClient.getNewProductsSyncron(mContext, "/productGroups/pull", lastUpdateDateGroup, limit_count, 0));
            boolean status = false;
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
            // The stored label type serves as the expected row count in this test.
            final int  labelType=PrefsWrapper.getLabelType();
            // Only one page is fetched, so sum is 0 or 1 and this needs a label type below 1000
            // with limit_count 500, and the page stored.
            if (status && sum >= labelType /limit_count) {
                sessionManager.setUpdateGroupData();
                statusSuccessUpdate++;
            }
        }

        String version;

        private void downloadAndUpdateProductsAU(){
            int sum = 0;
            // The product endpoint comes from a string resource, unlike the fixed group and switch
            // paths.
            ArrayList<ProductItem> mList = JSONDecode.getUpdateProductItem(UpdateClient.getNewProductsSyncron(mContext, FoodSwitchApp.getAppContext().getResources().getString(R.string.product_update_url), lastUpdateDateProduct, limit_count, 0));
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
            try{
                // If the package lookup fails, version keeps its earlier value, which is null on
                // the first run.
                final PackageInfo packageInfo = FoodSwitchApp.getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // pullCount is a task field and is read again from the label type on each call.
            pullCount = PrefsWrapper.getLabelType();
            // Logged after page 0, whether or not that page was stored.
            sendUpdateCountToFirebase(version,pullCount, limit_count);

            // Example: pullCount 1200 gives remainingCount 700, 700 / 500 = 1, so the loop fetches
            // pages 1 and 2 after page 0, and the date is saved once all 3 pages are stored.
            if (mList != null && pullCount > limit_count) {
                int remainingCount = pullCount - limit_count;// Calculating the remaining products count which needs to be downloaded from server
                // Page indexes are shifted by one, because page 0 was already fetched above.
                for (int i = 0; i <= remainingCount / limit_count; i++) {
                     mList = JSONDecode.getUpdateProductItem(UpdateClient.getNewProductsSyncron(mContext, FoodSwitchApp.getAppContext().getResources().getString(R.string.product_update_url), lastUpdateDateProduct, limit_count, i + 1));
                    status = false;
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
                // Page 0 counts toward sum as well, so a single missing page leaves sum equal to
                // pullCount / limit_count and blocks the save.
                if (sum > pullCount / limit_count) {
                    sessionManager.setUpdateProductData();
                    statusSuccessUpdate++;
                }
            }else if (status && sum >= pullCount / limit_count){
                sessionManager.setUpdateProductData();
                statusSuccessUpdate++;

            }
        }

        int pullCount;

        private void downloadAndUpdateSwitchAU(){
            int sum = 0;
            ArrayList<ProductGroupSwitchItem> mList = JSONDecode.getUpdateProductGroupSwitchItem(UpdateClient.getNewProductsSyncron(mContext, "/switch/pull", lastUpdateDateSwitch, limit_count, 0));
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
            final int label_type=PrefsWrapper.getLabelType();
            // Same single-page test as the group pull, with the label type read again here.
            if (status && sum >= label_type / limit_count) {
                sessionManager.setUpdateSwitchtData();
                statusSuccessUpdate++;
            }
        }

        private void downloadAndUpdateGroup() {
            int sum = 0;
            // Fetches count / limit_count + 1 pages of 500; the date is saved once all are stored.
            for (int i = 0; i <= groupCount / limit_count; i++) {
                ArrayList<ProductGroupItem> mList = JSONDecode.getUpdateGroupItems(UpdateClient.getNewProductsSyncron(mContext, "/productGroups/pull", lastUpdateDateGroup, limit_count, i));
                boolean status = false;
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
            if (sum > groupCount / limit_count) {
                sessionManager.setUpdateGroupData();
                statusSuccessUpdate++;
            }
        }

        private void downloadAndUpdateSwitch() {
            int sum = 0;
            // With 1000 switches, 1000 / 500 = 2 gives pages 0 to 2, so sum must reach 3.
            for (int i = 0; i <= switchCount / limit_count; i++) {
                ArrayList<ProductGroupSwitchItem> mList = JSONDecode.getUpdateProductGroupSwitchItem(UpdateClient.getNewProductsSyncron(mContext, "/switch/pull", lastUpdateDateSwitch, limit_count, i));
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
            if (sum > switchCount / limit_count) {
                sessionManager.setUpdateSwitchtData();
                statusSuccessUpdate++;
            }
        }

        private void downloadAndUpdateProducts() {
            int sum = 0;
            for (int i = 0; i <= productCount / limit_count; i++) {
                ArrayList<ProductItem> mList = JSONDecode.getUpdateProductItem(UpdateClient.getNewProductsSyncron(mContext, FoodSwitchApp.getAppContext().getResources().getString(R.string.product_update_url), lastUpdateDateProduct, limit_count, i));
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
            // For 1000 products the three pages 0 to 2 must all be stored, so sum must be 3.
            if (sum > productCount / limit_count) {
                sessionManager.setUpdateProductData();
                statusSuccessUpdate++;
            }
        }
    }

    /**
     * Builds the custom layout with the given text and also posts mBuilder as it stands, before
     * the caller applies the returned view. It needs mBuilder already created, and it is the
     * method that assigns the static mNotificationManager.
     */
    public RemoteViews getComplexNotificationView(String title) {
        notificationView = new RemoteViews(getPackageName(), R.layout.custom_noti);
        notificationView.setImageViewResource(R.id.icon, R.drawable.ic_launcher);
        notificationView.setTextViewText(R.id.tv_title, getString(R.string.foodSwitch_update));
        notificationView.setTextViewText(R.id.tv_title1, title);
        // Set up the notification bar
        mNotificationManager = (NotificationManager) FoodSwitchApp.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        return notificationView;
    }

    public void showNotification() {

        NotificationManager notificationManager = (NotificationManager) FoodSwitchApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android O and later a notification needs a channel, so the channel with this id is
        // created before the builder uses it.
        String channelId = "channel-01";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel Name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // mBuilder must be assigned before getComplexNotificationView runs, since that method
        // builds from it.
        mBuilder = new NotificationCompat.Builder(this, channelId);
        // Creates notification with title description and icon
        mBuilder.setSmallIcon(R.drawable.fs_noti);
        mBuilder.setColor(getResources().getColor(R.color.white));
        mBuilder.setContent(getComplexNotificationView(getString(R.string.update_started_in_background)));
        // Posted under NOTIFICATION_ID, which updates and cancelNotification use too.
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }


    private void updateNotification(String status) {
        // On M and later the custom view is rebuilt with the status text; on older versions a
        // plain title and text are set on the same builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBuilder.setSmallIcon(R.drawable.fs_noti);
            mBuilder.setColor(getResources().getColor(R.color.white));
            mBuilder = mBuilder.setContent(getComplexNotificationView(status));
        } else {
            mBuilder = mBuilder.setContentTitle(getString(R.string.foodSwitch_update))
                    .setContentText(status).setSmallIcon(R.drawable.ic_launcher);
        }

        // Uses the manager assigned during showNotification, and the same id replaces the earlier
        // notification instead of adding a second one.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }


    // Logs the product update download size to Firebase Analytics
    private void sendUpdateCountToFirebase(String version, int pullCount, int limit_count) {
        Bundle bundle = new Bundle();
        // The event carries the expected product count and the page size under keys from
        // Constants; mFirebaseAnalytics must already be set by onStartCommand.
        bundle.putInt(Constants.total_product_count, pullCount);
        bundle.putInt(Constants.limit, limit_count);
        mFirebaseAnalytics.logEvent(Constants.product_update_download, bundle);
    }

}

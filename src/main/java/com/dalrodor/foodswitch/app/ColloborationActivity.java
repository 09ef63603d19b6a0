/*
 * Shows a sponsor screen chosen by the stored country, then routes after a fixed delay. Large
 * screens go to the tablet restriction screen. Other devices run `Task`, which reads the first-run
 * flag and the stored update timestamps on the main thread. `Task` then either goes to database
 * loading after a short pause, or asks the update server for a product-update count. A positive
 * count opens DownloadActivity; otherwise database loading follows. The flag fields are shared:
 * `Task` resets them before `checkServerUpdate`'s callbacks fill or read them. Every route
 * finishes this activity.
 */
package com.dalrodor.foodswitch.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.activity.DownloadActivity;
import com.dalrodor.foodswitch.activity.RestrictTabletActivity;
import com.dalrodor.foodswitch.activity.WaitForDBLoadingctivity;
import com.dalrodor.foodswitch.beans.PointXY;
import com.dalrodor.foodswitch.database.DatabaseHelperCached;
import com.dalrodor.foodswitch.net.JSONDecode;
import com.dalrodor.foodswitch.net.UpdateClient;
import com.dalrodor.foodswitch.net.type.NetWorkCheck;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.dalrodor.foodswitch.util.SessionManager;
import com.dalrodor.foodswitch.util.Utils;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Sponsor splash screen. After SPLASH_TIME_OUT it sends tablets to the restriction screen; on all
 * other devices Task checks for product updates and goes on to DownloadActivity or database loading.
 */
public class ColloborationActivity extends BaseActionBar {

    private final String TAG = this.getClass().getSimpleName();
    private static final long date24H = 24 * 60 * 60;
    /**
     * Static, so it is shared by every instance. `Task.onPreExecute` and the "not now" button
     * refresh it from SessionManager. When true, `Task` skips the update check.
     */
    public static boolean firstTimeStartApp;


    /**
     * Delay in milliseconds before routing, so 2000 keeps the sponsor screen up for 2 s.
     */
    private static int SPLASH_TIME_OUT = 2000;
    private DatabaseHelperCached databaseHelperCached;

    private String loginCode;
    /**
     * Each holds a count and a status code. `Task.onPreExecute` creates them as (-1, 0). Only
     * `flagProduct` is later replaced by the server response and read when routing.
     */
    private PointXY flagProduct,flagProductsGroup,flagGroupSwitch;
    String device_locale_country;
    LocaleHelper localeHelper;
    AlertDialog alertDialog;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created on the main thread, so posted Runnables run there. It is kept in a field so
     * `onDestroy` can drop a pending post.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSponserScreen();

        localeHelper = new LocaleHelper();
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        try {


            // The Runnable runs on the main thread after the delay. The tablet branch finishes this
            // activity; Task finishes it once it has routed.
            splashHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                   // Screen size is checked when the delay ends, not at creation.
                   if(isTablet(ColloborationActivity.this)){
                       restrictTabletScreen();
                   }else {
                       // A new `Task` is made each time; an AsyncTask instance can execute only
                       // once.
                       new Task().execute();
                   }
                }
            },SPLASH_TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while posting is logged and sent to Crashlytics. No route is started in
            // that case.
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        // get login code
        SharedPreferences mPrefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        // "logout" is the fallback when no code has been stored in the file AccessCodeActivity
        // writes.
        loginCode = mPrefs.getString("LOGIN_CODE", "logout");
    }


    private void setSponserScreen() {

        // Matches the stored country name case-insensitively. HK and South Africa share the
        // generic layout. A name that matches no branch gets no layout from this method.
        if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_AU)){
            setContentView(R.layout.activity_sponser_au);
        }else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_HK)){
            setContentView(R.layout.activity_sponser);
        }else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)){
            setContentView(R.layout.activity_sponser_in);
        }else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)){
            setContentView(R.layout.activity_sponser_nz);
        }else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)){
            setContentView(R.layout.activity_sponser);
        }else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_UK)){
            setContentView(R.layout.activity_sponser_uk);
        } else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_USA)){
            setContentView(R.layout.activity_sponser_us);
        } else if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)){
            setContentView(R.layout.activity_sponser_fiji);
        }

    }

    /**
     * `finish` keeps the splash off the back stack behind the restriction screen.
     */
    private void restrictTabletScreen() {
        Intent restrictTabletIntent = new Intent(ColloborationActivity.this, RestrictTabletActivity.class);
        startActivity(restrictTabletIntent);
        finish();
    }

    private void showAlertOk (Context context, String title, String msg, DialogInterface.OnClickListener acceptListener){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), acceptListener);

        alertDialog = builder.create();
        alertDialog.show();
    }


    DialogInterface.OnClickListener dialogOnClickListenerOk = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    };

    public boolean isTablet(Context context) {
        // large or bigger screens count as tablets
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.screen_collaborator), getResources().getString(R.string.screen_collaborator));
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating during the delay drops the pending Runnable; a recreated screen
        // posts its own.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public DatabaseHelperCached getDatabaseHelperCached() {
        // Created on first request and cached, so later calls reuse one helper.
        if (databaseHelperCached == null) {
            databaseHelperCached = DatabaseHelperCached.getHelperCachedInstance(this);
        }
        return databaseHelperCached;
    }

    private long stringToLong(String s) {
        // Stored timestamps must be decimal long strings. `Long.parseLong` throws
        // NumberFormatException for anything else.
        return Long.parseLong(s);
    }

    private void checkServerUpdate(String lastUpdateProductData, String lastUpdateGroupData, String lastUpdateSwicthData) {
        // get product update count
        UpdateClient.getCountProductUpdate(this, getString(R.string.product_update_url), lastUpdateProductData, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                String s = "";
                try {
                    // If decoding fails, `s` stays "" and is still handed to the decoder.
                    s = new String(response, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // Replaces the placeholder from `Task` with the server's result. `checkUpdateSum`
                // reads its count next.
                flagProduct = JSONDecode.checkUpdateExist(s);
                checkUpdateSum();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Relies on the (-1, 0) object created in `Task.onPreExecute`. A count of 0 routes
                // to database loading.
                flagProduct.setCount(0);
                flagProduct.setStatusCode(10);
                checkUpdateSum();
            }

        });

    }


    private void checkUpdateSum() {
        // only product updates are checked
        if (flagProduct.getCount() > 0) {
            startDownloadActivity();
        } else {
            startDBDownloaActivity();
        }
    }


    private void startDownloadActivity() {
        Intent in = new Intent(ColloborationActivity.this, DownloadActivity.class);
        in.putExtra("products", flagProduct.getCount());
        startActivity(in);
        finish();
    }

    private void startDBDownloaActivity(){
        Intent in = new Intent(ColloborationActivity.this, WaitForDBLoadingctivity.class);
        startActivity(in);
        finish();
    }


    /**
     * Check if there is any connectivity
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network counts as offline.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Fetches the Play Store listing page for this package and keeps the text of the last sibling
     * element of any element whose own text contains "Current Version".
     */
    public class GooglePlayStoreAppVersionNameLoader extends AsyncTask<String, Void, String> {

        String newVersion="";
        String currentVersion="";
        String mStringCheckUpdate="";
        Context mContext;
        boolean isVersionAvailabel, isAvailableInPlayStore;

        GooglePlayStoreAppVersionNameLoader(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                // Starts true. Any exception or error during the fetch sets it false. When
                // offline, no fetch happens and it stays true with an empty version string.
                isAvailableInPlayStore =  true;
                if(isNetworkAvailable(mContext)) {
                    Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "&hl=en")
                            .timeout(30000)  //30s
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get();
                    if (document != null) {
                        Elements element = document.getElementsContainingOwnText("Current Version");
                        for (Element ele : element) {
                            if (ele.siblingElements() != null) {
                                Elements sibElemets = ele.siblingElements();
                                for (Element sibElemet : sibElemets) {
                                    mStringCheckUpdate = sibElemet.text();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                isAvailableInPlayStore = false;

            }  catch (Throwable e) {
                isAvailableInPlayStore = false;
            }
            return mStringCheckUpdate;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            // An online version equal to the installed `versionName` (case ignored) sets the
            // download flag and continues to loading. A different one shows the update popup. A
            // failed fetch continues to loading with the flag cleared.
            if(isAvailableInPlayStore) {
                newVersion = onlineVersion;
                Log.e("new Version", onlineVersion);
                checkApplicationCurrentVersion();
                if (currentVersion.equalsIgnoreCase(newVersion)) {
                    isVersionAvailabel = false;
                    Constants.is_db_donwload_required = true;
                    startDBDownloaActivity();
                } else {
                    isVersionAvailabel = true;
                    Constants.is_db_donwload_required = false;
                    showPopup(newVersion);
                }
            }else{
                Constants.is_db_donwload_required = false;
                startDBDownloaActivity();
            }
        }


        public void checkApplicationCurrentVersion() {
            //get current version of app version from client device
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            currentVersion = info.versionName;
            Log.e("currentVersion", currentVersion);
        }
    }


    private void showPopup(String newVersion) {
        AlertDialog.Builder alert = new AlertDialog.Builder(
                ColloborationActivity.this);

        alert.setTitle(getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.update));
        alert.setMessage(Html.fromHtml(getResources().getString(R.string.app_decstiption)));
        // The dialog cannot be cancelled, so the user must pick Update or Not now to leave it.
        alert.setCancelable(false);
        alert.setPositiveButton(getResources().getString(R.string.update_caps),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                        // Opens the store page through a market URI and finishes this screen
                        // without going on to database loading.
                        startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + getPackageName())));
                        dialog.dismiss();
                        dialog.cancel();
                        finish();

                    }
                });

        alert.setNegativeButton(getResources().getString(R.string.not_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                SessionManager sessionManager = new SessionManager(ColloborationActivity.this);
                // Refreshes the shared first-run flag before going on to database loading.
                firstTimeStartApp = sessionManager.isFirstTime();
                startDBDownloaActivity();
            }
        });

        alert.create().show();
    }


    /**
     * `onPreExecute` gathers state on the main thread, `doInBackground` only waits, and
     * `onPostExecute` picks the route on the main thread.
     */
    private class Task extends AsyncTask<Void, Void, Boolean> {
        boolean checkNetworkState, past24Hour;
        String  lastUpdateProductData, lastUpdateGroupData, lastUpdateSwitchData;
        SessionManager sessionManager;

        @Override
        protected void onPreExecute() {
            // Fresh placeholders on each run. The server callbacks and `checkUpdateSum` therefore
            // never see a null or stale count.
            flagProduct = new PointXY(-1, 0);
            flagProductsGroup = new PointXY(-1, 0);
            flagGroupSwitch = new PointXY(-1, 0);

            // Network state is sampled once here, and the route relies on this single reading.
            checkNetworkState = NetWorkCheck.checkNow(ColloborationActivity.this);
            sessionManager = new SessionManager(ColloborationActivity.this);
            firstTimeStartApp = sessionManager.isFirstTime();
            lastUpdateProductData = sessionManager.getUpdateProductData();
            lastUpdateGroupData = sessionManager.getUpdateGroupData();
            lastUpdateSwitchData = sessionManager.getUpdateSwitchData();

            long currentTimestamp = Utils.getCurrentTimestamp();
            // check the update server only when every stored timestamp has passed
            if (stringToLong(lastUpdateProductData) < currentTimestamp
                    && stringToLong(lastUpdateGroupData) < currentTimestamp
                    && stringToLong(lastUpdateSwitchData) < currentTimestamp){
                // Example: with the current time at 3000 and stored values of 1000, 5000 and 2000,
                // the 5000 has not passed. `past24Hour` then stays false and the 500 ms route is
                // taken.
                past24Hour = true;
            }

        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {

            // check first_time flag

            if (firstTimeStartApp) {
                startDBDownloaActivity();
                // The return keeps a first start from also reaching the update check.
                return;
            }else if(past24Hour){
                if(checkNetworkState){
                    checkServerUpdate(lastUpdateProductData,lastUpdateGroupData, lastUpdateSwitchData);
                }else{
                    // The data is old enough to check, but the device is offline, so it goes to
                    // loading after 1 s without asking the server.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            startDBDownloaActivity();
                        }
                    }, 1000);
                }
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        startDBDownloaActivity();
                    }
                }, 500);
            }

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // This is the opposite of the server-check case (online, old data, not first start),
            // so only routes that skip the server wait 2 s here. Example: offline with old data
            // waits 2 s here, then another 1 s in `onPostExecute`.
            if (!checkNetworkState || !past24Hour || firstTimeStartApp){


                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interruption is only reported; `onPostExecute` still runs and routes
                    // normally.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

            return true;
        }
    }
}

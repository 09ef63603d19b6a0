/*
 * Shows a screen asking the user to install the separate package com.foodswitch.android, with its
 * title, body, and button labels taken from the session manager, and logs analytics events when it
 * opens and when either button is tapped. Each time the screen resumes it checks whether that
 * package is installed. If it is, the user moves on to the sponsor screen, the tablet restriction
 * screen or the database loading screen, and this screen finishes. The skip button takes the same
 * route without the check. Helpers also download a logo from Firebase Storage into the cache and
 * read the install referrer on a background thread.
 */
package com.dalrodor.foodswitch.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.dalrodor.foodswitch.BuildConfig;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.app.ColloborationActivity;
import com.dalrodor.foodswitch.app.FoodSwitchApp;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.dalrodor.foodswitch.util.PrefsWrapper;
import com.dalrodor.foodswitch.util.SessionManager;
import com.dalrodor.foodswitch.util.ui.CustomTextViewRobotoRegular;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Registers itself as the click listener for both buttons, so every tap goes through onClick and
 * is told apart by view id.
 */
public class AppLockOutActivity extends BaseActionBar implements View.OnClickListener {

    CustomTextViewRobotoRegular btn_update_later, btn_update_dwl, content_text, install_button, skip_button;
    LocaleHelper localeHelper;
    SessionManager sessionManager;
    TextView title_txt;
    ImageView imageView;
    /**
     * Referrer lookups run here one at a time, away from the main thread.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    InstallReferrerClient mReferrerClient;
    ReferrerDetails response;
    /**
     * Set from the install referrer callback when the connection returns OK; until then it stays
     * null.
     */
    String referrerUrl;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_lock_out);
        sessionManager = getUserSessionManager();
        setScreenNavigationBack();
        initActionBar();
        localeHelper = new LocaleHelper();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Logs the display event each time the activity is created, tagged with the version name
        // and the environment flag.
        sendEventOnFirebase();
        title_txt = findViewById(R.id.title_text);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/helvetica-bold.ttf");
        Typeface typeFacereg = Typeface.createFromAsset(this.getAssets(), "fonts/helvetica.ttf");
        title_txt.setTypeface(typeface);
        content_text = findViewById(R.id.txt_dwl_text);
        content_text.setTypeface(typeFacereg);
        imageView = findViewById(R.id.image);
        install_button = findViewById(R.id.btn_update_dwl);
        install_button.setTypeface(typeFacereg);
        skip_button = findViewById(R.id.btn_update_later);
        skip_button.setTypeface(typeFacereg);
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content_text.setText(Html.fromHtml(sessionManager.getContentText(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            content_text.setText(Html.fromHtml(sessionManager.getContentText()));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            title_txt.setText(Html.fromHtml(sessionManager.getAppTittle(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            title_txt.setText(Html.fromHtml(sessionManager.getAppTittle()));
        }
        install_button.setText(sessionManager.getInstallButton());
        skip_button.setText(sessionManager.getSkipButton());
        /*set skip button depend on config parameter*/
        if (sessionManager.getConfigOption().equalsIgnoreCase("false")) {
            findViewById(R.id.btn_update_later).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_update_later).setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.btn_update_dwl).setOnClickListener(this);
        findViewById(R.id.btn_update_later).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs in onResume, not onCreate, so a user who comes back after installing from
        // the store is moved on at once. While the package is missing, the screen stays up.
        if (appInstalledOrNot("com.foodswitch.android")) {
            if (localeHelper.isSponserScreenRequired(this)) {
                // start sponcer screen
                startActivity(new Intent(this, ColloborationActivity.class));
                finish();
            } else {
                //start download screen
                if (!isTablet(this)) {
                    startDBDownloaActivity();
                }
                //send tablet user to restrict table screen
                else {
                    restrictTabletScreen();
                }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, and that is the
     * only signal used. The GET_ACTIVITIES flag changes only the returned info, which is not read.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    void checkInstallReferrer() {
        // The client is built on the calling thread, but its connection is started on the single
        // background executor.
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getInstallReferrerFromClient(referrerClient);
            }
        });
    }

    private void sendEventOnFirebase() {
        Bundle params = new Bundle();
        params.putString("app_version", BuildConfig.VERSION_NAME);
        // Reads the environment flag from a string resource, so dev and prod builds report
        // different values.
        params.putString("is_prod", this.getResources().getString(R.string.is_Prod_env));
        mFirebaseAnalytics.logEvent("lockout_screen_displayed", params);
    }

    private void sendEventOnFirebaseOnClick(String param) {
        Bundle params = new Bundle();
        params.putString("is_installed", param);
        params.putString("is_prod", this.getResources().getString(R.string.is_Prod_env));
        params.putString("app_version", BuildConfig.VERSION_NAME);
        mFirebaseAnalytics.logEvent("new_app_install", params);
    }

    private void initActionBar() {

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // The up arrow is hidden, so the home case below is reached only if another path shows it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mToolbar.setContentInsetStartWithNavigation(0);
        getSupportActionBar().setTitle(R.string.title);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes first, then calls the base class navigation helper that onCreate also
                // calls.
                AppLockOutActivity.this.finish();
                setScreenNavigationBack();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * This overload takes a class, starts it and finishes this screen. Calls that pass an Intent
     * go to the framework method and do not finish.
     */
    private void startActivity(Class targetClass) {
        startActivity(new Intent(this, targetClass));
        this.finish();
    }

    /**
     * Returns true only when the path saved under "app_img" names a file that exists on disk. Only
     * SQLiteException is caught, so any other exception reaches the caller.
     */
    public boolean checkConfig() {

        boolean is_changed = false;
        String app_img = "";
        try {
            PrefsWrapper.with(FoodSwitchApp.getAppContext());
            app_img = PrefsWrapper.getString("app_img", "");
            File file = new File(app_img);
            is_changed = file.exists();
        } catch (SQLiteException exception) {
            exception.printStackTrace();
        }
        return is_changed;
    }
/*download image from firebase and save in local file directory*/
    private void downloadImageFile() {
        FirebaseStorage storage = FirebaseStorage.getInstance(Constants.bucket_path);
        StorageReference storageRef;
        // Any flag value other than "TRUE", in any letter case, picks the dev logo path in the
        // bucket.
        if (!this.getResources().getString(R.string.is_Prod_env).equalsIgnoreCase("TRUE")) {
            storageRef = storage.getReferenceFromUrl(Constants.bucket_path).child("/dev/foodswitch-logo.png");

        } else {
            storageRef = storage.getReferenceFromUrl(Constants.bucket_path).child("/prod/foodswitch-logo.png");

        }

        if (storageRef != null) {
            File rootPath = null;
            // If an earlier logo file exists, it is deleted and its saved path cleared before a
            // new download starts. Both branches then make sure the cache subfolder exists.
            if (checkConfig()) {
                PrefsWrapper.with(FoodSwitchApp.getAppContext());
                String app_img = PrefsWrapper.getString("app_img", "");
                File f = new File(app_img);
                f.delete();
                PrefsWrapper.with(FoodSwitchApp.getAppContext());
                PrefsWrapper.save("app_img", "");

                File cacheDir = this.getCacheDir();
                rootPath = new File(cacheDir, "app_img");
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                }
            } else {
                File cacheDir = this.getCacheDir();
                rootPath = new File(cacheDir, "app_img");
                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                }
            }
            String localFileName = "app_img";
            // The target is a file named app_img inside the app_img folder of the cache directory,
            // for example <cacheDir>/app_img/app_img.
            final File localFile = new File(rootPath, localFileName);
            try {
                // getFile is asynchronous. Listeners added without an executor run on the main
                // thread, which is why they can touch imageView directly.
                storageRef.getFile(localFile)
                        .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                PrefsWrapper.with(FoodSwitchApp.getAppContext());
                                // The path is saved only after a successful download, so
                                // checkConfig finds it on the next call.
                                PrefsWrapper.save("app_img", localFile.toString());
                                File imgFile = new File(localFile.toString());
                                if (imgFile.exists()) {
                                    Uri uri = Uri.fromFile(imgFile);
                                    imageView.setImageURI(uri);
                                }

                            }

                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                // Shows the failure message as a long toast; the saved path is
                                // left unchanged.
                                Toast.makeText(AppLockOutActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Logs "TRUE", then opens the store listing with campaign referrer parameters. This
            // screen does not finish, so onResume checks again when the user returns.
            case R.id.btn_update_dwl:
                sendEventOnFirebaseOnClick("TRUE");
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.foodswitch.android&referrer=utm_source%3Dgoogle%26utm_medium%3DFoodSwitch%26utm_term%3DFoodSwitch%26utm_campaign%3DFoodSwitch%2520%2520Single%2520app%26anid%3Dadmob")));
                break;
            case R.id.btn_update_later:
                // Logs "FALSE", then routes the same way onResume does after a successful install
                // check, but without requiring the package.
                sendEventOnFirebaseOnClick("FALSE");
                //check sponce screen requirement
                if (localeHelper.isSponserScreenRequired(this)) {
                    // start sponcer screen
                    startActivity(new Intent(this, ColloborationActivity.class));
                    finish();
                } else {
                    //send tablet user to restrict table screen
                    if (isTablet(this)) {
                        restrictTabletScreen();
                    } else {
                        startDBDownloaActivity();
                    }

                }
                break;
        }
    }

    /**
     * Finishes after starting the next screen so that Back does not return here.
     */
    private void restrictTabletScreen() {
        startActivity(new Intent(this, RestrictTabletActivity.class));
        finish();
    }

    private void startDBDownloaActivity() {
        startActivity(new Intent(this, WaitForDBLoadingctivity.class));
        finish();
    }

    /*check whether the device has a large or bigger screen>>>*/
    public boolean isTablet(Context ctx) {
        // Masks screenLayout down to its size bits. Large (3) and xlarge (4) count as tablet,
        // while normal (2) and small (1) do not.
        return (ctx.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /*get install referral>>>>*/
    void getInstallReferrerFromClient(final InstallReferrerClient referrerClient) {
        // startConnection returns at once, and the result arrives later in
        // onInstallReferrerSetupFinished.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only the OK code reads referrer details; every other response code falls through
                // the switch and does nothing.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        /*get the detail of user>>>>start*/
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                            response.getInstallReferrer();
                            response.getReferrerClickTimestampSeconds();
                            response.getInstallBeginTimestampSeconds();
                            response.getGooglePlayInstantParam();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            // On RemoteException it returns without storing a referrer URL and
                            // without ending the connection.
                            return;
                        }
                        /*get the detail of user>>>>end*/
                        referrerUrl = response.getInstallReferrer();
                        referrerClient.endConnection();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });

    }
}

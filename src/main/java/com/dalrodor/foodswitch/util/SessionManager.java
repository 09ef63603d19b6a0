/*
 * Stores the app's settings and one-time flags in a private SharedPreferences file, with one key
 * per setting. Every setter writes through the single editor made in the constructor and commits
 * right away. Every getter reads with a fallback, so a key that was never set returns "", false,
 * 0, -1 or a value from Constants. The defaults for label type and filter depend on the stored
 * country: getLabelType and getFilter ask isHSRDefault and isClassicFilterDefault, which read
 * getDefaluAppCountry and pick that country's flag from Constants.
 */
package com.dalrodor.foodswitch.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    SharedPreferences pref;
    /**
     * One editor is made per instance and reused for every write; commit writes to disk
     * synchronously before the setter returns.
     */
    SharedPreferences.Editor editor;

    private static final String KEY_INSTTAL_BUTTON = "install_button";
    private static final String KEY_SKIP_BUTTON = "skip_button";
    private static final String KEY_SCREEN_TITTLE = "screen_title";
    private static final String KEY_CONFIG = "config_option";
    private static final String KEY_OPTION_MODE = "options_mode";
    private static final String KEY_TUTORIAL = "tutorialPass";
    private static final String KEY_SOUND = "sound";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_LABEL_TYPE = "labelType";
    private static final String KEY_UPDATE_DATA_GROUP = "update_data_group";
    private static final String KEY_UPDATE_DATA_PRODUCT = "update_data_product";
    private static final String KEY_UPDATE_DATA_SWITCH = "update_data_switch";
    /**
     * Name of the preferences file; changing it would leave values saved under the old name
     * unreachable.
     */
    private static final String PREF_NAME = "com.bupa.foodswitch.app";
    /**
     * The barcode and database version key names are public so other classes can refer to them.
     */
    public static final String KEY_BARCODE="barcode";
    public static final String KEY_BARCODE_FIRST="barcode_first";
    private static final String KEY_CONTENT="contenttext";
    public static final String DB_VERSION = "dbversion";
    private static final String KEY_POPUP = "popup";


    private static final String COMPARE_ENABLED = "isCompareEnabled";
    private static final String COMPARE_ENABLED_NEW = "isCompareEnabledNew";
    private static final String IS_ALERT_SHOWN = "is_alert_shown";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setInstallButton(String text) {
        editor.putString(KEY_INSTTAL_BUTTON, text);
        editor.commit();
    }

    public String getInstallButton() {
        return pref.getString(KEY_INSTTAL_BUTTON,"");
    }  public void setSkipButton(String text) {
        editor.putString(KEY_SKIP_BUTTON, text);
        editor.commit();
    }

    public String getSkipButton() {
        return pref.getString(KEY_SKIP_BUTTON,"");
    } public void setAppTittle(String text) {
        editor.putString(KEY_SCREEN_TITTLE, text);
        editor.commit();
    }

    public String getAppTittle() {
        return pref.getString(KEY_SCREEN_TITTLE,"");
    }public void setConfigFiguration(String flag) {
        editor.putString(KEY_CONFIG, flag);
        editor.commit();
    }

    public String getConfigFiguration() {
        return pref.getString(KEY_CONFIG,"");
    }public void setConfigOption(String flag) {
        editor.putString(KEY_OPTION_MODE, flag);
        editor.commit();
    }

    public String getConfigOption() {
        return pref.getString(KEY_OPTION_MODE,"");
    }
    public void setContentText(String text) {
        editor.putString(KEY_CONTENT, text);
        editor.commit();
    }

    public String getContentText() {
        return pref.getString(KEY_CONTENT,"");
    }

    /**
     * Kept only in this field and never written to preferences, so it is lost with this instance
     * and is not shared with other SessionManager instances.
     */
    private String serach;

    public String getSerach() {
        return serach;
    }

    public void setSerach(String serach) {
        this.serach = serach;
    }

    /**
     * Only ever stores true; no method in this class sets the flag back to false.
     */
    public void setPassTutorial() {
        editor.putBoolean(KEY_TUTORIAL, true);
        editor.commit();
    }

    public boolean getPassTutorial() {
        return pref.getBoolean(KEY_TUTORIAL, false);
    }

    public void setPopupShown() {
        editor.putBoolean(KEY_POPUP, true);
        editor.commit();
    }

    public boolean getPopupShown() {
        return pref.getBoolean(KEY_POPUP, false);
    }

    /**
     * Reads the same key as getPassTutorial, inverted: this returns true until setPassTutorial has
     * been called once.
     */
    public boolean isFirstTime() {
        return !pref.getBoolean(KEY_TUTORIAL,false);
    }

    /**
     * Sound counts as on until a value is stored.
     */
    public boolean getSoundOnOff() {
        return pref.getBoolean(KEY_SOUND, true);
    }

    public void setSoundOnOff(boolean enable) {
        editor.putBoolean(KEY_SOUND, enable);
        editor.commit();
    }

    public int getLabelType() {


        // The default only applies while no label type has been stored. For example, if
        // isHSRDefault is true, an unset key reads as 1, otherwise 0. Once setLabelType has stored
        // a value, that value is returned whatever the country.
        return isHSRDefault() ? pref.getInt(KEY_LABEL_TYPE, 1) : pref.getInt(KEY_LABEL_TYPE, 0);
    }

    public void setLabelType(int labelType) {
        editor.putInt(KEY_LABEL_TYPE, labelType);
        editor.commit();
    }

    public void setUpdateGroupData() {
        // Saves the current timestamp from Utils as a string; the getter falls back to
        // Constants.app_install_time, so before the first update it reports the install time.
        editor.putString(KEY_UPDATE_DATA_GROUP, Utils.getCurrentTimestampString());
        editor.commit();

    }

    public String getUpdateGroupData() {
        return pref.getString(KEY_UPDATE_DATA_GROUP, Constants.app_install_time);

    }
    /**
     * Same scheme as the group timestamp, under its own key.
     */
    public void setUpdateSwitchtData() {
        editor.putString(KEY_UPDATE_DATA_SWITCH, Utils.getCurrentTimestampString());
        editor.commit();

    }

    public String getUpdateSwitchData() {
        return pref.getString(KEY_UPDATE_DATA_SWITCH, Constants.app_install_time);

    }
    public String getKeyBarcodeFirst() {
        return pref.getString(KEY_BARCODE_FIRST, "");
    }

    public void setKeyBarcodeFirst(String barcode) {
        editor.putString(KEY_BARCODE_FIRST, barcode);
        editor.commit();
    }

    public String getKeyBarcode() {
        return pref.getString(KEY_BARCODE, "");
    }

    public void setKeyBarcode(String barcode) {
        editor.putString(KEY_BARCODE, barcode);
        editor.commit();
    }


    /**
     * Same scheme as the group timestamp, under its own key.
     */
    public void setUpdateProductData() {
        editor.putString(KEY_UPDATE_DATA_PRODUCT, Utils.getCurrentTimestampString());
        editor.commit();

    }

    public String getUpdateProductData() {
        return pref.getString(KEY_UPDATE_DATA_PRODUCT, Constants.app_install_time);

    }

    public void setDbVersionNumber(int version) {
        editor.putInt(DB_VERSION, version);
        editor.commit();
    }

    public int getDbVersion() {
        // 0 means no database version has been recorded yet.
        return pref.getInt(DB_VERSION, 0);
    }

    //This flag is used to enable or disable the compare functionality
    public Boolean getCompareEnabled() {
        // The primitive from preferences is boxed into a Boolean; an unset key reads as false.
        return pref.getBoolean(COMPARE_ENABLED, false);

    }

    /**
     * enable must not be null, because it is unboxed for putBoolean.
     */
    public void setCompareEnabled(Boolean enable) {
        editor.putBoolean(COMPARE_ENABLED, enable);
        editor.commit();
    }

    /**
     * Kept under its own key, separate from COMPARE_ENABLED; each flag is set and read on its own.
     */
    public Boolean getCompareEnabledNew() {
        return pref.getBoolean(COMPARE_ENABLED_NEW, false);

    }

    public void setCompareEnabledNew(Boolean enable) {
        editor.putBoolean(COMPARE_ENABLED_NEW, enable);
        editor.commit();
    }


    public int getFilter() {

        // The mapping runs the other way from getLabelType: a country whose classic flag is true
        // gets 0 when unset, otherwise 1. A stored filter always wins.
        return isClassicFilterDefault() ? pref.getInt(KEY_FILTER, 0) : pref.getInt(KEY_FILTER, 1);
    }

    public void setFilter(int filter) {
        editor.putInt(KEY_FILTER, filter);
        editor.commit();
    }

    public int getAlertShown() {
        // 0 when no value has been stored.
        return pref.getInt(IS_ALERT_SHOWN, 0);
    }

    public void setAlertShown(int shown) {
        editor.putInt(IS_ALERT_SHOWN, shown);
        editor.commit();
    }

    /**
     * The caller's permission string is used directly as the key, so it shares a namespace with
     * every other key in this file. A permission string equal to another key would overwrite that
     * setting.
     */
    public void setPermissionStatus(String permission, int status) {
        editor.putInt(permission, status);
        editor.commit();
    }

    public int getPermissionStatus(String type) {
        // -1 marks a permission whose status was never recorded.
        return pref.getInt(type, -1);
    }

    /**
     * Key names for the locale settings. Each getter's default comes from the matching entry in
     * Constants.
     */
    public  String DEFAULT_APP_COUNTRY = "default_app_country";
    public  String DEFAULT_APP_LANGUGAE = "default_app_language";
    public  String CURRENT_APP_LANGUGAE_POSITION = "current_app_language_position";
    public  String CURRENT_APP_COUNTRY_POSITION = "current_app_country_position";

    public void setDefaluAppCountry(String country) {
        editor.putString(DEFAULT_APP_COUNTRY, country);
        editor.commit();
    }

    public String getDefaluAppCountry() {
        return pref.getString(DEFAULT_APP_COUNTRY, Constants.DEFAULT_APP_COUNTRY);
    }

    public void setDefaluAppLanguage(String language) {
        editor.putString(DEFAULT_APP_LANGUGAE, language);
        editor.commit();
    }

    public String getDefaluAppLanguage() {
        return pref.getString(DEFAULT_APP_LANGUGAE, Constants.DEFAULT_APP_LANGUGAE);
    }

    public void setDefaluAppLanguagePosition(int position) {
        editor.putInt(CURRENT_APP_LANGUGAE_POSITION, position);
        editor.commit();
    }

    public int getDefaluAppLanguagePosition() {
        return pref.getInt(CURRENT_APP_LANGUGAE_POSITION, Constants.CURRENT_APP_LANGUGAE_POSITION);
    }
    public void setDefaluAppCountrygePosition(int position) {
        editor.putInt(CURRENT_APP_COUNTRY_POSITION, position);
        editor.commit();
    }

    public int getDefaluAppCountrygePosition() {
        return pref.getInt(CURRENT_APP_COUNTRY_POSITION, Constants.CURRENT_APP_COUNTRY_POSITION);
    }

    /**
     * Compares the stored country, ignoring case, with each known country name in Constants in
     * order and returns the first match's flag. When no country has been stored,
     * getDefaluAppCountry supplies Constants.DEFAULT_APP_COUNTRY, which is then checked against
     * the same list. Each branch reads preferences again through getDefaluAppCountry.
     */
    private boolean isHSRDefault(){

        if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_AU)){


            return Constants.HSR_AU;

        } else if (getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            return Constants.HSR_HK;

        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)){

            return Constants.HSR_IN;

        }
        else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)){


            return Constants.HSR_NZ;

        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)){
            return Constants.HSR_ZA;
        }
        else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_UK)){
            return Constants.HSR_UK;
        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_USA)){
            return Constants.HSR_USA;
        }  else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)){
            return Constants.HSR_FIJI;
        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW)){
            return Constants.HSR_KW;
        }  else{

            // A country that matches none of the listed names counts as true, so getLabelType then
            // defaults to 1.
            return true;

        }

    }
    /**
     * Same lookup as isHSRDefault, returning each country's classic filter flag instead.
     */
    private boolean isClassicFilterDefault(){

        if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_AU)){


            return Constants.CLASSIC_FILTER_AU;

        } else if (getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            return Constants.CLASSIC_FILTER_HK;

        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)){

            return Constants.CLASSIC_FILTER_IN;

        }
        else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)){


            return Constants.CLASSIC_FILTER_NZ;

        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)){
            return Constants.CLASSIC_FILTER_ZA;
        }
        else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_UK)){
            return Constants.CLASSIC_FILTER_UK;
        }else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_USA)){
            return Constants.CLASSIC_FILTER_USA;
        }  else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)){
            return Constants.CLASSIC_FILTER_FIJI;
        }
        else if(getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW)){
            return Constants.CLASSIC_FILTER_KW;
        } else{

            // A country that matches none of the listed names counts as true, so getFilter then
            // defaults to 0.
            return true;

        }

    }
}

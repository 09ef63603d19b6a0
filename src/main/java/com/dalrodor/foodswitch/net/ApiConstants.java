/*
 * Holds the per-country configuration for the network layer: salts, app ids, product-sync hosts,
 * upload hosts, relative endpoint paths, and the key strings shared with the server. The resolvers
 * getAPPID, getSalt, getProductUpdateURL and getProductUploadURL all follow the same path: read
 * the default app country from one shared SessionManager, compare it ignoring case against the
 * Constants.COUNTRY_NAME_* values in a fixed order, and return the matching constant. The last
 * three also branch on Constants.is_production first, so production or staging values come from
 * one flag. Every resolver returns an empty string when the country matches none of the nine
 * listed countries.
 */
package com.dalrodor.foodswitch.net;

import android.content.Context;

import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.SessionManager;

/**
 * Every member is static, so callers use the class directly, and the one SessionManager built in
 * getUserSessionManager is shared by all resolvers.
 */
public class ApiConstants {

	// live keys
	public static final String AU_KEY_SALT_PRODUCTION = "YOUR_AU_KEY_SALT_PRODUCTION";
	/**
	 * Production salts, one per country; only getSalt reads them, and only when
	 * Constants.is_production equals "TRUE" ignoring case.
	 */
	public static final String NZ_KEY_SALT_PRODUCTION = "YOUR_NZ_KEY_SALT_PRODUCTION";
	public static final String FIJI_KEY_SALT_PRODUCTION = "YOUR_FIJI_KEY_SALT_PRODUCTION";
	 public static final String KW_KEY_SALT_PRODUCTION = "YOUR_KW_KEY_SALT_PRODUCTION";
	public static final String ZA_KEY_SALT_PRODUCTION = "YOUR_ZA_KEY_SALT_PRODUCTION";
	public static final String UK_KEY_SALT_PRODUCTION = "YOUR_UK_KEY_SALT_PRODUCTION";
	public static final String USA_KEY_SALT_PRODUCTION = "YOUR_USA_KEY_SALT_PRODUCTION";
	public static final String IN_KEY_SALT_PRODUCTION = "YOUR_IN_KEY_SALT_PRODUCTION";
	public static final String HK_KEY_SALT_PRODUCTION = "YOUR_HK_KEY_SALT_PRODUCTION";
	/**
	 * API_SALT is not chosen by country, unlike the per-country salts, so every region sees the
	 * same value.
	 */
	public static final String API_SALT = "YOUR_API_SALT";
	/**
	 * Alias that holds the same String as API_SALT; changing API_SALT changes this constant too,
	 * because both are compile-time constants of one value.
	 */
	public static final String kFSUploadToken = API_SALT;

	// testing keys
	public static final String AU_KEY_SALT_STAGING = "YOUR_AU_KEY_SALT_STAGING";
	/**
	 * Staging salts that mirror the production set one for one; getSalt returns these whenever the
	 * production flag is anything other than "TRUE" ignoring case.
	 */
	public static final String NZ_KEY_SALT_STAGING = "YOUR_NZ_KEY_SALT_STAGING";
	public static final String FIJI_KEY_SALT_STAGING = "YOUR_FIJI_KEY_SALT_STAGING";
	 public static final String KW_KEY_SALT_STAGING = "YOUR_KW_KEY_SALT_STAGING";
	public static final String ZA_KEY_SALT_STAGING = "YOUR_ZA_KEY_SALT_STAGING";
	public static final String UK_KEY_SALT_STAGING = "YOUR_UK_KEY_SALT_STAGING";
	public static final String USA_KEY_SALT_STAGING = "YOUR_USA_KEY_SALT_STAGING";
	public static final String IN_KEY_SALT_STAGING = "YOUR_IN_KEY_SALT_STAGING";
	public static final String HK_KEY_SALT_STAGING = "YOUR_HK_KEY_SALT_STAGING";

	// product sync
	public static final String AU_PRODUCT_SYNC_URL_STAGING = "https://product-update-staging.au.example";
	public static final String KUWAIT_PRODUCT_SYNC_URL_STAGING = "";
	/**
	 * Staging sync hosts returned by getProductUpdateURL in non-production mode, picked per
	 * country in that method's check order.
	 */
	public static final String NZ_PRODUCT_SYNC_URL_STAGING = "https://nz.staging.example";
	public static final String FIJI_PRODUCT_SYNC_URL_STAGING = "https://fj.staging.example";
	public static final String ZA_PRODUCT_SYNC_URL_STAGING = "https://za.staging.example";
	public static final String UK_PRODUCT_SYNC_URL_STAGING = "https://product-update-staging.uk.example";
	public static final String USA_PRODUCT_SYNC_URL_STAGING = "https://usa.staging.example";
	public static final String IN_PRODUCT_SYNC_URL_STAGING = "https://in.staging.example";
	public static final String HK_PRODUCT_SYNC_URL_STAGING = "https://hk.staging.example";
	/**
	 * Production sync hosts: some are bare hosts and others carry a path segment, so any suffix a
	 * caller appends is joined onto whichever form the chosen country has.
	 */
	public static final String AU_PRODUCT_SYNC_URL_PRODUCTION = "https://product-update.au.example";
	public static final String KUWAIT_PRODUCT_SYNC_URL_PRODUCTION = "";
	public static final String NZ_PRODUCT_SYNC_URL_PRODUCTION = "https://nz.api.example/sync_nz";
	public static final String FIJI_PRODUCT_SYNC_URL_PRODUCTION = "https://fj.api.example/sync_fj";
	public static final String ZA_PRODUCT_SYNC_URL_PRODUCTION = "https://sa.api.example/sync_za";
	public static final String UK_PRODUCT_SYNC_URL_PRODUCTION = "https://product-update.uk.example";
	public static final String USA_PRODUCT_SYNC_URL_PRODUCTION = "https://usa.api.example/sync_usa";
	public static final String IN_PRODUCT_SYNC_URL_PRODUCTION = "https://in.api.example/sync_in";
	public static final String HK_PRODUCT_SYNC_URL_PRODUCTION = "https://hk.api.example/sync_hk";

	/**
	 * Keys and tags
	 *
	 */
	public static final String ADD_NEW_PRODUCT = "/api/newProducts";
	/**
	 * These values start with "/", so they are relative paths rather than full URLs.
	 */
	public static final String PRODUCT_UPDATE_URL = "/products/pull";
	public static final String GROUP_UPDATE_URL = "/productGroups/pull";
	public static final String SWITCH_UPDATE_URL = "/switch/pull";

	/**
	 * Key strings: code that builds or reads messages compares or sends the string values, so a
	 * constant can be renamed freely, but changing a value changes the key on the wire.
	 */
	public static final String TAG_CAPACITY = "capacity";


	/**
	 * Per-country app ids returned by getAPPID; unlike the salts and URLs, they have no staging or
	 * production split.
	 */
	public static final String AU_APP_ID= "YOUR_AU_APP_ID";
	public static final String KW_APP_ID= "YOUR_KW_APP_ID";

	public static final String FIJI_APP_ID= "YOUR_FIJI_APP_ID";
	public static final String NZ_APP_ID= "YOUR_NZ_APP_ID";
	public static final String USA_APP_ID="YOUR_USA_APP_ID";
	public static final String IN_APP_ID="YOUR_IN_APP_ID";
	public static final String HK_APP_ID="YOUR_HK_APP_ID";
	public static final String UK_APP_ID="YOUR_UK_APP_ID";
	public static final String ZA_APP_ID="YOUR_ZA_APP_ID";
	/**
	 * Key under which the id from getAPPID is sent; the key itself is the same for every country.
	 */
	public static final String TAG_APP_ID = "app_id";

	public static final String TAG_GTIN = "gtin";
	public static final String TAG_APP_VERSION = "app_ver";

	/**
	 * General response keys; the success and type keys are separate entries, so a reader looks up
	 * each one on its own.
	 */
	public static final String TAG_SUCCESS = "success";
	public static final String TAG_TYPE = "type";
	public static final String TAG_ID = "id";
	public static final String TAG_DATA = "data";
	public static final String TAG_MAPPED_GROUP_SWITCH = "mapped_group";

	/**
	 * Daily-percent keys; only the energy value here names its unit in the key, while the percents
	 * carry no unit.
	 */
	public static final String TAG_ENERGY_VALUE_KJ = "energy_valueKJ";
	public static final String TAG_ENERGY_DAILY_PERCENT = "energy_daily_percent";
	public static final String TAG_SUGAR_DAILY_PERCENT = "sugar_daily_percent";
	public static final String TAG_SAT_FAT_DAILY_PERCENT = "sat_fat_daily_percent";
	public static final String TAG_FAT_DAILY_PERCENT = "fat_daily_percent";
	public static final String TAG_SALT_DAILY_PERCENT = "salt_daily_percent";

	/**
	 * Per-100 and per-serve keys come in pairs for each nutrient; energy has four because it is
	 * keyed in both kJ and kcal.
	 */
	public static final String TAG_ENERGY_100_KJ = "energy_100_kj";
	public static final String TAG_ENERGY_100_KCAL = "energy_100_kcal";
	public static final String TAG_ENERGY_SERVE_KCAL = "energy_serve_kcal";
	public static final String TAG_ENERGY_SERVE_KJ = "energy_serve_kj";

	public static final String TAG_FAT_100 = "fat_100";
	public static final String TAG_FAT_SERVE = "fat_serve";

	public static final String TAG_SAT_FAT_100 = "sat_fat_100";
	public static final String TAG_SAT_FAT_SERVE = "sat_fat_serve";

	public static final String TAG_SUGARS_100 = "sugars_100";
	public static final String TAG_SUGARS_SERVE = "sugars_serve";

	public static final String TAG_SODIUM_100 = "sodium_100";
	public static final String TAG_SODIUM_SERVE = "sodium_serve";

	public static final String TAG_SALT_100 = "salt_100";
	public static final String TAG_SALT_SERVE = "salt_serve";

	/**
	 * The HSR entries come as a score key and a points key, two separate fields.
	 */
	public static final String TAG_HSR_SCORE = "hsr_score";
	public static final String TAG_HSR_POINTS = "hsr_points";

	public static final String TAG_IS_ADDED_SUGAR = "is_added_sugar";
	public static final String TAG_IS_LIQUID = "is_liquid";
	public static final String TAG_IS_CONCENTRATE = "is_concentrate";
	/**
	 * The constant name and its value differ; the value "presence_vegetarian" is the key actually
	 * used.
	 */
	public static final String TAG_IS_VEGETARIAN = "presence_vegetarian";
	public static final String TAG_IS_DRINK = "is_drink";

	public static final String TAG_NAME = "name";
	public static final String TAG_IMAGES = "images";

	public static final String TAG_COMMENT = "comment";
	public static final String TAG_FAT_COLOR = "fat_color";
	public static final String TAG_SAT_FAT_COLOR = "sat_fat_color";
	public static final String TAG_SUGARS_COLOR = "sugars_color";
	public static final String TAG_SALT_COLOR = "salt_color";

	/**
	 * Switch and classic-mode keys come in parallel TL and HSR families with the same suffixes,
	 * plus a gluten switch in each of the OCM variants below.
	 */
	public static final String TAG_HCM_TL_SALT_SWITCH = "hcm_tl_salt_switch";
	public static final String TAG_HCM_TL_SUGAR_SWITCH = "hcm_tl_sugar_switch";
	public static final String TAG_HCM_TL_FAT_SWITCH = "hcm_tl_fat_switch";
	public static final String TAG_HCM_TL_ENERGY_SWITCH = "hcm_tl_energy_switch";
	public static final String TAG_HCM_TL_CLASSIC_MODE = "hcm_tl_classic_mode";

	public static final String TAG_HCM_HSR_SALT_SWITCH = "hcm_hsr_salt_switch";
	public static final String TAG_HCM_HSR_SUGAR_SWITCH = "hcm_hsr_sugar_switch";
	public static final String TAG_HCM_HSR_FAT_SWITCH = "hcm_hsr_fat_switch";
	public static final String TAG_HCM_HSR_ENERGY_SWITCH = "hcm_hsr_energy_switch";
	public static final String TAG_HCM_HSR_CLASSIC_MODE = "hcm_hsr_classic_mode";
	public static final String TAG_OCM_HSR_GLUTEN_SWITCH = "ocm_hsr_gluten_switch";
	public static final String TAG_OCM_TL_GLUTEN_SWITCH ="ocm_tl_gluten_switch";

	/**
	 * Identifier keys: root, parent, group, manufacturer and product ids are each separate keys.
	 */
	public static final String TAG_NIP_TYPE = "nip_type";
	public static final String TAG_GLUTEN_STATUS = "gluten_status";
	public static final String TAG_STATUS = "status";
	public static final String TAG_ID_ROOT = "id_root";
	public static final String TAG_ID_PARENT = "id_parent";
	public static final String TAG_ID_GROUP = "id_group";
	public static final String TAG_ID_MANUFACTURER = "id_manufacturer";
	public static final String TAG_ID_PRODUCT = "id_product";

	public static final String TAG_FOOD_GROUP_CODE = "food_group_code";
	public static final String TAG_SERVING_SIZE = "serving_size";
	public static final String TAG_SERVING_UNIT = "serving_unit";
	public static final String TAG_URL = "url";
	public static final String TAG_BAR_CODE = "bar_code";
	public static final String TAG_DATE = "date";
	public static final String TAG_SHOW_IN_HC = "show_in_hc";
	public static final String TAG_ID_RETAILERS = "id_retailers";
	public static final String TAG_STATE = "state";
	public static final String TAG_PULL = "pull";
	/**
	 * The constant name says product group, but the value is "id_product_group", which differs
	 * from the group key above.
	 */
	public static final String TAG_PRODUCT_GROUP = "id_product_group";
	/**
	 * Capital C in the value; lookups by exact key will not match a lower-case variant.
	 */
	public static final String TAG_TOTALCOUNT = "totalCount";
	/**
	 * Shared SessionManager, created lazily on the first call to getUserSessionManager and then
	 * reused for the life of the process.
	 */
	private static SessionManager userSessionManager;

	/**
	 * Maps the default app country to its app id, checking AU, NZ, Fiji, South Africa, UK, USA,
	 * India, Hong Kong, then Kuwait. Each branch calls getDefaluAppCountry again, and
	 * equalsIgnoreCase means a stored country that differs from a constant only in letter case
	 * still matches. A country that matches none of the nine gives an empty string rather than an
	 * exception.
	 */
	public static String getAPPID(Context context) {
		if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
			return AU_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
			return  NZ_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
			return  FIJI_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
			return  ZA_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
			return  UK_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
			return  USA_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
			return  IN_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
			return  HK_APP_ID;
		} else if (getUserSessionManager(context).getDefaluAppCountry()
				.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
			return  KW_APP_ID;
		} else {
			return "";
		}
	}

	public static String getProductUpdateURL(Context context) {

		// The literal comes first, so a null flag would throw NullPointerException; any value
		// other than "true" in any case, such as "false" or "yes", selects the staging branch
		// below.
		if (Constants.is_production.equalsIgnoreCase("TRUE")) {

			// Production order is AU, HK, India, NZ, South Africa, UK, USA, Fiji, Kuwait; this
			// order differs from getAPPID, which only matters if two country constants shared a
			// value.
			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return  AU_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return  HK_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return  IN_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return  NZ_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return  ZA_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return  UK_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return  USA_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return FIJI_PRODUCT_SYNC_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return KUWAIT_PRODUCT_SYNC_URL_PRODUCTION;
			} else {
				return "";
			}

		} else {

			// Staging uses the same nine countries in the same order as the production branch, so
			// adding a country means adding it to both branches.
			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return  AU_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return  HK_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return  IN_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return  NZ_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return  ZA_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return  UK_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return  USA_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return FIJI_PRODUCT_SYNC_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return KUWAIT_PRODUCT_SYNC_URL_STAGING;
			} else {
				return "";
			}
		}

	}

	/**
	 * Lazy accessor: the first caller's Context builds the SessionManager, and later calls return
	 * that instance and ignore the context they pass.
	 */
	public static SessionManager getUserSessionManager(Context context) {
		if(userSessionManager == null){
			initUserSessionManager(context);
		}

		return userSessionManager;
	}

	/**
	 * Only getUserSessionManager calls this, after its own null check; the second check here keeps
	 * a repeat call from replacing an existing manager.
	 */
	private static void initUserSessionManager(Context context) {
		if(userSessionManager == null){
			userSessionManager = new SessionManager(context);
		}
	}

	/**
	 * Picks the salt for the current country and mode. For example, with is_production "true" and
	 * a stored country equal to COUNTRY_NAME_UK ignoring case, the checks go AU, HK, India, NZ,
	 * South Africa and then UK, so UK_KEY_SALT_PRODUCTION is returned on the sixth comparison.
	 */
	public static String getSalt(Context context) {

		// The same production test as getProductUpdateURL, so salts and sync hosts always switch
		// between production and staging together.
		if (Constants.is_production.equalsIgnoreCase("TRUE")) {

			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return  AU_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return  HK_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return IN_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return  NZ_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return  ZA_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return  UK_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return  USA_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return FIJI_KEY_SALT_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return KW_KEY_SALT_PRODUCTION;
			} else {
				// Unknown country: an empty salt comes back instead of an error, so callers get no
				// exception when the country is not recognised.
				return "";
			}

		} else {

			// Staging salts follow the production order exactly, which keeps each country's pair
			// easy to compare across the two branches.
			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return  AU_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return  HK_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return IN_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return  NZ_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return  ZA_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return  UK_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return  USA_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return FIJI_KEY_SALT_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return KW_KEY_SALT_STAGING;
			} else {
				return "";
			}
		}

	}


	/**
	 * Unlike the sync hosts, upload uses one host per mode that is shared by all countries.
	 */
	public static final String GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION = "https://upload.api.example";
	public static final String GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING = "https://upload.api.uat.example";

	/**
	 * Every listed country gets the same upload URL for the current mode, so the country checks
	 * only decide between that URL and the empty string for an unrecognised country. Keeping the
	 * country list here the same as in the other resolvers means an unknown country gets an empty
	 * result from all of them alike.
	 */
	public static String getProductUploadURL(Context context) {

		// The same production flag test as the other resolvers, so upload, sync and salt always
		// agree on the mode.
		if (Constants.is_production.equalsIgnoreCase("TRUE")) {

			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION;
			} else {
				return "";
			}

		} else {

			// The staging branch repeats the same country list and returns the staging upload host
			// for each; only an unmatched country yields the empty string.
			if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
				return  GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else if (getUserSessionManager(context).getDefaluAppCountry()
					.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
				return GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING;
			} else {
				return "";
			}
		}

	}

}

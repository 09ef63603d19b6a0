/*
 * Holds the app's shared static values: fixed keys, tags and integer codes, per-country feature
 * flags, localized strings loaded from Android resources, and the in-memory set of products picked
 * for comparison. initResources must run with a Context before any of the String fields it fills
 * are read; until then they are null, and calling it again overwrites them. Comparison state lives
 * in comapreproductsList, a map from a String key to a ProductItem, and in ordercompareList;
 * getCompareList copies the map's values into a new list, the getCompareListOrderBy methods sort
 * such a list in place by one nutrient or score, and emptyList resets both holders. Everything is
 * static, so every screen and thread in the process reads and changes the same values.
 */
package com.dalrodor.foodswitch.util;

import android.content.Context;
import android.graphics.Color;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.models.HCMessages;
import com.dalrodor.foodswitch.models.ProductItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Has only static members, so it works as a process-wide holder and needs no instance.
 */
public class Constants {
	
	/**
	 * These Strings, and the other non-final Strings below that have no initializer, stay null
	 * until initResources loads them from string resources in the context's current locale.
	 */
	public static String MESSAGE_NON_FOOD_ITEM;
	public static String MESSAGE_SPECIFIC_NIP_TYPE_TLL24;
	public static String MESSAGE_SPECIFIC_NIP_TYPE_TLL3;
	public static String MESSAGE_SPECIFIC_NIP_TYPE_HSR24;
	public static String MESSAGE_SPECIFIC_NIP_TYPE_HSR3;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_CLASSIC;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_SALT;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_GLUTEN;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_SATURATEDFAT;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_ENERGY;
	public static String MESSAGE_BELLOWTLL_NOCATEGORY_SUGAR;
	public static String PRODUCT_NOT_FOUND;
	public static String splash_mess_dwl;
	public static String splash_mess_wifi;
	public static String per100;
	public static String g;
	public static String mL;
	public static String kj;
	public static String kcal;
	public static String mg;
	public static String each_serve;
	public static String typical_gram;
	public static String typical_ml;
	public static String contains;
	public static String first_mess_message;
	public static String second_mess_message_first;
	public static String second_mess_message_second;
	public static String third_mess_message_first;
	public static String third_mess_message_second;
	public static String third_mess_message_third;
	// Key for shared preference
	public static final String KEY_STORAGE_PERMISSION_STATUS = "storagepermissionstatus";
	public static final String KEY_PHONE_PERMISSION_STATUS = "phonepermissionstatus";
	public static final String KEY_CAMERA_PERMISSION_STATUS = "camerapermissionstatus";
	/**
	 * Three distinct values for the permission status saved under the preference keys above.
	 */
	public static final int PERMISSION_DENIED = 0;
	public static final int PERMISSION_GRANTED = 1;
	public static final int PERMISSION_NEVER_ASK_AGAIN = 2;

	/**
	 * Both flags are false: convertToChinese copies showFilters when the class loads, and since
	 * both are final neither can change afterwards.
	 */
	public static final Boolean showFilters = false;
	public static final Boolean convertToChinese = showFilters;

	public static final Boolean comparescreen = true;

	public static String total_product_count;
	public static String product_update_download;
	public static String limit;
	public static String app_install_time;
	public static String is_production;
	/**
	 * Starts true and, being non-final, can be changed at run time; this class does not persist
	 * it.
	 */
	public static boolean is_db_donwload_required = true;
	/**
	 * Filter codes 0 to 5 are also indexes into FILTER_TITLE and HCListHeaderText and keys of
	 * HC_SAT_FAT_SUGAR_MESS, so they must stay within 0..5 and in step with those arrays.
	 */
	public static final int FILTER_CLASSIC_MODE = 0;
	public static final int FILTER_SALT_SWITCH = 1;
	public static final int FILTER_GLUTEN_SWITCH = 2;
	public static final int FILTER_FAT_SWITCH = 3;
	public static final int FILTER_ENERGY_SWITCH = 4;
	public static final int FILTER_SUGAR_SWITCH = 5;
	public static final int COLOR_WHITE = 0;
	public static final int NOTYPE = -1;
	public static final int COLOR_GREEN = 1;
	public static final int COLOR_YELLOW = 2;
	public static final int COLOR_RED = 3;
	public static final int SCAN_FRAGEMNT = 0;
	public static final int LIST_FRAGEMNT = 1;
	public static final int RECENTS_FRAGEMNT = 2;
	public static final int MODE_FRAGEMNT = 3;
	public static final int SEND_NEW_PRODUCT = 0;
	public static final int REPORT_ISSUE = 1;
	public static final int SETTINGS_HOW_WORKS = 0;
	public static final int SETTINGS_DISCLAIMER = 1;
	public static final String TAG_COMPARE = "TAG_COMPARE";
	public static final String TAG_COMPARE_SCREEN = "TAG_COMPARE_SCREEN";
	public static final String TAG_COMPARE_ROW = "TAG_COMPARE_ROW";
	public static final String TAG_TLL_COMPARE_ROW = "TAG_TLL_COMPARE_ROW";
	public static final String TAG_TLL_COMPARE_BUTTON = "TAG_TLL_COMPARE_BUTTON";
	public static final String TAG_BARCODE1 = "TAG_BARCODE1";
	public static final String TAG_BARCODE2 = "TAG_BARCODE2";
	public static final String TAG_BARCODE3 = "TAG_BARCODE3";
	public static final String TAG_BARCODE4 = "TAG_BARCODE4";
	public static final String TAG_SCREEN = "TAG_SCREEN";
	public static final String TAG_RECENT = "TAG_RECENT";
	public static final String TAG_LAST_UPDATE = "TAG_LAST_UPDATE";
	public static final String TAG_POSITION = "TAG_POSITION";
	/**
	 * TAG_STATUS and TAG_STATUS_PAGE share the value "status", and TAG_PRODUCTS equals PRODUCTS,
	 * so lookups with either name of a pair hit the same key.
	 */
	public static final String TAG_SWITCH = "switch";
	public static final String TAG_SUM = "sum";
	public static final String TAG_DATA = "data";
	public static final String TAG_GROUP = "group";
	public static final String TAG_PRODUCTS = "products";
	public static final String TAG_STATUS = "status";
	public static final String TAG_STATUS_PAGE = "status";
	public static final String TAG_TITLE = "title";
	public static final String CONFIG = "config";
	public static final String LABELS = "labels";
	public static final String APP_IMAGE = "app_img";
	public static final String COMMENT = "comment";
	public static final String DATE_CREATED_LIST = "date_created_list";
	/**
	 * Matches a month 1 to 12 with optional leading zero, a separator '/', '.' or '-' with one
	 * space on each side, a day 1 to 31 and a four-digit year from 1900 to 2099; it does not check
	 * that the day exists in that month. The doubled backslash is Java string escaping, so the
	 * regex itself sees \d.
	 */
	public static final String DATE_PATTERN = "(0?[1-9]|1[012]) [/.-] (0?[1-9]|[12][0-9]|3[01]) [/.-] ((19|20)\\d\\d)";
	public static final String DATE_SCANNED = "date_scanned";
	public static final String DATE_SEND = "date_send";
	public static final String ID_MEMBER = "id_member";
	public static final String IMAGES = "images";
	public static final String IMAGE_URL = "image_url";
	public static final String PARENT = "parent";
	public static final String PRODUCTS = "products";
	public static final String PRODUCT_BARCODE = "product_barcode";
	public static final String PRODUCT_NAME = "product_name";


	/**
	 * Unlike the other tags these three are not final, so any code can reassign them and every
	 * later reader sees the new value.
	 */
	public static String TAG_FIRST_BARCODE = "TAG_FIRST_BARCODE";
	public static String TAG_FIRST_BARCODE1 = "TAG_FIRST_BARCODE1";
	public static String TAG_FIRST_BARCODE2 = "TAG_FIRST_BARCODE2";
	public static final int GOOD = 0;
	public static final int NEUTRAL = 1;
	public static final int BAD = 2;
	public static final int LABEL_TRAFFIC_LIGHT = 0;
	public static final int LABEL_HEALTH_STAR_RATING = 1;
	public static int list_count = 5;
	public static int DATABASE_VERSION;

	/**
	 * Both collections are shared by the whole process; the map is keyed by a String, so adding a
	 * product under a key already present replaces the earlier ProductItem instead of adding a
	 * second one.
	 */
	public static List<ProductItem> ordercompareList = new ArrayList<ProductItem>();
	public static HashMap<String, ProductItem> comapreproductsList = new HashMap<String, ProductItem>();

	public static boolean isHSRScreen = false ;

	/**
	 * Builds a fresh list of the map's values on each call, in HashMap iteration order, which is
	 * not the order products were added and may change as the map grows; callers wanting a set
	 * order pass the result to one of the sort methods below. An empty map gives an empty list,
	 * and changing the returned list leaves the map untouched.
	 */
	public static  List<ProductItem> getCompareList(){
	  List<ProductItem> productItems= new ArrayList<ProductItem>();
		Iterator<String> it = comapreproductsList.keySet().iterator();
		while (it.hasNext()) {
			productItems.add(comapreproductsList.get(it.next()));
		}
		return  productItems ;
	}

	/**
	 * Sorts the given list in place, lowest HSR score first, and returns the same list object, so
	 * the caller's list is reordered too and must be modifiable. Collections.sort is stable, so
	 * equal scores keep their incoming order, and Double.compare places NaN after every number.
	 * Example: scores 3.5, 1.0, 2.5 come back as 1.0, 2.5, 3.5.
	 */
	public static List<ProductItem> getCompareListOrderByFoodSwicthHSRSCORE(List<ProductItem> productItems, int code) {
		Collections.sort(productItems, new Comparator<ProductItem>() {
			public int compare(ProductItem obj1, ProductItem obj2) {
				return Double.compare(obj1.getHsr_score(), obj2.getHsr_score());
			}
		});
		return productItems;
	}

	/**
	 * Same in-place ascending sort as above, keyed on HSR points instead of HSR score.
	 */
	public static List<ProductItem> getCompareListOrderByFoodSwicth(List<ProductItem> productItems, int code) {
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getHsr_points(), obj2.getHsr_points());
				}
			});
		return productItems;
	}

	/**
	 * code picks the key: 0 sorts by salt color, any other value by sodium per 100, both ascending
	 * and in place. Example with code 1: sodium values 400, 120, 250 come back as 120, 250, 400.
	 */
	public static List<ProductItem> getCompareListOrderBySaltSwitch(List<ProductItem> productItems, int code) {
		if (code == 0)
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getSalt_color(), obj2.getSalt_color());
				}
			});
		else
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getSodium_100(), obj2.getSodium_100());
				}
			});
		return productItems;
	}

	/**
	 * Ascending by gluten status, in place.
	 */
	public static List<ProductItem> getCompareListOrderByGlutenSwitch(List<ProductItem> productItems, int code) {
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getGluten_status(), obj2.getGluten_status());
				}
			});
		return productItems;
	}

	/**
	 * code 0 sorts by fat color, any other value by fat per 100, ascending and in place.
	 */
	public static List<ProductItem> getCompareListOrderByFatSwitch(List<ProductItem> productItems, int code) {
		if (code == 0)
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getFat_color(), obj2.getFat_color());
				}
			});
		else
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getFat_100(), obj2.getFat_100());
				}
			});
		return productItems;
	}

	/**
	 * code 0 orders by HSR points rather than an energy field; any other code orders by energy per
	 * 100 in kJ, ascending.
	 */
	public static List<ProductItem> getCompareListOrderByEnergySwitch(List<ProductItem> productItems, int code) {
		if (code == 0)
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getHsr_points(), obj2.getHsr_points());
				}
			});
		else
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getEnergy_100_kj(), obj2.getEnergy_100_kj());
				}
			});
		return productItems;
	}
	
	/**
	 * code 0 sorts by sugars color, any other value by sugars per 100, ascending and in place.
	 */
	public static List<ProductItem> getCompareListOrderBySugarSwitch(List<ProductItem> productItems, int code) {
		if (code == 0)
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getSugars_color(), obj2.getSugars_color());
				}
			});
		else
			Collections.sort(productItems, new Comparator<ProductItem>() {
				public int compare(ProductItem obj1, ProductItem obj2) {
					return Double.compare(obj1.getSugars_100(), obj2.getSugars_100());
				}
			});
		return productItems;
	}

	/**
	 * Assigns new empty collections instead of clearing the old ones, so a list or map a caller
	 * obtained earlier, for instance from getOrderCompareList, keeps its contents and no longer
	 * reflects the shared state.
	 */
	public static void emptyList() {
		comapreproductsList = new HashMap<String, ProductItem>();
		ordercompareList = new ArrayList<ProductItem>();
	}

	/**
	 * Returns the shared list itself, so changes the caller makes to it change the shared state.
	 */
	public static List<ProductItem> getOrderCompareList() {

		return ordercompareList;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * ordercompareList; a null argument is stored as null.
	 */
	public static void setOrderCompareList(List<ProductItem> ordercompareList) {
		Constants.ordercompareList = ordercompareList;
	}

	/**
	 * Six colors built with Color.rgb, which packs full alpha with the given red, green and blue;
	 * entries 0 and 3 are the same green. The array is non-final and its elements can be
	 * overwritten.
	 */
	public static int[] LABEL_COLOR_BAR = { Color.rgb(0, 122, 61),
			Color.rgb(239, 137, 0), Color.rgb(216, 30, 5),
			Color.rgb(0, 122, 61), Color.rgb(140, 140, 140),
			Color.rgb(219, 219, 219) };
	
	/**
	 * Indexed by the GLUTTEN_* codes; initResources fills slots 0 to 4, giving GLUTTEN_GREEN and
	 * GLUTTEN_GREEN4 the same text.
	 */
	public static String[] Label_GLUTEN_MESS = new String[5];

	public static final int GLUTTEN_GREEN = 0;
	public static final int GLUTTEN_YELLOW = 1;
	public static final int GLUTTEN_RED = 2;
	public static final int UNKNOWN_GLUTTEN = 4;
	public static final int NO_GLUTTEN = 5;
	public static final int GLUTTEN_GREEN4 = 3;
	/**
	 * FILTER_TITLE and HCListHeaderText have one slot per FILTER_* code; HCListHeaderText is final
	 * only as a reference, so initResources can still fill its elements.
	 */
	public static String[] FILTER_TITLE = new String[6];
	public static final String[] HCListHeaderText = new String[6];

	/**
	 * Built with an anonymous HashMap subclass whose instance initializer adds the entries; each
	 * value is a comparison operator followed by a ? placeholder, in the form of an SQL selection
	 * fragment. Keys 2 and 3 share "<=?", and a key outside 1 to 4, such as 0, makes get return
	 * null.
	 */
	public static final HashMap<Integer, String> LABEL_QUERY_BY_COLOR = new HashMap<Integer, String>() {
		{
			put(1, "==?");
			put(2, "<=?");
			put(3, "<=?");
			put(4, "<?");
		}
	};

	/**
	 * initResources fills only the FILTER_FAT_SWITCH, FILTER_SALT_SWITCH and FILTER_SUGAR_SWITCH
	 * keys, so a lookup with any other filter code returns null.
	 */
	public static final HashMap<Integer, HCMessages> HC_SAT_FAT_SUGAR_MESS = new HashMap<Integer, HCMessages>();

	// country setting key

	public static String COUNTRY_NAME_AU = "Australia";
	/**
	 * DEFAULT_APP_COUNTRY below is set from one of these names, and initResources compares it to
	 * COUNTRY_NAME_UK ignoring case.
	 */
	public static String COUNTRY_NAME_HK = "Hong Kong";
	public static String COUNTRY_NAME_INDIA = "India";
	public static String COUNTRY_NAME_NEW_ZEALAND = "New Zealand";
	public static String COUNTRY_NAME_SOUTH_AFRICA = "South Africa";
	public static String COUNTRY_NAME_UK = "UK";
	public static String COUNTRY_NAME_USA = "USA";
	public static String COUNTRY_NAME_FIJI = "Fiji";
	public static String COUNTRY_NAME_KW = "Kuwait";

	public static String LOCALE_CODE_ENGLISH = "en";
	public static String LOCALE_CODE_TRDITIONAL_CHINESE = "zh";
	public static String LOCALE_CODE_ARABIC = "ar";

	public static String LOCALE_ENGLISH = "English";
	public static String LOCALE_TRDITIONAL_CHINESE = "Traditional Chinese";
	public static String LOCALE_ARABIC = "Arabic";
	public static int CURRENT_APP_COUNTRY_POSITION = 0;
	public static int CURRENT_APP_LANGUGAE_POSITION = -1;
	public static int DEFAULT_APP_LANGUGAE_POSITION_HK = 1;
	public static int DEFAULT_APP_LANGUGAE_POSITION_KW = 1;


	// Country code
	public static String COUNTRY_CODE_AUSTRALIA = "AU";
	/**
	 * Two-letter codes in ISO 3166 form, so the UK is GB here even though its display name above
	 * is "UK".
	 */
	public static String COUNTRY_CODE_INDIA = "IN";
	public static String COUNTRY_CODE_UK = "GB";
	public static String COUNTRY_CODE_NEW_ZEALAND = "NZ";
	public static String COUNTRY_CODE_USA = "US";
	public static String COUNTRY_CODE_SOUTH_AFRICA = "ZA";
	public static String COUNTRY_CODE_HONGKONG = "HK";
	public static String COUNTRY_CODE_CHINA = "CN";
	public static String COUNTRY_CODE_FIJI = "FJ";
	public static String COUNTRY_CODE_KUWAIT = "KW";
	public static boolean  IS_APP_COUNTRY_SELECTION_DISABLED = true ;


	// defaut country setting

	public static String DEFAULT_APP_COUNTRY = COUNTRY_NAME_AU;

	/**
	 * DEFAULT_APP_LANGUGAE holds a display name, not a code like LOCALE_CODE_ARABIC, and
	 * OLD_APP_COUNTRY holds a country code, not a display name like DEFAULT_APP_COUNTRY.
	 */
	public static String DEFAULT_APP_LANGUGAE = LOCALE_ARABIC;
	public static String OLD_APP_COUNTRY = COUNTRY_CODE_AUSTRALIA;

	// country wise spoonsor logo flag
	public static boolean SPONSER_AU = false;
	public static boolean SPONSER_HK = false;
	public static boolean SPONSER_UK = true;
	public static boolean SPONSER_USA = true;
	public static boolean SPONSER_IN = true;
	public static boolean SPONSER_ZA = false;
	public static boolean SPONSER_FIJI = true;
	public static boolean SPONSER_NZ = true;
	public static boolean SPONSER_KW = false;

	// country wise HSR enable or disable
	public static boolean HSR_AU = true;
	public static boolean HSR_HK = true;
	public static boolean HSR_UK = false;
	public static boolean HSR_USA = true;
	public static boolean HSR_IN = false;
	public static boolean HSR_ZA = true;
	public static boolean HSR_FIJI = true;
	public static boolean HSR_NZ = true;
	public static boolean HSR_KW = true;



	// country wise classic filter enable or disable
	public static boolean CLASSIC_FILTER_AU = true;
	public static boolean CLASSIC_FILTER_HK = true;
	public static boolean CLASSIC_FILTER_UK = true;
	public static boolean CLASSIC_FILTER_USA = true;
	public static boolean CLASSIC_FILTER_IN = true;
	public static boolean CLASSIC_FILTER_ZA = true;
	public static boolean CLASSIC_FILTER_FIJI = true;
	public static boolean CLASSIC_FILTER_NZ = true;
	public static boolean CLASSIC_FILTER_KW = true;
	// Share Message

	public static String SHARE_MESSAGE;

	/**
	 * Mutable UI state shared by all screens; prevSelectedFragment starts at 0, the value of
	 * SCAN_FRAGEMNT.
	 */
	public static boolean isFirstTime=true;
	public static int prevSelectedFragment=0;
	public static boolean isTutorailBackPressed=false;
	public static boolean isFromOptionalNote=false;
	public static boolean isScanmode= false;
	/**
	 * Non-final, so it can be replaced at run time.
	 */
	public static String bucket_path= "gs://storage-bucket.example";
	/**
	 * Must run before any resource-backed field is read; every value is read through
	 * context.getResources(), so the text follows that context's locale, and a later call with a
	 * context in another locale replaces each value. A missing resource id makes the lookup throw
	 * Resources.NotFoundException.
	 */
	public static void initResources(Context context) {

		// Comes from an integer resource, so DATABASE_VERSION stays 0 until this method runs.
		DATABASE_VERSION =context.getResources().getInteger(R.integer.database_version);
		FILTER_TITLE[0] = context.getResources().getString(R.string.foodswitch);
		FILTER_TITLE[1] = context.getResources().getString(R.string.saltswitch);
		FILTER_TITLE[2] = context.getResources()
				.getString(R.string.glutenswitch);
		FILTER_TITLE[3] = context.getResources().getString(R.string.fatswitch);
		FILTER_TITLE[4] = context.getResources()
				.getString(R.string.EnergySwitch);
		FILTER_TITLE[5] = context.getResources().getString(R.string.sugarswitch);

		Label_GLUTEN_MESS[GLUTTEN_GREEN] = context.getResources().getString(
				R.string.GLUTEN_FREE);
		Label_GLUTEN_MESS[GLUTTEN_YELLOW] = context.getResources().getString(
				R.string.LIKELY_GLUTEN_FREE);
		Label_GLUTEN_MESS[GLUTTEN_RED] = context.getResources().getString(
				R.string.CONTAINS_GLUTEN);
		Label_GLUTEN_MESS[GLUTTEN_GREEN4] = context.getResources().getString(
				R.string.GLUTEN_FREE);
		Label_GLUTEN_MESS[UNKNOWN_GLUTTEN] = context.getResources().getString(
				R.string.UNKNOWN);

		// Each header is stored at the index of its FILTER_* code, so HCListHeaderText[filter]
		// gives the header for that filter.
		HCListHeaderText[FILTER_CLASSIC_MODE] = context.getResources()
				.getString(R.string.healthier_choices);
		HCListHeaderText[FILTER_SALT_SWITCH] = context.getResources()
				.getString(R.string.healthier_choices_with_salt);
		HCListHeaderText[FILTER_GLUTEN_SWITCH] = context.getResources()
				.getString(R.string.gluten_free_choices);
		HCListHeaderText[FILTER_FAT_SWITCH] = context.getResources()
				.getString(R.string.healthier_choices_lower_in_saturated_fat);
		HCListHeaderText[FILTER_ENERGY_SWITCH] = context.getResources()
				.getString(R.string.healthier_choices_lower_in_energy);
		HCListHeaderText[FILTER_SUGAR_SWITCH] = context.getResources()
				.getString(R.string.healthier_choices_in_sugars);

		SHARE_MESSAGE = context.getResources().getString(R.string.SHARE_MESSAGE);
		MESSAGE_NON_FOOD_ITEM = context.getResources().getString(R.string.MESSAGE_NON_FOOD_ITEM);
		MESSAGE_SPECIFIC_NIP_TYPE_TLL24 =  context.getResources().getString(R.string.MESSAGE_SPECIFIC_NIP_TYPE_TLL24);
		MESSAGE_SPECIFIC_NIP_TYPE_TLL3 =  context.getResources().getString(R.string.MESSAGE_SPECIFIC_NIP_TYPE_TLL3);
		MESSAGE_SPECIFIC_NIP_TYPE_HSR24 =  context.getResources().getString(R.string.MESSAGE_SPECIFIC_NIP_TYPE_HSR24);
		MESSAGE_SPECIFIC_NIP_TYPE_HSR3 =  context.getResources().getString(R.string.MESSAGE_SPECIFIC_NIP_TYPE_HSR3);
		MESSAGE_BELLOWTLL_NOCATEGORY_CLASSIC =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_CLASSIC);
		MESSAGE_BELLOWTLL_NOCATEGORY_SALT =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_SALT);
		MESSAGE_BELLOWTLL_NOCATEGORY_GLUTEN =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_GLUTEN);
		MESSAGE_BELLOWTLL_NOCATEGORY_SATURATEDFAT =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_SATURATEDFAT);
		MESSAGE_BELLOWTLL_NOCATEGORY_ENERGY =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_ENERGY);
		MESSAGE_BELLOWTLL_NOCATEGORY_SUGAR =  context.getResources().getString(R.string.MESSAGE_BELLOWTLL_NOCATEGORY_SUGAR);
		PRODUCT_NOT_FOUND = context.getResources().getString(R.string.PRODUCT_NOT_FOUND);
		
		splash_mess_dwl =context.getResources().getString(R.string.splash_mess_dwl);
		splash_mess_wifi =context.getResources().getString(R.string.splash_mess_wifi);
		per100 =context.getResources().getString(R.string.per100);
		g =context.getResources().getString(R.string.g);
		mL =context.getResources().getString(R.string.ml);
		kj =context.getResources().getString(R.string.kj);
		kcal =context.getResources().getString(R.string.kcal);
		mg =context.getResources().getString(R.string.mg);
		each_serve =context.getResources().getString(R.string.each_serve);
		typical_gram =context.getResources().getString(R.string.typical_gram);
		typical_ml =context.getResources().getString(R.string.typical_ml);
		contains =context.getResources().getString(R.string.contains);
		first_mess_message =context.getResources().getString(R.string.first_mess_message);
		second_mess_message_first =context.getResources().getString(R.string.second_mess_message_first);
		second_mess_message_second =context.getResources().getString(R.string.second_mess_message_second);
		third_mess_message_first =context.getResources().getString(R.string.third_mess_message_first);
		third_mess_message_second =context.getResources().getString(R.string.third_mess_message_second);
		third_mess_message_third =context.getResources().getString(R.string.third_mess_message_third);
		total_product_count =context.getResources().getString(R.string.total_product_count);
		product_update_download =context.getResources().getString(R.string.product_update_download);
		limit =context.getResources().getString(R.string.limit);
		app_install_time =context.getResources().getString(R.string.app_install_time);
		// Kept as the raw resource String; it is not parsed to a boolean here.
		is_production =context.getResources().getString(R.string.is_Prod_env);
		
		// Reads DEFAULT_APP_COUNTRY at the moment of the call; with the initial Australian default
		// the "saturated fat" branch runs, and only the UK name, in any letter case, switches the
		// wording to "saturates". put replaces the earlier entry for the same key, so repeated
		// calls do not add entries.
		if (Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
			Constants.HC_SAT_FAT_SUGAR_MESS.put(FILTER_FAT_SWITCH, new HCMessages(
					"sat_fat", "saturates"));
		} else {
			Constants.HC_SAT_FAT_SUGAR_MESS.put(FILTER_FAT_SWITCH, new HCMessages(
					"sat_fat", "saturated fat"));
		}
		// Salt uses the one-argument HCMessages constructor, while fat and sugar pass two strings.
		Constants.HC_SAT_FAT_SUGAR_MESS.put(FILTER_SALT_SWITCH, new HCMessages(
				"salt"));

		Constants.HC_SAT_FAT_SUGAR_MESS.put(FILTER_SUGAR_SWITCH, new HCMessages(
				"sugars", "sugar"));
	}
	
	
}

package com.dalrodor.foodswitch.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Country and language settings: the locale a stored country and language give, and whether the
 * country shows a sponsor screen.
 */
public class LocaleHelper {

    /**
     * Sets the locale of the country and language as the JVM default and on the context's
     * resources. Hong Kong offers Traditional Chinese and Kuwait Arabic beside English; every
     * other country uses English.
     */
    public static void setLocaleforCurrentCountry(Context context, String country, String language) {
        String languageCode = Constants.LOCALE_CODE_ENGLISH;
        if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_HK) && language.equalsIgnoreCase(Constants.LOCALE_TRDITIONAL_CHINESE)) {
            languageCode = Constants.LOCALE_CODE_TRDITIONAL_CHINESE;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_KW) && language.equalsIgnoreCase(Constants.LOCALE_ARABIC)) {
            languageCode = Constants.LOCALE_CODE_ARABIC;
        }
        Locale locale = new Locale(languageCode, getCountryCode(country));
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /**
     * The ISO code of a country name, "" for a country the app does not know.
     */
    public static String getCountryCode(String country) {
        if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
            return Constants.COUNTRY_CODE_AUSTRALIA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            return Constants.COUNTRY_CODE_HONGKONG;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
            return Constants.COUNTRY_CODE_INDIA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
            return Constants.COUNTRY_CODE_NEW_ZEALAND;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
            return Constants.COUNTRY_CODE_SOUTH_AFRICA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
            return Constants.COUNTRY_CODE_UK;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
            return Constants.COUNTRY_CODE_USA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
            return Constants.COUNTRY_CODE_FIJI;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
            return Constants.COUNTRY_CODE_KUWAIT;
        }
        return "";
    }

    /**
     * The SPONSER_* flag of the stored country; false for a country the app does not know.
     */
    public boolean isSponserScreenRequired(Context context) {
        String country = new SessionManager(context).getDefaluAppCountry();
        if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
            return Constants.SPONSER_AU;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            return Constants.SPONSER_HK;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
            return Constants.SPONSER_IN;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
            return Constants.SPONSER_NZ;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
            return Constants.SPONSER_ZA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
            return Constants.SPONSER_UK;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
            return Constants.SPONSER_USA;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
            return Constants.SPONSER_FIJI;
        } else if (country.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
            return Constants.SPONSER_KW;
        }
        return false;
    }
}

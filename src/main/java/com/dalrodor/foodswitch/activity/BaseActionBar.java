/*
 * Serves as the shared base activity for the app's screens. It supplies the common options menu
 * and routes each menu item to its screen, and it plays push animations whose direction depends on
 * the stored country. It also hands out lazily created helpers. The SessionManager and
 * DatabaseHelperCached are cached per activity instance, while the DatabaseHelperLocal sits in a
 * static field that every activity in the process shares. Subclasses call the animation methods
 * right after starting or finishing an activity, and read country and preference state through
 * getUserSessionManager.
 */
package com.dalrodor.foodswitch.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.more.AboutBupa;
import com.dalrodor.foodswitch.activity.more.AboutFoodSwitch;
import com.dalrodor.foodswitch.activity.more.AboutLabel;
import com.dalrodor.foodswitch.activity.more.AboutNIHI;
import com.dalrodor.foodswitch.activity.more.AboutNortWestern;
import com.dalrodor.foodswitch.activity.more.AboutOneBraveIdea;
import com.dalrodor.foodswitch.activity.more.AboutSettings;
import com.dalrodor.foodswitch.activity.more.AboutTGI;
import com.dalrodor.foodswitch.activity.more.AboutTheTrial;
import com.dalrodor.foodswitch.activity.more.ActionOnSalt;
import com.dalrodor.foodswitch.activity.more.ActionOnSugar;
import com.dalrodor.foodswitch.activity.more.Mode;
import com.dalrodor.foodswitch.activity.more.SupportingOrganisation;
import com.dalrodor.foodswitch.activity.more.TutorialActivity;
import com.dalrodor.foodswitch.activity.more.WebContentActivity;
import com.dalrodor.foodswitch.database.DatabaseHelperCached;
import com.dalrodor.foodswitch.database.DatabaseHelperLocal;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.SessionManager;

import java.util.Locale;

/**
 * Subclasses inherit the menu handling; a subclass that overrides onOptionsItemSelected can pass
 * items it does not handle back here through super.
 */
public class BaseActionBar extends AppCompatActivity {
	
	private DatabaseHelperCached databaseHelperCached;
	/**
	 * Static, so one instance serves every activity until the process ends; see
	 * getDatabaseHelperLocal.
	 */
	private static DatabaseHelperLocal databaseHelperLocal;
	
	/**
	 * Starts null and is created on demand, so code should read it through getUserSessionManager
	 * rather than directly.
	 */
	private SessionManager userSessionManager;
    
    /**
     * Set to true by the onCreate of any subclass that calls super; nothing in this class resets
     * it, so once set it stays true for the life of the process.
     */
    public static boolean wasActivitycalled = false;
	
	/**
	 * Creates the helper on the first call with the context passed then; later calls ignore their
	 * context argument and return that same instance.
	 */
	public static DatabaseHelperLocal getDatabaseHelperLocal(Context context) {
		if(databaseHelperLocal == null) {
			databaseHelperLocal = new DatabaseHelperLocal(context);
		}
		return databaseHelperLocal;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wasActivitycalled = true;
	}
	
	/**
	 * Call right after startActivity, because overridePendingTransition only affects the
	 * transition just requested. For the Kuwait country value the slide is mirrored, e.g.
	 * push_right_in instead of push_left_in.
	 */
	public void setScreenNavigation() {
		if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW))
		{
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		else
		{
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	/**
	 * Reverses the direction used by setScreenNavigation so backward moves slide opposite to
	 * forward ones, with Kuwait again swapped; call it right after finish().
	 */
	public void setScreenNavigationBack() {
		if(getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW))
		{
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			else
		
	        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	
	private void setLocaleforCurrentCountry(){
		
		Locale myLocale = null;
		if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_AUSTRALIA);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_TRDITIONAL_CHINESE, Constants.COUNTRY_CODE_HONGKONG);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_INDIA);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_NEW_ZEALAND);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_SOUTH_AFRICA);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_UK);
		} else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_USA);
		}
		else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ENGLISH, Constants.COUNTRY_CODE_FIJI);
		}
		
		else if(Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
			 myLocale = new Locale(Constants.LOCALE_CODE_ARABIC, Constants.COUNTRY_CODE_KUWAIT);
		}
		Locale.setDefault(myLocale);
	    android.content.res.Configuration config = new android.content.res.Configuration();

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
	        config.setLocale(myLocale);
	    } else {
	        config.locale = myLocale;
	    }

	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

	}

	/**
	 * This overloads rather than overrides Activity.setTitle(CharSequence). A String argument
	 * resolves here and goes straight to the support action bar, so the subclass must have
	 * installed one, e.g. through setSupportActionBar, before calling it.
	 */
	public void setTitle(String title) {
		getSupportActionBar().setTitle(title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps items from piling up if the menu is built again for the same
		// activity.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.default_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each handled item starts its screen and returns true to mark the tap consumed; ids not
		// matched here fall to the superclass after the switch.
		switch (item.getItemId()) {
			case R.id.mode_btn:
				Intent change_mode = new Intent(this, Mode.class);
				startActivity(change_mode);
				return true;

			case R.id.action_filter:
				Intent filterActivity = new Intent(this,
						FilterActivity.class);
				startActivity(filterActivity);
				return true;

			case R.id.action_help:
				Intent tut = new Intent(this, TutorialActivity.class);
				startActivity(tut);
				return true;

			case R.id.action_setting:
				Intent settingActivity = new Intent(this,
						AboutSettings.class);
				startActivity(settingActivity);
				return true;
				
			case R.id.action_langugae_settings:
				Intent changeLanguage = new Intent(this,
						CountrySelectionActivity.class);
				startActivity(changeLanguage);
				return true;
				
			case R.id.action_about_tgi:
				Intent aboutTgi = new Intent(this, AboutTGI.class);
				startActivity(aboutTgi);
				return true;

			case R.id.action_about_foodswitch:
				Intent aboutFoodSwitch = new Intent(this,
						AboutFoodSwitch.class);
				startActivity(aboutFoodSwitch);
				return true;

			case R.id.action_About_the_trial:
				Intent aboutTheTrial = new Intent(this,
						AboutTheTrial.class);
				startActivity(aboutTheTrial);
				return true;

			case R.id.action_NIHI:
				Intent nihi = new Intent(this,
						AboutNIHI.class);
				startActivity(nihi);
				return true;
				
			case R.id.about_northwestern_university:
				Intent nUniveristy = new Intent(this, AboutNortWestern.class);
				startActivity(nUniveristy);
				return true;
			case R.id.about_label_insight:
				Intent aboutLabelinsight = new Intent(this,
						AboutLabel.class);
				startActivity(aboutLabelinsight);
				return true;
			case R.id.action_about_bupa:
				Intent aboutBupa = new Intent(this,
						AboutBupa.class);
				startActivity(aboutBupa);
				return true;
				
			case R.id.action_about_supporting:
				Intent aboutSO = new Intent(this,
						SupportingOrganisation.class);
				startActivity(aboutSO);
				return true;


			case R.id.about_one_brave_idea:
				Intent aboutOneBraveIdea = new Intent(this, AboutOneBraveIdea.class);
				startActivity(aboutOneBraveIdea);
				return true;
				
				
			case R.id.action_how_it_works:
				Intent howItWorks = new Intent(this,
						WebContentActivity.class);
				// The how-it-works and disclaimer cases both open WebContentActivity and differ
				// only in the "data" extra they pass.
				howItWorks.putExtra("data", Constants.SETTINGS_HOW_WORKS);
				startActivity(howItWorks);
				return true;

			case R.id.action_disclaimer:
				Intent disclimer = new Intent(this,
						WebContentActivity.class);
				disclimer.putExtra("data", Constants.SETTINGS_DISCLAIMER);
				startActivity(disclimer);
				return true;
			case R.id.action_feedback:
				String email = getResources().getString(R.string.feedback_email_add);
                // ACTION_SENDTO with a mailto: URI limits the handlers to apps that accept an
                // email address.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
				// Only the subject goes through Uri.encode, so spaces and symbols in the localized
				// subject text survive Uri.parse; the cc parameter is left empty.
				String uriText = "mailto:" + email +
						"?cc=" + "" +"&subject=" + Uri.encode(getResources().getString(R.string.foodswitch_feedback));
				Uri uri = Uri.parse(uriText);
						intent.setData(uri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No email app is installed: the tap does nothing.
					e.printStackTrace();
				}

				return true;

			case R.id.action_on_salt:
				Intent salt = new Intent(this, ActionOnSalt.class);
				startActivity(salt);
				return true;
				
			case R.id.action_on_sugar:
				Intent sugar = new Intent(this, ActionOnSugar.class);
				startActivity(sugar);
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Creates the per-activity SessionManager on first use, so it can be called from onCreate
	 * before any other setup.
	 */
	public SessionManager getUserSessionManager(){
		if(userSessionManager == null){
			initUserSessionManager();
		}
		return userSessionManager;
	}
	
	/**
	 * Caches whatever getHelperCachedInstance returns for this activity, so repeated calls skip
	 * that lookup.
	 */
	public DatabaseHelperCached getDatabaseHelperCached() {
		if(databaseHelperCached == null) {
			databaseHelperCached =  DatabaseHelperCached.getHelperCachedInstance(this);
		}
		return databaseHelperCached;
	}
	
	private void initUserSessionManager() {
		userSessionManager = new SessionManager(this);
	}
}

/*
 * Lets the user pick the app's country and language, then restarts the app with that choice.
 * Picking a country rebuilds the language spinner with that country's languages and writes a
 * default language position to the session right away. The accept button stores both spinner
 * positions and then the country and language names. It also resets the stored language position
 * to -1, applies the country's default label type and filter, and finally finishes the task's
 * activities and ends the process. When Constants.IS_APP_COUNTRY_SELECTION_DISABLED is true, the
 * screen shows the live country list with both spinners disabled and no accept button, so it only
 * displays the current setting.
 */
package com.dalrodor.foodswitch.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.common.collect.Iterables;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountrySelectionActivity extends BaseActionBar {

	Spinner country_spinner, language_spinner;
	ArrayAdapter<CharSequence> country_adapter, language_adapter;
	SessionManager sessionManager;
	/**
	 * Latest positions reported by the two spinner listeners; the accept button copies them into
	 * the session.
	 */
	int seleted_language_positon, seleted_country_positon;
	
	
	/**
	 * Hold the text of the currently selected spinner items for the accept button.
	 */
	private String selected_country_name = "";
	private String selected_language_name = "";
	
	
	
	@Override
	public void onResume() {
		super.onResume();	
	    
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_country_selection);
		
		// Overrides the transition that opens this screen with the back-direction animation.
		setScreenNavigationBack();
		
		initActionBar();
		
		sessionManager = getUserSessionManager();
		
		

		country_spinner = this.findViewById(R.id.planets_spinner);
		language_spinner = this.findViewById(R.id.language_spinner);
		final Button btn_accept = this.findViewById(R.id.btn_accept_terms);
		final List<String> country_names = new ArrayList<String>();
		String[] list_country;
				
		// When selection is allowed, the staging list is offered and can be edited; otherwise the
		// live list is shown read-only and the accept button is removed.
		if(!Constants.IS_APP_COUNTRY_SELECTION_DISABLED) {
			country_adapter = ArrayAdapter.createFromResource(this, R.array.staging_countries_array, android.R.layout.simple_spinner_item);
			list_country =getResources().getStringArray(R.array.staging_countries_array);
			
			
		}else {
			country_adapter = ArrayAdapter.createFromResource(this, R.array.live_countries_array, android.R.layout.simple_spinner_item);
			list_country = this.getResources().getStringArray(R.array.live_countries_array);
			 country_spinner.setEnabled(false);
			 language_spinner.setEnabled(false);
			 btn_accept.setVisibility(View.GONE);
		
		}
		
		// country_names mirrors the adapter's items so indexOf gives the spinner position of
		// the stored country.
		Collections.addAll(country_names, list_country);
	
				// setLocaleforCurrentCountry must stay last in this handler because it ends the
				// process.
				btn_accept.setOnClickListener(new View.OnClickListener() {

			    @Override
			    public void onClick(View view) {
			    	sessionManager.setDefaluAppLanguagePosition(seleted_language_positon);
					sessionManager.setDefaluAppCountrygePosition(seleted_country_positon);
					setLocaleforCurrentCountry(selected_country_name,selected_language_name);
			       }
				});

		

		country_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		country_spinner.setAdapter(country_adapter);
		// The stored country name picks the starting row by its index in country_names, e.g. the
		// third array entry gives position 2.
		country_spinner.setSelection(country_names.indexOf(sessionManager.getDefaluAppCountry()));
		country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				selected_country_name= parent.getSelectedItem().toString();
				seleted_country_positon = position;
				// Each country change replaces the language adapter and its listener and rewrites
				// the stored default language position.
				changeTheLanugage(selected_country_name);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {



			}

		});

	}

	/**
	 * Builds the language choices for country_name and decides which row is preselected. Hong Kong
	 * gets English and Traditional Chinese at the HK default position. Kuwait gets English and
	 * Arabic: row 0 only when the current default locale is en_KW, and the KW default position
	 * otherwise, including ar_KW. Every other country gets English alone at row 0. The position is
	 * written to the session before the spinner reads it back.
	 */
	private void changeTheLanugage(String country_name) {
		final List<String> languages = new ArrayList<String>();
		String[] language;
				
		
		if ((country_name.equalsIgnoreCase(Constants.COUNTRY_NAME_HK))) 
			{languages.add(Constants.LOCALE_ENGLISH);
			languages.add(Constants.LOCALE_TRDITIONAL_CHINESE);
			sessionManager.setDefaluAppLanguagePosition(Constants.DEFAULT_APP_LANGUGAE_POSITION_HK);
			
			} 
			else  if (country_name.equalsIgnoreCase(Constants.COUNTRY_NAME_KW))
				{
			languages.add(Constants.LOCALE_ENGLISH);
			languages.add(Constants.LOCALE_ARABIC);
			
			if(Locale.getDefault().toString().equals("ar_KW"))
			sessionManager.setDefaluAppLanguagePosition(Constants.DEFAULT_APP_LANGUGAE_POSITION_KW);
			else if(Locale.getDefault().toString().equals("en_KW"))
			sessionManager.setDefaluAppLanguagePosition(0);
			else
			sessionManager.setDefaluAppLanguagePosition(Constants.DEFAULT_APP_LANGUGAE_POSITION_KW);
			} 
		else {
				languages.add(Constants.LOCALE_ENGLISH);
				sessionManager.setDefaluAppLanguagePosition(0);
				
			  }
		
		
		// Guava's Iterables.toArray turns the list into the String[] this ArrayAdapter constructor
		// takes.
		language = Iterables.toArray(languages, String.class);
		language_adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, language);

		language_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		language_spinner.setAdapter(language_adapter);
		language_spinner.setSelection(sessionManager.getDefaluAppLanguagePosition());
		language_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				selected_language_name= parent.getSelectedItem().toString();
				seleted_language_positon=position;
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {



			}

		});
	}
	



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish() comes before setScreenNavigationBack so the override applies to the closing
			// transition.
			finish();
			setScreenNavigationBack();
			return true;
			
		default:
			return super.onOptionsItemSelected(item);

			
		}
	}
	
	/**
	 * The country must be stored before setFilterandMode, because isHSRDefault reads it back from
	 * the session; e.g. saving the UK yields the traffic-light label. The language position saved
	 * by the accept button is overwritten here with -1.
	 */
	private void setLocaleforCurrentCountry(String conutry_name,String language_name) {
		
		sessionManager.setDefaluAppCountry(conutry_name);
		sessionManager.setDefaluAppLanguage(language_name);
		sessionManager.setDefaluAppLanguagePosition(-1);
		setFilterandMode();
		exitAppCLICK();
	}
	
	public void exitAppCLICK(){ // closes all activities and ends the process
		 finishAffinity();
		 // Ending the process also drops static state such as BaseActionBar's shared
		 // DatabaseHelperLocal and its wasActivitycalled flag.
		 System.exit(0);
	 }
	
	/**
	 * Installs the layout's toolbar as the support action bar, so getSupportActionBar is non-null
	 * afterwards and the up arrow reaches onOptionsItemSelected as android.R.id.home. The standard
	 * up icon is replaced with a drawable.
	 */
	private void initActionBar() {
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setContentInsetStartWithNavigation(0);
		getSupportActionBar().setTitle(R.string.settings);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);

		Drawable d = getResources().getDrawable(R.drawable.actionbar_space_between_icon_and_title);
		getSupportActionBar().setHomeAsUpIndicator(d);
	}
	
	
	/**
	 * The label type follows isHSRDefault: the UK and India get the traffic-light label, the other
	 * listed countries get the health star rating, and an unlisted country falls to traffic light.
	 * The filter is 0 when isClassicFilterDefault holds and 1 otherwise.
	 */
	private void setFilterandMode(){
		
		SessionManager userSessionManager = getUserSessionManager();
		if(isHSRDefault())
		{ 
			userSessionManager.setLabelType(Constants.LABEL_HEALTH_STAR_RATING);
		}
		
		else
		{
			userSessionManager.setLabelType(Constants.LABEL_TRAFFIC_LIGHT);
		}	
		
		if(isClassicFilterDefault()) {
			userSessionManager.setFilter(0);
		}
		else
		{
			userSessionManager.setFilter(1);	
		}
		
	}

	
	/**
	 * Compares the stored country case-insensitively against each name in order and returns at the
	 * first match.
	 */
	private boolean isHSRDefault() {
		if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
			return false;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
			return false;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
			return true;
		} 
		else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
			return true;
		} 
		else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
			return true;
			}
		return false;
	}
	
	/**
	 * Every branch and the fall-through return true, so setFilterandMode always stores filter 0.
	 */
	private boolean isClassicFilterDefault() {
		if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_AU)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_INDIA)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_NEW_ZEALAND)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_SOUTH_AFRICA)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_UK)) {
			return true;
		} else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_USA)) {
			return true;
		} 
		else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_FIJI)) {
			return true;
		} 
		else if (getUserSessionManager().getDefaluAppCountry().equalsIgnoreCase(Constants.COUNTRY_NAME_KW)) {
			return true;
			}
		return true;
	}
	
	
}

/*
 * Fills one traffic-light row from a Tll bean: the constructor inflates the layout and stores a
 * status code in the base class, then initView finds the child views and fills the TrafficLight
 * widget for energy, fat, saturates, sugars and salt. It then writes the serving line and the
 * per-100 energy line and colours the left bar. A value of -1 marks a missing number and is shown
 * as "-". The app-wide country constant changes how sugars and salt are filled: for some countries
 * the weight and the daily percent are checked on their own rather than both being keyed on the
 * weight.
 */
package com.dalrodor.foodswitch.adapter.viewpager;

import android.view.LayoutInflater;
import android.view.View;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.beans.Tll;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.ui.CustomTextViewRobotoBold;
import com.dalrodor.foodswitch.util.ui.CustomTextViewRobotoMedium;
import com.dalrodor.foodswitch.util.ui.TrafficLight;

public class TLLView extends BaseView {

	private TrafficLight trafficLight;
	private CustomTextViewRobotoBold each_serve;
	private CustomTextViewRobotoBold daily_intake;
	private CustomTextViewRobotoMedium title_tll;
	private CustomTextViewRobotoBold energy_custom_text;
	View viewColorBarLeft;
	
	public TLLView(LayoutInflater inflater, Tll tll, int statusCode) {
			View view = inflater.inflate(R.layout.tll_big_row, null);
		super.setView(view);
		// Must come before initView, which reads the gluten status at its end to choose the bar
		// colour.
		super.setGlutenStatus(statusCode);
		initView(view, tll);
	}

	private void initView(View view, Tll tll) {

		trafficLight = view.findViewById(R.id.trafficLight);
		each_serve = view.findViewById(R.id.each_serve);
		daily_intake = view.findViewById(R.id.daily_intake);
		title_tll = view.findViewById(R.id.title_tll);
		energy_custom_text = view.findViewById(R.id.calorieSwitchCustomText);

		title_tll.setText(tll.getTitle().replaceAll("\"", ""));
		viewColorBarLeft = view.findViewById(R.id.viewColorBarLeft);
		
		// Energy colour is always white; only the other nutrients take their colour from the data.
		trafficLight.setEnergyColor(Constants.COLOR_WHITE);

        // Energy weight joins kJ and kcal with "_", and a missing side becomes "-". The daily
        // percent goes through Math.round, so 12.5 shows as "13%". Only when both kJ and kcal are
        // missing do the weight and the percent become a plain "-".
        if (tll.getEnergy().getValueKJ() != -1) {
            if (tll.getEnergy().getValuekcal() != -1) {
                trafficLight.setEnergyWeight(
                        String.format("%.0f", tll.getEnergy().getValueKJ()) + Constants.kj + "_"
                                + String.format("%.0f", tll.getEnergy().getValuekcal()) + Constants.kcal);
                trafficLight.setEnergyValue(Math.round(tll.getEnergy().getDaily_percent()) + "%");
            } else {
                trafficLight.setEnergyWeight(
                        String.format("%.0f", tll.getEnergy().getValueKJ()) + Constants.kj + "_" + "-");
                trafficLight.setEnergyValue(Math.round(tll.getEnergy().getDaily_percent()) + "%");
            }
        } else {
            if (tll.getEnergy().getValuekcal() != -1) {
                trafficLight.setEnergyWeight(
                        "-" + "_" + String.format("%.0f", tll.getEnergy().getValuekcal()) + Constants.kcal);
                trafficLight.setEnergyValue(Math.round(tll.getEnergy().getDaily_percent()) + "%");
            } else {
                trafficLight.setEnergyWeight("-");
                trafficLight.setEnergyValue("-");
            }
        }

		// Fat weight shows one decimal (4.56 becomes "4.6"), and the percent is rounded to a whole
		// number. The colour comes from the bean in both branches, so the light keeps its data
		// colour even when the value is missing.
		if(tll.getFat().getValue()!=-1){
			trafficLight.setFatWeight(String.format("%.1f", tll.getFat().getValue())+Constants.g);
			trafficLight.setFatValue(Math.round(tll.getFat().getDaily_percent())+"%");
			trafficLight.setFatColor(tll.getFat().getColor());
		}
		else{
			trafficLight.setFatWeight("-");
			trafficLight.setFatValue("-");
			trafficLight.setFatColor(tll.getFat().getColor());
		}
		
		if(tll.getSaturatedFat().getValue()!=-1){
			trafficLight.setSaturatesWeight(String.format("%.1f", tll.getSaturatedFat().getValue())+Constants.g);
			trafficLight.setSaturatesValue(Math.round(tll.getSaturatedFat().getDaily_percent())+"%");
			trafficLight.setSaturatesColor(tll.getSaturatedFat().getColor());
		}
		else{
			trafficLight.setSaturatesWeight("-");
			trafficLight.setSaturatesValue("-");
			trafficLight.setSaturatesColor(tll.getSaturatedFat().getColor());
		}

        // For countries other than USA and HK, the sugar weight and percent both depend on the
        // weight alone: a missing weight hides the percent as well, even if the bean has one.
        if (!Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_USA)
                && !Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            if (tll.getSugar().getValue() != -1) {
                trafficLight.setSugarsWeight(String.format("%.1f", tll.getSugar().getValue()) + Constants.g);
                trafficLight.setSugarsValue(Math.round(tll.getSugar().getDaily_percent()) + "%");
                trafficLight.setSugarsColor(tll.getSugar().getColor());
            } else {
                trafficLight.setSugarsWeight("-");
                trafficLight.setSugarsValue("-");
                trafficLight.setSugarsColor(tll.getSugar().getColor());
            }
        } else {
            // For USA and HK, the weight and the percent are tested separately, so a known weight
            // with a percent of -1 shows as "10.0g" next to "-".
            if (tll.getSugar().getValue() != -1) {
                trafficLight.setSugarsWeight(String.format("%.1f", tll.getSugar().getValue()) + Constants.g);
            } else {
                trafficLight.setSugarsWeight("-");
            }

            if (tll.getSugar().getDaily_percent() != -1) {
                trafficLight.setSugarsValue(Math.round(tll.getSugar().getDaily_percent()) + "%");
            } else {
                trafficLight.setSugarsValue("-");
            }

            if (tll.getSugar().getValue() == -1 && tll.getSugar().getDaily_percent() == -1) {
                trafficLight.setSugarsColor(tll.getSugar().getColor());
            } else {
                trafficLight.setSugarsColor(tll.getSugar().getColor());
            }
        }

        // Only HK tests the salt value and percent separately. USA falls into the else branch,
        // where both depend on the salt value alone.
        if (Constants.DEFAULT_APP_COUNTRY.equalsIgnoreCase(Constants.COUNTRY_NAME_HK)) {
            if (tll.getSalt().getValue() != -1) {
                trafficLight.setSaltWeight(String.format("%.1f", tll.getSalt().getValue()) + Constants.g);
            } else {
                trafficLight.setSaltWeight("-");
            }

            if (tll.getSalt().getDaily_percent() != -1) {
                trafficLight.setSaltValue(Math.round(tll.getSalt().getDaily_percent()) + "%");
            } else {
                trafficLight.setSaltValue("-");
            }

            if (tll.getSalt().getValue() == -1 && tll.getSalt().getDaily_percent() == -1) {
                trafficLight.setSaltColor(tll.getSalt().getColor());
            } else {
                trafficLight.setSaltColor(tll.getSalt().getColor());
            }
        } else {
            if (tll.getSalt().getValue() != -1) {
                trafficLight.setSaltWeight(String.format("%.1f", tll.getSalt().getValue()) + Constants.g);
                trafficLight.setSaltValue(Math.round(tll.getSalt().getDaily_percent()) + "%");
                trafficLight.setSaltColor(tll.getSalt().getColor());
            } else {
                trafficLight.setSaltWeight("-");
                trafficLight.setSaltValue("-");
                trafficLight.setSaltColor(tll.getSalt().getColor());
            }
        }
		// Builds the serving text as Constants.each_serve + " (" + size + unit + ") " +
		// Constants.contains. The size is rounded with no decimals, so 249.6 becomes "250".
		StringBuilder builder = new StringBuilder();
		builder.append(Constants.each_serve+" (").append(String.format("%.0f", tll.getServing_size())).append("").append(tll.getServing_unit()==0?Constants.g:Constants.mL)
		.append(") ").append(Constants.contains);
		each_serve.setText(builder.toString());
		
		// Unit 0 picks the gram prefix and any other unit picks the millilitre prefix. If both
		// per-100 energy values are -1, the line is hidden with GONE; if only one is missing, "-"
		// takes its slot. Both values are added without formatting.
		if(tll.getServing_unit()==0){
		    if(tll.getEnergyPer100Kj()==-1){
		        if(tll.getEnergyPer100Kcal()==-1){
			        energy_custom_text.setVisibility(View.GONE);
			    }
		        else
		            energy_custom_text.setText(Constants.typical_gram + "-" + " / "
                        + tll.getEnergyPer100Kcal() + Constants.kcal);
		    }
			else {
			    if(tll.getEnergyPer100Kcal()==-1)
			        energy_custom_text.setText(Constants.typical_gram+tll.getEnergyPer100Kj()+Constants.kj + " / "+"-");
			    else
			        energy_custom_text.setText(Constants.typical_gram+tll.getEnergyPer100Kj()+Constants.kj + " / "+tll.getEnergyPer100Kcal()+Constants.kcal);
			}
		}
		else {
		    if(tll.getEnergyPer100Kj()==-1){
                if(tll.getEnergyPer100Kcal()==-1){
                    energy_custom_text.setVisibility(View.GONE);
                }
                else
                    energy_custom_text.setText(Constants.typical_ml + "-" + " / "
                        + tll.getEnergyPer100Kcal() + Constants.kcal);
            }
            else {
                if(tll.getEnergyPer100Kcal()==-1)
                    energy_custom_text.setText(Constants.typical_ml+tll.getEnergyPer100Kj()+Constants.kj + " / "+"-");
                else
                    energy_custom_text.setText(Constants.typical_ml+tll.getEnergyPer100Kj()+Constants.kj + " / "+tll.getEnergyPer100Kcal()+Constants.kcal);
            }
		}

		// Uses the same rule as the health-star row: status 0 to 4 indexes the colour table,
		// otherwise a vegetarian flag of 1 uses entry 0 and anything else uses entry 5.
		if(super.getGlutenStatus() >= 0 && super.getGlutenStatus() < 5){
			viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[super.getGlutenStatus()]);
		}
		else if(tll.getVegetarianStatus()==1){
			viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[0]);
		}
		else {
			viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[5]);
		}
	}
	
}

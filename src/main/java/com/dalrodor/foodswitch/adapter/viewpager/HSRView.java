/*
 * Fills one health-star row from an Hsr bean: each constructor inflates the row layout, finds the
 * star widget, the left colour bar and the title, and then hands the bean to initView. Missing
 * numbers arrive as -1 and are shown as "-". The second constructor also stores a status code in
 * the base class, and initView reads it back to choose the bar colour.
 */
package com.dalrodor.foodswitch.adapter.viewpager;

import android.view.LayoutInflater;
import android.view.View;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.beans.Hsr;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.ui.CustomTextViewRobotoMedium;
import com.dalrodor.foodswitch.util.ui.StarRating;

public class HSRView extends BaseView {
    
    StarRating starRating;
    View viewColorBarLeft;
    CustomTextViewRobotoMedium title_hsr;
    
    /**
     * Never sets the gluten status, so the colour chosen at the end of initView depends on
     * whatever value BaseView already holds.
     */
    public HSRView(LayoutInflater inflater, Hsr hsr) {
        View view = inflater.inflate(R.layout.hsr_big_row, null);
        super.setView(view);
        starRating = view.findViewById(R.id.starRating);
        viewColorBarLeft = view.findViewById(R.id.viewColorBarLeft);
        title_hsr = view.findViewById(R.id.title_hsr);
        initView(hsr);
    }
    
    public HSRView(LayoutInflater inflater, Hsr hsr, int statusCode) {
        View view = inflater.inflate(R.layout.hsr_big_row, null);
        super.setView(view);
        starRating = view.findViewById(R.id.starRating);
        viewColorBarLeft = view.findViewById(R.id.viewColorBarLeft);
        title_hsr = view.findViewById(R.id.title_hsr);
        // Must run before initView, because initView reads the gluten status to pick the bar
        // colour; swapping the two calls would colour the bar from the earlier value.
        super.setGlutenStatus(statusCode);
        initView(hsr);
    }

    private void initView(Hsr hsr) {
        
        // Removes every double quote from the title, so a title of "Oats" in quotes shows as Oats.
        title_hsr.setText(hsr.getTitle().replaceAll("\"", ""));
        starRating.setHealthStar(hsr.getHSRScore().floatValue());
        // Energy is one string of kJ and kcal joined by "_", each rounded with %.0f; for example
        // 1500.4 and 358.6 give "1500" + Constants.kj + "_359" + Constants.kcal, and a missing
        // side becomes "-".
        if(hsr.getEnergy().getValueKJ()!=-1){
            if(hsr.getEnergy().getValuekcal()!=-1){
                starRating.setValueEnergy(String.format("%.0f", hsr.getEnergy().getValueKJ())+Constants.kj+"_"+String.format("%.0f", hsr.getEnergy().getValuekcal())+Constants.kcal);
            } else {
                starRating.setValueEnergy(String.format("%.0f", hsr.getEnergy().getValueKJ())+Constants.kj+"_"+"-");
            }
        }
        else {
            if(hsr.getEnergy().getValuekcal()!=-1){
                starRating.setValueEnergy("-"+"_"+String.format("%.0f", hsr.getEnergy().getValuekcal())+"kcal");
            } else {
                starRating.setValueEnergy("-"+"_"+"-");
            }
        }
        // A serving unit of 0 means grams, and any other value means millilitres.
        starRating.setValuePer(Constants.per100+(hsr.getServing_unit()==0?Constants.g:Constants.mL));
        if(hsr.getFat()!=-1)
            starRating.setValueSatFat(hsr.getFat()+Constants.g);
        else starRating.setValueSatFat("-");
        if(hsr.getSodium()!=-1)
            starRating.setValueSodium(String.format("%.0f", hsr.getSodium())+Constants.mg);
        else starRating.setValueSodium("-");
        if(hsr.getSugars()!=-1)
            starRating.setValueSugars(hsr.getSugars()+Constants.g);
        else starRating.setValueSugars("-");
        
        if(hsr.getSugars()!=-1)
            starRating.setValueSugars(hsr.getSugars()+Constants.g);
        else starRating.setValueSugars("-");
        
            
            // Status codes 0 to 4 index the colour table directly; otherwise a vegetarian flag of
            // 1 reuses entry 0 and anything else uses entry 5, so the table needs at least six
            // entries.
            if(super.getGlutenStatus() >= 0 && super.getGlutenStatus() < 5){
                viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[super.getGlutenStatus()]);
            }
            else if(hsr.getVegetarianStatus()==1){
                viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[0]);
            }
            else {
                viewColorBarLeft.setBackgroundColor(Constants.LABEL_COLOR_BAR[5]);
            }
        
    }
    
}

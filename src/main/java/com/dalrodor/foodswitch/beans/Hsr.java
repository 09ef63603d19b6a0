package com.dalrodor.foodswitch.beans;

/**
 * What the Health Star Rating row shows for a product. Saturated fat, sodium and sugars are per
 * 100 g or 100 mL; -1 marks a missing value. Serving unit 0 means grams, any other value
 * millilitres; vegetarian status 1 means vegetarian.
 */
public class Hsr {

    private String title;
    private Double HSRScore;
    private Energy energy;
    private double fat;
    private double sodium;
    private double sugars;
    private int serving_unit;
    private int vegetarianStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getHSRScore() {
        return HSRScore;
    }

    public void setHSRScore(Double HSRScore) {
        this.HSRScore = HSRScore;
    }

    public Energy getEnergy() {
        return energy;
    }

    public void setEnergy(Energy energy) {
        this.energy = energy;
    }

    /**
     * Saturated fat in grams.
     */
    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    /**
     * Sodium in milligrams.
     */
    public double getSodium() {
        return sodium;
    }

    public void setSodium(double sodium) {
        this.sodium = sodium;
    }

    public double getSugars() {
        return sugars;
    }

    public void setSugars(double sugars) {
        this.sugars = sugars;
    }

    public int getServing_unit() {
        return serving_unit;
    }

    public void setServing_unit(int serving_unit) {
        this.serving_unit = serving_unit;
    }

    public int getVegetarianStatus() {
        return vegetarianStatus;
    }

    public void setVegetarianStatus(int vegetarianStatus) {
        this.vegetarianStatus = vegetarianStatus;
    }
}

package com.dalrodor.foodswitch.beans;

/**
 * What the traffic-light row shows for a product: energy and four nutrients of one serve, the
 * serving size, and the energy per 100 g or 100 mL in whole kJ and kcal. -1 marks a missing
 * value. Serving unit 0 means grams, any other value millilitres; vegetarian status 1 means
 * vegetarian.
 */
public class Tll {

    private String title;
    private Energy energy;
    private Nutrient fat;
    private Nutrient saturatedFat;
    private Nutrient sugar;
    private Nutrient salt;
    private double serving_size;
    private int serving_unit;
    private int energyPer100Kj;
    private int energyPer100Kcal;
    private int vegetarianStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Energy getEnergy() {
        return energy;
    }

    public void setEnergy(Energy energy) {
        this.energy = energy;
    }

    public Nutrient getFat() {
        return fat;
    }

    public void setFat(Nutrient fat) {
        this.fat = fat;
    }

    public Nutrient getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(Nutrient saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public Nutrient getSugar() {
        return sugar;
    }

    public void setSugar(Nutrient sugar) {
        this.sugar = sugar;
    }

    public Nutrient getSalt() {
        return salt;
    }

    public void setSalt(Nutrient salt) {
        this.salt = salt;
    }

    public double getServing_size() {
        return serving_size;
    }

    public void setServing_size(double serving_size) {
        this.serving_size = serving_size;
    }

    public int getServing_unit() {
        return serving_unit;
    }

    public void setServing_unit(int serving_unit) {
        this.serving_unit = serving_unit;
    }

    public int getEnergyPer100Kj() {
        return energyPer100Kj;
    }

    public void setEnergyPer100Kj(int energyPer100Kj) {
        this.energyPer100Kj = energyPer100Kj;
    }

    public int getEnergyPer100Kcal() {
        return energyPer100Kcal;
    }

    public void setEnergyPer100Kcal(int energyPer100Kcal) {
        this.energyPer100Kcal = energyPer100Kcal;
    }

    public int getVegetarianStatus() {
        return vegetarianStatus;
    }

    public void setVegetarianStatus(int vegetarianStatus) {
        this.vegetarianStatus = vegetarianStatus;
    }
}

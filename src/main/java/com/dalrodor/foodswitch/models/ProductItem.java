package com.dalrodor.foodswitch.models;

/**
 * One product as the update server sends it and the cached database stores it. Numbers the server
 * leaves out are -1.
 */
public class ProductItem {

    private int id_product;
    private String bar_code;
    private String name;
    private int id_group;
    private double hsr_score;
    private int hsr_points;
    private double energy_100_kj;
    private double fat_100;
    private double sugars_100;
    private double sodium_100;
    private int fat_color;
    private int sugars_color;
    private int salt_color;
    private int gluten_status;

    public int getId_product() {
        return id_product;
    }

    public void setId_product(int id_product) {
        this.id_product = id_product;
    }

    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId_group() {
        return id_group;
    }

    public void setId_group(int id_group) {
        this.id_group = id_group;
    }

    public double getHsr_score() {
        return hsr_score;
    }

    public void setHsr_score(double hsr_score) {
        this.hsr_score = hsr_score;
    }

    public int getHsr_points() {
        return hsr_points;
    }

    public void setHsr_points(int hsr_points) {
        this.hsr_points = hsr_points;
    }

    public double getEnergy_100_kj() {
        return energy_100_kj;
    }

    public void setEnergy_100_kj(double energy_100_kj) {
        this.energy_100_kj = energy_100_kj;
    }

    public double getFat_100() {
        return fat_100;
    }

    public void setFat_100(double fat_100) {
        this.fat_100 = fat_100;
    }

    public double getSugars_100() {
        return sugars_100;
    }

    public void setSugars_100(double sugars_100) {
        this.sugars_100 = sugars_100;
    }

    public double getSodium_100() {
        return sodium_100;
    }

    public void setSodium_100(double sodium_100) {
        this.sodium_100 = sodium_100;
    }

    /**
     * Colour codes are Constants.COLOR_* values.
     */
    public int getFat_color() {
        return fat_color;
    }

    public void setFat_color(int fat_color) {
        this.fat_color = fat_color;
    }

    public int getSugars_color() {
        return sugars_color;
    }

    public void setSugars_color(int sugars_color) {
        this.sugars_color = sugars_color;
    }

    public int getSalt_color() {
        return salt_color;
    }

    public void setSalt_color(int salt_color) {
        this.salt_color = salt_color;
    }

    /**
     * A Constants.GLUTTEN_* value.
     */
    public int getGluten_status() {
        return gluten_status;
    }

    public void setGluten_status(int gluten_status) {
        this.gluten_status = gluten_status;
    }
}

package com.dalrodor.foodswitch.beans;

/**
 * One traffic-light nutrient of a serve: its weight in grams, its share of the daily intake in
 * percent (-1 marks either as missing) and its colour code (Constants.COLOR_WHITE, COLOR_GREEN,
 * COLOR_YELLOW or COLOR_RED).
 */
public class Nutrient {

    private double value;
    private double daily_percent;
    private int color;

    public Nutrient(double value, double daily_percent, int color) {
        this.value = value;
        this.daily_percent = daily_percent;
        this.color = color;
    }

    public double getValue() {
        return value;
    }

    public double getDaily_percent() {
        return daily_percent;
    }

    public int getColor() {
        return color;
    }
}

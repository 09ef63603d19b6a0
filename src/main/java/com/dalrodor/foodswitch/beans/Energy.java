package com.dalrodor.foodswitch.beans;

/**
 * Energy of one serve: kJ, kcal and the share of the daily intake in percent. -1 marks a value
 * that is missing.
 */
public class Energy {

    private double valueKJ;
    private double valuekcal;
    private double daily_percent;

    public Energy(double valueKJ, double valuekcal, double daily_percent) {
        this.valueKJ = valueKJ;
        this.valuekcal = valuekcal;
        this.daily_percent = daily_percent;
    }

    public double getValueKJ() {
        return valueKJ;
    }

    public double getValuekcal() {
        return valuekcal;
    }

    public double getDaily_percent() {
        return daily_percent;
    }
}

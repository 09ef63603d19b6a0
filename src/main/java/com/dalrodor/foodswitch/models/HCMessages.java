package com.dalrodor.foodswitch.models;

/**
 * The words a healthier-choices message uses for one nutrient: its key and the name shown, which
 * is the key itself when no other name is given.
 */
public class HCMessages {

    private final String key;
    private final String name;

    public HCMessages(String key) {
        this(key, key);
    }

    public HCMessages(String key, String name) {
        this.key = key;
        this.name = name;
    }
}

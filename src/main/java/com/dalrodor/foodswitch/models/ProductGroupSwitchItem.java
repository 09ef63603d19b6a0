package com.dalrodor.foodswitch.models;

/**
 * A switch from the update server: products of group id_group may be switched for products of
 * mapped_group.
 */
public class ProductGroupSwitchItem {

    private int id;
    private int id_group;
    private int mapped_group;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_group() {
        return id_group;
    }

    public void setId_group(int id_group) {
        this.id_group = id_group;
    }

    public int getMapped_group() {
        return mapped_group;
    }

    public void setMapped_group(int mapped_group) {
        this.mapped_group = mapped_group;
    }
}

package com.dalrodor.foodswitch.models;

/**
 * A product group from the update server; id_parent is the group it sits under, -1 for a top
 * group.
 */
public class ProductGroupItem {

    private int id;
    private String name;
    private int id_parent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId_parent() {
        return id_parent;
    }

    public void setId_parent(int id_parent) {
        this.id_parent = id_parent;
    }
}

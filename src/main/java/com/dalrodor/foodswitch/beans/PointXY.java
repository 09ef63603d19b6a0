package com.dalrodor.foodswitch.beans;

/**
 * A status code and a count, as the update-count check reports them.
 */
public class PointXY {

    private int statusCode;
    private int count;

    public PointXY(int statusCode, int count) {
        this.statusCode = statusCode;
        this.count = count;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

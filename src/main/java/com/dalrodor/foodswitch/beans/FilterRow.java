package com.dalrodor.foodswitch.beans;

/**
 * One choice in the mode and filter lists: its title, a line of content, the value it stores and
 * whether it is the checked one.
 */
public class FilterRow {

    private final String title;
    private final String content;
    private final int filter;
    private boolean checked;

    public FilterRow(String title, String content, int filter) {
        this.title = title;
        this.content = content;
        this.filter = filter;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getFilter() {
        return filter;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

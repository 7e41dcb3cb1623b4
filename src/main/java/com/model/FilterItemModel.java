package com.model;

/**
 * A filter choice of the old job search (an area, an industry, a company to leave out): its code,
 * its text, and whether it starts selected. ExcludeFilterHelper stores and reloads these through
 * their getters and setters, matched by column name.
 */
public class FilterItemModel {

    private String code;
    private String description;
    private boolean defaultSelected;

    public FilterItemModel() {
    }

    public FilterItemModel(String code, String description, boolean defaultSelected) {
        this.code = code;
        this.description = description;
        this.defaultSelected = defaultSelected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }
}

/*
 * Holds the values every saved search record has: its type, keyword, area, view mode and sort
 * mode, the last three each with a _desc text. Subclasses read them through the getters when
 * building their descriptions.
 */
package com.m104.record;

/**
 * Abstract, so only subclass records are created; the fields are plain strings set through the
 * setters.
 */
public abstract class SearchRecordModel {
    private String type;
    private String kws;
    private String area;
    private String area_desc;
    /**
     * The subclasses' getDescription leaves view mode out when it is "1" and adds sort mode
     * whenever it is non-empty.
     */
    private String view_mode;
    private String view_mode_desc;
    private String sort_mode;
    private String sort_mode_desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKws() {
        return kws;
    }

    public void setKws(String kws) {
        this.kws = kws;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_desc() {
        return area_desc;
    }

    public void setArea_desc(String area_desc) {
        this.area_desc = area_desc;
    }

    public String getView_mode() {
        return view_mode;
    }

    public void setView_mode(String view_mode) {
        this.view_mode = view_mode;
    }

    public String getView_mode_desc() {
        return view_mode_desc;
    }

    public void setView_mode_desc(String view_mode_desc) {
        this.view_mode_desc = view_mode_desc;
    }

    public String getSort_mode() {
        return sort_mode;
    }

    public void setSort_mode(String sort_mode) {
        this.sort_mode = sort_mode;
    }

    public String getSort_mode_desc() {
        return sort_mode_desc;
    }

    public void setSort_mode_desc(String sort_mode_desc) {
        this.sort_mode_desc = sort_mode_desc;
    }

}

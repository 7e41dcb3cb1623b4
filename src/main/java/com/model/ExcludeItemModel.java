package com.model;

/**
 * A choice on the search's exclude list (a company or an industry the user leaves out).
 */
public class ExcludeItemModel extends FilterItemModel {

    public ExcludeItemModel() {
    }

    public ExcludeItemModel(String code, String description, boolean defaultSelected) {
        super(code, description, defaultSelected);
    }
}

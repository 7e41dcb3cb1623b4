/*
 * Pairs a display label with a key and returns both through CustomFilterInterface. The fields are
 * public, so either one can be changed after construction.
 */
package com.m104.presentation.feature.c_profile.domain.model;

import com.m104.presentation.model.CustomFilterInterface;

public class FilterItem implements CustomFilterInterface {

    public String mLabel;
    public String mKey;

    public FilterItem(String name, String key) {
        mLabel = name;
        mKey = key;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }
}

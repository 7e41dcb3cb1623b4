/*
 * A Flexbox layout manager that also provides the IFlexibleLayoutManager methods, with
 * getOrientation and getSpanCount both fixed at 0 whatever the flex direction. Only classes in
 * this package can create it.
 */
package com.m104.presentation.customview.graph;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

/**
 * FlexboxLayoutManager that also implements IFlexibleLayoutManager with fixed values.
 */
class FlexibleFlexboxLayoutManager extends FlexboxLayoutManager implements IFlexibleLayoutManager {
    FlexibleFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 0;
    }
}

/*
 * Adds no behaviour to FlexibleItemDecoration; it only gives a distinct type built from a Context.
 */
package com.m104.presentation.feature.c_profile.view.decoration;

import android.content.Context;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

public class DetailOverviewItemDecoration extends FlexibleItemDecoration {

    public DetailOverviewItemDecoration(Context context) {
        super(context);
    }
}

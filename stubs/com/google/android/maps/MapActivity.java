/*
 * Stand-in for MapActivity of the Maps v1 add-on (com.google.android.maps, a system add-on library,
 * not on Maven). Only what the old version uses: an Activity that hosts a MapView and answers
 * isRouteDisplayed().
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    protected abstract boolean isRouteDisplayed();
}

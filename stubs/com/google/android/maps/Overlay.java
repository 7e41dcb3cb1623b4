/*
 * Stand-in for Overlay of the Maps v1 add-on (com.google.android.maps; not on Maven): something a
 * MapView draws on top of the map.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** Returns true to ask for another draw right away. */
    public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
        draw(canvas, mapView, shadow);
        return false;
    }
}

/*
 * Stand-in for MapView of the Maps v1 add-on (com.google.android.maps; not on Maven). Only the
 * members the old version calls: its controller, its overlays (drawn in order), the projection and
 * the zoom-controls switch. It draws no map tiles.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final Projection projection = new Projection(this);
    private boolean builtInZoomControls;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, String apiKey) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean again = false;
        long when = getDrawingTime();
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            again |= overlay.draw(canvas, this, false, when);
        }
        if (again) {
            postInvalidate();
        }
    }
}

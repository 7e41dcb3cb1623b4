/*
 * Stand-in for MapController of the Maps v1 add-on (com.google.android.maps; not on Maven): holds
 * the centre and zoom level of a MapView.
 */
package com.google.android.maps;

public class MapController {

    private final MapView mapView;
    private GeoPoint center = new GeoPoint(0, 0);
    private int zoom = 1;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void animateTo(GeoPoint point) {
        center = point;
        mapView.invalidate();
    }

    public int setZoom(int zoomLevel) {
        zoom = Math.max(1, Math.min(21, zoomLevel));
        mapView.invalidate();
        return zoom;
    }

    GeoPoint getCenter() {
        return center;
    }

    int getZoom() {
        return zoom;
    }
}

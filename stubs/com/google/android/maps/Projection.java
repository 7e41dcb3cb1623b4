/*
 * Stand-in for Projection of the Maps v1 add-on (com.google.android.maps; not on Maven): turns a
 * GeoPoint into screen pixels of a MapView (Web Mercator, 256-pixel tiles).
 */
package com.google.android.maps;

import android.graphics.Point;

public class Projection {

    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    public Point toPixels(GeoPoint in, Point out) {
        if (out == null) {
            out = new Point();
        }
        MapController controller = mapView.getController();
        double scale = 256.0 * Math.pow(2, controller.getZoom());
        double cx = worldX(controller.getCenter(), scale);
        double cy = worldY(controller.getCenter(), scale);
        out.x = (int) Math.round(worldX(in, scale) - cx + mapView.getWidth() / 2.0);
        out.y = (int) Math.round(worldY(in, scale) - cy + mapView.getHeight() / 2.0);
        return out;
    }

    private static double worldX(GeoPoint p, double scale) {
        return (p.getLongitudeE6() / 1E6 + 180.0) / 360.0 * scale;
    }

    private static double worldY(GeoPoint p, double scale) {
        double sin = Math.sin(Math.toRadians(p.getLatitudeE6() / 1E6));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }
}

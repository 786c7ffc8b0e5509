// Stands in for the Google Maps renderer's CameraUpdateFactory (play-services-maps), which needs the map module to be initialized.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Works without the map module being initialized, unlike the real CameraUpdateFactory, which
 * throws until MapsInitializer or a ready map has set it up.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /** Fits the bounds into the map view, which must have been laid out. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((map, current) -> {
            if (map.view.getWidth() == 0 || map.view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            return fit(map, bounds, map.view.getWidth(), map.view.getHeight(), padding);
        });
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((map, current) -> fit(map, bounds, width, height, padding));
    }

    /** The widest Web Mercator zoom (256 dp world at zoom 0) that shows the bounds inside width x height less padding. */
    private static CameraPosition fit(GoogleMap map, LatLngBounds bounds, int width, int height, int padding) {
        double west = bounds.southwest.longitude;
        double span = bounds.northeast.longitude - west;
        if (span < 0) span += 360;
        double north = mercator(bounds.northeast.latitude);
        double south = mercator(bounds.southwest.latitude);
        double world = 256 * map.view.getResources().getDisplayMetrics().density;
        double zoomX = log2(Math.max(1, width - 2 * padding) / (world * span / 360));
        double zoomY = log2(Math.max(1, height - 2 * padding) / (world * (north - south) / (2 * Math.PI)));
        double longitude = west + span / 2;
        if (longitude > 180) longitude -= 360;
        double latitude = Math.toDegrees(Math.atan(Math.sinh((north + south) / 2)));
        return new CameraPosition(new LatLng(latitude, longitude), (float) Math.min(zoomX, zoomY), 0, 0);
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

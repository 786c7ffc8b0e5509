// Stands in for the Google Maps renderer's BitmapDescriptorFactory (play-services-maps), which needs the map module to be initialized.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }
}

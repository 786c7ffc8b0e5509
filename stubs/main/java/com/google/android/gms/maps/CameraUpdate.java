// Stands in for the Google Maps renderer's CameraUpdate (play-services-maps): a camera move, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(GoogleMap map, CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}

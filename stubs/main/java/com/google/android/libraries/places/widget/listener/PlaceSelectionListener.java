// Stands in for the Places SDK's PlaceSelectionListener (com.google.android.libraries.places:places 3.x; the served 6.x lacks this API).
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}

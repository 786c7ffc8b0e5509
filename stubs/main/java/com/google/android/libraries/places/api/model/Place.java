// Stands in for the Places SDK's Place (com.google.android.libraries.places:places 3.x; the served 6.x lacks this API).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    /**
     * Only five fields exist here; the real Place.Field enum has many more.
     */
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    private final String id;
    private final String displayName;
    private final String formattedAddress;
    private final LatLng location;
    private final AddressComponents addressComponents;

    public Place(String id, String displayName, String formattedAddress, LatLng location, AddressComponents addressComponents) {
        this.id = id;
        this.displayName = displayName;
        this.formattedAddress = formattedAddress;
        this.location = location;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}

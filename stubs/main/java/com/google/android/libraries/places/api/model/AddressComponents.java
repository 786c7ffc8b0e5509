// Stands in for the Places SDK's AddressComponents (com.google.android.libraries.places:places 3.x; the served 6.x lacks this API).
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}

// Stands in for the Places SDK's Places (com.google.android.libraries.places:places 3.x; the served 6.x lacks this API).
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place search against a search endpoint: GET endpoint?query=..&key=.. answers
 * {"places": [{"id", "displayName", "formattedAddress", "location": {"latitude", "longitude"},
 * "addressComponents": [{"name", "shortName", "types": [..]}]}]}.
 */
public final class Places {
    /**
     * The Places SDK has no findPlaces or setEndpointUrl and searches through a PlacesClient
     * instead; here a search is a blocking HTTP GET to the set endpoint, and initialize ignores
     * its context.
     */
    private static String apiKey;
    private static String endpointUrl;

    private Places() {
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    /** Where searches go; while unset, every search fails. */
    public static void setEndpointUrl(String url) {
        endpointUrl = url;
    }

    /** Blocks on the network; the places carry only the given fields. */
    public static List<Place> findPlaces(String query, List<Place.Field> fields) throws IOException, JSONException {
        if (endpointUrl == null) throw new IOException("no place search endpoint set");
        URL url = new URL(endpointUrl + "?query=" + URLEncoder.encode(query, "UTF-8").replace("+", "%20")
                + "&key=" + URLEncoder.encode(apiKey == null ? "" : apiKey, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("place search answered HTTP " + code);
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONArray found = new JSONObject(body).getJSONArray("places");
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < found.length(); i++) places.add(toPlace(found.getJSONObject(i), fields));
            return places;
        } finally {
            connection.disconnect();
        }
    }

    private static Place toPlace(JSONObject json, List<Place.Field> fields) throws JSONException {
        LatLng location = null;
        if (fields.contains(Place.Field.LAT_LNG) && json.has("location")) {
            JSONObject point = json.getJSONObject("location");
            location = new LatLng(point.getDouble("latitude"), point.getDouble("longitude"));
        }
        AddressComponents components = null;
        if (fields.contains(Place.Field.ADDRESS_COMPONENTS) && json.has("addressComponents")) {
            JSONArray array = json.getJSONArray("addressComponents");
            List<AddressComponent> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject component = array.getJSONObject(i);
                JSONArray typeArray = component.getJSONArray("types");
                List<String> types = new ArrayList<>();
                for (int t = 0; t < typeArray.length(); t++) types.add(typeArray.getString(t));
                list.add(new AddressComponent(component.getString("name"), component.optString("shortName", component.getString("name")), types));
            }
            components = new AddressComponents(list);
        }
        return new Place(
                fields.contains(Place.Field.ID) ? json.optString("id", null) : null,
                fields.contains(Place.Field.NAME) ? json.optString("displayName", null) : null,
                fields.contains(Place.Field.ADDRESS) ? json.optString("formattedAddress", null) : null,
                location,
                components);
    }
}

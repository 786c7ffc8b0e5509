/*
 * Lists the kinds of incident activity and converts each to and from the exact string used in JSON
 * through the attached Gson adapter.
 */
package com.lornenex.boxwood.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(IncidentActivityKind.Adapter.class)
public enum IncidentActivityKind {
    NONE("None"),

    ALERT("Alert"),

    POLL("Poll"),

    CHAT("Chat"),

    TASKLIST("Tasklist");

    private String value;

    IncidentActivityKind(String value) {
        this.value = value;
    }

    /**
     * Linear scan over values() with a case-sensitive match; a null or unlisted string, such as
     * "alert", throws IllegalArgumentException.
     */
    public static IncidentActivityKind fromValue(String value) {
        for (IncidentActivityKind b : IncidentActivityKind.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public static class Adapter extends TypeAdapter<IncidentActivityKind> {
        @Override
        public void write(final JsonWriter jsonWriter, final IncidentActivityKind enumeration) throws IOException {
            // Writes the wire string, e.g. TASKLIST as "Tasklist", not the constant name.
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public IncidentActivityKind read(final JsonReader jsonReader) throws IOException {
            // Reads the token as a string and maps it through fromValue, so an unexpected string
            // aborts deserialization with IllegalArgumentException.
            String value = jsonReader.nextString();
            return IncidentActivityKind.fromValue(value);
        }
    }
}

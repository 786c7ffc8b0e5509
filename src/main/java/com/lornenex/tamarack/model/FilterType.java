/*
 * Maps each filter kind to a fixed wire string and registers a Gson adapter, so JSON carries
 * "Range" rather than the constant name RANGE. Reading goes through fromValue, which finds the
 * constant by scanning values().
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type of filter to apply
 */
@JsonAdapter(FilterType.Adapter.class)
public enum FilterType {
    
    TERM("Term"),
    
    TERMS("Terms"),
    
    IDS("Ids"),
    
    RANGE("Range"),
    
    EXIST("Exist"),
    
    PREFIX("Prefix"),
    
    WILDCARD("Wildcard"),
    
    POLYGON("Polygon");

    private String value;

    FilterType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive: "Range" returns RANGE, while "range" or null matches
     * nothing and throws IllegalArgumentException.
     */
    public static FilterType fromValue(String value) {
        for (FilterType b : FilterType.values()) {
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

    public static class Adapter extends TypeAdapter<FilterType> {
        @Override
        public void write(final JsonWriter jsonWriter, final FilterType enumeration) throws IOException {
            // Writes the wire string, so WILDCARD becomes "Wildcard".
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public FilterType read(final JsonReader jsonReader) throws IOException {
            // An unknown string makes the exception from fromValue propagate out of Gson
            // deserialization.
            String value = jsonReader.nextString();
            return FilterType.fromValue(value);
        }
    }
}

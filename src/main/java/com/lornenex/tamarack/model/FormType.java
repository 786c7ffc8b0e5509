/*
 * Lists the form kinds as an enum whose constants each carry a display string, and that string,
 * not the constant name, is what Gson writes and reads through the nested Adapter named in
 * @JsonAdapter. Reading maps the string back with fromValue.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets FormType
 */
@JsonAdapter(FormType.Adapter.class)
public enum FormType {
    UNUSED("Unused"),
    
    EAS("Eas"),
    
    QUICK("Quick"),
    
    PUBLIC("Public"),
    
    BALSA("Balsa"),
    
    UNKNOWN("Unknown");

    private String value;

    FormType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Case-sensitive scan in declaration order; any string outside the six values, or null, throws
     * IllegalArgumentException, which also aborts Gson reading.
     */
    public static FormType fromValue(String value) {
        for (FormType b : FormType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<FormType> {
        @Override
        public void write(final JsonWriter jsonWriter, final FormType enumeration) throws IOException {
            jsonWriter.value(enumeration.getValue());
        }

        @Override
        public FormType read(final JsonReader jsonReader) throws IOException {
            String value =  jsonReader.nextString();
            return FormType.fromValue(value);
        }
    }
}

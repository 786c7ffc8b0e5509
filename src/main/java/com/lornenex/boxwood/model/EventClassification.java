/*
 * Enum for the two event classifications, Emergency and Operations. EventsApi sends it as the
 * classification query filter, and its adapter converts it when Gson reads or writes JSON.
 */
package com.lornenex.boxwood.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets EventClassification
 */
@JsonAdapter(EventClassification.Adapter.class)
public enum EventClassification {
  EMERGENCY("Emergency"),

  OPERATIONS("Operations");

  private String value;

  EventClassification(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returning the wire value matters for the query use: Retrofit's default string conversion
    // calls toString, so EMERGENCY is sent as Emergency.
    return String.valueOf(value);
  }

  /**
   * Requires an exact, case-sensitive match; anything else, null included, throws.
   */
  public static EventClassification fromValue(String value) {
    for (EventClassification b : EventClassification.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<EventClassification> {
    @Override
    public void write(final JsonWriter jsonWriter, final EventClassification enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public EventClassification read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return EventClassification.fromValue(value);
    }
  }
}

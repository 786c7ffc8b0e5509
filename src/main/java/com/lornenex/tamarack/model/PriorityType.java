/*
 * Holds the two values EMERGENCY and NON_EMERGENCY, which the Gson TypeAdapter named in
 * @JsonAdapter writes and reads as "Emergency" and "NonEmergency".
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets PriorityType
 */
@JsonAdapter(PriorityType.Adapter.class)
public enum PriorityType {
  EMERGENCY("Emergency"),

  NON_EMERGENCY("NonEmergency");

  /**
   * Set once by the constructor; both getValue and toString return it.
   */
  private String value;

  PriorityType(String value) {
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
   * Exact match only: "NonEmergency" gives NON_EMERGENCY, while "Non-Emergency" or null throws
   * IllegalArgumentException.
   */
  public static PriorityType fromValue(String value) {
    for (PriorityType b : PriorityType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PriorityType> {
    @Override
    public void write(final JsonWriter jsonWriter, final PriorityType enumeration) throws IOException {
      // Uses getValue so the written form is one that fromValue accepts, so a written value reads
      // back to the same constant.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public PriorityType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return PriorityType.fromValue(value);
    }
  }
}

/*
 * Lists the three values CELL, HOME and BUSINESS with their JSON spellings, which the Gson
 * TypeAdapter named in @JsonAdapter reads and writes.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets PriorityOrder
 */
@JsonAdapter(PriorityOrder.Adapter.class)
public enum PriorityOrder {
  CELL("Cell"),

  HOME("Home"),

  BUSINESS("Business");

  /**
   * The spelling used on the wire and returned by toString, for instance "Business" for BUSINESS.
   */
  private String value;

  PriorityOrder(String value) {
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
   * Scans every constant and compares case-sensitively: "Cell" gives CELL, while "CELL" or null
   * throws IllegalArgumentException.
   */
  public static PriorityOrder fromValue(String value) {
    for (PriorityOrder b : PriorityOrder.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PriorityOrder> {
    @Override
    public void write(final JsonWriter jsonWriter, final PriorityOrder enumeration) throws IOException {
      // Writes getValue() rather than the constant name, so HOME goes out as "Home" and reads back
      // through fromValue.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public PriorityOrder read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return PriorityOrder.fromValue(value);
    }
  }
}

/*
 * Maps the wire strings Emergency and Operations to enum constants. The nested adapter, attached
 * through @JsonAdapter, does that conversion whenever Gson reads or writes this type.
 */
package com.lornenex.boxwood.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets Classification
 */
@JsonAdapter(Classification.Adapter.class)
public enum Classification {
  EMERGENCY("Emergency"),

  OPERATIONS("Operations");

  private String value;

  Classification(String value) {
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
   * Scans all constants with a case-sensitive match. For example, "Operations" gives OPERATIONS,
   * while "operations" or null matches nothing and throws IllegalArgumentException.
   */
  public static Classification fromValue(String value) {
    for (Classification b : Classification.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<Classification> {
    @Override
    public void write(final JsonWriter jsonWriter, final Classification enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public Classification read(final JsonReader jsonReader) throws IOException {
      // An unrecognized string therefore throws out of the read and fails the whole enclosing
      // parse.
      String value = jsonReader.nextString();
      return Classification.fromValue(value);
    }
  }
}

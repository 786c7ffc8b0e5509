/*
 * Lists the three priority option choices and maps each one to its exact JSON string through the
 * Gson TypeAdapter named in @JsonAdapter.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets PriorityOption
 */
@JsonAdapter(PriorityOption.Adapter.class)
public enum PriorityOption {
  NONE("None"),

  USER_PREFERENCE("UserPreference"),

  OVERRIDE("Override");

  /**
   * The wire spelling, such as "UserPreference" for USER_PREFERENCE; toString returns it too, so
   * string concatenation shows the JSON value, not the constant name.
   */
  private String value;

  PriorityOption(String value) {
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
   * Matches by exact, case-sensitive equality over values(); "userpreference" or a null argument
   * finds nothing and throws IllegalArgumentException.
   */
  public static PriorityOption fromValue(String value) {
    for (PriorityOption b : PriorityOption.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<PriorityOption> {
    @Override
    public void write(final JsonWriter jsonWriter, final PriorityOption enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public PriorityOption read(final JsonReader jsonReader) throws IOException {
      // Reads the token as a string and hands it to fromValue, so an unknown JSON value makes the
      // whole parse fail.
      String value = jsonReader.nextString();
      return PriorityOption.fromValue(value);
    }
  }
}

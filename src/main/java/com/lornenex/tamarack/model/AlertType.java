/*
 * Lists two alert types, each bound to the exact string used in JSON. The JsonAdapter annotation
 * on the enum makes Gson use the nested Adapter wherever an AlertType is serialized, writing
 * getValue and reading through fromValue.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets AlertType
 */
@JsonAdapter(AlertType.Adapter.class)
public enum AlertType {
  DEFAULT("Default"),

  POLL("Poll");

  private String value;

  AlertType(String value) {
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
   * Case-sensitive match on the stored string: Poll returns POLL, while POLL or null throws
   * IllegalArgumentException.
   */
  public static AlertType fromValue(String value) {
    for (AlertType b : AlertType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<AlertType> {
    @Override
    public void write(final JsonWriter jsonWriter, final AlertType enumeration) throws IOException {
      // Emits Default or Poll, never the constant name.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public AlertType read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return AlertType.fromValue(value);
    }
  }
}

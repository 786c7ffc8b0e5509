/*
 * Maps the two sort directions to the JSON strings "Asc" and "Desc". The @JsonAdapter annotation
 * makes Gson write and read Order through the nested Adapter rather than by constant name.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets Order
 */
@JsonAdapter(Order.Adapter.class)
public enum Order {
  ASC("Asc"),

  DESC("Desc");

  private String value;

  Order(String value) {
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
   * Matching is exact and case sensitive: "Desc" gives DESC, while "desc" or null throws
   * IllegalArgumentException.
   */
  public static Order fromValue(String value) {
    for (Order b : Order.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<Order> {
    @Override
    public void write(final JsonWriter jsonWriter, final Order enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public Order read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return Order.fromValue(value);
    }
  }
}

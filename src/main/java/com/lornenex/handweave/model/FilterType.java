/*
 * Maps each filter kind to its exact wire string. The nested Adapter, attached through
 * @JsonAdapter, makes Gson read and write the enum as those strings rather than as the constant
 * names.
 */
package com.lornenex.handweave.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets FilterType
 */
@JsonAdapter(FilterType.Adapter.class)
public enum FilterType {
  TERM("Term"),

  TERMS("Terms"),

  IDS("Ids"),

  QUERY_STRING("QueryString"),

  EXIST("Exist"),

  WILDCARD("Wildcard");

  private String value;

  FilterType(String value) {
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
   * Runs a case-sensitive linear search over the constants. "QueryString" gives QUERY_STRING,
   * while "querystring" or null throws IllegalArgumentException.
   */
  public static FilterType fromValue(String value) {
    for (FilterType b : FilterType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<FilterType> {
    @Override
    public void write(final JsonWriter jsonWriter, final FilterType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public FilterType read(final JsonReader jsonReader) throws IOException {
      // An unrecognised string reaches fromValue, and its IllegalArgumentException propagates out
      // of the Gson read.
      String value = jsonReader.nextString();
      return FilterType.fromValue(value);
    }
  }
}

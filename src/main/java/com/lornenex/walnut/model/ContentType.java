/*
 * Maps three content kinds to the exact strings used in JSON. The nested Gson adapter writes that
 * string and reads it back through fromValue, so the wire carries "Html" or "HtmlSnip" rather than
 * the constant names.
 */
package com.lornenex.walnut.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets ContentType
 */
@JsonAdapter(ContentType.Adapter.class)
public enum ContentType {
  TEXT("Text"),

  HTML("Html"),

  HTML_SNIP("HtmlSnip");

  private String value;

  ContentType(String value) {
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
   * Compares case-sensitively against the wire string, not the constant name. "Html" gives HTML,
   * while "HTML", an unknown string or null matches nothing and reaches the throw.
   */
  public static ContentType fromValue(String value) {
    for (ContentType b : ContentType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<ContentType> {
    @Override
    public void write(final JsonWriter jsonWriter, final ContentType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ContentType read(final JsonReader jsonReader) throws IOException {
      // Decoding fails with IllegalArgumentException for an unlisted string instead of yielding
      // null, so adding a server value needs a new constant here.
      String value = jsonReader.nextString();
      return ContentType.fromValue(value);
    }
  }
}

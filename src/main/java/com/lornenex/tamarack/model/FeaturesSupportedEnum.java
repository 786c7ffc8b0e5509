/*
 * Enum of four supported-feature names, each bound to an exact JSON string. The attached Gson
 * adapter writes getValue and reads through fromValue, so JSON uses those strings instead of the
 * constant names.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gets or Sets FeaturesSupportedEnum
 */
@JsonAdapter(FeaturesSupportedEnum.Adapter.class)
public enum FeaturesSupportedEnum {
  ALERT_ACKNOWLEDGE("AlertAcknowledge"),

  ALERT_ACKNOWLEDGMENT("AlertAcknowledgment"),

  MESSAGE_PERSONALIZATION("MessagePersonalization"),

  MICROSOFT_TEAMS("MicrosoftTeams");

  private String value;

  FeaturesSupportedEnum(String value) {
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
   * Case-sensitive linear search. ALERT_ACKNOWLEDGE and ALERT_ACKNOWLEDGMENT are separate
   * constants with distinct strings, so each spelling maps only to its own constant. Unknown or
   * null text throws IllegalArgumentException.
   */
  public static FeaturesSupportedEnum fromValue(String value) {
    for (FeaturesSupportedEnum b : FeaturesSupportedEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }

  public static class Adapter extends TypeAdapter<FeaturesSupportedEnum> {
    @Override
    public void write(final JsonWriter jsonWriter, final FeaturesSupportedEnum enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public FeaturesSupportedEnum read(final JsonReader jsonReader) throws IOException {
      String value = jsonReader.nextString();
      return FeaturesSupportedEnum.fromValue(value);
    }
  }
}

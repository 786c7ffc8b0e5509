/*
 * Holds one alertCompletion value from the nested AlertCompletionEnum, whose constants carry the
 * strings Processing, Sent and Failed. The JsonAdapter annotation on the enum makes Gson write
 * each constant as its string and read a string back through fromValue, so the JSON holds the
 * mixed-case value, not the constant name. An unrecognised string makes the read throw
 * IllegalArgumentException. equals, hashCode and toString use only the one field.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * AlertStatus
 */
public class AlertStatus {
  @JsonAdapter(AlertCompletionEnum.Adapter.class)
  public enum AlertCompletionEnum {
    PROCESSING("Processing"),

    SENT("Sent"),

    FAILED("Failed");

    /**
     * The exact string used in JSON for this constant; fromValue matches against it
     * case-sensitively.
     */
    private String value;

    AlertCompletionEnum(String value) {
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
     * Linear scan over the three constants: Sent gives SENT, while sent or null matches none and
     * throws.
     */
    public static AlertCompletionEnum fromValue(String value) {
      for (AlertCompletionEnum b : AlertCompletionEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<AlertCompletionEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final AlertCompletionEnum enumeration) throws IOException {
        // Writes the string value, e.g. SENT becomes the JSON string Sent.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public AlertCompletionEnum read(final JsonReader jsonReader) throws IOException {
        // The string read here is resolved through fromValue, so an unknown value aborts
        // deserialization.
        String value = jsonReader.nextString();
        return AlertCompletionEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ALERT_COMPLETION = "alertCompletion";
  @SerializedName(SERIALIZED_NAME_ALERT_COMPLETION)
  private AlertCompletionEnum alertCompletion;

  public AlertStatus() {
  }

  public AlertStatus alertCompletion(AlertCompletionEnum alertCompletion) {
    this.alertCompletion = alertCompletion;
    return this;
  }

  public AlertCompletionEnum getAlertCompletion() {
    return alertCompletion;
  }

  public void setAlertCompletion(AlertCompletionEnum alertCompletion) {
    this.alertCompletion = alertCompletion;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertStatus alertStatus = (AlertStatus) o;
    // Enum constants are singletons, so this amounts to an identity check with null handling.
    return Objects.equals(this.alertCompletion, alertStatus.alertCompletion);
  }

  @Override
  public int hashCode() {
    return Objects.hash(alertCompletion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertStatus {\n");
    // The enum's toString yields its string value, so this line shows e.g. Sent rather than SENT.
    sb.append("    alertCompletion: ").append(toIndentedString(alertCompletion)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

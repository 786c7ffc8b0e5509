/*
 * Carries a single Joda DateTime that Gson reads from the JSON key "timestamp", with value-based
 * equality and a readable debug string.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * ChangeDate
 */
public class ChangeDate {
  public static final String SERIALIZED_NAME_TIMESTAMP = "timestamp";
  /**
   * Gson sets this private field by reflection. It stays null when the key is missing, and no
   * setter exists to change it later.
   */
  @SerializedName(SERIALIZED_NAME_TIMESTAMP)
  private DateTime timestamp;

  public ChangeDate() {
  }

  public DateTime getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this uses getClass rather than instanceof, a subclass instance never equals a
    // ChangeDate.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChangeDate changeDate = (ChangeDate) o;
    return Objects.equals(this.timestamp, changeDate.timestamp);
  }

  @Override
  public int hashCode() {
    return Objects.hash(timestamp);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChangeDate {\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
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

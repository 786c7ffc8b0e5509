/*
 * Wraps one Joda DateTime that Gson reads from the JSON key "dateTimeUtc";
 * IncidentEventDetailsViewModel holds one as its created value.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * DateChangeViewModel
 */
public class DateChangeViewModel {
  public static final String SERIALIZED_NAME_DATE_TIME_UTC = "dateTimeUtc";
  /**
   * Null when the key is absent. Gson fills it by reflection, and the class exposes only a getter.
   */
  @SerializedName(SERIALIZED_NAME_DATE_TIME_UTC)
  private DateTime dateTimeUtc;

  public DateChangeViewModel() {
  }

  public DateTime getDateTimeUtc() {
    return dateTimeUtc;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DateChangeViewModel dateChangeViewModel = (DateChangeViewModel) o;
    return Objects.equals(this.dateTimeUtc, dateChangeViewModel.dateTimeUtc);
  }

  @Override
  public int hashCode() {
    return Objects.hash(dateTimeUtc);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DateChangeViewModel {\n");
    sb.append("    dateTimeUtc: ").append(toIndentedString(dateTimeUtc)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Pads each line after the first with four spaces, so a nested value's multi-line text sits
   * inside this object's braces; null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

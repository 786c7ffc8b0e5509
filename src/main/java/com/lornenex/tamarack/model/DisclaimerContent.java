/*
 * Holds one string under the JSON key data for Gson, with chaining and plain setters that write
 * the same field and value equality on it.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * DisclaimerContent
 */
public class DisclaimerContent {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private String data;

  public DisclaimerContent() {
  }

  public DisclaimerContent data(String data) {
    this.data = data;
    return this;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DisclaimerContent disclaimerContent = (DisclaimerContent) o;
    return Objects.equals(this.data, disclaimerContent.data);
  }

  @Override
  public int hashCode() {
    return Objects.hash(data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DisclaimerContent {\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Prints null as the word null; in a multi-line data string each embedded newline is followed by
   * four spaces so the text stays indented inside the braces, for example "a\nb" becomes "a\n
   * b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

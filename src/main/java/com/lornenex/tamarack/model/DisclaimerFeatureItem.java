/*
 * Pairs a feature name with whether its disclaimer was accepted, mapped to JSON by Gson under name
 * and accepted.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * DisclaimerFeatureItem
 */
public class DisclaimerFeatureItem {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_ACCEPTED = "accepted";
  /**
   * Boxed Boolean with three states: true, false, and null when never set or absent from the JSON.
   */
  @SerializedName(SERIALIZED_NAME_ACCEPTED)
  private Boolean accepted;

  public DisclaimerFeatureItem() {
  }

  public DisclaimerFeatureItem name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns this so name and accepted can be chained on one new object; null is stored as given.
   */
  public DisclaimerFeatureItem accepted(Boolean accepted) {
    this.accepted = accepted;
    return this;
  }

  public Boolean getAccepted() {
    return accepted;
  }

  public void setAccepted(Boolean accepted) {
    this.accepted = accepted;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DisclaimerFeatureItem disclaimerFeatureItem = (DisclaimerFeatureItem) o;
    // Both fields must match; an item with accepted null is not equal to the same item with
    // accepted false.
    return Objects.equals(this.name, disclaimerFeatureItem.name) &&
        Objects.equals(this.accepted, disclaimerFeatureItem.accepted);
  }

  /**
   * Hashes the same two fields that equals compares, so equal items land in the same hash bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(name, accepted);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DisclaimerFeatureItem {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    accepted: ").append(toIndentedString(accepted)).append("\n");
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

/*
 * Wraps one DisclaimerFeatureItem that Gson maps to the JSON key disclaimer, with a chaining
 * method, setter and getter. equals and hashCode delegate to the disclaimer's own methods, so the
 * comparison goes only as deep as DisclaimerFeatureItem makes it.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ApplicationFeatureSet
 */
public class ApplicationFeatureSet {
  public static final String SERIALIZED_NAME_DISCLAIMER = "disclaimer";
  @SerializedName(SERIALIZED_NAME_DISCLAIMER)
  private DisclaimerFeatureItem disclaimer;

  public ApplicationFeatureSet() {
  }

  public ApplicationFeatureSet disclaimer(DisclaimerFeatureItem disclaimer) {
    this.disclaimer = disclaimer;
    return this;
  }

  public DisclaimerFeatureItem getDisclaimer() {
    return disclaimer;
  }

  public void setDisclaimer(DisclaimerFeatureItem disclaimer) {
    this.disclaimer = disclaimer;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ApplicationFeatureSet applicationFeatureSet = (ApplicationFeatureSet) o;
    // Two sets with no disclaimer compare equal.
    return Objects.equals(this.disclaimer, applicationFeatureSet.disclaimer);
  }

  @Override
  public int hashCode() {
    return Objects.hash(disclaimer);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApplicationFeatureSet {\n");
    sb.append("    disclaimer: ").append(toIndentedString(disclaimer)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Shifts the disclaimer's multi-line text right by four spaces so it nests under its label; null
   * prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

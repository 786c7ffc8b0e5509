/*
 * Carries a job id and a completion figure as a Gson-mapped JSON object under the keys id and
 * percentComplete. Values are set through chainable methods or setters, and both fields feed
 * equals, hashCode and toString.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TranslationJobStatus
 */
public class TranslationJobStatus {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  /**
   * A boxed Double that stays null until set. Nothing here limits it to a range, and it is stored
   * exactly as given.
   */
  public static final String SERIALIZED_NAME_PERCENT_COMPLETE = "percentComplete";
  @SerializedName(SERIALIZED_NAME_PERCENT_COMPLETE)
  private Double percentComplete;

  public TranslationJobStatus id(String id) {
    this.id = id;
    return this;
  }

  public TranslationJobStatus percentComplete(Double percentComplete) {
    this.percentComplete = percentComplete;
    return this;
  }

  /**
   * Get id
   * @return id
   **/
  public String getId() {
    return id;
  }

  /**
   * Get percentComplete
   * @return percentComplete
   **/
  public Double getPercentComplete() {
    return percentComplete;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPercentComplete(Double percentComplete) {
    this.percentComplete = percentComplete;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means subclass instances never count as equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TranslationJobStatus other = (TranslationJobStatus) o;
    // Double.equals compares bit patterns, so 0.0 and -0.0 differ here while two NaN values match.
    return Objects.equals(this.id, other.id)
        && Objects.equals(this.percentComplete, other.percentComplete);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, percentComplete);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class TranslationJobStatus {\n    id: ");
    sb.append(toIndentedString(id)).append("\n    percentComplete: ")
        .append(toIndentedString(percentComplete)).append("\n}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A null field prints as null; any line break in a value gains four spaces of indent.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds one string, feedbackStatus, which Gson reads from and writes to the JSON key
 * "feedbackStatus". The fluent feedbackStatus(...) call and the setter both overwrite that one
 * field, and equality, hashing and toString are all derived from it.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * MobileFeedbackStatus
 */
public class MobileFeedbackStatus {
  /**
   * Gson takes the JSON key from this constant through the annotation below, so renaming the Java
   * field leaves the wire name unchanged.
   */
  public static final String SERIALIZED_NAME_FEEDBACK_STATUS = "feedbackStatus";
  @SerializedName(SERIALIZED_NAME_FEEDBACK_STATUS)
  private String feedbackStatus;

  public MobileFeedbackStatus() {
  }

  public MobileFeedbackStatus feedbackStatus(String feedbackStatus) {
    this.feedbackStatus = feedbackStatus;
    return this;
  }

  public String getFeedbackStatus() {
    return feedbackStatus;
  }

  public void setFeedbackStatus(String feedbackStatus) {
    this.feedbackStatus = feedbackStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MobileFeedbackStatus mobileFeedbackStatus = (MobileFeedbackStatus) o;
    return Objects.equals(this.feedbackStatus, mobileFeedbackStatus.feedbackStatus);
  }

  @Override
  public int hashCode() {
    // Objects.hash of one value gives 31 plus that value's hash. An instance whose status is null
    // therefore hashes to 31.
    return Objects.hash(feedbackStatus);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileFeedbackStatus {\n");
    sb.append("    feedbackStatus: ").append(toIndentedString(feedbackStatus)).append("\n");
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

/*
 * Wraps a single AlertSentStatus under the JSON key sentStatus as a Gson-mapped object whose
 * equality and hashing depend on that one value.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SendAlertResponse
 */
public class SendAlertResponse {
  public static final String SERIALIZED_NAME_SENT_STATUS = "sentStatus";
  @SerializedName(SERIALIZED_NAME_SENT_STATUS)
  private AlertSentStatus sentStatus;

  public SendAlertResponse() {
  }

  /**
   * Chaining setter for sentStatus that returns this, so construction and assignment fit in one
   * expression.
   */
  public SendAlertResponse sentStatus(AlertSentStatus sentStatus) {
    this.sentStatus = sentStatus;
    return this;
  }

  public AlertSentStatus getSentStatus() {
    return sentStatus;
  }

  public void setSentStatus(AlertSentStatus sentStatus) {
    this.sentStatus = sentStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendAlertResponse sendAlertResponse = (SendAlertResponse) o;
    // Delegates to AlertSentStatus.equals through Objects.equals, which also treats two null
    // statuses as equal.
    return Objects.equals(this.sentStatus, sendAlertResponse.sentStatus);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sentStatus);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendAlertResponse {\n");
    // Prints null when no status is set instead of throwing.
    sb.append("    sentStatus: ").append(toIndentedString(sentStatus)).append("\n");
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

/*
 * Wraps a single nullable Integer alertId that Gson maps to the JSON key alertId, with a chaining
 * method, setter and getter. Equality and hashing depend only on that id, so two instances
 * carrying the same id compare equal.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * AlertSentStatus
 */
public class AlertSentStatus {
  public static final String SERIALIZED_NAME_ALERT_ID = "alertId";
  @SerializedName(SERIALIZED_NAME_ALERT_ID)
  private Integer alertId;

  public AlertSentStatus() {
  }

  public AlertSentStatus alertId(Integer alertId) {
    this.alertId = alertId;
    return this;
  }

  public Integer getAlertId() {
    return alertId;
  }

  public void setAlertId(Integer alertId) {
    this.alertId = alertId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertSentStatus alertSentStatus = (AlertSentStatus) o;
    // Objects.equals makes two null ids count as equal.
    return Objects.equals(this.alertId, alertSentStatus.alertId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(alertId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertSentStatus {\n");
    sb.append("    alertId: ").append(toIndentedString(alertId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Four-space indentation for continuation lines; null renders as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

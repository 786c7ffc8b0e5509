/*
 * Carries an alertId, a confirm flag and a confirmHash string, each bound to its JSON key. Each
 * has a chaining method, a getter and a setter that store the value unchecked. equals, hashCode
 * and toString all use the three fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * AlertConfirmation
 */
public class AlertConfirmation {
  public static final String SERIALIZED_NAME_ALERT_ID = "alertId";
  @SerializedName(SERIALIZED_NAME_ALERT_ID)
  private Integer alertId;

  /**
   * Boolean, not boolean, so it can be null as well as true or false, and unboxing an unset value
   * throws NullPointerException.
   */
  public static final String SERIALIZED_NAME_CONFIRM = "confirm";
  @SerializedName(SERIALIZED_NAME_CONFIRM)
  private Boolean confirm;

  public static final String SERIALIZED_NAME_CONFIRM_HASH = "confirmHash";
  @SerializedName(SERIALIZED_NAME_CONFIRM_HASH)
  private String confirmHash;

  public AlertConfirmation() {
  }

  public AlertConfirmation alertId(Integer alertId) {
    this.alertId = alertId;
    return this;
  }

  public Integer getAlertId() {
    return alertId;
  }

  public void setAlertId(Integer alertId) {
    this.alertId = alertId;
  }

  public AlertConfirmation confirm(Boolean confirm) {
    this.confirm = confirm;
    return this;
  }

  public Boolean getConfirm() {
    return confirm;
  }

  public void setConfirm(Boolean confirm) {
    this.confirm = confirm;
  }

  public AlertConfirmation confirmHash(String confirmHash) {
    this.confirmHash = confirmHash;
    return this;
  }

  public String getConfirmHash() {
    return confirmHash;
  }

  public void setConfirmHash(String confirmHash) {
    this.confirmHash = confirmHash;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertConfirmation alertConfirmation = (AlertConfirmation) o;
    // Compares alertId by Integer value, not identity, so two separately boxed 1000s still match,
    // and nulls on both sides also match.
    return Objects.equals(this.alertId, alertConfirmation.alertId) &&
        Objects.equals(this.confirm, alertConfirmation.confirm) &&
        Objects.equals(this.confirmHash, alertConfirmation.confirmHash);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so equal confirmations always share a hash code.
    return Objects.hash(alertId, confirm, confirmHash);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertConfirmation {\n");
    sb.append("    alertId: ").append(toIndentedString(alertId)).append("\n");
    sb.append("    confirm: ").append(toIndentedString(confirm)).append("\n");
    sb.append("    confirmHash: ").append(toIndentedString(confirmHash)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces, and for a single-line value such as an
   * Integer it returns toString unchanged.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

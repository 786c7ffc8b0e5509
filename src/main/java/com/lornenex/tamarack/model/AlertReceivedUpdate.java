/*
 * Carries an Integer id and a Boolean hide flag that Gson maps to the JSON keys id and hide, with
 * a chaining method, setter and getter for each. Both fields are boxed and stay null until set.
 * equals and hashCode depend on both.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * AlertReceivedUpdate
 */
public class AlertReceivedUpdate {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_HIDE = "hide";
  @SerializedName(SERIALIZED_NAME_HIDE)
  private Boolean hide;

  public AlertReceivedUpdate() {
  }

  /**
   * Returns this, e.g. new AlertReceivedUpdate().id(42).hide(true) builds a complete update in one
   * expression.
   */
  public AlertReceivedUpdate id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public AlertReceivedUpdate hide(Boolean hide) {
    this.hide = hide;
    return this;
  }

  public Boolean getHide() {
    return hide;
  }

  public void setHide(Boolean hide) {
    this.hide = hide;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertReceivedUpdate alertReceivedUpdate = (AlertReceivedUpdate) o;
    // Null-safe comparison: an update with both fields unset equals any other unset update of
    // exactly this class.
    return Objects.equals(this.id, alertReceivedUpdate.id) &&
        Objects.equals(this.hide, alertReceivedUpdate.hide);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, hide);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertReceivedUpdate {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    hide: ").append(toIndentedString(hide)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents continuation lines by four spaces and prints null as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

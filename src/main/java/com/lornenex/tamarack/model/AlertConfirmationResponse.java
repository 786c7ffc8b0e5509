/*
 * Holds a response body that Gson maps to and from JSON: an AlertConfirmation item, the hasErrors
 * and isValid flags, and a ResponseStatus, each under the JSON key held in its SERIALIZED_NAME
 * constant. Each field can be set through a chaining method that returns this or through a void
 * setter, and read through a getter. Any field may be null. equals, hashCode and toString all walk
 * the same four fields, so two responses with matching contents compare equal and hash alike.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * AlertConfirmationResponse
 */
public class AlertConfirmationResponse {
  /**
   * Gson reads and writes the field below under this key, so changing the string changes the JSON
   * shape.
   */
  public static final String SERIALIZED_NAME_ITEM = "item";
  @SerializedName(SERIALIZED_NAME_ITEM)
  private AlertConfirmation item;

  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public static final String SERIALIZED_NAME_IS_VALID = "isValid";
  @SerializedName(SERIALIZED_NAME_IS_VALID)
  private Boolean isValid;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private ResponseStatus status;

  public AlertConfirmationResponse() {
  }

  /**
   * Changes this object in place and returns it so calls chain, e.g. new
   * AlertConfirmationResponse().item(x).isValid(true).
   */
  public AlertConfirmationResponse item(AlertConfirmation item) {
    this.item = item;
    return this;
  }

  public AlertConfirmation getItem() {
    return item;
  }

  public void setItem(AlertConfirmation item) {
    this.item = item;
  }

  public AlertConfirmationResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  public Boolean getHasErrors() {
    return hasErrors;
  }

  public void setHasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
  }

  public AlertConfirmationResponse isValid(Boolean isValid) {
    this.isValid = isValid;
    return this;
  }

  public Boolean getIsValid() {
    return isValid;
  }

  public void setIsValid(Boolean isValid) {
    this.isValid = isValid;
  }

  public AlertConfirmationResponse status(ResponseStatus status) {
    this.status = status;
    return this;
  }

  public ResponseStatus getStatus() {
    return status;
  }

  public void setStatus(ResponseStatus status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of a subclass never equals an instance of this
    // class, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlertConfirmationResponse alertConfirmationResponse = (AlertConfirmationResponse) o;
    // Objects.equals treats two nulls as equal, so fields left unset on both sides still match.
    return Objects.equals(this.item, alertConfirmationResponse.item) &&
        Objects.equals(this.hasErrors, alertConfirmationResponse.hasErrors) &&
        Objects.equals(this.isValid, alertConfirmationResponse.isValid) &&
        Objects.equals(this.status, alertConfirmationResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(item, hasErrors, isValid, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlertConfirmationResponse {\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
    sb.append("    isValid: ").append(toIndentedString(isValid)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces so that a nested object's multi-line
   * toString sits under its field label; null prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

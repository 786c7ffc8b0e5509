package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * UnreadCountsResponse
 */
public class UnreadCountsResponse {
  public static final String SERIALIZED_NAME_ITEM = "item";
  @SerializedName(SERIALIZED_NAME_ITEM)
  private UnreadCounts item;

  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public static final String SERIALIZED_NAME_IS_VALID = "isValid";
  @SerializedName(SERIALIZED_NAME_IS_VALID)
  private Boolean isValid;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private ResponseStatus status;

  public UnreadCountsResponse() {
  }

  public UnreadCountsResponse item(UnreadCounts item) {
    this.item = item;
    return this;
  }

  public UnreadCounts getItem() {
    return item;
  }

  public void setItem(UnreadCounts item) {
    this.item = item;
  }

  public UnreadCountsResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  public Boolean getHasErrors() {
    return hasErrors;
  }

  public void setHasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
  }

  public UnreadCountsResponse isValid(Boolean isValid) {
    this.isValid = isValid;
    return this;
  }

  public Boolean getIsValid() {
    return isValid;
  }

  public void setIsValid(Boolean isValid) {
    this.isValid = isValid;
  }

  public UnreadCountsResponse status(ResponseStatus status) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnreadCountsResponse unreadCountsResponse = (UnreadCountsResponse) o;
    return Objects.equals(this.item, unreadCountsResponse.item) &&
        Objects.equals(this.hasErrors, unreadCountsResponse.hasErrors) &&
        Objects.equals(this.isValid, unreadCountsResponse.isValid) &&
        Objects.equals(this.status, unreadCountsResponse.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(item, hasErrors, isValid, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnreadCountsResponse {\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
    sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
    sb.append("    isValid: ").append(toIndentedString(isValid)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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

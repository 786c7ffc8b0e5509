/*
 * Wraps one ResetRefreshTriggerStatusResponse payload in a Gson-mapped JSON envelope. Alongside
 * the payload it carries an error flag and two lists, one of error codes and one of error
 * messages, each under the key in its SERIALIZED_NAME constant. Both lists start empty and grow
 * one item per add call, or are replaced whole by the list setters and chainable methods. Nothing
 * here ties hasErrors to the list contents or pairs codes with messages by position. equals,
 * hashCode and toString read all four fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseResetRefreshTriggerStatusResponse
 */
public class SingleResponseResetRefreshTriggerStatusResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ResetRefreshTriggerStatusResponse data;

  /**
   * Starts as an empty list so addErrorCodeListItem can append at once; a JSON errorCodeList key
   * fills it on read.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * A boxed Boolean with no initial value, so it stays null when never set or absent from the
   * JSON. Null is distinct from false, and unboxing a null into a boolean throws
   * NullPointerException.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;


  public SingleResponseResetRefreshTriggerStatusResponse addErrorCodeListItem(String errorCodeListItem) {
    // A new list is made only after the field was set to null. Otherwise the item joins the
    // existing list, which may be one a caller passed in. An unmodifiable or fixed-size list
    // passed that way makes add throw UnsupportedOperationException.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseResetRefreshTriggerStatusResponse addErrorMessageListItem(String errorMessageListItem) {
    // Messages are appended in call order, so after three calls the third message sits at index 2.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseResetRefreshTriggerStatusResponse data(ResetRefreshTriggerStatusResponse data) {
    this.data = data;
    return this;
  }

  /**
   * Stores the caller's list object itself, so later add calls here also change that caller's
   * list.
   */
  public SingleResponseResetRefreshTriggerStatusResponse errorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseResetRefreshTriggerStatusResponse errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  public SingleResponseResetRefreshTriggerStatusResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ResetRefreshTriggerStatusResponse getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Returns the stored list itself, so items added or removed through it change this response.
    return errorCodeList;
  }

  /**
   * Get errorMessageList
   * @return errorMessageList
   **/
  public List<String> getErrorMessageList() {
    return errorMessageList;
  }

  public Boolean getHasErrors() {
    return hasErrors;
  }

  public void setData(ResetRefreshTriggerStatusResponse data) {
    this.data = data;
  }

  public void setErrorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
  }

  public void setErrorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
  }

  public void setHasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only an object of exactly this class can be equal; a subclass instance is rejected here.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseResetRefreshTriggerStatusResponse other = (SingleResponseResetRefreshTriggerStatusResponse) o;
    return Objects.equals(this.hasErrors, other.hasErrors)
        && Objects.equals(this.errorCodeList, other.errorCodeList)
        && Objects.equals(this.errorMessageList, other.errorMessageList)
        && Objects.equals(this.data, other.data);
  }

  @Override
  public int hashCode() {
    // Lists hash by their elements in order, so the result changes after every add call on either
    // list.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class SingleResponseResetRefreshTriggerStatusResponse {\n    hasErrors: ");
    sb.append(toIndentedString(hasErrors)).append("\n    errorCodeList: ")
        .append(toIndentedString(errorCodeList)).append("\n    errorMessageList: ")
        .append(toIndentedString(errorMessageList)).append("\n    data: ")
        .append(toIndentedString(data)).append("\n}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // The data payload's toString output, if it spans lines, gets four spaces after each line
    // break and so stays nested under the data label.
    return o.toString().replace("\n", "\n    ");
  }

}

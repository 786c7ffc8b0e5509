/*
 * Wraps a single string payload in a Gson-mapped JSON envelope. Alongside it sit an error flag and
 * parallel-named lists of error codes and error messages, each under the key in its
 * SERIALIZED_NAME constant. The lists start empty and are grown by the add methods or replaced by
 * setters and chainable methods, all of which return or change this same object. equals, hashCode
 * and toString all cover the four fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseString
 */
public class SingleResponseString {
  /**
   * Plain string payload; when null it prints as null in toString, and any line breaks in it are
   * indented there.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private String data;

  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * Boxed, so three states are possible: true, false, or null when never set.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseString addErrorCodeListItem(String errorCodeListItem) {
    // Rebuilds the list only when a setter has put null in the field; duplicates are kept, so
    // adding "E1" twice leaves two entries.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseString addErrorMessageListItem(String errorMessageListItem) {
    // Appends to whatever list object the field holds now, including one handed in through
    // errorMessageList or setErrorMessageList.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseString data(String data) {
    this.data = data;
    return this;
  }

  /**
   * No copy is taken, so the caller and this object share one list from here on.
   */
  public SingleResponseString errorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseString errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  public SingleResponseString hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public String getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Hands out the live list; clearing it empties this response's codes too.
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

  public void setData(String data) {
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
    // Rejects null and any object whose runtime class is not exactly SingleResponseString.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseString other = (SingleResponseString) o;
    return Objects.equals(this.hasErrors, other.hasErrors)
        && Objects.equals(this.errorCodeList, other.errorCodeList)
        && Objects.equals(this.errorMessageList, other.errorMessageList)
        && Objects.equals(this.data, other.data);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, so two equal responses always hash alike.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class SingleResponseString {\n    hasErrors: ");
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
    // Replaces every line break with a break plus four spaces, so "x\ny" prints as "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}

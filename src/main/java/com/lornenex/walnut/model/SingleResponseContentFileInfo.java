/*
 * Models one response carrying a ContentFileInfo payload, together with error-code and
 * error-message lists and a nullable hasErrors flag, mapped to JSON by Gson. Each field's JSON key
 * comes from its public SERIALIZED_NAME constant. Instances are built either with the chaining
 * methods, which return this, or with the void setters. Equality, hashing and the printed form are
 * all derived from the same four fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseContentFileInfo
 */
public class SingleResponseContentFileInfo {
  /**
   * Exposes the JSON key for the payload; code outside can use it instead of the literal, and a
   * new value changes the key Gson maps.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ContentFileInfo data;

  /**
   * Begins as an empty list so items can be appended straight away; errorCodeList or
   * setErrorCodeList may still set it to null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * Nullable wrapper type: until a setter runs it holds null, not false, and it does not follow
   * the error lists.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseContentFileInfo() {
  }

  public SingleResponseContentFileInfo addErrorCodeListItem(String errorCodeListItem) {
    // Recreates the list when a setter left it null, so appending never throws on that path.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseContentFileInfo addErrorMessageListItem(String errorMessageListItem) {
    // Same null recovery for the message list, so codes and messages can be added in any order.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseContentFileInfo data(ContentFileInfo data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Instances of different classes, including subclasses, never compare equal here.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseContentFileInfo singleResponseContentFileInfo = (SingleResponseContentFileInfo) o;
    // Two envelopes match only if the flag, both lists in order and the payload all match; one
    // differing message is enough to fail.
    return Objects.equals(this.hasErrors, singleResponseContentFileInfo.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponseContentFileInfo.errorCodeList)
            && Objects.equals(this.errorMessageList,
                singleResponseContentFileInfo.errorMessageList)
        && Objects.equals(this.data, singleResponseContentFileInfo.data);
  }

  public SingleResponseContentFileInfo errorCodeList(List<String> errorCodeList) {
    // Assigns the caller's list by reference, so edits made afterwards through that list are
    // visible here.
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseContentFileInfo errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ContentFileInfo getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // The returned list is the stored one, so appending to it changes this envelope.
    return errorCodeList;
  }

  /**
   * Get errorMessageList
   * @return errorMessageList
   **/
  public List<String> getErrorMessageList() {
    return errorMessageList;
  }

  /**
   * Get hasErrors
   * @return hasErrors
   **/
  public Boolean getHasErrors() {
    return hasErrors;
  }

  public SingleResponseContentFileInfo hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal instances share a hash code.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(ContentFileInfo data) {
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
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SingleResponseContentFileInfo {\n");
    sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
    sb.append("    errorCodeList: ").append(toIndentedString(errorCodeList)).append("\n");
    sb.append("    errorMessageList: ").append(toIndentedString(errorMessageList)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Lets toString print null fields as null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents nested output: "p\nq" becomes "p\n    q", keeping each nested line under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}

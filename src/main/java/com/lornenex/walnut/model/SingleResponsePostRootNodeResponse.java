/*
 * Represents the response to a root-node request as an envelope around one PostRootNodeResponse.
 * The envelope also holds error-code and error-message lists and a nullable hasErrors flag, all
 * mapped to JSON by Gson. The SERIALIZED_NAME constants give each field's JSON key. Chaining
 * methods return this for building in one expression, and the same four fields drive equals,
 * hashCode and toString.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponsePostRootNodeResponse
 */
public class SingleResponsePostRootNodeResponse {
  /**
   * JSON key for the payload, public so callers can use it by name; changing it changes the mapped
   * key.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private PostRootNodeResponse data;

  /**
   * Empty at construction so appends work right away; errorCodeList or setErrorCodeList can later
   * set null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * Uses Boolean so an unset flag reads as null instead of false; adding errors does not set it.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponsePostRootNodeResponse() {
  }

  public SingleResponsePostRootNodeResponse addErrorCodeListItem(String errorCodeListItem) {
    // A setter may have nulled the list, so a new one is made before appending rather than
    // throwing.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponsePostRootNodeResponse addErrorMessageListItem(String errorMessageListItem) {
    // Same null recovery on the message side, independent of the code list.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponsePostRootNodeResponse data(PostRootNodeResponse data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Different runtime classes, subclasses included, never compare equal, keeping equals
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponsePostRootNodeResponse singleResponsePostRootNodeResponse = (SingleResponsePostRootNodeResponse) o;
    // Lists must match element by element in order; codes ["X"] against ["X","Y"] fail the
    // comparison.
    return Objects.equals(this.hasErrors, singleResponsePostRootNodeResponse.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponsePostRootNodeResponse.errorCodeList)
            && Objects.equals(this.errorMessageList,
                singleResponsePostRootNodeResponse.errorMessageList)
        && Objects.equals(this.data, singleResponsePostRootNodeResponse.data);
  }

  public SingleResponsePostRootNodeResponse errorCodeList(List<String> errorCodeList) {
    // Stores the given list by reference, so later outside edits to it show through this object.
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponsePostRootNodeResponse errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public PostRootNodeResponse getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // The live list is returned; appending to it alters this envelope.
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

  /**
   * Stored independently of the error lists, which nothing here checks against it.
   */
  public SingleResponsePostRootNodeResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal responses produce equal hashes.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(PostRootNodeResponse data) {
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
    sb.append("class SingleResponsePostRootNodeResponse {\n");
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
    // Unset fields print as null, letting toString run on a partly built object.
    if (o == null) {
      return "null";
    }
    // A nested "n\nm" prints as "n\n    m", so continuation lines stay indented beneath the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Wraps one ContentElementResponse payload in a JSON-mapped response envelope. The envelope also
 * carries a list of error codes, a list of error messages and a nullable hasErrors flag. Gson uses
 * the keys held in the SERIALIZED_NAME constants for each field. The fluent methods set a field
 * and return this for chaining, while the plain setters return nothing. equals, hashCode and
 * toString each use the same four fields, so their results stay consistent with one another.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseContentElementResponse
 */
public class SingleResponseContentElementResponse {
  /**
   * Public so callers can refer to the JSON key without copying the literal; editing it changes
   * the key used on both read and write.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ContentElementResponse data;

  /**
   * Initialised empty so addErrorCodeListItem works on a fresh instance, though a setter can later
   * make it null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * Boxed Boolean, so three states are possible: true, false, or null when never set. Adding error
   * items does not change it.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseContentElementResponse() {
  }

  public SingleResponseContentElementResponse addErrorCodeListItem(String errorCodeListItem) {
    // Guards against a list nulled through errorCodeList(null) or setErrorCodeList(null) by
    // creating a new one before adding.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseContentElementResponse addErrorMessageListItem(String errorMessageListItem) {
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseContentElementResponse data(ContentElementResponse data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality rejects subclasses, so a.equals(b) and b.equals(a) always agree.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseContentElementResponse singleResponseContentElementResponse = (SingleResponseContentElementResponse) o;
    // Each list comparison is ordered and element-wise: messages ["m1"] versus ["m1","m2"] differ,
    // so the envelopes are unequal.
    return Objects.equals(this.hasErrors, singleResponseContentElementResponse.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponseContentElementResponse.errorCodeList)
            && Objects.equals(this.errorMessageList,
                singleResponseContentElementResponse.errorMessageList)
        && Objects.equals(this.data, singleResponseContentElementResponse.data);
  }

  public SingleResponseContentElementResponse errorCodeList(List<String> errorCodeList) {
    // Keeps a reference to the given list, not a copy, so outside edits to that list change this
    // envelope too.
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseContentElementResponse errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ContentElementResponse getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Hands out the stored list itself; callers that modify it alter this object.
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
   * Sets the flag independently of the lists; a response with items in errorCodeList can still
   * hold false or null here.
   */
  public SingleResponseContentElementResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Built from exactly the fields equals checks, so equal envelopes hash alike; mutating a list
    // changes the hash while the object sits in a hash set.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(ContentElementResponse data) {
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
    sb.append("class SingleResponseContentElementResponse {\n");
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
    // Null fields print as null rather than failing the whole toString call.
    if (o == null) {
      return "null";
    }
    // For example, a payload whose toString is "a\nb" prints as "a\n    b", so its second line
    // sits under the data label.
    return o.toString().replace("\n", "\n    ");
  }

}

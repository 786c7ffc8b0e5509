/*
 * Describes a response envelope whose data field holds one ContentNode, alongside error-code and
 * error-message lists and a nullable hasErrors flag. Gson maps the fields to the JSON keys named
 * in the SERIALIZED_NAME constants. Fluent setters return this so values can be chained, and add
 * methods append single error entries. equals, hashCode and toString agree on the same four
 * fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseContentNode
 */
public class SingleResponseContentNode {
  /**
   * Public key name for the payload; other code can reuse it, and changing it changes the JSON
   * key.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ContentNode data;

  /**
   * Empty on construction so the add method works at once; a setter can still replace it with
   * null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * Boolean object rather than primitive, so unset means null; nothing here sets it when errors
   * are added.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseContentNode() {
  }

  public SingleResponseContentNode addErrorCodeListItem(String errorCodeListItem) {
    // Handles a list nulled by errorCodeList(null) or setErrorCodeList(null), creating a new one
    // before the add.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseContentNode addErrorMessageListItem(String errorMessageListItem) {
    // Same guard for messages, so the two lists can be filled independently.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseContentNode data(ContentNode data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means a subclass instance is never equal to a SingleResponseContentNode,
    // keeping equality symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseContentNode singleResponseContentNode = (SingleResponseContentNode) o;
    // Order matters in the list checks: codes ["E1","E2"] against ["E2","E1"] returns false.
    return Objects.equals(this.hasErrors, singleResponseContentNode.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponseContentNode.errorCodeList)
            && Objects.equals(this.errorMessageList, singleResponseContentNode.errorMessageList)
        && Objects.equals(this.data, singleResponseContentNode.data);
  }

  /**
   * Takes the caller's list by reference; later changes through either reference affect both.
   */
  public SingleResponseContentNode errorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseContentNode errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ContentNode getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Gives back the stored list, so caller edits change this envelope's state and hash.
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
   * Independent of the lists; callers keep it in step with errorCodeList themselves.
   */
  public SingleResponseContentNode hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal nodes' envelopes have equal hashes.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(ContentNode data) {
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
    sb.append("class SingleResponseContentNode {\n");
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
    // Avoids a NullPointerException in toString when a field is unset.
    if (o == null) {
      return "null";
    }
    // A nested string "n1\nn2" turns into "n1\n    n2", so multi-line payloads stay indented under
    // data.
    return o.toString().replace("\n", "\n    ");
  }

}

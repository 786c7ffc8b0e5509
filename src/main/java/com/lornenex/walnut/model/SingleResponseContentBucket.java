/*
 * Holds one API response as a JSON-mapped envelope: a ContentBucket payload, two lists of error
 * codes and error messages, and a nullable hasErrors flag. Gson maps each field to the key in its
 * SERIALIZED_NAME constant. The fluent methods return this, so an instance can be built in one
 * chain. equals, hashCode and toString all cover the same four fields, so envelopes with equal
 * contents compare and hash alike.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseContentBucket
 */
public class SingleResponseContentBucket {
  /**
   * Public so other code can name the JSON key without repeating the literal; changing the value
   * changes the key Gson reads and writes.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ContentBucket data;

  /**
   * Starts as an empty list so items can be added right after construction, but the setters can
   * still replace it with null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * A Boolean rather than boolean, so it stays null until set; no method here updates it when
   * error items are added.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseContentBucket() {
  }

  public SingleResponseContentBucket addErrorCodeListItem(String errorCodeListItem) {
    // The list is null after errorCodeList(null) or setErrorCodeList(null), so it is recreated
    // here instead of the add throwing NullPointerException.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseContentBucket addErrorMessageListItem(String errorMessageListItem) {
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseContentBucket data(ContentBucket data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals a
    // plain one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseContentBucket singleResponseContentBucket = (SingleResponseContentBucket) o;
    // Lists compare element by element in order, so codes ["A","B"] and ["B","A"] make two
    // envelopes unequal.
    return Objects.equals(this.hasErrors, singleResponseContentBucket.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponseContentBucket.errorCodeList)
            && Objects.equals(this.errorMessageList,
                singleResponseContentBucket.errorMessageList)
        && Objects.equals(this.data, singleResponseContentBucket.data);
  }

  public SingleResponseContentBucket errorCodeList(List<String> errorCodeList) {
    // Stores the caller's list itself, so later changes to that list show up in this envelope and
    // its hash.
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseContentBucket errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ContentBucket getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Returns the live list; adding to it changes this envelope's equals and hashCode results.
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

  public SingleResponseContentBucket hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, so equal envelopes get equal hash codes.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(ContentBucket data) {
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
    sb.append("class SingleResponseContentBucket {\n");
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
    // A null field prints as the word null instead of throwing from toString.
    if (o == null) {
      return "null";
    }
    // A nested value printing as "x\ny" becomes "x\n    y", lining its later lines up under the
    // field label.
    return o.toString().replace("\n", "\n    ");
  }

}

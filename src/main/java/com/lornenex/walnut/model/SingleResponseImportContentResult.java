/*
 * Carries the outcome of one import call as a JSON-mapped envelope: an ImportContentResult
 * payload, error-code and error-message lists, and a nullable hasErrors flag. Gson uses the keys
 * in the public SERIALIZED_NAME constants. Callers fill it through chaining methods that return
 * this, through void setters, or through add methods for single error entries. equals, hashCode
 * and toString read the same four fields, so they stay consistent.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SingleResponseImportContentResult
 */
public class SingleResponseImportContentResult {
  /**
   * Published JSON key for the payload; referring to it avoids repeating the literal, and changing
   * it changes the mapped key.
   */
  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private ImportContentResult data;

  /**
   * Created empty so single items can be added at once; the setters can still leave it null.
   */
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  /**
   * A nullable Boolean with three states: true, false, or null if never set. Adding errors leaves
   * it untouched.
   */
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public SingleResponseImportContentResult() {
  }

  public SingleResponseImportContentResult addErrorCodeListItem(String errorCodeListItem) {
    // Rebuilds the list if a setter set it to null, so adding an item never throws here.
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList<>();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseImportContentResult addErrorMessageListItem(String errorMessageListItem) {
    // Mirrors the code-list guard for messages; each list is created on its own as needed.
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList<>();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseImportContentResult data(ImportContentResult data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison stops subclass instances from matching, so equality holds in both
    // directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SingleResponseImportContentResult singleResponseImportContentResult = (SingleResponseImportContentResult) o;
    // Every field must match, with lists compared in order; messages ["a","b"] and ["a"] make two
    // results unequal.
    return Objects.equals(this.hasErrors, singleResponseImportContentResult.hasErrors)
        && Objects.equals(this.errorCodeList, singleResponseImportContentResult.errorCodeList)
            && Objects.equals(this.errorMessageList,
                singleResponseImportContentResult.errorMessageList)
        && Objects.equals(this.data, singleResponseImportContentResult.data);
  }

  public SingleResponseImportContentResult errorCodeList(List<String> errorCodeList) {
    // Keeps the caller's list itself, so anything added to it later also appears here.
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseImportContentResult errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Get data
   * @return data
   **/
  public ImportContentResult getData() {
    return data;
  }

  /**
   * Get errorCodeList
   * @return errorCodeList
   **/
  public List<String> getErrorCodeList() {
    // Returns the stored list rather than a copy; changing it changes this object.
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
   * Set on its own: a result can list error codes while this stays false or null.
   */
  public SingleResponseImportContentResult hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  @Override
  public int hashCode() {
    // Covers exactly the fields equals uses, so equal results hash to the same value.
    return Objects.hash(hasErrors, errorCodeList, errorMessageList, data);
  }

  public void setData(ImportContentResult data) {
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
    sb.append("class SingleResponseImportContentResult {\n");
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
    // Prints unset fields as null so toString works on a partly filled object.
    if (o == null) {
      return "null";
    }
    // A payload printing as "r\ns" comes out as "r\n    s", keeping later lines indented under
    // data.
    return o.toString().replace("\n", "\n    ");
  }

}

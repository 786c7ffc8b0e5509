/*
 * Gson-mapped envelope that returns translation provider attribution entries under "data", along
 * with "errorCodeList", "errorMessageList" and a "hasErrors" flag. ProvidersApi emits it from its
 * attribution call. Every field has a fluent method returning this, a getter and a setter. equals,
 * hashCode and toString each cover all four fields in the same order. This class does nothing to
 * keep the error lists and the flag consistent.
 */
package com.lornenex.zitan.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * MultipleResponseTranslateProviderAttributionInfo
 */
public class MultipleResponseTranslateProviderAttributionInfo {
  public static final String SERIALIZED_NAME_DATA = "data";
  /**
   * Starts as an empty list, as both error lists do, so a freshly built envelope has no entries
   * and no errors instead of nulls. Setting null later is still allowed.
   */
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<TranslateProviderAttributionInfo> data = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  /**
   * Boxed Boolean, null until assigned. A caller that unboxes it into a boolean without checking
   * gets a NullPointerException when it was never set.
   */
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public MultipleResponseTranslateProviderAttributionInfo() {
  }

  /**
   * Stores the caller's list reference uncopied and returns this, so calls can chain, as in new
   * MultipleResponseTranslateProviderAttributionInfo().data(list).hasErrors(false).
   */
  public MultipleResponseTranslateProviderAttributionInfo data(List<TranslateProviderAttributionInfo> data) {
    this.data = data;
    return this;
  }

  public List<TranslateProviderAttributionInfo> getData() {
    return data;
  }

  public void setData(List<TranslateProviderAttributionInfo> data) {
    this.data = data;
  }

  public MultipleResponseTranslateProviderAttributionInfo errorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public List<String> getErrorCodeList() {
    return errorCodeList;
  }

  public void setErrorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
  }

  public MultipleResponseTranslateProviderAttributionInfo errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  public List<String> getErrorMessageList() {
    return errorMessageList;
  }

  public void setErrorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
  }

  public MultipleResponseTranslateProviderAttributionInfo hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  public Boolean getHasErrors() {
    return hasErrors;
  }

  public void setHasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MultipleResponseTranslateProviderAttributionInfo multipleResponseTranslateProviderAttributionInfo = (MultipleResponseTranslateProviderAttributionInfo) o;
    // All four fields must match. Lists compare element by element in order, so two envelopes
    // holding the same attributions in swapped positions are not equal.
    return Objects.equals(this.data, multipleResponseTranslateProviderAttributionInfo.data) &&
        Objects.equals(this.errorCodeList, multipleResponseTranslateProviderAttributionInfo.errorCodeList) &&
        Objects.equals(this.errorMessageList, multipleResponseTranslateProviderAttributionInfo.errorMessageList) &&
        Objects.equals(this.hasErrors, multipleResponseTranslateProviderAttributionInfo.hasErrors);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping equal envelopes at equal hash codes in
    // sets and maps.
    return Objects.hash(data, errorCodeList, errorMessageList, hasErrors);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MultipleResponseTranslateProviderAttributionInfo {\n");
    // Writes one labelled line per field. toIndentedString adds four spaces after each newline
    // inside a value and prints null for a missing one, so nested attribution output stays
    // aligned.
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    errorCodeList: ").append(toIndentedString(errorCodeList)).append("\n");
    sb.append("    errorMessageList: ").append(toIndentedString(errorMessageList)).append("\n");
    sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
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

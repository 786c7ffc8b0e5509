/*
 * Gson-mapped envelope for a batch of access recipes. "data" carries the results, "errorCodeList"
 * and "errorMessageList" carry strings, and "hasErrors" is a flag. Each field has a fluent method
 * returning this, a getter and a setter. equals, hashCode and toString cover all four fields in
 * the same order. No code here keeps the two error lists or the flag consistent with each other.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * MultipleResponseAccessRecipe
 */
public class MultipleResponseAccessRecipe {
  public static final String SERIALIZED_NAME_DATA = "data";
  /**
   * The three lists start empty, so a fresh envelope reports no results and no errors without null
   * checks. The setters can still store null.
   */
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<AccessRecipe> data = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  @SerializedName(SERIALIZED_NAME_ERROR_CODE_LIST)
  private List<String> errorCodeList = new ArrayList<>();

  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE_LIST)
  private List<String> errorMessageList = new ArrayList<>();

  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  /**
   * Boxed Boolean with three states: true, false, or null when it was never set. Unboxing a null
   * into a primitive boolean throws NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public MultipleResponseAccessRecipe() {
  }

  /**
   * Keeps the given list itself rather than a copy, so changes the caller makes afterwards show
   * through getData.
   */
  public MultipleResponseAccessRecipe data(List<AccessRecipe> data) {
    this.data = data;
    return this;
  }

  public List<AccessRecipe> getData() {
    return data;
  }

  public void setData(List<AccessRecipe> data) {
    this.data = data;
  }

  public MultipleResponseAccessRecipe errorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public List<String> getErrorCodeList() {
    return errorCodeList;
  }

  public void setErrorCodeList(List<String> errorCodeList) {
    this.errorCodeList = errorCodeList;
  }

  public MultipleResponseAccessRecipe errorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
    return this;
  }

  public List<String> getErrorMessageList() {
    return errorMessageList;
  }

  public void setErrorMessageList(List<String> errorMessageList) {
    this.errorMessageList = errorMessageList;
  }

  public MultipleResponseAccessRecipe hasErrors(Boolean hasErrors) {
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
    MultipleResponseAccessRecipe multipleResponseAccessRecipe = (MultipleResponseAccessRecipe) o;
    // Requires all four fields to match. Lists compare in order, so error codes ["A","B"] and
    // ["B","A"] make two envelopes unequal.
    return Objects.equals(this.data, multipleResponseAccessRecipe.data) &&
        Objects.equals(this.errorCodeList, multipleResponseAccessRecipe.errorCodeList) &&
        Objects.equals(this.errorMessageList, multipleResponseAccessRecipe.errorMessageList) &&
        Objects.equals(this.hasErrors, multipleResponseAccessRecipe.hasErrors);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal envelopes produce equal hashes.
    return Objects.hash(data, errorCodeList, errorMessageList, hasErrors);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MultipleResponseAccessRecipe {\n");
    // Prints each field on its own labelled line. toIndentedString shifts line breaks inside a
    // value four spaces, so nested recipe output stays under its label.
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

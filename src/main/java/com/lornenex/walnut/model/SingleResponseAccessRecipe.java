/*
 * Wraps a single AccessRecipe result together with a hasErrors flag and two lists of error codes
 * and error messages, as a mutable bean that Gson maps to and from JSON under the SerializedName
 * keys. The flag and the lists are kept independent: adding an error item does not set hasErrors,
 * and nothing checks that codes and messages line up one to one. Each field has both a chaining
 * method and a void setter, and the two lists also have add methods that recreate the list if it
 * is null.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleResponseAccessRecipe {
  public static final String SERIALIZED_NAME_DATA = "data";
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  /**
   * Three states: null, true or false, where null means the flag was never set.
   */
  @SerializedName("hasErrors")
  private Boolean hasErrors;

  /**
   * Starts empty, so adding codes and printing need no null check.
   */
  @SerializedName("errorCodeList")
  private List<String> errorCodeList = new ArrayList();

  @SerializedName("errorMessageList")
  private List<String> errorMessageList = new ArrayList();

  @SerializedName("data")
  private AccessRecipe data;

  /**
   * Pushes each line break four spaces in, so a multi-line AccessRecipe printout nests under the
   * "data:" label; null prints as "null".
   */
  private String toIndentedString(Object o) { if (null == o)
      return "null";
    return o.toString().replace("\n", "\n    "); }

  /**
   * Recreates the list if errorCodeList(null) or setErrorCodeList(null) cleared it; hasErrors is
   * left untouched.
   */
  public SingleResponseAccessRecipe addErrorCodeListItem(String errorCodeListItem)
  {
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  public SingleResponseAccessRecipe addErrorMessageListItem(String errorMessageListItem) {
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseAccessRecipe data(AccessRecipe data)
  {
    this.data = data;
    return this;
  }

  /**
   * Subclass instances never match because getClass must be identical.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    SingleResponseAccessRecipe singleResponseAccessRecipe = (SingleResponseAccessRecipe)o;
    // The lists compare element by element in order, and an empty list is not equal to a null one.
    return (Objects.equals(this.hasErrors, singleResponseAccessRecipe.hasErrors)) &&
      (Objects.equals(this.errorCodeList, singleResponseAccessRecipe.errorCodeList)) &&
      (Objects.equals(this.errorMessageList, singleResponseAccessRecipe.errorMessageList)) &&
      (Objects.equals(this.data, singleResponseAccessRecipe.data));
  }

  public SingleResponseAccessRecipe errorCodeList(List<String> errorCodeList)
  {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseAccessRecipe errorMessageList(List<String> errorMessageList)
  {
    this.errorMessageList = errorMessageList;
    return this;
  }

  public AccessRecipe getData()
  {
    return this.data;
  }

  /**
   * Returns the stored list itself, so adding to it changes this response and its hash code.
   */
  public List<String> getErrorCodeList()
  {
    return this.errorCodeList;
  }

  public List<String> getErrorMessageList()
  {
    return this.errorMessageList;
  }

  public Boolean getHasErrors()
  {
    return this.hasErrors;
  }

  public SingleResponseAccessRecipe hasErrors(Boolean hasErrors)
  {
    this.hasErrors = hasErrors;
    return this;
  }

  /**
   * Uses the same four fields as equals, so equal responses always hash alike.
   */
  public int hashCode()
  {
    return Objects.hash(new Object[] { this.hasErrors, this.errorCodeList, this.errorMessageList, this.data });
  }

  public void setData(AccessRecipe data)
  {
    this.data = data;
  }

  public void setErrorCodeList(List<String> errorCodeList)
  {
    this.errorCodeList = errorCodeList;
  }

  public void setErrorMessageList(List<String> errorMessageList)
  {
    this.errorMessageList = errorMessageList;
  }

  public void setHasErrors(Boolean hasErrors)
  {
    this.hasErrors = hasErrors;
  }

  public String toString()
  {
    return "class SingleResponseAccessRecipe {\n    hasErrors: " + toIndentedString(this.hasErrors) + "\n" + "    errorCodeList: " + toIndentedString(this.errorCodeList) + "\n" + "    errorMessageList: " + toIndentedString(this.errorMessageList) + "\n" + "    data: " + toIndentedString(this.data) + "\n" + "}";
  }
}

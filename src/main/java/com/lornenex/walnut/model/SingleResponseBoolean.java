/*
 * Carries a single Boolean result with a hasErrors flag plus lists of error codes and messages, as
 * a mutable bean that Gson reads and writes under the SerializedName keys. Both lists start empty,
 * add methods recreate them if they have been set to null, and every field also has a chaining
 * method and a void setter. Nothing links the flag to the lists or pairs codes with messages.
 * equals, hashCode and toString cover all four fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SingleResponseBoolean {
  public static final String SERIALIZED_NAME_DATA = "data";
  public static final String SERIALIZED_NAME_ERROR_CODE_LIST = "errorCodeList";
  public static final String SERIALIZED_NAME_ERROR_MESSAGE_LIST = "errorMessageList";
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName("hasErrors")
  private Boolean hasErrors;

  @SerializedName("errorCodeList")
  private List<String> errorCodeList = new ArrayList();

  @SerializedName("errorMessageList")
  private List<String> errorMessageList = new ArrayList();

  /**
   * Null, true and false are three separate states here; null compares unequal to false in equals.
   */
  @SerializedName("data")
  private Boolean data;

  /**
   * Indents lines after the first by four spaces; with a Boolean or string payload there is
   * usually no newline, so the text passes through unchanged.
   */
  private String toIndentedString(Object o) { if (null == o)
      return "null";
    return o.toString().replace("\n", "\n    "); }

  public SingleResponseBoolean addErrorCodeListItem(String errorCodeListItem)
  {
    if (this.errorCodeList == null) {
      this.errorCodeList = new ArrayList();
    }
    this.errorCodeList.add(errorCodeListItem);
    return this;
  }

  /**
   * Appends even if the same message is already present; a null list is replaced by a new one
   * first.
   */
  public SingleResponseBoolean addErrorMessageListItem(String errorMessageListItem) {
    if (this.errorMessageList == null) {
      this.errorMessageList = new ArrayList();
    }
    this.errorMessageList.add(errorMessageListItem);
    return this;
  }

  public SingleResponseBoolean data(Boolean data)
  {
    this.data = data;
    return this;
  }

  /**
   * Two responses match only when they share the exact class and all four fields agree under
   * null-safe Objects.equals.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    SingleResponseBoolean singleResponseBoolean = (SingleResponseBoolean)o;
    return (Objects.equals(this.hasErrors, singleResponseBoolean.hasErrors)) &&
      (Objects.equals(this.errorCodeList, singleResponseBoolean.errorCodeList)) &&
      (Objects.equals(this.errorMessageList, singleResponseBoolean.errorMessageList)) &&
      (Objects.equals(this.data, singleResponseBoolean.data));
  }

  public SingleResponseBoolean errorCodeList(List<String> errorCodeList)
  {
    this.errorCodeList = errorCodeList;
    return this;
  }

  public SingleResponseBoolean errorMessageList(List<String> errorMessageList)
  {
    this.errorMessageList = errorMessageList;
    return this;
  }

  /**
   * Can return null, so auto-unboxing the result to boolean throws a NullPointerException when the
   * payload was never set.
   */
  public Boolean getData()
  {
    return this.data;
  }

  public List<String> getErrorCodeList()
  {
    return this.errorCodeList;
  }

  /**
   * The live list is returned, not a copy.
   */
  public List<String> getErrorMessageList()
  {
    return this.errorMessageList;
  }

  public Boolean getHasErrors()
  {
    return this.hasErrors;
  }

  public SingleResponseBoolean hasErrors(Boolean hasErrors)
  {
    this.hasErrors = hasErrors;
    return this;
  }

  /**
   * Hashes exactly the fields that equals compares, keeping the two methods consistent.
   */
  public int hashCode()
  {
    return Objects.hash(new Object[] { this.hasErrors, this.errorCodeList, this.errorMessageList, this.data });
  }

  public void setData(Boolean data)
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
    // Output lists hasErrors, errorCodeList, errorMessageList and data, one per indented line
    // inside "class SingleResponseBoolean { ... }".
    return "class SingleResponseBoolean {\n    hasErrors: " + toIndentedString(this.hasErrors) + "\n" + "    errorCodeList: " + toIndentedString(this.errorCodeList) + "\n" + "    errorMessageList: " + toIndentedString(this.errorMessageList) + "\n" + "    data: " + toIndentedString(this.data) + "\n" + "}";
  }
}

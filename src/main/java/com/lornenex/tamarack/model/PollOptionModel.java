/*
 * Describes one option of a poll as a mutable Gson-mapped bean with an integer option id, a
 * description, an integer selection choice and a string value. Each field has a void setter and a
 * chainable fluent method returning this, and equals, hashCode and toString all cover the four
 * fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PollOptionModel {
  public static final String SERIALIZED_NAME_OPTION_ID = "optionId";
  /**
   * Integer rather than int, so an option read from JSON without this key holds null instead of 0.
   */
  @SerializedName(SERIALIZED_NAME_OPTION_ID)
  private Integer optionId;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_SELECTION_CHOICE = "selectionChoice";
  /**
   * Also a nullable Integer; no range is checked here.
   */
  @SerializedName(SERIALIZED_NAME_SELECTION_CHOICE)
  private Integer selectionChoice;

  public static final String SERIALIZED_NAME_VALUE = "value";
  /**
   * Held as a string, unlike the two integer fields, so it is compared as text and "3" and "03"
   * count as different values.
   */
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public PollOptionModel description(@javax.annotation.Nullable String description) {
    this.description = description;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PollOptionModel pollOptionModel = (PollOptionModel) o;
    // All four fields must match, with strings compared exactly and Integers by value, so two
    // options that differ only in description are unequal.
    return Objects.equals(this.optionId, pollOptionModel.optionId)
        && Objects.equals(this.description, pollOptionModel.description)
        && Objects.equals(this.selectionChoice, pollOptionModel.selectionChoice)
        && Objects.equals(this.value, pollOptionModel.value);
  }

  public String getDescription() {
    return description;
  }

  public Integer getOptionId() {
    return optionId;
  }

  public Integer getSelectionChoice() {
    return selectionChoice;
  }

  public String getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals uses, so equal options get equal hashes.
    return Objects.hash(optionId, description, selectionChoice, value);
  }

  public PollOptionModel optionId(@javax.annotation.Nullable Integer optionId) {
    this.optionId = optionId;
    return this;
  }

  public PollOptionModel selectionChoice(@javax.annotation.Nullable Integer selectionChoice) {
    this.selectionChoice = selectionChoice;
    return this;
  }

  public void setDescription(@javax.annotation.Nullable String description) {
    this.description = description;
  }

  public void setOptionId(@javax.annotation.Nullable Integer optionId) {
    this.optionId = optionId;
  }

  public void setSelectionChoice(@javax.annotation.Nullable Integer selectionChoice) {
    this.selectionChoice = selectionChoice;
  }

  public void setValue(@javax.annotation.Nullable String value) {
    this.value = value;
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the line breaks inside a printed value by four spaces, and prints null fields as
    // null.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class PollOptionModel {\n" +
        "    optionId: " + toIndentedString(optionId) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    selectionChoice: " + toIndentedString(selectionChoice) + "\n" +
        "    value: " + toIndentedString(value) + "\n" +
        "}";
  }

  public PollOptionModel value(@javax.annotation.Nullable String value) {
    this.value = value;
    return this;
  }
}

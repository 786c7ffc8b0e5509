/*
 * Carries the tally for one poll option: its id, description, selection choice and count, each
 * mapped by Gson to the JSON key named in its constant. The fields are nullable wrapper types and
 * the class does no checks between them. Fluent methods set a field and return this for chaining,
 * and equals, hashCode and toString all cover the same four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PollOptionResult
 */
public class PollOptionResult {
  public static final String SERIALIZED_NAME_OPTION_ID = "optionId";
  @SerializedName(SERIALIZED_NAME_OPTION_ID)
  private Integer optionId;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_SELECTION_CHOICE = "selectionChoice";
  /**
   * Stored as received; nothing here relates it to optionId or count.
   */
  @SerializedName(SERIALIZED_NAME_SELECTION_CHOICE)
  private Integer selectionChoice;

  public static final String SERIALIZED_NAME_COUNT = "count";
  @SerializedName(SERIALIZED_NAME_COUNT)
  private Integer count;

  public PollOptionResult() {
  }

  public PollOptionResult optionId(Integer optionId) {
    this.optionId = optionId;
    return this;
  }

  public Integer getOptionId() {
    return optionId;
  }

  public void setOptionId(Integer optionId) {
    this.optionId = optionId;
  }

  public PollOptionResult description(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public PollOptionResult selectionChoice(Integer selectionChoice) {
    this.selectionChoice = selectionChoice;
    return this;
  }

  public Integer getSelectionChoice() {
    return selectionChoice;
  }

  public void setSelectionChoice(Integer selectionChoice) {
    this.selectionChoice = selectionChoice;
  }

  public PollOptionResult count(Integer count) {
    this.count = count;
    return this;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PollOptionResult pollOptionResult = (PollOptionResult) o;
    // Objects.equals treats two nulls as equal, so two results with unset counts match when the
    // other three fields agree.
    return Objects.equals(this.optionId, pollOptionResult.optionId) &&
        Objects.equals(this.description, pollOptionResult.description) &&
        Objects.equals(this.selectionChoice, pollOptionResult.selectionChoice) &&
        Objects.equals(this.count, pollOptionResult.count);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals, so equal results always hash alike; changing a
    // field while the object sits in a hash set changes its hash.
    return Objects.hash(optionId, description, selectionChoice, count);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PollOptionResult {\n");
    sb.append("    optionId: ").append(toIndentedString(optionId)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    selectionChoice: ").append(toIndentedString(selectionChoice)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the text "null" for a missing field, and moves each inner line break four spaces right
   * so nested values stay under their label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

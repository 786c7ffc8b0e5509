/*
 * Holds one answer choice of a Question as an id, a sequence number and display text in a
 * Gson-mapped data object. Question keeps these in a list and compares them through this class's
 * equals, so two options match only when all three fields match.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * QuestionOption
 */
public class QuestionOption {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  /**
   * Integer wrapper, so an unset sequence is null rather than 0, and unboxing that null throws.
   */
  public static final String SERIALIZED_NAME_SEQUENCE = "sequence";
  @SerializedName(SERIALIZED_NAME_SEQUENCE)
  private Integer sequence;

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  public QuestionOption() {
  }

  public QuestionOption id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public QuestionOption sequence(Integer sequence) {
    this.sequence = sequence;
    return this;
  }

  public Integer getSequence() {
    return sequence;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  public QuestionOption text(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    QuestionOption questionOption = (QuestionOption) o;
    // String ids are compared by content rather than identity, and a null id equals only another
    // null id.
    return Objects.equals(this.id, questionOption.id) &&
        Objects.equals(this.sequence, questionOption.sequence) &&
        Objects.equals(this.text, questionOption.text);
  }

  @Override
  public int hashCode() {
    // The hash uses the same three fields as equals, so equal options land in the same bucket when
    // held in sets or maps.
    return Objects.hash(id, sequence, text);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class QuestionOption {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    sequence: ").append(toIndentedString(sequence)).append("\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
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

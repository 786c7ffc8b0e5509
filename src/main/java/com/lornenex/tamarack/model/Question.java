/*
 * Describes one question as an id, a sequence number, its text and an ordered list of
 * QuestionOption entries, mapped to JSON through Gson. Options can be replaced as a whole with
 * options(...) or setOptions, or appended one at a time with addOptionsItem, which creates the
 * list on first use. Equality and hashing include the options list, so options are compared
 * element by element in order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Question
 */
public class Question {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_SEQUENCE = "sequence";
  /**
   * sequence is a nullable Integer; nothing in this class sorts or checks options by it.
   */
  @SerializedName(SERIALIZED_NAME_SEQUENCE)
  private Integer sequence;

  public static final String SERIALIZED_NAME_TEXT = "text";
  @SerializedName(SERIALIZED_NAME_TEXT)
  private String text;

  public static final String SERIALIZED_NAME_OPTIONS = "options";
  @SerializedName(SERIALIZED_NAME_OPTIONS)
  private List<QuestionOption> options;

  public Question() {
  }

  public Question id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Question sequence(Integer sequence) {
    this.sequence = sequence;
    return this;
  }

  public Integer getSequence() {
    return sequence;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  public Question text(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  /**
   * Stores the caller's list by reference without copying, so later addOptionsItem calls append to
   * that same list and it must be mutable.
   */
  public Question options(List<QuestionOption> options) {
    this.options = options;
    return this;
  }

  public Question addOptionsItem(QuestionOption optionsItem) {
    // Creates the list lazily so the first add works on a fresh object; two calls on a new
    // Question leave options holding two entries in call order.
    if (this.options == null) {
      this.options = new ArrayList<>();
    }
    this.options.add(optionsItem);
    return this;
  }

  /**
   * Returns the live list, so changes made through it also change this object's equals and
   * hashCode results.
   */
  public List<QuestionOption> getOptions() {
    return options;
  }

  public void setOptions(List<QuestionOption> options) {
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Question question = (Question) o;
    return Objects.equals(this.id, question.id) &&
        Objects.equals(this.sequence, question.sequence) &&
        Objects.equals(this.text, question.text) &&
        Objects.equals(this.options, question.options);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, sequence, text, options);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Question {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    sequence: ").append(toIndentedString(sequence)).append("\n");
    sb.append("    text: ").append(toIndentedString(text)).append("\n");
    sb.append("    options: ").append(toIndentedString(options)).append("\n");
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

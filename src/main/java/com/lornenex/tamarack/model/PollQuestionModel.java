/*
 * Describes one poll question as sent or received over JSON: its id, text, keyword, keyword id and
 * list of PollOptionModel options. Gson maps each field through its @SerializedName constant, so
 * renaming a Java field leaves the wire key unchanged, while changing a constant changes it. Each
 * fluent method sets one field and returns this, and equals, hashCode and toString all walk the
 * same five fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PollQuestionModel
 */
public class PollQuestionModel {
  public static final String SERIALIZED_NAME_QUESTION_ID = "questionId";
  @SerializedName(SERIALIZED_NAME_QUESTION_ID)
  private Integer questionId;

  public static final String SERIALIZED_NAME_QUESTION = "question";
  @SerializedName(SERIALIZED_NAME_QUESTION)
  private String question;

  public static final String SERIALIZED_NAME_KEYWORD = "keyword";
  @SerializedName(SERIALIZED_NAME_KEYWORD)
  private String keyword;

  public static final String SERIALIZED_NAME_KEYWORD_ID = "keywordId";
  @SerializedName(SERIALIZED_NAME_KEYWORD_ID)
  private String keywordId;

  public static final String SERIALIZED_NAME_OPTIONS = "options";
  /**
   * Has no initialiser, so a question built without options(...) holds null here; the list passed
   * in is kept by reference, and later changes to it show through this object.
   */
  @SerializedName(SERIALIZED_NAME_OPTIONS)
  private List<PollOptionModel> options;

  public PollQuestionModel() {
  }

  public PollQuestionModel questionId(Integer questionId) {
    this.questionId = questionId;
    return this;
  }

  public Integer getQuestionId() {
    return questionId;
  }

  public void setQuestionId(Integer questionId) {
    this.questionId = questionId;
  }

  public PollQuestionModel question(String question) {
    this.question = question;
    return this;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public PollQuestionModel keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public PollQuestionModel keywordId(String keywordId) {
    this.keywordId = keywordId;
    return this;
  }

  public String getKeywordId() {
    return keywordId;
  }

  public void setKeywordId(String keywordId) {
    this.keywordId = keywordId;
  }

  public PollQuestionModel options(List<PollOptionModel> options) {
    this.options = options;
    return this;
  }

  public List<PollOptionModel> getOptions() {
    return options;
  }

  public void setOptions(List<PollOptionModel> options) {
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
    PollQuestionModel pollQuestionModel = (PollQuestionModel) o;
    // Options are compared with List.equals, so the same options in a different order make the
    // questions unequal.
    return Objects.equals(this.questionId, pollQuestionModel.questionId) &&
        Objects.equals(this.question, pollQuestionModel.question) &&
        Objects.equals(this.keyword, pollQuestionModel.keyword) &&
        Objects.equals(this.keywordId, pollQuestionModel.keywordId) &&
        Objects.equals(this.options, pollQuestionModel.options);
  }

  @Override
  public int hashCode() {
    // Hashes the list's content, so a question held in a hash set must not have its options list
    // changed while it is there.
    return Objects.hash(questionId, question, keyword, keywordId, options);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PollQuestionModel {\n");
    sb.append("    questionId: ").append(toIndentedString(questionId)).append("\n");
    sb.append("    question: ").append(toIndentedString(question)).append("\n");
    sb.append("    keyword: ").append(toIndentedString(keyword)).append("\n");
    sb.append("    keywordId: ").append(toIndentedString(keywordId)).append("\n");
    // The list prints through its own toString; any line breaks its elements produce are indented
    // four spaces by the helper below.
    sb.append("    options: ").append(toIndentedString(options)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Gives "null" for an unset field instead of throwing, and indents every following line of a
   * multi-line value.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries a question id and an option id as a small nullable JSON data object, with fluent, getter
 * and setter access for each. equals and hashCode compare both ids by value, and toString prints
 * them with the same indenting helper as the other model classes.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RecipientAnswerRequest {
  public static final String SERIALIZED_NAME_OPTION_ID = "optionId";
  @SerializedName(SERIALIZED_NAME_OPTION_ID)
  private Integer optionId;

  public static final String SERIALIZED_NAME_QUESTION_ID = "questionId";
  @SerializedName(SERIALIZED_NAME_QUESTION_ID)
  private Integer questionId;


  /**
   * Returns this so both ids can be set in one chain, for example new
   * RecipientAnswerRequest().questionId(3).optionId(12).
   */
  public RecipientAnswerRequest optionId(@javax.annotation.Nullable Integer optionId) {

    this.optionId = optionId;
    return this;
  }

   /**
   * Get optionId
   * @return optionId
  **/
  public Integer getOptionId() {
    return optionId;
  }


  public void setOptionId(@javax.annotation.Nullable Integer optionId) {
    this.optionId = optionId;
  }


  public RecipientAnswerRequest questionId(@javax.annotation.Nullable Integer questionId) {

    this.questionId = questionId;
    return this;
  }

   /**
   * Get questionId
   * @return questionId
  **/
  public Integer getQuestionId() {
    return questionId;
  }


  public void setQuestionId(@javax.annotation.Nullable Integer questionId) {
    this.questionId = questionId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RecipientAnswerRequest recipientAnswerRequest = (RecipientAnswerRequest) o;
    // Both ids must match, and an id left null on both sides counts as a match.
    return Objects.equals(this.questionId, recipientAnswerRequest.questionId) &&
        Objects.equals(this.optionId, recipientAnswerRequest.optionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal requests hash alike.
    return Objects.hash(questionId, optionId);
  }

  @Override
  public String toString() {
    return "class RecipientAnswerRequest {\n" +
            "    questionId: " + toIndentedString(questionId) + "\n" +
            "    optionId: " + toIndentedString(optionId) +
            "\n" + "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the lines after the first of a multi-line value by four spaces; the Integer ids here
    // print on a single line, so the replace leaves them unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}

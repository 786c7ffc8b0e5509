/*
 * Pairs a question id with a chosen option id, both strings, forming one entry of the responses
 * list that SeverityAssessment holds; Gson maps them to "questionId" and "optionId". Two entries
 * are equal only when both ids match, and two nulls count as a match through Objects.equals.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SeverityAssessmentResponsesInner
 */
public class SeverityAssessmentResponsesInner {
  public static final String SERIALIZED_NAME_QUESTION_ID = "questionId";
  @SerializedName(SERIALIZED_NAME_QUESTION_ID)
  private String questionId;

  public static final String SERIALIZED_NAME_OPTION_ID = "optionId";
  @SerializedName(SERIALIZED_NAME_OPTION_ID)
  private String optionId;

  public SeverityAssessmentResponsesInner() {
  }

  public SeverityAssessmentResponsesInner questionId(String questionId) {
    this.questionId = questionId;
    return this;
  }

  public String getQuestionId() {
    return questionId;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public SeverityAssessmentResponsesInner optionId(String optionId) {
    this.optionId = optionId;
    return this;
  }

  public String getOptionId() {
    return optionId;
  }

  public void setOptionId(String optionId) {
    this.optionId = optionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeverityAssessmentResponsesInner severityAssessmentResponsesInner = (SeverityAssessmentResponsesInner) o;
    return Objects.equals(this.questionId, severityAssessmentResponsesInner.questionId) &&
        Objects.equals(this.optionId, severityAssessmentResponsesInner.optionId);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines both ids in order. When both ids are null the result is 31*31 = 961,
    // because each null adds 0 after the running value is multiplied by 31.
    return Objects.hash(questionId, optionId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SeverityAssessmentResponsesInner {\n");
    sb.append("    questionId: ").append(toIndentedString(questionId)).append("\n");
    sb.append("    optionId: ").append(toIndentedString(optionId)).append("\n");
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

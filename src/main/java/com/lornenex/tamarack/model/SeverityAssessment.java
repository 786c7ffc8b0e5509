/*
 * Models an assessment made of a free-text comment and a list of question/option answers, which
 * Gson maps to the "comment" and "responses" keys. Each chained method sets one field and returns
 * the same instance, so the fields can be set in any order. equals, hashCode and toString all
 * cover both fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SeverityAssessment
 */
public class SeverityAssessment {
  public static final String SERIALIZED_NAME_COMMENT = "comment";
  @SerializedName(SERIALIZED_NAME_COMMENT)
  private String comment;

  public static final String SERIALIZED_NAME_RESPONSES = "responses";
  @SerializedName(SERIALIZED_NAME_RESPONSES)
  private List<SeverityAssessmentResponsesInner> responses;

  public SeverityAssessment() {
  }

  public SeverityAssessment comment(String comment) {
    this.comment = comment;
    return this;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /**
   * The list is kept by reference, so changes the caller later makes to it are seen through
   * getResponses and alter the results of equals and hashCode.
   */
  public SeverityAssessment responses(List<SeverityAssessmentResponsesInner> responses) {
    this.responses = responses;
    return this;
  }

  public List<SeverityAssessmentResponsesInner> getResponses() {
    return responses;
  }

  public void setResponses(List<SeverityAssessmentResponsesInner> responses) {
    this.responses = responses;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SeverityAssessment severityAssessment = (SeverityAssessment) o;
    return Objects.equals(this.comment, severityAssessment.comment) &&
        Objects.equals(this.responses, severityAssessment.responses);
  }

  @Override
  public int hashCode() {
    return Objects.hash(comment, responses);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SeverityAssessment {\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    responses: ").append(toIndentedString(responses)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Renders null as the text "null" and moves every line after the first four spaces deeper, so a
   * nested list prints aligned under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

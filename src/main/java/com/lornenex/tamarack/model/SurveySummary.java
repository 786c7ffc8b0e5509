/*
 * Links a survey and a response, each held as an ObjectReference under the JSON keys survey and
 * response. Both fields are set through chaining methods or setters, and equals, hashCode and
 * toString are built from the pair.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SurveySummary
 */
public class SurveySummary {
  public static final String SERIALIZED_NAME_SURVEY = "survey";
  /**
   * Either reference may be null, for example when the JSON carries only one of the two keys.
   */
  @SerializedName(SERIALIZED_NAME_SURVEY)
  private ObjectReference survey;

  public static final String SERIALIZED_NAME_RESPONSE = "response";
  @SerializedName(SERIALIZED_NAME_RESPONSE)
  private ObjectReference response;

  public SurveySummary() {
  }

  public SurveySummary survey(ObjectReference survey) {
    this.survey = survey;
    return this;
  }

  public ObjectReference getSurvey() {
    return survey;
  }

  public void setSurvey(ObjectReference survey) {
    this.survey = survey;
  }

  public SurveySummary response(ObjectReference response) {
    this.response = response;
    return this;
  }

  public ObjectReference getResponse() {
    return response;
  }

  public void setResponse(ObjectReference response) {
    this.response = response;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SurveySummary surveySummary = (SurveySummary) o;
    // Equality rests on ObjectReference.equals for both fields, with two nulls counting as equal.
    return Objects.equals(this.survey, surveySummary.survey) &&
        Objects.equals(this.response, surveySummary.response);
  }

  @Override
  public int hashCode() {
    // Hashes survey and response in the same order that equals checks them.
    return Objects.hash(survey, response);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SurveySummary {\n");
    sb.append("    survey: ").append(toIndentedString(survey)).append("\n");
    sb.append("    response: ").append(toIndentedString(response)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Keeps a nested ObjectReference's multi-line text aligned by adding four spaces after each
   * newline; null gives the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

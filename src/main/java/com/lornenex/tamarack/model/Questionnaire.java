/*
 * Holds an ordered list of Question objects as the single JSON field questions; addQuestionsItem
 * creates the list on first use so a questionnaire can be built one question at a time.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Questionnaire
 */
public class Questionnaire {
  public static final String SERIALIZED_NAME_QUESTIONS = "questions";
  @SerializedName(SERIALIZED_NAME_QUESTIONS)
  private List<Question> questions;

  public Questionnaire() {
  }

  /**
   * Keeps the given list itself rather than a copy, so a later addQuestionsItem appends into it
   * and needs it to be mutable.
   */
  public Questionnaire questions(List<Question> questions) {
    this.questions = questions;
    return this;
  }

  public Questionnaire addQuestionsItem(Question questionsItem) {
    if (this.questions == null) {
      this.questions = new ArrayList<>();
    }
    this.questions.add(questionsItem);
    return this;
  }

  public List<Question> getQuestions() {
    return questions;
  }

  public void setQuestions(List<Question> questions) {
    this.questions = questions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Questionnaire questionnaire = (Questionnaire) o;
    // List equality depends on order, so the same questions in a different order make two
    // questionnaires unequal.
    return Objects.equals(this.questions, questionnaire.questions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(questions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Questionnaire {\n");
    sb.append("    questions: ").append(toIndentedString(questions)).append("\n");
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

/*
 * Wraps the per-option tallies for one poll question under a single JSON key, "optionResults",
 * which holds a list of PollOptionResult. Equality and hashing rest wholly on that list, which
 * compares element by element and in order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PollQuestionResults
 */
public class PollQuestionResults {
  public static final String SERIALIZED_NAME_OPTION_RESULTS = "optionResults";
  @SerializedName(SERIALIZED_NAME_OPTION_RESULTS)
  private List<PollOptionResult> optionResults;

  public PollQuestionResults() {
  }

  public PollQuestionResults optionResults(List<PollOptionResult> optionResults) {
    this.optionResults = optionResults;
    return this;
  }

  public List<PollOptionResult> getOptionResults() {
    return optionResults;
  }

  public void setOptionResults(List<PollOptionResult> optionResults) {
    this.optionResults = optionResults;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PollQuestionResults pollQuestionResults = (PollQuestionResults) o;
    return Objects.equals(this.optionResults, pollQuestionResults.optionResults);
  }

  @Override
  public int hashCode() {
    return Objects.hash(optionResults);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PollQuestionResults {\n");
    // Each PollOptionResult prints over several lines, so its breaks are indented four spaces to
    // keep them nested under this label.
    sb.append("    optionResults: ").append(toIndentedString(optionResults)).append("\n");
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

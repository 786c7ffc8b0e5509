/*
 * Holds two lists of field-name strings, includes and excludes, as a mutable bean that Gson maps
 * to and from JSON. Each list can be replaced whole through its fluent or void setter, or grown
 * one name at a time through its add method, which creates an ArrayList while the list is still
 * null. The two lists are independent: nothing stops the same name appearing in both. equals,
 * hashCode and toString cover both lists.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists of fields to include in or exclude from results.
 */
public class ResultsFields {
  public static final String SERIALIZED_NAME_INCLUDES = "includes";
  @SerializedName(SERIALIZED_NAME_INCLUDES)
  private List<String> includes;

  public static final String SERIALIZED_NAME_EXCLUDES = "excludes";
  @SerializedName(SERIALIZED_NAME_EXCLUDES)
  private List<String> excludes;

  public ResultsFields() {
  }

  public ResultsFields includes(List<String> includes) {
    this.includes = includes;
    return this;
  }

  /**
   * Because of lazy creation, a fresh instance given addIncludesItem("id") ends with includes [id]
   * while excludes stays null.
   */
  public ResultsFields addIncludesItem(String includesItem) {
    if (this.includes == null) {
      this.includes = new ArrayList<>();
    }
    this.includes.add(includesItem);
    return this;
  }

  public List<String> getIncludes() {
    return includes;
  }


  public void setIncludes(List<String> includes) {
    this.includes = includes;
  }


  public ResultsFields excludes(List<String> excludes) {
    this.excludes = excludes;
    return this;
  }

  public ResultsFields addExcludesItem(String excludesItem) {
    if (this.excludes == null) {
      this.excludes = new ArrayList<>();
    }
    this.excludes.add(excludesItem);
    return this;
  }

  public List<String> getExcludes() {
    return excludes;
  }


  public void setExcludes(List<String> excludes) {
    this.excludes = excludes;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResultsFields resultsFields = (ResultsFields) o;
    // List comparison is order-sensitive, so [a, b] and [b, a] differ, and so do a null list and
    // an empty one.
    return Objects.equals(this.includes, resultsFields.includes) &&
        Objects.equals(this.excludes, resultsFields.excludes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(includes, excludes);
  }


  @Override
  public String toString() {
    return new StringBuilder("class ResultsFields {\n")
      .append("    includes: ").append(toIndentedString(includes)).append("\n")
      .append("    excludes: ").append(toIndentedString(excludes)).append("\n}").toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Groups two lists of SearchFilter under the JSON keys oneOf and notOneOf, mapped by Gson, with
 * chained and plain setters and value equality over both lists.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ComplexSearch
 */
public class ComplexSearch {
  public static final String SERIALIZED_NAME_ONE_OF = "oneOf";
  @SerializedName(SERIALIZED_NAME_ONE_OF)
  private List<SearchFilter> oneOf;

  public static final String SERIALIZED_NAME_NOT_ONE_OF = "notOneOf";
  @SerializedName(SERIALIZED_NAME_NOT_ONE_OF)
  private List<SearchFilter> notOneOf;

  public ComplexSearch() {
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to that list show in this object
   * and in its equals and hashCode.
   */
  public ComplexSearch oneOf(List<SearchFilter> oneOf) {
    this.oneOf = oneOf;
    return this;
  }

  public List<SearchFilter> getOneOf() {
    return oneOf;
  }

  public void setOneOf(List<SearchFilter> oneOf) {
    this.oneOf = oneOf;
  }

  public ComplexSearch notOneOf(List<SearchFilter> notOneOf) {
    this.notOneOf = notOneOf;
    return this;
  }

  /**
   * Returns the stored list, which stays null until set, so callers iterating it must check for
   * null.
   */
  public List<SearchFilter> getNotOneOf() {
    return notOneOf;
  }

  public void setNotOneOf(List<SearchFilter> notOneOf) {
    this.notOneOf = notOneOf;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ComplexSearch complexSearch = (ComplexSearch) o;
    // List equality goes element by element in order, so the same filters in a different order
    // make two searches unequal.
    return Objects.equals(this.oneOf, complexSearch.oneOf) &&
        Objects.equals(this.notOneOf, complexSearch.notOneOf);
  }

  @Override
  public int hashCode() {
    return Objects.hash(oneOf, notOneOf);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ComplexSearch {\n");
    sb.append("    oneOf: ").append(toIndentedString(oneOf)).append("\n");
    sb.append("    notOneOf: ").append(toIndentedString(notOneOf)).append("\n");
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

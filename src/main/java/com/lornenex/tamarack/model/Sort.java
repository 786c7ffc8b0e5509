/*
 * Describes one sort instruction: a field name as a String and a direction of type Order, under
 * the JSON keys field and sortOrder. Both fields are set through chaining methods or setters, and
 * equals, hashCode and toString use both of them.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Sort
 */
public class Sort {
  public static final String SERIALIZED_NAME_FIELD = "field";
  @SerializedName(SERIALIZED_NAME_FIELD)
  private String field;

  public static final String SERIALIZED_NAME_SORT_ORDER = "sortOrder";
  @SerializedName(SERIALIZED_NAME_SORT_ORDER)
  private Order sortOrder;

  public Sort() {
  }

  public Sort field(String field) {
    // Stores the name as given, with no check that it names a real field; null and empty strings
    // are accepted.
    this.field = field;
    return this;
  }

  public String getField() {
    return field;
  }

  public void setField(String field) {
    this.field = field;
  }

  public Sort sortOrder(Order sortOrder) {
    this.sortOrder = sortOrder;
    return this;
  }

  public Order getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(Order sortOrder) {
    this.sortOrder = sortOrder;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Sort sort = (Sort) o;
    // Two Sort objects are equal only when both the field name and the order match, with null
    // matching null.
    return Objects.equals(this.field, sort.field) &&
        Objects.equals(this.sortOrder, sort.sortOrder);
  }

  @Override
  public int hashCode() {
    return Objects.hash(field, sortOrder);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Sort {\n");
    sb.append("    field: ").append(toIndentedString(field)).append("\n");
    sb.append("    sortOrder: ").append(toIndentedString(sortOrder)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Prefixes each continuation line of a nested value with four spaces; null becomes the word
   * null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

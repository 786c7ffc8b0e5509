/*
 * Wraps the list of SingleTaskListResponseV21 results returned for a bulk task-list creation, read
 * from the JSON key items.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CreateTaskListBulkResponseV21
 */
public class CreateTaskListBulkResponseV21 {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  /**
   * Starts as an empty list, so a freshly built response prints items: [] and equals another fresh
   * one; Gson creates instances through the no-argument constructor, so the empty list also
   * remains when the JSON lacks the key.
   */
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<SingleTaskListResponseV21> items = new ArrayList<>();

  public CreateTaskListBulkResponseV21() {
  }

  /**
   * Replaces the list outright, including with null, which then prints as items: null.
   */
  public CreateTaskListBulkResponseV21 items(List<SingleTaskListResponseV21> items) {
    this.items = items;
    return this;
  }

  public List<SingleTaskListResponseV21> getItems() {
    return items;
  }

  public void setItems(List<SingleTaskListResponseV21> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateTaskListBulkResponseV21 createTaskListBulkResponseV21 = (CreateTaskListBulkResponseV21) o;
    return Objects.equals(this.items, createTaskListBulkResponseV21.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateTaskListBulkResponseV21 {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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

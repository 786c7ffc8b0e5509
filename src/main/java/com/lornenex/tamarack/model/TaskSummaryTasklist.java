/*
 * Carries a short summary of a task list as three nullable strings, mapped to the JSON keys id,
 * title and description by Gson annotations. Values are set through chained calls that return the
 * same object or through plain setters, and read with getters. equals and hashCode both use all
 * three strings, so two summaries with the same id but different titles are not equal.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TaskSummaryTasklist
 */
public class TaskSummaryTasklist {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public TaskSummaryTasklist() {
  }

  /**
   * Returns this; for example, new TaskSummaryTasklist().id("x").title("y") builds a summary in
   * one expression.
   */
  public TaskSummaryTasklist id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public TaskSummaryTasklist title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public TaskSummaryTasklist description(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Requires the exact class first, so a subclass instance never equals this one; then each
    // string compares with Objects.equals, where null equals only null.
    TaskSummaryTasklist taskSummaryTasklist = (TaskSummaryTasklist) o;
    return Objects.equals(this.id, taskSummaryTasklist.id) &&
        Objects.equals(this.title, taskSummaryTasklist.title) &&
        Objects.equals(this.description, taskSummaryTasklist.description);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaskSummaryTasklist {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A string containing a newline prints with four spaces after each break, which keeps it inside
   * the block; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Holds one task as a mutable bean that Gson maps to and from JSON, using the key named in each
 * field's annotation, with a list of TaskActivity records attached. Each property can be set by a
 * chained call that returns the same object or by a plain setter, and read by a getter. None of
 * these checks its input. equals, hashCode and toString all walk the same eight fields, so a field
 * added later has to go into all three to keep them in step.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Task
 */
public class Task {
  /**
   * Each SERIALIZED_NAME constant is the JSON key used by the annotation below it, so renaming the
   * Java field leaves the wire format unchanged while editing the constant changes it.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  /**
   * Boxed Integer, so a missing sequence stays null instead of becoming 0.
   */
  public static final String SERIALIZED_NAME_SEQUENCE = "sequence";
  @SerializedName(SERIALIZED_NAME_SEQUENCE)
  private Integer sequence;

  /**
   * isComplete and isSkipped are boxed and so have three states: true, false, or null when the key
   * was missing.
   */
  public static final String SERIALIZED_NAME_IS_COMPLETE = "isComplete";
  @SerializedName(SERIALIZED_NAME_IS_COMPLETE)
  private Boolean isComplete;

  public static final String SERIALIZED_NAME_IS_SKIPPED = "isSkipped";
  @SerializedName(SERIALIZED_NAME_IS_SKIPPED)
  private Boolean isSkipped;

  /**
   * The list handed to activities or setActivities is stored as it is, not copied, so later
   * changes to that list show through this task and change its hash code.
   */
  public static final String SERIALIZED_NAME_ACTIVITIES = "activities";
  @SerializedName(SERIALIZED_NAME_ACTIVITIES)
  private List<TaskActivity> activities;

  public Task() {
  }

  /**
   * Returns this so calls chain; for example, new Task().id("a").title("b") yields one object with
   * both fields set.
   */
  public Task id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Task externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public Task title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Task description(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Task sequence(Integer sequence) {
    this.sequence = sequence;
    return this;
  }

  public Integer getSequence() {
    return sequence;
  }

  public void setSequence(Integer sequence) {
    this.sequence = sequence;
  }

  public Task isComplete(Boolean isComplete) {
    this.isComplete = isComplete;
    return this;
  }

  public Boolean getIsComplete() {
    return isComplete;
  }

  public void setIsComplete(Boolean isComplete) {
    this.isComplete = isComplete;
  }

  public Task isSkipped(Boolean isSkipped) {
    this.isSkipped = isSkipped;
    return this;
  }

  public Boolean getIsSkipped() {
    return isSkipped;
  }

  public void setIsSkipped(Boolean isSkipped) {
    this.isSkipped = isSkipped;
  }

  public Task activities(List<TaskActivity> activities) {
    this.activities = activities;
    return this;
  }

  public List<TaskActivity> getActivities() {
    return activities;
  }

  public void setActivities(List<TaskActivity> activities) {
    this.activities = activities;
  }

  /**
   * Two tasks are equal only when both are exactly Task, checked with getClass so a subclass never
   * matches. Every field must then match under Objects.equals, where two nulls count as equal and
   * activities compare element by element in order.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Task task = (Task) o;
    return Objects.equals(this.id, task.id) &&
        Objects.equals(this.externalId, task.externalId) &&
        Objects.equals(this.title, task.title) &&
        Objects.equals(this.description, task.description) &&
        Objects.equals(this.sequence, task.sequence) &&
        Objects.equals(this.isComplete, task.isComplete) &&
        Objects.equals(this.isSkipped, task.isSkipped) &&
        Objects.equals(this.activities, task.activities);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal tasks always give equal hash codes.
    return Objects.hash(id, externalId, title, description, sequence, isComplete, isSkipped, activities);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Task {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    sequence: ").append(toIndentedString(sequence)).append("\n");
    sb.append("    isComplete: ").append(toIndentedString(isComplete)).append("\n");
    sb.append("    isSkipped: ").append(toIndentedString(isSkipped)).append("\n");
    sb.append("    activities: ").append(toIndentedString(activities)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Puts four spaces after each newline inside a value's text, so a multi-line TaskActivity inside
   * activities lines up one level deeper; null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

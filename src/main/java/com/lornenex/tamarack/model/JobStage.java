/*
 * Wraps a single name string that Gson maps to the JSON key "name"; equals, hashCode and toString
 * all depend on that one field.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * JobStage
 */
public class JobStage {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public JobStage() {
  }

  /**
   * Returns this so it can be chained, as in new JobStage().name(...); setName does the same
   * assignment without returning anything.
   */
  public JobStage name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobStage jobStage = (JobStage) o;
    // Two stages with null names are equal, since Objects.equals treats two nulls as equal.
    return Objects.equals(this.name, jobStage.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobStage {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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

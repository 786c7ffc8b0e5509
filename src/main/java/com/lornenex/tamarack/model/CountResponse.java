/*
 * Wraps a single count integer, read from the JSON key "count" by Gson, with value equality and a
 * one-field toString.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * CountResponse
 */
public class CountResponse {
  public static final String SERIALIZED_NAME_COUNT = "count";
  @SerializedName(SERIALIZED_NAME_COUNT)
  private Integer count;

  /**
   * Leaves count null, so a response without the key keeps it null rather than zero.
   */
  public CountResponse() {
  }

  public CountResponse count(Integer count) {
    this.count = count;
    return this;
  }

  /**
   * Returns the boxed Integer; unboxing it to int throws NullPointerException if count was never
   * set.
   */
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CountResponse countResponse = (CountResponse) o;
    return Objects.equals(this.count, countResponse.count);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the value in an array, so the result is 31 plus the count's hash (31 when
    // null), not the Integer's hash alone.
    return Objects.hash(count);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CountResponse {\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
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

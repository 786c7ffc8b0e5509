/*
 * Wraps a list of CreateTaskListRequestV21 items under the JSON key requests, so several task-list
 * creations travel in one Gson body.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * CreateTaskListBulkRequestV21
 */
public class CreateTaskListBulkRequestV21 {
  public static final String SERIALIZED_NAME_REQUESTS = "requests";
  /**
   * Starts as null rather than an empty list, and there is no add-item method, so callers must
   * supply a list; a request with no list and one with an empty list are not equal.
   */
  @SerializedName(SERIALIZED_NAME_REQUESTS)
  private List<CreateTaskListRequestV21> requests;

  public CreateTaskListBulkRequestV21() {
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up in this
   * request.
   */
  public CreateTaskListBulkRequestV21 requests(List<CreateTaskListRequestV21> requests) {
    this.requests = requests;
    return this;
  }

  public List<CreateTaskListRequestV21> getRequests() {
    return requests;
  }

  public void setRequests(List<CreateTaskListRequestV21> requests) {
    this.requests = requests;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateTaskListBulkRequestV21 createTaskListBulkRequestV21 = (CreateTaskListBulkRequestV21) o;
    return Objects.equals(this.requests, createTaskListBulkRequestV21.requests);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requests);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateTaskListBulkRequestV21 {\n");
    sb.append("    requests: ").append(toIndentedString(requests)).append("\n");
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

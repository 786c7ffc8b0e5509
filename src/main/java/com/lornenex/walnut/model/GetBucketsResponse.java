/*
 * Gson-mapped response that carries a list of content buckets under "data" and a job identifier
 * under "jobId". Fluent setters return this for chaining, and equals, hashCode and toString each
 * cover both fields.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetBucketsResponse
 */
public class GetBucketsResponse {
  public static final String SERIALIZED_NAME_DATA = "data";
  /**
   * Starts as an empty list so a fresh instance reports no buckets rather than null. data(...) or
   * setData(null) can still store null.
   */
  @SerializedName(SERIALIZED_NAME_DATA)
  private List<ContentBucket> data = new ArrayList<>();

  public static final String SERIALIZED_NAME_JOB_ID = "jobId";
  @SerializedName(SERIALIZED_NAME_JOB_ID)
  private String jobId;

  public GetBucketsResponse() {
  }

  /**
   * Keeps the caller's list object itself rather than a copy, so later changes to that list show
   * through getData.
   */
  public GetBucketsResponse data(List<ContentBucket> data) {
    this.data = data;
    return this;
  }

  public List<ContentBucket> getData() {
    return data;
  }

  public void setData(List<ContentBucket> data) {
    this.data = data;
  }

  public GetBucketsResponse jobId(String jobId) {
    this.jobId = jobId;
    return this;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBucketsResponse getBucketsResponse = (GetBucketsResponse) o;
    // List equality goes element by element in order, so the same buckets in a different order
    // make two responses unequal.
    return Objects.equals(this.data, getBucketsResponse.data) &&
        Objects.equals(this.jobId, getBucketsResponse.jobId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(data, jobId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBucketsResponse {\n");
    // toIndentedString adds four spaces after every newline inside a value, so a bucket's
    // multi-line text stays indented under its label. A null value prints as null.
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    jobId: ").append(toIndentedString(jobId)).append("\n");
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

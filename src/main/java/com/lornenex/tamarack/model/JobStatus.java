/*
 * Holds the status of one job as a mutable record that Gson maps to and from a JSON object with
 * the keys id, type, state, timestamp and metadata. Each field has a plain getter, a plain void
 * setter and a chained setter that returns this; none of them checks or copies its argument.
 * equals and hashCode compare all five fields by value. toString builds an indented text dump by
 * calling toString on the nested type, state, timestamp and metadata values.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * JobStatus
 */
public class JobStatus {
  /**
   * Each SERIALIZED_NAME constant is the JSON key Gson uses for the field annotated just below it.
   * Renaming the Java field leaves the wire format unchanged, while editing the constant changes
   * it.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private JobType type;

  public static final String SERIALIZED_NAME_STATE = "state";
  @SerializedName(SERIALIZED_NAME_STATE)
  private JobState state;

  public static final String SERIALIZED_NAME_TIMESTAMP = "timestamp";
  @SerializedName(SERIALIZED_NAME_TIMESTAMP)
  private DateTime timestamp;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Metadata metadata;

  public JobStatus() {
  }

  /**
   * Chained form of setId, so new JobStatus().id(x).state(s) builds a value in one expression.
   * Each call overwrites the earlier value, including with null.
   */
  public JobStatus id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public JobStatus type(JobType type) {
    this.type = type;
    return this;
  }

  public JobType getType() {
    return type;
  }

  public void setType(JobType type) {
    this.type = type;
  }

  public JobStatus state(JobState state) {
    this.state = state;
    return this;
  }

  public JobState getState() {
    return state;
  }

  public void setState(JobState state) {
    this.state = state;
  }

  public JobStatus timestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public DateTime getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(DateTime timestamp) {
    this.timestamp = timestamp;
  }

  public JobStatus metadata(Metadata metadata) {
    this.metadata = metadata;
    return this;
  }

  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(Metadata metadata) {
    this.metadata = metadata;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobStatus jobStatus = (JobStatus) o;
    return Objects.equals(this.id, jobStatus.id) &&
        Objects.equals(this.type, jobStatus.type) &&
        Objects.equals(this.state, jobStatus.state) &&
        Objects.equals(this.timestamp, jobStatus.timestamp) &&
        Objects.equals(this.metadata, jobStatus.metadata);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal statuses share a hash. Changing a
    // field after the object is used as a HashMap key or HashSet element changes its hash and
    // hides it from lookups.
    return Objects.hash(id, type, state, timestamp, metadata);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobStatus {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Adds four spaces after every newline in a nested value's toString, so a multi-line Metadata
   * dump nests one level under its label. A null value prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Pairs a job id string with an AlertSettings value as one JSON body under the keys "jobId" and
 * "settings". Both fields start null and are set through chainable or plain setters, and equals
 * and hashCode compare both.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PreviewAlertRequest
 */
public class PreviewAlertRequest {
  public static final String SERIALIZED_NAME_JOB_ID = "jobId";
  @SerializedName(SERIALIZED_NAME_JOB_ID)
  private String jobId;

  public static final String SERIALIZED_NAME_SETTINGS = "settings";
  /**
   * Held by reference, so changes made to the settings object after it is set also change this
   * request's equality and hash.
   */
  @SerializedName(SERIALIZED_NAME_SETTINGS)
  private AlertSettings settings;

  public PreviewAlertRequest() {
  }

  public PreviewAlertRequest jobId(String jobId) {
    this.jobId = jobId;
    return this;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public PreviewAlertRequest settings(AlertSettings settings) {
    this.settings = settings;
    return this;
  }

  public AlertSettings getSettings() {
    return settings;
  }

  public void setSettings(AlertSettings settings) {
    this.settings = settings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PreviewAlertRequest previewAlertRequest = (PreviewAlertRequest) o;
    return Objects.equals(this.jobId, previewAlertRequest.jobId) &&
        Objects.equals(this.settings, previewAlertRequest.settings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(jobId, settings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreviewAlertRequest {\n");
    sb.append("    jobId: ").append(toIndentedString(jobId)).append("\n");
    // AlertSettings prints through its own toString, and any line breaks in that text gain four
    // spaces so it nests under this label.
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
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

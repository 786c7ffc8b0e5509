/*
 * Bundles a nullable Boolean async flag and an AlertDefaults settings object, mapped to the JSON
 * keys async and settings through Gson, with equality and printing over both.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SendAlertRequest
 */
public class SendAlertRequest {
  public static final String SERIALIZED_NAME_ASYNC = "async";
  @SerializedName(SERIALIZED_NAME_ASYNC)
  private Boolean async;

  /**
   * settings is held by reference, and equals and hashCode call into AlertDefaults for it, so that
   * class's idea of equality decides whether two requests match.
   */
  public static final String SERIALIZED_NAME_SETTINGS = "settings";
  @SerializedName(SERIALIZED_NAME_SETTINGS)
  private AlertDefaults settings;

  public SendAlertRequest() {
  }

  public SendAlertRequest async(Boolean async) {
    this.async = async;
    return this;
  }

  public Boolean getAsync() {
    return async;
  }

  public void setAsync(Boolean async) {
    this.async = async;
  }

  public SendAlertRequest settings(AlertDefaults settings) {
    this.settings = settings;
    return this;
  }

  public AlertDefaults getSettings() {
    return settings;
  }

  public void setSettings(AlertDefaults settings) {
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
    SendAlertRequest sendAlertRequest = (SendAlertRequest) o;
    // A null async equals only another null async and never false.
    return Objects.equals(this.async, sendAlertRequest.async) &&
        Objects.equals(this.settings, sendAlertRequest.settings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(async, settings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendAlertRequest {\n");
    sb.append("    async: ").append(toIndentedString(async)).append("\n");
    // The nested settings text is re-indented by toIndentedString so its lines sit four spaces
    // deeper than this block's labels.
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

/*
 * Holds a message made of three nullable strings for severity, text and a resource key, read and
 * written by Gson under camelCase keys. Fields are set through void setters or fluent methods that
 * return this. equals, hashCode and toString each use all three fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ResponseMessage
 */
public class ResponseMessage {
  /**
   * No set of allowed severities is enforced here, so any string or null passes through unchanged.
   */
  public static final String SERIALIZED_NAME_SEVERITY = "severity";
  @SerializedName(SERIALIZED_NAME_SEVERITY)
  private String severity;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_RESOURCE_KEY = "resourceKey";
  @SerializedName(SERIALIZED_NAME_RESOURCE_KEY)
  private String resourceKey;

  /**
   * Formats a field for toString, writing null as "null" and indenting continuation lines by four
   * spaces, so a message "a\nb" prints as "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public ResponseMessage() {
  }


  /**
   * Equal only for the exact same class with severity, message and resourceKey all matching under
   * Objects.equals. Two instances with every field null are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResponseMessage responseMessage = (ResponseMessage) o;
    return Objects.equals(this.severity, responseMessage.severity) &&
            Objects.equals(this.message, responseMessage.message) &&
            Objects.equals(this.resourceKey, responseMessage.resourceKey);
  }

  /**
   * Gets Message
   * @return message
   */
  public String getMessage() {
    return message;
  }

  /**
   * Get resourceKey
   * @return resourceKey
   */
  public String getResourceKey() {
    return resourceKey;
  }

  /**
   * Get severity
   * @return severity
   */
  public String getSeverity() {
    return severity;
  }

  /**
   * Hashes the same three fields equals compares, keeping equal messages in the same hash bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(severity, message, resourceKey);
  }

  public ResponseMessage message(
          @javax.annotation.Nullable String message) {
    this.message = message;
    return this;
  }

  public ResponseMessage resourceKey(
          @javax.annotation.Nullable String resourceKey) {
    this.resourceKey = resourceKey;
    return this;
  }

  public void setMessage(@javax.annotation.Nullable String message) {
    this.message = message;
  }

  public void setResourceKey(@javax.annotation.Nullable String resourceKey) {
    this.resourceKey = resourceKey;
  }

  public void setSeverity(@javax.annotation.Nullable String severity) {
    this.severity = severity;
  }

  public ResponseMessage severity(
          @javax.annotation.Nullable String severity) {
    this.severity = severity;
    return this;
  }

  @Override
  public String toString() {
    var sb = new StringBuilder();
    sb.append("class ResponseMessage {\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    resourceKey: ").append(toIndentedString(resourceKey)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}

/*
 * Pairs a Boolean send flag with a message string under the JSON keys send and message. The two
 * values are independent: nothing here requires a message when send is true. Equality, hashing and
 * printing cover both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * MicrosoftTeamsChannel
 */
public class MicrosoftTeamsChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  /**
   * Has three states: true, false, or null when the key is absent. An unboxing test such as if
   * (getSend()) throws NullPointerException on null.
   */
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public MicrosoftTeamsChannel() {
  }

  public MicrosoftTeamsChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public MicrosoftTeamsChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MicrosoftTeamsChannel microsoftTeamsChannel = (MicrosoftTeamsChannel) o;
    // Two channels are equal only when both the flag and the text match, with null matching only
    // null.
    return Objects.equals(this.send, microsoftTeamsChannel.send) &&
        Objects.equals(this.message, microsoftTeamsChannel.message);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(send, message);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MicrosoftTeamsChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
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

/*
 * Holds settings for a text-message channel: a send flag, the message text, and primary and
 * secondary flags, each a nullable value mapped to its JSON key by Gson. Values are set through
 * chained calls that return this or through plain setters. No combination is checked, so each flag
 * can be null, true or false on its own. equals, hashCode and toString use all four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * TextMessageChannel
 */
public class TextMessageChannel {
  /**
   * Boxed Boolean that is null when the key is missing; callers must handle that before unboxing,
   * since unboxing null throws NullPointerException.
   */
  public static final String SERIALIZED_NAME_SEND = "send";
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_PRIMARY = "primary";
  @SerializedName(SERIALIZED_NAME_PRIMARY)
  private Boolean primary;

  public static final String SERIALIZED_NAME_SECONDARY = "secondary";
  @SerializedName(SERIALIZED_NAME_SECONDARY)
  private Boolean secondary;

  public TextMessageChannel() {
  }

  /**
   * Returns this; for example, new TextMessageChannel().send(true).message("hi") sets two fields
   * in one expression.
   */
  public TextMessageChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public TextMessageChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public TextMessageChannel primary(Boolean primary) {
    this.primary = primary;
    return this;
  }

  public Boolean getPrimary() {
    return primary;
  }

  public void setPrimary(Boolean primary) {
    this.primary = primary;
  }

  public TextMessageChannel secondary(Boolean secondary) {
    this.secondary = secondary;
    return this;
  }

  public Boolean getSecondary() {
    return secondary;
  }

  public void setSecondary(Boolean secondary) {
    this.secondary = secondary;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Requires the exact class, then compares all four fields with Objects.equals, so a null send
    // and a false send count as different.
    TextMessageChannel textMessageChannel = (TextMessageChannel) o;
    return Objects.equals(this.send, textMessageChannel.send) &&
        Objects.equals(this.message, textMessageChannel.message) &&
        Objects.equals(this.primary, textMessageChannel.primary) &&
        Objects.equals(this.secondary, textMessageChannel.secondary);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, message, primary, secondary);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TextMessageChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    primary: ").append(toIndentedString(primary)).append("\n");
    sb.append("    secondary: ").append(toIndentedString(secondary)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Puts four spaces after each newline so a multi-line message stays indented inside the block;
   * null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

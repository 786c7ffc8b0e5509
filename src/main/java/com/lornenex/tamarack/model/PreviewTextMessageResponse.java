/*
 * Holds the reply to a text message preview as four JSON fields: a message string, the body text,
 * and two lengths held as nullable Integers. The class only stores what it is given or what Gson
 * reads. It does not compute either length from the strings or compare one length with the other.
 * Fluent setters return this for chaining, and equals, hashCode and toString each take in all four
 * fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PreviewTextMessageResponse
 */
public class PreviewTextMessageResponse {
  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_BODY_TEXT = "bodyText";
  @SerializedName(SERIALIZED_NAME_BODY_TEXT)
  private String bodyText;

  public static final String SERIALIZED_NAME_FULL_MESSAGE_LENGTH = "fullMessageLength";
  /**
   * Integer, so a reply without this key leaves null instead of 0; a caller that unboxes it
   * without a null check gets a NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_FULL_MESSAGE_LENGTH)
  private Integer fullMessageLength;

  public static final String SERIALIZED_NAME_MAX_MESSAGE_LENGTH = "maxMessageLength";
  /**
   * Stored independently of fullMessageLength; for example, 180 there and 160 here are both kept
   * with no error raised, so any limit check is up to callers.
   */
  @SerializedName(SERIALIZED_NAME_MAX_MESSAGE_LENGTH)
  private Integer maxMessageLength;

  public PreviewTextMessageResponse() {
  }

  public PreviewTextMessageResponse message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public PreviewTextMessageResponse bodyText(String bodyText) {
    this.bodyText = bodyText;
    return this;
  }

  public String getBodyText() {
    return bodyText;
  }

  public void setBodyText(String bodyText) {
    this.bodyText = bodyText;
  }

  public PreviewTextMessageResponse fullMessageLength(Integer fullMessageLength) {
    this.fullMessageLength = fullMessageLength;
    return this;
  }

  public Integer getFullMessageLength() {
    return fullMessageLength;
  }

  public void setFullMessageLength(Integer fullMessageLength) {
    this.fullMessageLength = fullMessageLength;
  }

  public PreviewTextMessageResponse maxMessageLength(Integer maxMessageLength) {
    this.maxMessageLength = maxMessageLength;
    return this;
  }

  public Integer getMaxMessageLength() {
    return maxMessageLength;
  }

  public void setMaxMessageLength(Integer maxMessageLength) {
    this.maxMessageLength = maxMessageLength;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PreviewTextMessageResponse previewTextMessageResponse = (PreviewTextMessageResponse) o;
    // Objects.equals compares the boxed Integers by value, so 160 and another boxed 160 match even
    // when they are different objects.
    return Objects.equals(this.message, previewTextMessageResponse.message) &&
        Objects.equals(this.bodyText, previewTextMessageResponse.bodyText) &&
        Objects.equals(this.fullMessageLength, previewTextMessageResponse.fullMessageLength) &&
        Objects.equals(this.maxMessageLength, previewTextMessageResponse.maxMessageLength);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message, bodyText, fullMessageLength, maxMessageLength);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreviewTextMessageResponse {\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    bodyText: ").append(toIndentedString(bodyText)).append("\n");
    // Numbers print through Integer.toString, and a missing one shows as the text "null".
    sb.append("    fullMessageLength: ").append(toIndentedString(fullMessageLength)).append("\n");
    sb.append("    maxMessageLength: ").append(toIndentedString(maxMessageLength)).append("\n");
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

/*
 * Holds the text parts of a message as five nullable strings: subject, message, messageBody,
 * messageRichContent and externalLink, each mapped by Gson to the JSON key in its constant.
 * Nothing in this class ties the fields together or checks their contents, so any combination can
 * be set, including all null. Each field has a chaining method that returns this, a void setter
 * and a getter. equals, hashCode and toString cover all five fields, so adding a field means
 * updating each of them and adding its constant.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * BasicMessage
 */
public class BasicMessage {
  public static final String SERIALIZED_NAME_SUBJECT = "subject";
  @SerializedName(SERIALIZED_NAME_SUBJECT)
  private String subject;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_MESSAGE_BODY = "messageBody";
  @SerializedName(SERIALIZED_NAME_MESSAGE_BODY)
  private String messageBody;

  /**
   * The string is stored exactly as given; no escaping or validation happens in this class.
   */
  public static final String SERIALIZED_NAME_MESSAGE_RICH_CONTENT = "messageRichContent";
  @SerializedName(SERIALIZED_NAME_MESSAGE_RICH_CONTENT)
  private String messageRichContent;

  public static final String SERIALIZED_NAME_EXTERNAL_LINK = "externalLink";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_LINK)
  private String externalLink;

  public BasicMessage() {
  }

  /**
   * Returns this so several parts can be set in one expression, e.g. new
   * BasicMessage().subject(s).messageBody(b).
   */
  public BasicMessage subject(String subject) {
    this.subject = subject;
    return this;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public BasicMessage message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public BasicMessage messageBody(String messageBody) {
    this.messageBody = messageBody;
    return this;
  }

  public String getMessageBody() {
    return messageBody;
  }

  public void setMessageBody(String messageBody) {
    this.messageBody = messageBody;
  }

  public BasicMessage messageRichContent(String messageRichContent) {
    this.messageRichContent = messageRichContent;
    return this;
  }

  public String getMessageRichContent() {
    return messageRichContent;
  }

  public void setMessageRichContent(String messageRichContent) {
    this.messageRichContent = messageRichContent;
  }

  public BasicMessage externalLink(String externalLink) {
    this.externalLink = externalLink;
    return this;
  }

  public String getExternalLink() {
    return externalLink;
  }

  public void setExternalLink(String externalLink) {
    this.externalLink = externalLink;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicMessage basicMessage = (BasicMessage) o;
    // Every one of the five strings must match. Objects.equals lets two nulls match, so two
    // messages with nothing set are equal.
    return Objects.equals(this.subject, basicMessage.subject) &&
        Objects.equals(this.message, basicMessage.message) &&
        Objects.equals(this.messageBody, basicMessage.messageBody) &&
        Objects.equals(this.messageRichContent, basicMessage.messageRichContent) &&
        Objects.equals(this.externalLink, basicMessage.externalLink);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, in the same order, so equal messages hash alike.
    return Objects.hash(subject, message, messageBody, messageRichContent, externalLink);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicMessage {\n");
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    messageBody: ").append(toIndentedString(messageBody)).append("\n");
    sb.append("    messageRichContent: ").append(toIndentedString(messageRichContent)).append("\n");
    sb.append("    externalLink: ").append(toIndentedString(externalLink)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A messageBody containing newlines is printed with each continuation line indented by four
   * spaces, keeping it under its label; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

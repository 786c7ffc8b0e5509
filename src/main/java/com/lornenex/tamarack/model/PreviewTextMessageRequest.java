/*
 * Gathers five optional text fields (subject, message, external link, agency name and sender name)
 * into one JSON object under the keys in the constants. Every field is a String that starts null
 * and is stored exactly as given, with no length, format or presence checks. Fluent setters return
 * this, so a request can be built in one chain, and equals, hashCode and toString all cover the
 * five fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PreviewTextMessageRequest
 */
public class PreviewTextMessageRequest {
  public static final String SERIALIZED_NAME_SUBJECT = "subject";
  @SerializedName(SERIALIZED_NAME_SUBJECT)
  private String subject;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_EXTERNAL_LINK = "externalLink";
  /**
   * A plain String: nothing here parses or checks it as a link, so any text, blank included, is
   * kept.
   */
  @SerializedName(SERIALIZED_NAME_EXTERNAL_LINK)
  private String externalLink;

  public static final String SERIALIZED_NAME_AGENCY_NAME = "agencyName";
  @SerializedName(SERIALIZED_NAME_AGENCY_NAME)
  private String agencyName;

  public static final String SERIALIZED_NAME_SENDER_NAME = "senderName";
  @SerializedName(SERIALIZED_NAME_SENDER_NAME)
  private String senderName;

  public PreviewTextMessageRequest() {
  }

  public PreviewTextMessageRequest subject(String subject) {
    this.subject = subject;
    return this;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public PreviewTextMessageRequest message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public PreviewTextMessageRequest externalLink(String externalLink) {
    this.externalLink = externalLink;
    return this;
  }

  public String getExternalLink() {
    return externalLink;
  }

  public void setExternalLink(String externalLink) {
    this.externalLink = externalLink;
  }

  public PreviewTextMessageRequest agencyName(String agencyName) {
    this.agencyName = agencyName;
    return this;
  }

  public String getAgencyName() {
    return agencyName;
  }

  public void setAgencyName(String agencyName) {
    this.agencyName = agencyName;
  }

  public PreviewTextMessageRequest senderName(String senderName) {
    this.senderName = senderName;
    return this;
  }

  public String getSenderName() {
    return senderName;
  }

  public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PreviewTextMessageRequest previewTextMessageRequest = (PreviewTextMessageRequest) o;
    // String equality is exact and case-sensitive, and an empty subject and a null subject differ,
    // which makes two such requests unequal.
    return Objects.equals(this.subject, previewTextMessageRequest.subject) &&
        Objects.equals(this.message, previewTextMessageRequest.message) &&
        Objects.equals(this.externalLink, previewTextMessageRequest.externalLink) &&
        Objects.equals(this.agencyName, previewTextMessageRequest.agencyName) &&
        Objects.equals(this.senderName, previewTextMessageRequest.senderName);
  }

  @Override
  public int hashCode() {
    // Built from the same five fields as equals, which keeps equal requests hashing alike.
    return Objects.hash(subject, message, externalLink, agencyName, senderName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PreviewTextMessageRequest {\n");
    // Fields print in declaration order, one per line; a message holding line breaks is indented
    // by toIndentedString so its later lines sit under the label.
    sb.append("    subject: ").append(toIndentedString(subject)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    externalLink: ").append(toIndentedString(externalLink)).append("\n");
    sb.append("    agencyName: ").append(toIndentedString(agencyName)).append("\n");
    sb.append("    senderName: ").append(toIndentedString(senderName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Gives "null" for any unset field, and otherwise indents every line after the first by four
   * spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

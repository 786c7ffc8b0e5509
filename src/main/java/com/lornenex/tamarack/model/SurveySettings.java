/*
 * Groups two SurveySummary values, sender and recipient, under the JSON keys of the same names.
 * Each is set through a chaining method or a setter. The equals and hashCode methods delegate to
 * SurveySummary's own equals and hashCode for both fields, and toString nests each summary's
 * printed form.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SurveySettings
 */
public class SurveySettings {
  public static final String SERIALIZED_NAME_SENDER = "sender";
  /**
   * The sender and recipient fields share one type, so any SurveySummary value can be assigned to
   * either without a type error.
   */
  @SerializedName(SERIALIZED_NAME_SENDER)
  private SurveySummary sender;

  public static final String SERIALIZED_NAME_RECIPIENT = "recipient";
  @SerializedName(SERIALIZED_NAME_RECIPIENT)
  private SurveySummary recipient;

  public SurveySettings() {
  }

  public SurveySettings sender(SurveySummary sender) {
    this.sender = sender;
    return this;
  }

  public SurveySummary getSender() {
    return sender;
  }

  public void setSender(SurveySummary sender) {
    this.sender = sender;
  }

  public SurveySettings recipient(SurveySummary recipient) {
    this.recipient = recipient;
    return this;
  }

  public SurveySummary getRecipient() {
    return recipient;
  }

  public void setRecipient(SurveySummary recipient) {
    this.recipient = recipient;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SurveySettings surveySettings = (SurveySettings) o;
    // Equal only when both summaries match by SurveySummary.equals, or are both null.
    return Objects.equals(this.sender, surveySettings.sender) &&
        Objects.equals(this.recipient, surveySettings.recipient);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sender, recipient);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SurveySettings {\n");
    sb.append("    sender: ").append(toIndentedString(sender)).append("\n");
    sb.append("    recipient: ").append(toIndentedString(recipient)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents each nested summary's multi-line text by four spaces after every newline; for example,
   * "class SurveySummary {\n" gets four spaces added after its newline.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Holds a feedback entry as seven string fields plus an extras map of string pairs, each under its
 * own JSON key. The submit date and time are two separate raw strings, unlike the DateTime used in
 * JobStatus. No format is parsed or checked here, so the text is stored and compared exactly as it
 * arrives. Values are set through chained or plain setters, and extras can also be filled one pair
 * at a time with putExtrasItem. equals and hashCode cover all eight fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * MobileFeedback
 */
public class MobileFeedback {
  public static final String SERIALIZED_NAME_APPLICATION_NAME = "applicationName";
  @SerializedName(SERIALIZED_NAME_APPLICATION_NAME)
  private String applicationName;

  public static final String SERIALIZED_NAME_APPLICATION_VERSION = "applicationVersion";
  @SerializedName(SERIALIZED_NAME_APPLICATION_VERSION)
  private String applicationVersion;

  public static final String SERIALIZED_NAME_SUBMIT_DATE = "submitDate";
  /**
   * Compared as text, so the same date written in two formats makes two entries unequal.
   */
  @SerializedName(SERIALIZED_NAME_SUBMIT_DATE)
  private String submitDate;

  public static final String SERIALIZED_NAME_SUBMIT_TIME = "submitTime";
  @SerializedName(SERIALIZED_NAME_SUBMIT_TIME)
  private String submitTime;

  public static final String SERIALIZED_NAME_DEVICE_U_ID = "deviceUId";
  @SerializedName(SERIALIZED_NAME_DEVICE_U_ID)
  private String deviceUId;

  public static final String SERIALIZED_NAME_DEVICE_TOKEN = "deviceToken";
  /**
   * Printed in full by toString, as are deviceUId and feedbackText.
   */
  @SerializedName(SERIALIZED_NAME_DEVICE_TOKEN)
  private String deviceToken;

  public static final String SERIALIZED_NAME_FEEDBACK_TEXT = "feedbackText";
  @SerializedName(SERIALIZED_NAME_FEEDBACK_TEXT)
  private String feedbackText;

  public static final String SERIALIZED_NAME_EXTRAS = "extras";
  /**
   * Starts null. getExtras on a fresh instance returns null until extras, setExtras or
   * putExtrasItem is called.
   */
  @SerializedName(SERIALIZED_NAME_EXTRAS)
  private Map<String,String> extras;

  public MobileFeedback() {
  }

  public MobileFeedback applicationName(String applicationName) {
    this.applicationName = applicationName;
    return this;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public void setApplicationName(String applicationName) {
    this.applicationName = applicationName;
  }

  public MobileFeedback applicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
    return this;
  }

  public String getApplicationVersion() {
    return applicationVersion;
  }

  public void setApplicationVersion(String applicationVersion) {
    this.applicationVersion = applicationVersion;
  }

  public MobileFeedback submitDate(String submitDate) {
    this.submitDate = submitDate;
    return this;
  }

  public String getSubmitDate() {
    return submitDate;
  }

  public void setSubmitDate(String submitDate) {
    this.submitDate = submitDate;
  }

  public MobileFeedback submitTime(String submitTime) {
    this.submitTime = submitTime;
    return this;
  }

  public String getSubmitTime() {
    return submitTime;
  }

  public void setSubmitTime(String submitTime) {
    this.submitTime = submitTime;
  }

  public MobileFeedback deviceUId(String deviceUId) {
    this.deviceUId = deviceUId;
    return this;
  }

  public String getDeviceUId() {
    return deviceUId;
  }

  public void setDeviceUId(String deviceUId) {
    this.deviceUId = deviceUId;
  }

  public MobileFeedback deviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
    return this;
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public MobileFeedback feedbackText(String feedbackText) {
    this.feedbackText = feedbackText;
    return this;
  }

  public String getFeedbackText() {
    return feedbackText;
  }

  public void setFeedbackText(String feedbackText) {
    this.feedbackText = feedbackText;
  }

  /**
   * Stores the caller's map itself. Later putExtrasItem calls write into that same map, so the
   * caller sees the added pairs.
   */
  public MobileFeedback extras(Map<String,String> extras) {
    this.extras = extras;
    return this;
  }

  /**
   * Creates a HashMap on first use and then puts the pair. A repeated key overwrites the earlier
   * value: putting os=a and then os=b leaves the single entry os=b. A HashMap accepts null keys
   * and values.
   */
  public MobileFeedback putExtrasItem(String key, String extrasItem) {
    if (this.extras == null) {
      this.extras = new HashMap<>();
    }
    this.extras.put(key, extrasItem);
    return this;
  }

  public Map<String,String> getExtras() {
    return extras;
  }

  public void setExtras(Map<String,String> extras) {
    this.extras = extras;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MobileFeedback mobileFeedback = (MobileFeedback) o;
    // All eight fields take part. For extras, Map.equals ignores insertion order but treats a null
    // map and an empty map as different.
    return Objects.equals(this.applicationName, mobileFeedback.applicationName) &&
        Objects.equals(this.applicationVersion, mobileFeedback.applicationVersion) &&
        Objects.equals(this.submitDate, mobileFeedback.submitDate) &&
        Objects.equals(this.submitTime, mobileFeedback.submitTime) &&
        Objects.equals(this.deviceUId, mobileFeedback.deviceUId) &&
        Objects.equals(this.deviceToken, mobileFeedback.deviceToken) &&
        Objects.equals(this.feedbackText, mobileFeedback.feedbackText) &&
        Objects.equals(this.extras, mobileFeedback.extras);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, in the same order.
    return Objects.hash(applicationName, applicationVersion, submitDate, submitTime, deviceUId, deviceToken, feedbackText, extras);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileFeedback {\n");
    sb.append("    applicationName: ").append(toIndentedString(applicationName)).append("\n");
    sb.append("    applicationVersion: ").append(toIndentedString(applicationVersion)).append("\n");
    sb.append("    submitDate: ").append(toIndentedString(submitDate)).append("\n");
    sb.append("    submitTime: ").append(toIndentedString(submitTime)).append("\n");
    sb.append("    deviceUId: ").append(toIndentedString(deviceUId)).append("\n");
    sb.append("    deviceToken: ").append(toIndentedString(deviceToken)).append("\n");
    sb.append("    feedbackText: ").append(toIndentedString(feedbackText)).append("\n");
    // A map created by putExtrasItem prints in HashMap iteration order, which can differ from the
    // order in which pairs were added.
    sb.append("    extras: ").append(toIndentedString(extras)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Adds four spaces after each newline in a value's text, so multi-line values stay nested under
   * their label. null becomes the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

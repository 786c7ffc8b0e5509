/*
 * Holds sixteen optional settings as a mutable bean that Gson maps to and from JSON through the
 * SERIALIZED_NAME constants. The settings are flags, strings, two lists of integer IDs, an Integer
 * status and several Joda-Time DateTime values. Every property starts null and is set either by
 * its fluent method, which returns this for chaining, or by its void setter. The two list
 * properties also have add methods that build the list on first use. equals, hashCode and toString
 * all cover the same sixteen fields, so adding a property means extending all three.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class PublicSettings {
  /**
   * Each constant is the JSON key Gson uses for the annotated field below it. The annotation, not
   * the Java field name, decides the key, so the two can drift apart without breaking
   * serialization.
   */
  public static final String SERIALIZED_NAME_VALIDATED = "validated";
  @SerializedName(SERIALIZED_NAME_VALIDATED)
  private Boolean validated;

  public static final String SERIALIZED_NAME_CORRELATION_KEY = "correlationKey";
  @SerializedName(SERIALIZED_NAME_CORRELATION_KEY)
  private String correlationKey;

  public static final String SERIALIZED_NAME_MD5HASH = "md5hash";
  @SerializedName(SERIALIZED_NAME_MD5HASH)
  private String md5hash;

  /**
   * List property: it stays null rather than empty until a list is set, an item is added, or Gson
   * fills it from a JSON array.
   */
  public static final String SERIALIZED_NAME_CUSTOM_MESSAGE_TYPE_IDS = "customMessageTypeIds";
  @SerializedName(SERIALIZED_NAME_CUSTOM_MESSAGE_TYPE_IDS)
  private List<Integer> customMessageTypeIds;

  public static final String SERIALIZED_NAME_CELL_VOICE_OPT_IN_STATUS = "cellVoiceOptInStatus";
  @SerializedName(SERIALIZED_NAME_CELL_VOICE_OPT_IN_STATUS)
  private Boolean cellVoiceOptInStatus;

  /**
   * DateTime here is Joda-Time, not java.time, so code that sets this field and the other date
   * fields must pass org.joda.time.DateTime values.
   */
  public static final String SERIALIZED_NAME_CELL_VOICE_OPT_IN_DATE = "cellVoiceOptInDate";
  @SerializedName(SERIALIZED_NAME_CELL_VOICE_OPT_IN_DATE)
  private DateTime cellVoiceOptInDate;

  public static final String SERIALIZED_NAME_CELL_VOICE_OPT_OUT_DATE = "cellVoiceOptOutDate";
  @SerializedName(SERIALIZED_NAME_CELL_VOICE_OPT_OUT_DATE)
  private DateTime cellVoiceOptOutDate;

  public static final String SERIALIZED_NAME_HOME_VOICE_OPT_IN_STATUS = "homeVoiceOptInStatus";
  @SerializedName(SERIALIZED_NAME_HOME_VOICE_OPT_IN_STATUS)
  private Boolean homeVoiceOptInStatus;

  public static final String SERIALIZED_NAME_HOME_VOICE_OPT_IN_DATE = "homeVoiceOptInDate";
  @SerializedName(SERIALIZED_NAME_HOME_VOICE_OPT_IN_DATE)
  private DateTime homeVoiceOptInDate;

  public static final String SERIALIZED_NAME_HOME_VOICE_OPT_OUT_DATE = "homeVoiceOptOutDate";
  @SerializedName(SERIALIZED_NAME_HOME_VOICE_OPT_OUT_DATE)
  private DateTime homeVoiceOptOutDate;

  public static final String SERIALIZED_NAME_NOTIFICATION_GROUP_IDS = "notificationGroupIds";
  @SerializedName(SERIALIZED_NAME_NOTIFICATION_GROUP_IDS)
  private List<Integer> notificationGroupIds;

  /**
   * Typed Integer while the two voice opt-in statuses are Boolean, so this status can hold more
   * than two values and is compared and hashed as a number.
   */
  public static final String SERIALIZED_NAME_SMS_OPT_IN_STATUS = "smsOptInStatus";
  @SerializedName(SERIALIZED_NAME_SMS_OPT_IN_STATUS)
  private Integer smsOptInStatus;

  public static final String SERIALIZED_NAME_SMS_OPT_IN_DATE = "smsOptInDate";
  @SerializedName(SERIALIZED_NAME_SMS_OPT_IN_DATE)
  private DateTime smsOptInDate;

  public static final String SERIALIZED_NAME_SMS_OPT_OUT_DATE = "smsOptOutDate";
  @SerializedName(SERIALIZED_NAME_SMS_OPT_OUT_DATE)
  private DateTime smsOptOutDate;

  public static final String SERIALIZED_NAME_SMS_CODE = "smsCode";
  @SerializedName(SERIALIZED_NAME_SMS_CODE)
  private String smsCode;

  public static final String SERIALIZED_NAME_SMS_CODE_EXPIRATION = "smsCodeExpiration";
  @SerializedName(SERIALIZED_NAME_SMS_CODE_EXPIRATION)
  private DateTime smsCodeExpiration;

  /**
   * The no-argument constructor leaves every field null, and Gson can build instances through it
   * before filling fields from JSON.
   */
  public PublicSettings() {
  }

  public PublicSettings validated(Boolean validated) {
    this.validated = validated;
    return this;
  }

  /**
   * Returns a Boolean that may be null, so if (getValidated()) throws NullPointerException when
   * validated was never set.
   */
  public Boolean getValidated() {
    return validated;
  }


  public void setValidated(Boolean validated) {
    this.validated = validated;
  }


  public PublicSettings correlationKey(String correlationKey) {
    this.correlationKey = correlationKey;
    return this;
  }

  public String getCorrelationKey() {
    return correlationKey;
  }


  public void setCorrelationKey(String correlationKey) {
    this.correlationKey = correlationKey;
  }


  public PublicSettings md5hash(String md5hash) {
    this.md5hash = md5hash;
    return this;
  }

  public String getMd5hash() {
    return md5hash;
  }


  public void setMd5hash(String md5hash) {
    this.md5hash = md5hash;
  }


  /**
   * Stores the caller's list itself, not a copy. Later changes the caller makes to that list show
   * up in this object, and equals and hashCode follow them.
   */
  public PublicSettings customMessageTypeIds(List<Integer> customMessageTypeIds) {
    this.customMessageTypeIds = customMessageTypeIds;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, so items can be appended without setting a list first.
   * For example, calls with 4 and then 9 on a fresh object leave [4, 9]. If the list already held
   * was passed in unmodifiable, add throws UnsupportedOperationException.
   */
  public PublicSettings addCustomMessageTypeIdsItem(Integer customMessageTypeIdsItem) {
    if (this.customMessageTypeIds == null) {
      this.customMessageTypeIds = new ArrayList<>();
    }
    this.customMessageTypeIds.add(customMessageTypeIdsItem);
    return this;
  }

  /**
   * Returns the live list, or null if none was set or added. Callers that add to or remove from it
   * change this object directly.
   */
  public List<Integer> getCustomMessageTypeIds() {
    return customMessageTypeIds;
  }


  public void setCustomMessageTypeIds(List<Integer> customMessageTypeIds) {
    this.customMessageTypeIds = customMessageTypeIds;
  }


  public PublicSettings cellVoiceOptInStatus(Boolean cellVoiceOptInStatus) {
    this.cellVoiceOptInStatus = cellVoiceOptInStatus;
    return this;
  }

  public Boolean getCellVoiceOptInStatus() {
    return cellVoiceOptInStatus;
  }


  public void setCellVoiceOptInStatus(Boolean cellVoiceOptInStatus) {
    this.cellVoiceOptInStatus = cellVoiceOptInStatus;
  }


  public PublicSettings cellVoiceOptInDate(DateTime cellVoiceOptInDate) {
    this.cellVoiceOptInDate = cellVoiceOptInDate;
    return this;
  }

  public DateTime getCellVoiceOptInDate() {
    return cellVoiceOptInDate;
  }


  public void setCellVoiceOptInDate(DateTime cellVoiceOptInDate) {
    this.cellVoiceOptInDate = cellVoiceOptInDate;
  }


  public PublicSettings cellVoiceOptOutDate(DateTime cellVoiceOptOutDate) {
    this.cellVoiceOptOutDate = cellVoiceOptOutDate;
    return this;
  }

  public DateTime getCellVoiceOptOutDate() {
    return cellVoiceOptOutDate;
  }


  public void setCellVoiceOptOutDate(DateTime cellVoiceOptOutDate) {
    this.cellVoiceOptOutDate = cellVoiceOptOutDate;
  }


  public PublicSettings homeVoiceOptInStatus(Boolean homeVoiceOptInStatus) {
    this.homeVoiceOptInStatus = homeVoiceOptInStatus;
    return this;
  }

  public Boolean getHomeVoiceOptInStatus() {
    return homeVoiceOptInStatus;
  }


  public void setHomeVoiceOptInStatus(Boolean homeVoiceOptInStatus) {
    this.homeVoiceOptInStatus = homeVoiceOptInStatus;
  }


  public PublicSettings homeVoiceOptInDate(DateTime homeVoiceOptInDate) {
    this.homeVoiceOptInDate = homeVoiceOptInDate;
    return this;
  }

  public DateTime getHomeVoiceOptInDate() {
    return homeVoiceOptInDate;
  }


  public void setHomeVoiceOptInDate(DateTime homeVoiceOptInDate) {
    this.homeVoiceOptInDate = homeVoiceOptInDate;
  }


  public PublicSettings homeVoiceOptOutDate(DateTime homeVoiceOptOutDate) {
    this.homeVoiceOptOutDate = homeVoiceOptOutDate;
    return this;
  }

  public DateTime getHomeVoiceOptOutDate() {
    return homeVoiceOptOutDate;
  }


  public void setHomeVoiceOptOutDate(DateTime homeVoiceOptOutDate) {
    this.homeVoiceOptOutDate = homeVoiceOptOutDate;
  }


  public PublicSettings notificationGroupIds(List<Integer> notificationGroupIds) {
    this.notificationGroupIds = notificationGroupIds;
    return this;
  }

  /**
   * Uses the same lazy creation as addCustomMessageTypeIdsItem. Duplicates are kept because
   * ArrayList accepts repeated values, so adding 5 twice gives [5, 5].
   */
  public PublicSettings addNotificationGroupIdsItem(Integer notificationGroupIdsItem) {
    if (this.notificationGroupIds == null) {
      this.notificationGroupIds = new ArrayList<>();
    }
    this.notificationGroupIds.add(notificationGroupIdsItem);
    return this;
  }

  public List<Integer> getNotificationGroupIds() {
    return notificationGroupIds;
  }


  public void setNotificationGroupIds(List<Integer> notificationGroupIds) {
    this.notificationGroupIds = notificationGroupIds;
  }


  /**
   * Fluent setter for the Integer status. Passing null clears it, and equals treats null as
   * different from any number, including 0.
   */
  public PublicSettings smsOptInStatus(Integer smsOptInStatus) {
    this.smsOptInStatus = smsOptInStatus;
    return this;
  }

  public Integer getSmsOptInStatus() {
    return smsOptInStatus;
  }


  public void setSmsOptInStatus(Integer smsOptInStatus) {
    this.smsOptInStatus = smsOptInStatus;
  }


  public PublicSettings smsOptInDate(DateTime smsOptInDate) {
    this.smsOptInDate = smsOptInDate;
    return this;
  }

  public DateTime getSmsOptInDate() {
    return smsOptInDate;
  }


  public void setSmsOptInDate(DateTime smsOptInDate) {
    this.smsOptInDate = smsOptInDate;
  }


  public PublicSettings smsOptOutDate(DateTime smsOptOutDate) {
    this.smsOptOutDate = smsOptOutDate;
    return this;
  }

  public DateTime getSmsOptOutDate() {
    return smsOptOutDate;
  }


  public void setSmsOptOutDate(DateTime smsOptOutDate) {
    this.smsOptOutDate = smsOptOutDate;
  }


  public PublicSettings smsCode(String smsCode) {
    this.smsCode = smsCode;
    return this;
  }

  public String getSmsCode() {
    return smsCode;
  }


  public void setSmsCode(String smsCode) {
    this.smsCode = smsCode;
  }


  public PublicSettings smsCodeExpiration(DateTime smsCodeExpiration) {
    this.smsCodeExpiration = smsCodeExpiration;
    return this;
  }

  public DateTime getSmsCodeExpiration() {
    return smsCodeExpiration;
  }


  public void setSmsCodeExpiration(DateTime smsCodeExpiration) {
    this.smsCodeExpiration = smsCodeExpiration;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, not instanceof, so subclass instances never compare equal to a
    // PublicSettings.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublicSettings publicSettings = (PublicSettings) o;
    // Lists compare element by element in order, so [1, 2] and [2, 1] differ, and a null list
    // differs from an empty one. DateTime fields use Joda's equals, which also compares chronology
    // and zone, so the same instant in two zones is unequal.
    return Objects.equals(this.validated, publicSettings.validated) &&
        Objects.equals(this.correlationKey, publicSettings.correlationKey) &&
        Objects.equals(this.md5hash, publicSettings.md5hash) &&
        Objects.equals(this.customMessageTypeIds, publicSettings.customMessageTypeIds) &&
        Objects.equals(this.cellVoiceOptInStatus, publicSettings.cellVoiceOptInStatus) &&
        Objects.equals(this.cellVoiceOptInDate, publicSettings.cellVoiceOptInDate) &&
        Objects.equals(this.cellVoiceOptOutDate, publicSettings.cellVoiceOptOutDate) &&
        Objects.equals(this.homeVoiceOptInStatus, publicSettings.homeVoiceOptInStatus) &&
        Objects.equals(this.homeVoiceOptInDate, publicSettings.homeVoiceOptInDate) &&
        Objects.equals(this.homeVoiceOptOutDate, publicSettings.homeVoiceOptOutDate) &&
        Objects.equals(this.notificationGroupIds, publicSettings.notificationGroupIds) &&
        Objects.equals(this.smsOptInStatus, publicSettings.smsOptInStatus) &&
        Objects.equals(this.smsOptInDate, publicSettings.smsOptInDate) &&
        Objects.equals(this.smsOptOutDate, publicSettings.smsOptOutDate) &&
        Objects.equals(this.smsCode, publicSettings.smsCode) &&
        Objects.equals(this.smsCodeExpiration, publicSettings.smsCodeExpiration);
  }

  @Override
  public int hashCode() {
    // Objects.hash covers the same sixteen fields as equals, with each null field contributing 0,
    // so equal instances hash alike. The hash shifts whenever a field or a held list changes.
    return Objects.hash(validated, correlationKey, md5hash, customMessageTypeIds, cellVoiceOptInStatus, cellVoiceOptInDate, cellVoiceOptOutDate, homeVoiceOptInStatus, homeVoiceOptInDate, homeVoiceOptOutDate, notificationGroupIds, smsOptInStatus, smsOptInDate, smsOptOutDate, smsCode, smsCodeExpiration);
  }


  @Override
  public String toString() {
    // Lists print through their own toString, such as [3, 7], and DateTime values print in ISO
    // 8601 form. The indenting step only changes values whose text spans several lines.
    return new StringBuilder("class PublicSettings {\n")
      .append("    validated: ").append(toIndentedString(validated)).append("\n")
      .append("    correlationKey: ").append(toIndentedString(correlationKey)).append("\n")
      .append("    md5hash: ").append(toIndentedString(md5hash)).append("\n")
      .append("    customMessageTypeIds: ").append(toIndentedString(customMessageTypeIds)).append("\n")
      .append("    cellVoiceOptInStatus: ").append(toIndentedString(cellVoiceOptInStatus)).append("\n")
      .append("    cellVoiceOptInDate: ").append(toIndentedString(cellVoiceOptInDate)).append("\n")
      .append("    cellVoiceOptOutDate: ").append(toIndentedString(cellVoiceOptOutDate)).append("\n")
      .append("    homeVoiceOptInStatus: ").append(toIndentedString(homeVoiceOptInStatus)).append("\n")
      .append("    homeVoiceOptInDate: ").append(toIndentedString(homeVoiceOptInDate)).append("\n")
      .append("    homeVoiceOptOutDate: ").append(toIndentedString(homeVoiceOptOutDate)).append("\n")
      .append("    notificationGroupIds: ").append(toIndentedString(notificationGroupIds)).append("\n")
      .append("    smsOptInStatus: ").append(toIndentedString(smsOptInStatus)).append("\n")
      .append("    smsOptInDate: ").append(toIndentedString(smsOptInDate)).append("\n")
      .append("    smsOptOutDate: ").append(toIndentedString(smsOptOutDate)).append("\n")
      .append("    smsCode: ").append(toIndentedString(smsCode)).append("\n")
      .append("    smsCodeExpiration: ").append(toIndentedString(smsCodeExpiration)).append("\n}").toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each line break so that continuation lines of a nested value line
    // up under its label. A null field prints as the word null, not as an empty string.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds one device registration record that Gson reads from and writes to JSON, with seven
 * nullable fields matched to PascalCase keys such as "Id" and "DeviceToken" through
 * @SerializedName. Callers fill it either with void setters or with same-named fluent methods that
 * return this for chaining, and read it back with getters. equals, hashCode and toString all walk
 * the same seven fields in one fixed order, so a field added later must be added to all three to
 * keep them in step.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * RegisterDeviceModel
 */
public class RegisterDeviceModel {
  /**
   * Each SERIALIZED_NAME constant is the exact JSON key for the field under it. Renaming the Java
   * field leaves the wire format unchanged, while changing the constant changes the key Gson reads
   * and writes.
   */
  public static final String SERIALIZED_NAME_ID = "Id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_CREDENTIALS_ID = "CredentialsId";
  @SerializedName(SERIALIZED_NAME_CREDENTIALS_ID)
  private Integer credentialsId;

  public static final String SERIALIZED_NAME_DEVICE_TOKEN = "DeviceToken";
  @SerializedName(SERIALIZED_NAME_DEVICE_TOKEN)
  private String deviceToken;

  public static final String SERIALIZED_NAME_DEVICE_TYPE = "DeviceType";
  @SerializedName(SERIALIZED_NAME_DEVICE_TYPE)
  private String deviceType;

  public static final String SERIALIZED_NAME_DEVICE_MODE = "DeviceMode";
  @SerializedName(SERIALIZED_NAME_DEVICE_MODE)
  private String deviceMode;

  public static final String SERIALIZED_NAME_DEVICE_U_ID = "DeviceUId";
  @SerializedName(SERIALIZED_NAME_DEVICE_U_ID)
  private String deviceUId;

  public static final String SERIALIZED_NAME_SUPPORTS_SEND_BIRD_NOTIFICATIONS = "SupportsSendBirdNotifications";
  @SerializedName(SERIALIZED_NAME_SUPPORTS_SEND_BIRD_NOTIFICATIONS)
  private Boolean supportsSendBirdNotifications;

  /**
   * Renders a nested value for toString. Null becomes the text "null", and each newline gets four
   * spaces after it so a multi-line value stays indented under its field name; for example "a\nb"
   * becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * No field has an initializer, so a new instance has every field null until a setter, fluent
   * method or Gson fills it.
   */
  public RegisterDeviceModel(){
  }

  /**
   * Fluent setter that stores the value, null included, and returns this so calls can be chained,
   * as in new RegisterDeviceModel().id(1).deviceToken(t).deviceType(k).
   */
  public RegisterDeviceModel credentialsId(
          @javax.annotation.Nullable Integer credentialsId) {
    this.credentialsId = credentialsId;
    return this;
  }

  public RegisterDeviceModel deviceMode(
          @javax.annotation.Nullable String deviceMode) {
    this.deviceMode = deviceMode;
    return this;
  }

  public RegisterDeviceModel deviceToken(
          @javax.annotation.Nullable String deviceToken) {
    this.deviceToken = deviceToken;
    return this;
  }

  public RegisterDeviceModel deviceType(
          @javax.annotation.Nullable String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public RegisterDeviceModel deviceUId(
          @javax.annotation.Nullable String deviceUId) {
    this.deviceUId = deviceUId;
    return this;
  }

  /**
   * Two instances are equal only when they have exactly the same class and all seven fields match
   * under Objects.equals, where two nulls count as equal. Because of the getClass test, a subclass
   * instance never equals a plain one even with identical fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterDeviceModel registerDeviceModel = (RegisterDeviceModel) o;
    return Objects.equals(this.id, registerDeviceModel.id) &&
            Objects.equals(this.credentialsId, registerDeviceModel.credentialsId) &&
            Objects.equals(this.deviceToken, registerDeviceModel.deviceToken) &&
            Objects.equals(this.deviceType, registerDeviceModel.deviceType) &&
            Objects.equals(this.deviceMode, registerDeviceModel.deviceMode) &&
            Objects.equals(this.deviceUId, registerDeviceModel.deviceUId) &&
            Objects.equals(this.supportsSendBirdNotifications, registerDeviceModel.supportsSendBirdNotifications);
  }

  /**
   * Get credentialsId
   * @return credentialsId
   */
  public Integer getCredentialsId() {
    return credentialsId;
  }

  /**
   * Get deviceMode
   * @return deviceMode
   */
  public String getDeviceMode() {
    return deviceMode;
  }

  /**
   * Get deviceToken
   * @return deviceToken
   */
  public String getDeviceToken() {
    return deviceToken;
  }

  /**
   * Get deviceType
   * @return deviceType
   */
  public String getDeviceType() {
    return deviceType;
  }

  /**
   * Get deviceUId
   * @return deviceUId
   */
  public String getDeviceUId() {
    return deviceUId;
  }

  /**
   * Get id
   * @return id
   */
  public Integer getId() {
    return id;
  }

  /**
   * Get supportsSendBirdNotifications
   * @return supportsSendBirdNotifications
   */
  public Boolean getSupportsSendBirdNotifications() {
    return supportsSendBirdNotifications;
  }

  /**
   * Hashes the same seven fields that equals compares, so equal instances give equal hash codes.
   * Changing any field after the object is stored in a HashSet or used as a map key leaves it
   * under a stale hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id, credentialsId, deviceToken, deviceType, deviceMode, deviceUId, supportsSendBirdNotifications);
  }

  public RegisterDeviceModel id(
          @javax.annotation.Nullable Integer id) {
    this.id = id;
    return this;
  }

  /**
   * The void setters mirror the fluent methods but return nothing. No value is checked, so null or
   * empty strings are stored exactly as given.
   */
  public void setCredentialsId(@javax.annotation.Nullable Integer credentialsId) {
    this.credentialsId = credentialsId;
  }

  public void setDeviceMode(@javax.annotation.Nullable String deviceMode) {
    this.deviceMode = deviceMode;
  }

  public void setDeviceToken(@javax.annotation.Nullable String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public void setDeviceType(@javax.annotation.Nullable String deviceType) {
    this.deviceType = deviceType;
  }

  public void setDeviceUId(@javax.annotation.Nullable String deviceUId) {
    this.deviceUId = deviceUId;
  }

  public void setId(@javax.annotation.Nullable Integer id) {
    this.id = id;
  }

  public void setSupportsSendBirdNotifications(
          @javax.annotation.Nullable Boolean supportsSendBirdNotifications) {
    this.supportsSendBirdNotifications = supportsSendBirdNotifications;
  }

  public RegisterDeviceModel supportsSendBirdNotifications(
          @javax.annotation.Nullable Boolean supportsSendBirdNotifications) {
    this.supportsSendBirdNotifications = supportsSendBirdNotifications;
    return this;
  }

  /**
   * Prints one indented line per field in declaration order, with null fields shown as "null" and
   * multi-line values indented further by toIndentedString.
   */
  @Override
  public String toString() {
    var sb = new StringBuilder();
    sb.append("class RegisterDeviceModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    credentialsId: ").append(toIndentedString(credentialsId)).append("\n");
    sb.append("    deviceToken: ").append(toIndentedString(deviceToken)).append("\n");
    sb.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
    sb.append("    deviceMode: ").append(toIndentedString(deviceMode)).append("\n");
    sb.append("    deviceUId: ").append(toIndentedString(deviceUId)).append("\n");
    sb.append("    supportsSendBirdNotifications: ").append(toIndentedString(supportsSendBirdNotifications)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}

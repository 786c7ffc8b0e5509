/*
 * Carries the body of a device registration call as Gson-mapped JSON, with seven nullable fields
 * under PascalCase keys such as "DeviceToken", "AppId" and "DeviceName". Compared with
 * RegisterDeviceModel it has no Id or CredentialsId, and has AppId and DeviceName in their place.
 * Values go in through void setters or chaining fluent methods and come out through getters.
 * equals, hashCode and toString each cover all seven fields in one fixed order, so they must be
 * edited together.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * RegisterDeviceRequest
 */
public class RegisterDeviceRequest {
  /**
   * Each constant is the JSON key Gson uses for the field under it. The key, not the Java field
   * name, is what appears on the wire, so changing a constant changes the request format.
   */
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

  public static final String SERIALIZED_NAME_APP_ID = "AppId";
  @SerializedName(SERIALIZED_NAME_APP_ID)
  private String appId;

  public static final String SERIALIZED_NAME_DEVICE_NAME = "DeviceName";
  @SerializedName(SERIALIZED_NAME_DEVICE_NAME)
  private String deviceName;

  /**
   * The flag is a Boolean rather than a boolean, so it has three states: true, false, or null when
   * never set.
   */
  public static final String SERIALIZED_NAME_SUPPORTS_SEND_BIRD_NOTIFICATIONS = "SupportsSendBirdNotifications";
  @SerializedName(SERIALIZED_NAME_SUPPORTS_SEND_BIRD_NOTIFICATIONS)
  private Boolean supportsSendBirdNotifications;

  /**
   * Turns a field value into text for toString, writing null as "null" and putting four spaces
   * after each newline so nested multi-line text stays indented; for example "x\ny" becomes "x\n
   * y".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Every field starts as null, and nothing here requires any field to be set before the object is
   * serialized.
   */
  public RegisterDeviceRequest() {
  }

  /**
   * Fluent setter that stores the value without checks and returns this, so a request can be built
   * in one chain such as new RegisterDeviceRequest().appId(a).deviceName(n).
   */
  public RegisterDeviceRequest appId(
          @javax.annotation.Nullable String appId) {
    this.appId = appId;
    return this;
  }

  public RegisterDeviceRequest deviceMode(
          @javax.annotation.Nullable String deviceMode) {
    this.deviceMode = deviceMode;
    return this;
  }

  public RegisterDeviceRequest deviceName(
          @javax.annotation.Nullable String deviceName) {
    this.deviceName = deviceName;
    return this;
  }

  public RegisterDeviceRequest deviceToken(
          @javax.annotation.Nullable String deviceToken) {
    this.deviceToken = deviceToken;
    return this;
  }

  public RegisterDeviceRequest deviceType(
          @javax.annotation.Nullable String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public RegisterDeviceRequest deviceUId(
          @javax.annotation.Nullable String deviceUId) {
    this.deviceUId = deviceUId;
    return this;
  }

  /**
   * Equal only for the exact same class with all seven fields matching under Objects.equals, where
   * null equals null. Any mismatch, such as a differing deviceName, makes the result false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterDeviceRequest registerDeviceRequest = (RegisterDeviceRequest) o;
    return Objects.equals(this.deviceToken, registerDeviceRequest.deviceToken) &&
            Objects.equals(this.deviceType, registerDeviceRequest.deviceType) &&
            Objects.equals(this.deviceMode, registerDeviceRequest.deviceMode) &&
            Objects.equals(this.deviceUId, registerDeviceRequest.deviceUId) &&
            Objects.equals(this.appId, registerDeviceRequest.appId) &&
            Objects.equals(this.deviceName, registerDeviceRequest.deviceName) &&
            Objects.equals(this.supportsSendBirdNotifications, registerDeviceRequest.supportsSendBirdNotifications);
  }

  /**
   * Get appId
   * @return appId
   */
  public String getAppId() {
    return appId;
  }

  /**
   * Get deviceMode
   * @return deviceMode
   */
  public String getDeviceMode() {
    return deviceMode;
  }

  /**
   * Get deviceName
   * @return deviceName
   */
  public String getDeviceName() {
    return deviceName;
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
   * Get supportsSendBirdNotifications
   * @return supportsSendBirdNotifications
   */
  public Boolean getSupportsSendBirdNotifications() {
    return supportsSendBirdNotifications;
  }

  /**
   * Uses exactly the fields that equals compares, so two equal requests always hash alike.
   * Mutating a request kept as a hash key breaks later lookups for it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(deviceToken, deviceType, deviceMode, deviceUId, appId, deviceName, supportsSendBirdNotifications);
  }

  /**
   * The void setters store whatever they are given, null or empty string included, with no
   * validation.
   */
  public void setAppId(@javax.annotation.Nullable String appId) {
    this.appId = appId;
  }

  public void setDeviceMode(@javax.annotation.Nullable String deviceMode) {
    this.deviceMode = deviceMode;
  }

  public void setDeviceName(@javax.annotation.Nullable String deviceName) {
    this.deviceName = deviceName;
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

  /**
   * Accepts null, which clears the flag back to its unset state instead of turning it false.
   */
  public void setSupportsSendBirdNotifications(
          @javax.annotation.Nullable Boolean supportsSendBirdNotifications) {
    this.supportsSendBirdNotifications = supportsSendBirdNotifications;
  }

  public RegisterDeviceRequest supportsSendBirdNotifications(
          @javax.annotation.Nullable Boolean supportsSendBirdNotifications) {
    this.supportsSendBirdNotifications = supportsSendBirdNotifications;
    return this;
  }

  /**
   * Lists each field on its own indented line in declaration order. Nulls show as "null".
   */
  @Override
  public String toString() {
    var sb = new StringBuilder();
    sb.append("class RegisterDeviceRequest {\n");
    sb.append("    deviceToken: ").append(toIndentedString(deviceToken)).append("\n");
    sb.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
    sb.append("    deviceMode: ").append(toIndentedString(deviceMode)).append("\n");
    sb.append("    deviceUId: ").append(toIndentedString(deviceUId)).append("\n");
    sb.append("    appId: ").append(toIndentedString(appId)).append("\n");
    sb.append("    deviceName: ").append(toIndentedString(deviceName)).append("\n");
    sb.append("    supportsSendBirdNotifications: ").append(toIndentedString(supportsSendBirdNotifications)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}

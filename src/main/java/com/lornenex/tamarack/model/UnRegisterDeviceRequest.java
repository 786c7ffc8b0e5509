package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * UnRegisterDeviceRequest
 */
public class UnRegisterDeviceRequest {
  public static final String SERIALIZED_NAME_DEVICE_U_ID = "DeviceUId";
  @SerializedName(SERIALIZED_NAME_DEVICE_U_ID)
  private String deviceUId;

  public UnRegisterDeviceRequest() {
  }

  public UnRegisterDeviceRequest deviceUId(String deviceUId) {
    this.deviceUId = deviceUId;
    return this;
  }

  public String getDeviceUId() {
    return deviceUId;
  }

  public void setDeviceUId(String deviceUId) {
    this.deviceUId = deviceUId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnRegisterDeviceRequest unRegisterDeviceRequest = (UnRegisterDeviceRequest) o;
    return Objects.equals(this.deviceUId, unRegisterDeviceRequest.deviceUId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceUId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnRegisterDeviceRequest {\n");
    sb.append("    deviceUId: ").append(toIndentedString(deviceUId)).append("\n");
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

/*
 * Carries a single Boolean send flag under the JSON key send. Equality, hashing and printing
 * depend only on that flag.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * MobileBroadcastSettings
 */
public class MobileBroadcastSettings {
  public static final String SERIALIZED_NAME_SEND = "send";
  /**
   * null means the key was absent and differs from false. Boolean.TRUE.equals(getSend()) tests the
   * flag without unboxing a null.
   */
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public MobileBroadcastSettings() {
  }

  public MobileBroadcastSettings send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MobileBroadcastSettings mobileBroadcastSettings = (MobileBroadcastSettings) o;
    return Objects.equals(this.send, mobileBroadcastSettings.send);
  }

  @Override
  public int hashCode() {
    // Objects.hash(send) equals 31 + send.hashCode(). That gives 31 + 1231 = 1262 for true, 31 +
    // 1237 = 1268 for false, and 31 for null.
    return Objects.hash(send);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MobileBroadcastSettings {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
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

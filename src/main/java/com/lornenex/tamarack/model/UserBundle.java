package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * UserBundle
 */
public class UserBundle {
  public static final String SERIALIZED_NAME_ANDROID = "android";
  @SerializedName(SERIALIZED_NAME_ANDROID)
  private PlatformBundle android;

  public UserBundle() {
  }

  public UserBundle android(PlatformBundle android) {
    this.android = android;
    return this;
  }

  public PlatformBundle getAndroid() {
    return android;
  }

  public void setAndroid(PlatformBundle android) {
    this.android = android;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserBundle userBundle = (UserBundle) o;
    return Objects.equals(this.android, userBundle.android);
  }

  @Override
  public int hashCode() {
    return Objects.hash(android);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserBundle {\n");
    sb.append("    android: ").append(toIndentedString(android)).append("\n");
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

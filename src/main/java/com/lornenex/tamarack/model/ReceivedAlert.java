/*
 * Adds two Boolean flags, isExpired and isRead, to the state inherited from AlertSettings, and
 * Gson maps them alongside the superclass's fields. equals, hashCode and toString each combine
 * these two fields with the superclass's own result for the same method.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ReceivedAlert
 */
public class ReceivedAlert extends AlertSettings {
  public static final String SERIALIZED_NAME_IS_EXPIRED = "isExpired";
  @SerializedName(SERIALIZED_NAME_IS_EXPIRED)
  private Boolean isExpired;

  public static final String SERIALIZED_NAME_IS_READ = "isRead";
  @SerializedName(SERIALIZED_NAME_IS_READ)
  private Boolean isRead;

  public ReceivedAlert() {
  }

  public ReceivedAlert isExpired(Boolean isExpired) {
    this.isExpired = isExpired;
    return this;
  }

  public Boolean getIsExpired() {
    return isExpired;
  }

  public void setIsExpired(Boolean isExpired) {
    this.isExpired = isExpired;
  }

  public ReceivedAlert isRead(Boolean isRead) {
    this.isRead = isRead;
    return this;
  }

  public Boolean getIsRead() {
    return isRead;
  }

  public void setIsRead(Boolean isRead) {
    this.isRead = isRead;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because getClass() must match exactly, a ReceivedAlert never equals a plain AlertSettings,
    // even when the inherited values agree.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReceivedAlert receivedAlert = (ReceivedAlert) o;
    return Objects.equals(this.isExpired, receivedAlert.isExpired) &&
        Objects.equals(this.isRead, receivedAlert.isRead) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds super.hashCode() in as a third value so inherited state counts toward the hash,
    // matching the super.equals call in equals.
    return Objects.hash(isExpired, isRead, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReceivedAlert {\n");
    // The superclass text is printed first, without a label and indented as one block, so its own
    // lines appear nested inside this class's braces.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    isExpired: ").append(toIndentedString(isExpired)).append("\n");
    sb.append("    isRead: ").append(toIndentedString(isRead)).append("\n");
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

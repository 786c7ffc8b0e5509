/*
 * Groups three boxed flags: whether to send, whether to include imported users and whether to
 * include directory users, each mapped to its own JSON key by Gson. The flags are independent;
 * nothing here requires send to be true for the other two to be set. equals, hashCode and toString
 * cover all three.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * EtnChannel
 */
public class EtnChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_IMPORT_USERS = "importUsers";
  /**
   * Like send, this stays null when never set, which equals treats as different from false.
   */
  @SerializedName(SERIALIZED_NAME_IMPORT_USERS)
  private Boolean importUsers;

  public static final String SERIALIZED_NAME_DIRECTORY_USERS = "directoryUsers";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_USERS)
  private Boolean directoryUsers;

  public EtnChannel() {
  }

  public EtnChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  /**
   * Chaining setters return this, so new EtnChannel().send(true).importUsers(false) yields send
   * true, importUsers false and directoryUsers null.
   */
  public EtnChannel importUsers(Boolean importUsers) {
    this.importUsers = importUsers;
    return this;
  }

  public Boolean getImportUsers() {
    return importUsers;
  }

  public void setImportUsers(Boolean importUsers) {
    this.importUsers = importUsers;
  }

  public EtnChannel directoryUsers(Boolean directoryUsers) {
    this.directoryUsers = directoryUsers;
    return this;
  }

  public Boolean getDirectoryUsers() {
    return directoryUsers;
  }

  public void setDirectoryUsers(Boolean directoryUsers) {
    this.directoryUsers = directoryUsers;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EtnChannel etnChannel = (EtnChannel) o;
    // All three flags must match, so two channels that differ only in directoryUsers being null
    // versus false are not equal.
    return Objects.equals(this.send, etnChannel.send) &&
        Objects.equals(this.importUsers, etnChannel.importUsers) &&
        Objects.equals(this.directoryUsers, etnChannel.directoryUsers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, importUsers, directoryUsers);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EtnChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    importUsers: ").append(toIndentedString(importUsers)).append("\n");
    sb.append("    directoryUsers: ").append(toIndentedString(directoryUsers)).append("\n");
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

/*
 * Holds a nullable send flag, a message string, a hash tag string and a list of NextdoorAccount
 * entries, each bound to its JSON key through Gson. No field constrains another: message and
 * hashTag are stored as given, and accounts may be null, empty or filled whatever send holds.
 * equals, hashCode and toString cover all four fields and reach through each account into its
 * groups.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NextdoorChannel
 */
public class NextdoorChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  /**
   * In this wrapper Boolean, null is distinct from false. A channel whose send is null is not
   * equal to one whose send is false.
   */
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_ACCOUNTS = "accounts";
  @SerializedName(SERIALIZED_NAME_ACCOUNTS)
  private List<NextdoorAccount> accounts;

  public static final String SERIALIZED_NAME_HASH_TAG = "hashTag";
  /**
   * Stored exactly as passed in; no code here adds or strips a leading '#'.
   */
  @SerializedName(SERIALIZED_NAME_HASH_TAG)
  private String hashTag;

  public NextdoorChannel() {
  }

  public NextdoorChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public NextdoorChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Keeps the caller's list itself, so edits to it after this call are visible here.
   */
  public NextdoorChannel accounts(List<NextdoorAccount> accounts) {
    this.accounts = accounts;
    return this;
  }

  public List<NextdoorAccount> getAccounts() {
    return accounts;
  }

  public void setAccounts(List<NextdoorAccount> accounts) {
    this.accounts = accounts;
  }

  public NextdoorChannel hashTag(String hashTag) {
    this.hashTag = hashTag;
    return this;
  }

  public String getHashTag() {
    return hashTag;
  }

  public void setHashTag(String hashTag) {
    this.hashTag = hashTag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NextdoorChannel nextdoorChannel = (NextdoorChannel) o;
    // Fields are compared in declaration order and the check stops at the first mismatch. The
    // accounts list, the deepest comparison, is checked only once send and message already match.
    return Objects.equals(this.send, nextdoorChannel.send) &&
        Objects.equals(this.message, nextdoorChannel.message) &&
        Objects.equals(this.accounts, nextdoorChannel.accounts) &&
        Objects.equals(this.hashTag, nextdoorChannel.hashTag);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, message, accounts, hashTag);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NextdoorChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    accounts: ").append(toIndentedString(accounts)).append("\n");
    sb.append("    hashTag: ").append(toIndentedString(hashTag)).append("\n");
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

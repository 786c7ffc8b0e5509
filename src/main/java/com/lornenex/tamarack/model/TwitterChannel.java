package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TwitterChannel
 */
public class TwitterChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_ACCOUNT_IDS = "accountIds";
  @SerializedName(SERIALIZED_NAME_ACCOUNT_IDS)
  private List<Integer> accountIds;

  public static final String SERIALIZED_NAME_RECIPIENT_COUNT = "recipientCount";
  @SerializedName(SERIALIZED_NAME_RECIPIENT_COUNT)
  private Integer recipientCount;

  public TwitterChannel() {
  }

  public TwitterChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public TwitterChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public TwitterChannel accountIds(List<Integer> accountIds) {
    this.accountIds = accountIds;
    return this;
  }

  public List<Integer> getAccountIds() {
    return accountIds;
  }

  public void setAccountIds(List<Integer> accountIds) {
    this.accountIds = accountIds;
  }

  public TwitterChannel recipientCount(Integer recipientCount) {
    this.recipientCount = recipientCount;
    return this;
  }

  public Integer getRecipientCount() {
    return recipientCount;
  }

  public void setRecipientCount(Integer recipientCount) {
    this.recipientCount = recipientCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TwitterChannel twitterChannel = (TwitterChannel) o;
    return Objects.equals(this.send, twitterChannel.send) &&
        Objects.equals(this.message, twitterChannel.message) &&
        Objects.equals(this.accountIds, twitterChannel.accountIds) &&
        Objects.equals(this.recipientCount, twitterChannel.recipientCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, message, accountIds, recipientCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TwitterChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    accountIds: ").append(toIndentedString(accountIds)).append("\n");
    sb.append("    recipientCount: ").append(toIndentedString(recipientCount)).append("\n");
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

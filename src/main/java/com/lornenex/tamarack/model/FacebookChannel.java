/*
 * Carries a send flag, a message text, a list of integer page ids and a recipient count, each
 * under its JSON key for Gson. Unlike the list fields of DirectorySettings, pageIds has no
 * add-item method, so it is set only by handing over a whole list. recipientCount is stored as
 * given and is not derived from pageIds here. equals, hashCode and toString cover all four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FacebookChannel
 */
public class FacebookChannel {
  public static final String SERIALIZED_NAME_SEND = "send";
  @SerializedName(SERIALIZED_NAME_SEND)
  private Boolean send;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_PAGE_IDS = "pageIds";
  /**
   * Starts as null; the list passed in is kept by reference, so changes the caller makes to it
   * afterwards appear here and in toString.
   */
  @SerializedName(SERIALIZED_NAME_PAGE_IDS)
  private List<Integer> pageIds;

  public static final String SERIALIZED_NAME_RECIPIENT_COUNT = "recipientCount";
  /**
   * Boxed Integer, null when unset; nothing here checks it against pageIds.size() or rejects
   * negative values.
   */
  @SerializedName(SERIALIZED_NAME_RECIPIENT_COUNT)
  private Integer recipientCount;

  public FacebookChannel() {
  }

  public FacebookChannel send(Boolean send) {
    this.send = send;
    return this;
  }

  public Boolean getSend() {
    return send;
  }

  public void setSend(Boolean send) {
    this.send = send;
  }

  public FacebookChannel message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public FacebookChannel pageIds(List<Integer> pageIds) {
    this.pageIds = pageIds;
    return this;
  }

  public List<Integer> getPageIds() {
    return pageIds;
  }

  public void setPageIds(List<Integer> pageIds) {
    this.pageIds = pageIds;
  }

  public FacebookChannel recipientCount(Integer recipientCount) {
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
    FacebookChannel facebookChannel = (FacebookChannel) o;
    // pageIds compares element by element in order, so [1, 2] and [2, 1] make two otherwise
    // identical channels unequal.
    return Objects.equals(this.send, facebookChannel.send) &&
        Objects.equals(this.message, facebookChannel.message) &&
        Objects.equals(this.pageIds, facebookChannel.pageIds) &&
        Objects.equals(this.recipientCount, facebookChannel.recipientCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(send, message, pageIds, recipientCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FacebookChannel {\n");
    sb.append("    send: ").append(toIndentedString(send)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    // A list prints on one line, for example pageIds: [1, 2]; a message containing newlines gets
    // four spaces after each break.
    sb.append("    pageIds: ").append(toIndentedString(pageIds)).append("\n");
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

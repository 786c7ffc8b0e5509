/*
 * Carries one message as Gson reads or writes it, with each field bound to a snake_case JSON key
 * through its SERIALIZED_NAME constant. Sender, file and thumbnail details are left as untyped
 * maps, while identifiers and times are boxed so an absent key stays null. SendBirdGroupChannel
 * holds one of these as its last message and relies on this class's equals, hashCode and toString
 * when comparing or printing a channel.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * SendBirdMessage
 */
public class SendBirdMessage {
  /**
   * Boxed Long so a message without an id in the JSON keeps null instead of 0.
   */
  public static final String SERIALIZED_NAME_MESSAGE_ID = "message_id";
  @SerializedName(SERIALIZED_NAME_MESSAGE_ID)
  private Long messageId;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_MESSAGE = "message";
  @SerializedName(SERIALIZED_NAME_MESSAGE)
  private String message;

  public static final String SERIALIZED_NAME_CUSTOM_TYPE = "custom_type";
  @SerializedName(SERIALIZED_NAME_CUSTOM_TYPE)
  private String customType;

  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private String data;

  public static final String SERIALIZED_NAME_CHANNEL_URL = "channel_url";
  @SerializedName(SERIALIZED_NAME_CHANNEL_URL)
  private String channelUrl;

  /**
   * createdAt and updatedAt are stored as received, with no ordering check between them.
   */
  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private Long createdAt;

  public static final String SERIALIZED_NAME_UPDATED_AT = "updated_at";
  @SerializedName(SERIALIZED_NAME_UPDATED_AT)
  private Long updatedAt;

  /**
   * Kept as the string it arrives as; nothing here parses it or checks it for emptiness.
   */
  public static final String SERIALIZED_NAME_REQ_ID = "req_id";
  @SerializedName(SERIALIZED_NAME_REQ_ID)
  private String reqId;

  /**
   * Raw JSON object for the sender; under Gson's default Object handling, numbers inside it come
   * back as Double.
   */
  public static final String SERIALIZED_NAME_USER = "user";
  @SerializedName(SERIALIZED_NAME_USER)
  private Map<String,Object> user;

  public static final String SERIALIZED_NAME_FILE = "file";
  @SerializedName(SERIALIZED_NAME_FILE)
  private Map<String,Object> file;

  /**
   * Each thumbnail is its own map; an absent key leaves the list null rather than empty, so
   * callers iterating it must check for null first.
   */
  public static final String SERIALIZED_NAME_THUMBNAILS = "thumbnails";
  @SerializedName(SERIALIZED_NAME_THUMBNAILS)
  private List<Map<String,Object>> thumbnails;

  /**
   * Gson uses this no-argument constructor before filling fields, so every field starts null.
   */
  public SendBirdMessage() {
  }

  /**
   * Fluent setter returning this for chaining; like every setter here it stores the value without
   * validation.
   */
  public SendBirdMessage messageId(Long messageId) {
    this.messageId = messageId;
    return this;
  }

  public Long getMessageId() {
    return messageId;
  }

  public void setMessageId(Long messageId) {
    this.messageId = messageId;
  }

  public SendBirdMessage type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public SendBirdMessage message(String message) {
    this.message = message;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public SendBirdMessage customType(String customType) {
    this.customType = customType;
    return this;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }

  public SendBirdMessage data(String data) {
    this.data = data;
    return this;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public SendBirdMessage channelUrl(String channelUrl) {
    this.channelUrl = channelUrl;
    return this;
  }

  public String getChannelUrl() {
    return channelUrl;
  }

  public void setChannelUrl(String channelUrl) {
    this.channelUrl = channelUrl;
  }

  public SendBirdMessage createdAt(Long createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  public Long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public SendBirdMessage updatedAt(Long updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }

  public Long getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(Long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public SendBirdMessage reqId(String reqId) {
    this.reqId = reqId;
    return this;
  }

  public String getReqId() {
    return reqId;
  }

  public void setReqId(String reqId) {
    this.reqId = reqId;
  }

  public SendBirdMessage user(Map<String,Object> user) {
    this.user = user;
    return this;
  }

  public Map<String,Object> getUser() {
    return user;
  }

  public void setUser(Map<String,Object> user) {
    this.user = user;
  }

  /**
   * Stores the map reference as given, so later changes to the caller's map alter this message,
   * including its hash.
   */
  public SendBirdMessage file(Map<String,Object> file) {
    this.file = file;
    return this;
  }

  public Map<String,Object> getFile() {
    return file;
  }

  public void setFile(Map<String,Object> file) {
    this.file = file;
  }

  public SendBirdMessage thumbnails(List<Map<String,Object>> thumbnails) {
    this.thumbnails = thumbnails;
    return this;
  }

  public List<Map<String,Object>> getThumbnails() {
    return thumbnails;
  }

  public void setThumbnails(List<Map<String,Object>> thumbnails) {
    this.thumbnails = thumbnails;
  }

  /**
   * Equal only when all twelve fields match under Objects.equals, which counts two nulls as equal;
   * the map and list fields compare by content.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes keeps subclass instances from matching and keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendBirdMessage sendBirdMessage = (SendBirdMessage) o;
    return Objects.equals(this.messageId, sendBirdMessage.messageId) &&
        Objects.equals(this.type, sendBirdMessage.type) &&
        Objects.equals(this.message, sendBirdMessage.message) &&
        Objects.equals(this.customType, sendBirdMessage.customType) &&
        Objects.equals(this.data, sendBirdMessage.data) &&
        Objects.equals(this.channelUrl, sendBirdMessage.channelUrl) &&
        Objects.equals(this.createdAt, sendBirdMessage.createdAt) &&
        Objects.equals(this.updatedAt, sendBirdMessage.updatedAt) &&
        Objects.equals(this.reqId, sendBirdMessage.reqId) &&
        Objects.equals(this.user, sendBirdMessage.user) &&
        Objects.equals(this.file, sendBirdMessage.file) &&
        Objects.equals(this.thumbnails, sendBirdMessage.thumbnails);
  }

  /**
   * Hashes the same twelve fields that equals compares, so equal messages hash alike; a channel's
   * hash changes whenever its last message is mutated.
   */
  @Override
  public int hashCode() {
    return Objects.hash(messageId, type, message, customType, data, channelUrl, createdAt, updatedAt, reqId, user, file, thumbnails);
  }

  /**
   * One field per line in declaration order; nested map and list values go through
   * toIndentedString so any line breaks they contain stay indented.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendBirdMessage {\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
    sb.append("    customType: ").append(toIndentedString(customType)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    channelUrl: ").append(toIndentedString(channelUrl)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
    sb.append("    reqId: ").append(toIndentedString(reqId)).append("\n");
    sb.append("    user: ").append(toIndentedString(user)).append("\n");
    sb.append("    file: ").append(toIndentedString(file)).append("\n");
    sb.append("    thumbnails: ").append(toIndentedString(thumbnails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Maps null to "null"; otherwise adds four spaces after each newline, turning "x\ny" into "x\n
   * y".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries one group channel as Gson reads or writes it, with each field bound to a snake_case JSON
 * key through its SERIALIZED_NAME constant. Scalar fields use boxed types, so a key missing from
 * the JSON leaves the field null rather than false or zero. Nested member, operator and inviter
 * records stay as untyped maps, while the last message is a typed SendBirdMessage whose own
 * equals, hashCode and toString this class calls into. Each field has a fluent method returning
 * this, plus a getter and setter, and none of them validates or copies its argument.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * SendBirdGroupChannel
 */
public class SendBirdGroupChannel {
  /**
   * The constants let other code name a JSON key without repeating the literal; changing one
   * changes the wire key Gson reads and writes for its field.
   */
  public static final String SERIALIZED_NAME_CHANNEL_URL = "channel_url";
  @SerializedName(SERIALIZED_NAME_CHANNEL_URL)
  private String channelUrl;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_COVER_URL = "cover_url";
  @SerializedName(SERIALIZED_NAME_COVER_URL)
  private String coverUrl;

  public static final String SERIALIZED_NAME_CUSTOM_TYPE = "custom_type";
  @SerializedName(SERIALIZED_NAME_CUSTOM_TYPE)
  private String customType;

  public static final String SERIALIZED_NAME_DATA = "data";
  @SerializedName(SERIALIZED_NAME_DATA)
  private String data;

  /**
   * Boolean, not boolean: null here means the key was absent, which is distinct from an explicit
   * false.
   */
  public static final String SERIALIZED_NAME_IS_SUPER = "is_super";
  @SerializedName(SERIALIZED_NAME_IS_SUPER)
  private Boolean isSuper;

  public static final String SERIALIZED_NAME_IS_PUBLIC = "is_public";
  @SerializedName(SERIALIZED_NAME_IS_PUBLIC)
  private Boolean isPublic;

  public static final String SERIALIZED_NAME_IS_DISTINCT = "is_distinct";
  @SerializedName(SERIALIZED_NAME_IS_DISTINCT)
  private Boolean isDistinct;

  /**
   * Kept as a Long exactly as received; no unit conversion happens in this class.
   */
  public static final String SERIALIZED_NAME_CREATED_AT = "created_at";
  @SerializedName(SERIALIZED_NAME_CREATED_AT)
  private Long createdAt;

  /**
   * memberCount and joinedMemberCount are stored independently; nothing here keeps them consistent
   * with each other or with the size of members.
   */
  public static final String SERIALIZED_NAME_MEMBER_COUNT = "member_count";
  @SerializedName(SERIALIZED_NAME_MEMBER_COUNT)
  private Integer memberCount;

  public static final String SERIALIZED_NAME_JOINED_MEMBER_COUNT = "joined_member_count";
  @SerializedName(SERIALIZED_NAME_JOINED_MEMBER_COUNT)
  private Integer joinedMemberCount;

  /**
   * Each member is a raw map of JSON keys to values; under Gson's default handling of Object,
   * nested objects arrive as maps and JSON numbers as Double.
   */
  public static final String SERIALIZED_NAME_MEMBERS = "members";
  @SerializedName(SERIALIZED_NAME_MEMBERS)
  private List<Map<String,Object>> members;

  public static final String SERIALIZED_NAME_OPERATORS = "operators";
  @SerializedName(SERIALIZED_NAME_OPERATORS)
  private List<Map<String,Object>> operators;

  /**
   * Typed nested model: Gson fills it using the SendBirdMessage mapping, and equality, hashing and
   * printing here recurse into that class.
   */
  public static final String SERIALIZED_NAME_LAST_MESSAGE = "last_message";
  @SerializedName(SERIALIZED_NAME_LAST_MESSAGE)
  private SendBirdMessage lastMessage;

  public static final String SERIALIZED_NAME_UNREAD_MESSAGE_COUNT = "unread_message_count";
  @SerializedName(SERIALIZED_NAME_UNREAD_MESSAGE_COUNT)
  private Integer unreadMessageCount;

  public static final String SERIALIZED_NAME_MY_ROLE = "my_role";
  @SerializedName(SERIALIZED_NAME_MY_ROLE)
  private String myRole;

  public static final String SERIALIZED_NAME_INVITED_AT = "invited_at";
  @SerializedName(SERIALIZED_NAME_INVITED_AT)
  private Long invitedAt;

  public static final String SERIALIZED_NAME_INVITER = "inviter";
  @SerializedName(SERIALIZED_NAME_INVITER)
  private Map<String,Object> inviter;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Map<String,String> metadata;

  /**
   * Gson uses this no-argument constructor and then sets fields directly, so every field starts
   * null until set.
   */
  public SendBirdGroupChannel() {
  }

  /**
   * Fluent setters such as this one return the same instance, so a channel can be built as new
   * SendBirdGroupChannel().channelUrl(u).name(n) in one expression.
   */
  public SendBirdGroupChannel channelUrl(String channelUrl) {
    this.channelUrl = channelUrl;
    return this;
  }

  public String getChannelUrl() {
    return channelUrl;
  }

  public void setChannelUrl(String channelUrl) {
    this.channelUrl = channelUrl;
  }

  public SendBirdGroupChannel name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SendBirdGroupChannel coverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
    return this;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public SendBirdGroupChannel customType(String customType) {
    this.customType = customType;
    return this;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }

  public SendBirdGroupChannel data(String data) {
    this.data = data;
    return this;
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  public SendBirdGroupChannel isSuper(Boolean isSuper) {
    this.isSuper = isSuper;
    return this;
  }

  public Boolean getIsSuper() {
    return isSuper;
  }

  public void setIsSuper(Boolean isSuper) {
    this.isSuper = isSuper;
  }

  public SendBirdGroupChannel isPublic(Boolean isPublic) {
    this.isPublic = isPublic;
    return this;
  }

  public Boolean getIsPublic() {
    return isPublic;
  }

  public void setIsPublic(Boolean isPublic) {
    this.isPublic = isPublic;
  }

  public SendBirdGroupChannel isDistinct(Boolean isDistinct) {
    this.isDistinct = isDistinct;
    return this;
  }

  public Boolean getIsDistinct() {
    return isDistinct;
  }

  public void setIsDistinct(Boolean isDistinct) {
    this.isDistinct = isDistinct;
  }

  public SendBirdGroupChannel createdAt(Long createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  public Long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  public SendBirdGroupChannel memberCount(Integer memberCount) {
    this.memberCount = memberCount;
    return this;
  }

  public Integer getMemberCount() {
    return memberCount;
  }

  public void setMemberCount(Integer memberCount) {
    this.memberCount = memberCount;
  }

  public SendBirdGroupChannel joinedMemberCount(Integer joinedMemberCount) {
    this.joinedMemberCount = joinedMemberCount;
    return this;
  }

  public Integer getJoinedMemberCount() {
    return joinedMemberCount;
  }

  public void setJoinedMemberCount(Integer joinedMemberCount) {
    this.joinedMemberCount = joinedMemberCount;
  }

  /**
   * The list is stored by reference, so later changes to the caller's list show up in this channel
   * and in its equals and hashCode results.
   */
  public SendBirdGroupChannel members(List<Map<String,Object>> members) {
    this.members = members;
    return this;
  }

  /**
   * Returns the stored list itself, so callers that modify it modify this channel.
   */
  public List<Map<String,Object>> getMembers() {
    return members;
  }

  public void setMembers(List<Map<String,Object>> members) {
    this.members = members;
  }

  public SendBirdGroupChannel operators(List<Map<String,Object>> operators) {
    this.operators = operators;
    return this;
  }

  public List<Map<String,Object>> getOperators() {
    return operators;
  }

  public void setOperators(List<Map<String,Object>> operators) {
    this.operators = operators;
  }

  /**
   * Attaching a message makes it part of this channel's equality, hash and string form.
   */
  public SendBirdGroupChannel lastMessage(SendBirdMessage lastMessage) {
    this.lastMessage = lastMessage;
    return this;
  }

  public SendBirdMessage getLastMessage() {
    return lastMessage;
  }

  public void setLastMessage(SendBirdMessage lastMessage) {
    this.lastMessage = lastMessage;
  }

  public SendBirdGroupChannel unreadMessageCount(Integer unreadMessageCount) {
    this.unreadMessageCount = unreadMessageCount;
    return this;
  }

  public Integer getUnreadMessageCount() {
    return unreadMessageCount;
  }

  public void setUnreadMessageCount(Integer unreadMessageCount) {
    this.unreadMessageCount = unreadMessageCount;
  }

  public SendBirdGroupChannel myRole(String myRole) {
    this.myRole = myRole;
    return this;
  }

  public String getMyRole() {
    return myRole;
  }

  public void setMyRole(String myRole) {
    this.myRole = myRole;
  }

  public SendBirdGroupChannel invitedAt(Long invitedAt) {
    this.invitedAt = invitedAt;
    return this;
  }

  public Long getInvitedAt() {
    return invitedAt;
  }

  public void setInvitedAt(Long invitedAt) {
    this.invitedAt = invitedAt;
  }

  public SendBirdGroupChannel inviter(Map<String,Object> inviter) {
    this.inviter = inviter;
    return this;
  }

  public Map<String,Object> getInviter() {
    return inviter;
  }

  public void setInviter(Map<String,Object> inviter) {
    this.inviter = inviter;
  }

  public SendBirdGroupChannel metadata(Map<String,String> metadata) {
    this.metadata = metadata;
    return this;
  }

  public Map<String,String> getMetadata() {
    return metadata;
  }

  public void setMetadata(Map<String,String> metadata) {
    this.metadata = metadata;
  }

  /**
   * Two channels are equal only when all nineteen fields match pairwise; Objects.equals treats two
   * nulls as equal, so two freshly constructed channels compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes keeps subclasses from ever matching, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendBirdGroupChannel sendBirdGroupChannel = (SendBirdGroupChannel) o;
    // Comparison stops at the first differing field; list and map fields compare by content
    // element by element, and lastMessage defers to SendBirdMessage.equals.
    return Objects.equals(this.channelUrl, sendBirdGroupChannel.channelUrl) &&
        Objects.equals(this.name, sendBirdGroupChannel.name) &&
        Objects.equals(this.coverUrl, sendBirdGroupChannel.coverUrl) &&
        Objects.equals(this.customType, sendBirdGroupChannel.customType) &&
        Objects.equals(this.data, sendBirdGroupChannel.data) &&
        Objects.equals(this.isSuper, sendBirdGroupChannel.isSuper) &&
        Objects.equals(this.isPublic, sendBirdGroupChannel.isPublic) &&
        Objects.equals(this.isDistinct, sendBirdGroupChannel.isDistinct) &&
        Objects.equals(this.createdAt, sendBirdGroupChannel.createdAt) &&
        Objects.equals(this.memberCount, sendBirdGroupChannel.memberCount) &&
        Objects.equals(this.joinedMemberCount, sendBirdGroupChannel.joinedMemberCount) &&
        Objects.equals(this.members, sendBirdGroupChannel.members) &&
        Objects.equals(this.operators, sendBirdGroupChannel.operators) &&
        Objects.equals(this.lastMessage, sendBirdGroupChannel.lastMessage) &&
        Objects.equals(this.unreadMessageCount, sendBirdGroupChannel.unreadMessageCount) &&
        Objects.equals(this.myRole, sendBirdGroupChannel.myRole) &&
        Objects.equals(this.invitedAt, sendBirdGroupChannel.invitedAt) &&
        Objects.equals(this.inviter, sendBirdGroupChannel.inviter) &&
        Objects.equals(this.metadata, sendBirdGroupChannel.metadata);
  }

  /**
   * Hashes the same nineteen fields that equals compares, so equal channels always hash alike;
   * mutating any field after using the channel as a hash key changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(channelUrl, name, coverUrl, customType, data, isSuper, isPublic, isDistinct, createdAt, memberCount, joinedMemberCount, members, operators, lastMessage, unreadMessageCount, myRole, invitedAt, inviter, metadata);
  }

  /**
   * Builds a multi-line dump with one field per line; nested values go through toIndentedString so
   * their own line breaks stay indented under this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendBirdGroupChannel {\n");
    sb.append("    channelUrl: ").append(toIndentedString(channelUrl)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    coverUrl: ").append(toIndentedString(coverUrl)).append("\n");
    sb.append("    customType: ").append(toIndentedString(customType)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    isSuper: ").append(toIndentedString(isSuper)).append("\n");
    sb.append("    isPublic: ").append(toIndentedString(isPublic)).append("\n");
    sb.append("    isDistinct: ").append(toIndentedString(isDistinct)).append("\n");
    sb.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    sb.append("    memberCount: ").append(toIndentedString(memberCount)).append("\n");
    sb.append("    joinedMemberCount: ").append(toIndentedString(joinedMemberCount)).append("\n");
    sb.append("    members: ").append(toIndentedString(members)).append("\n");
    sb.append("    operators: ").append(toIndentedString(operators)).append("\n");
    // lastMessage prints via SendBirdMessage.toString with its lines shifted four extra spaces, so
    // "class SendBirdMessage {\n    messageId: 5" becomes "class SendBirdMessage {\n
    // messageId: 5".
    sb.append("    lastMessage: ").append(toIndentedString(lastMessage)).append("\n");
    sb.append("    unreadMessageCount: ").append(toIndentedString(unreadMessageCount)).append("\n");
    sb.append("    myRole: ").append(toIndentedString(myRole)).append("\n");
    sb.append("    invitedAt: ").append(toIndentedString(invitedAt)).append("\n");
    sb.append("    inviter: ").append(toIndentedString(inviter)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for a missing value and otherwise replaces each newline with a newline plus
   * four spaces, so "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

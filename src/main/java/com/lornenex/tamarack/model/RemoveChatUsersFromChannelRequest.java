/*
 * Request body holding the list of user ids to take out of a chat channel, serialized by Gson
 * under the "userIds" key. The list starts empty, can be replaced or set to null through
 * setUserIds or the fluent userIds, and grows through addUserIdsItem. equals, hashCode and
 * toString all depend only on that list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RemoveChatUsersFromChannelRequest
 */
public class RemoveChatUsersFromChannelRequest {
  public static final String SERIALIZED_NAME_USER_IDS = "userIds";
  @SerializedName(SERIALIZED_NAME_USER_IDS)
  private List<String> userIds = new ArrayList<>();

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public RemoveChatUsersFromChannelRequest() {
  }

  /**
   * Recreates the list if it was set to null, then appends. There is no duplicate or null check,
   * so repeating an id adds it twice.
   */
  public RemoveChatUsersFromChannelRequest addUserIdsItem(String userIdsItem) {
    if (this.userIds == null) {
      this.userIds = new ArrayList<>();
    }
    this.userIds.add(userIdsItem);
    return this;
  }

  /**
   * List equality is order-sensitive, so ["a","b"] and ["b","a"] are not equal. A null list equals
   * only another null list.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoveChatUsersFromChannelRequest removeChatUsersFromChannelRequest = (RemoveChatUsersFromChannelRequest) o;
    return Objects.equals(this.userIds, removeChatUsersFromChannelRequest.userIds);
  }


  public List<String> getUserIds() {
    return userIds;
  }


  @Override
  public int hashCode() {
    return Objects.hash(userIds);
  }

  public void setUserIds(@javax.annotation.Nullable List<String> userIds) {
    this.userIds = userIds;
  }

  @Override
  public String toString() {
    var sb = new StringBuilder();
    sb.append("class RemoveChatUsersFromChannelRequest {\n");
    sb.append("    userIds: ").append(toIndentedString(userIds)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Stores the given list reference itself, so later changes by the caller change this request.
   */
  public RemoveChatUsersFromChannelRequest userIds(
          @javax.annotation.Nullable List<String> userIds) {
    this.userIds = userIds;
    return this;
  }
}

package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * UnreadCounts
 */
public class UnreadCounts {
  public static final String SERIALIZED_NAME_ALERTS = "alerts";
  @SerializedName(SERIALIZED_NAME_ALERTS)
  private Integer alerts;

  public static final String SERIALIZED_NAME_CHATS = "chats";
  @SerializedName(SERIALIZED_NAME_CHATS)
  private Integer chats;

  public UnreadCounts() {
  }

  public UnreadCounts alerts(Integer alerts) {
    this.alerts = alerts;
    return this;
  }

  public Integer getAlerts() {
    return alerts;
  }

  public void setAlerts(Integer alerts) {
    this.alerts = alerts;
  }

  public UnreadCounts chats(Integer chats) {
    this.chats = chats;
    return this;
  }

  public Integer getChats() {
    return chats;
  }

  public void setChats(Integer chats) {
    this.chats = chats;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UnreadCounts unreadCounts = (UnreadCounts) o;
    return Objects.equals(this.alerts, unreadCounts.alerts) &&
        Objects.equals(this.chats, unreadCounts.chats);
  }

  @Override
  public int hashCode() {
    return Objects.hash(alerts, chats);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UnreadCounts {\n");
    sb.append("    alerts: ").append(toIndentedString(alerts)).append("\n");
    sb.append("    chats: ").append(toIndentedString(chats)).append("\n");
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

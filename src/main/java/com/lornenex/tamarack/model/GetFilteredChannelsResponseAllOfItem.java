/*
 * Gson model pairing a list of group channels with a string under the key "next". Getters and
 * fluent setters expose both, and equals, hashCode and toString use both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GetFilteredChannelsResponseAllOfItem
 */
public class GetFilteredChannelsResponseAllOfItem {
  public static final String SERIALIZED_NAME_CHANNELS = "channels";
  @SerializedName(SERIALIZED_NAME_CHANNELS)
  private List<SendBirdGroupChannel> channels;

  /**
   * Kept as an opaque string that nothing here parses or checks; it is null when the key is
   * absent.
   */
  public static final String SERIALIZED_NAME_NEXT = "next";
  @SerializedName(SERIALIZED_NAME_NEXT)
  private String next;

  public GetFilteredChannelsResponseAllOfItem() {
  }

  /**
   * Stores the given list as is, and there is no add-one-item helper here. To append, get the list
   * and add to it, which needs a mutable, non-null list.
   */
  public GetFilteredChannelsResponseAllOfItem channels(List<SendBirdGroupChannel> channels) {
    this.channels = channels;
    return this;
  }

  public List<SendBirdGroupChannel> getChannels() {
    return channels;
  }

  public void setChannels(List<SendBirdGroupChannel> channels) {
    this.channels = channels;
  }

  public GetFilteredChannelsResponseAllOfItem next(String next) {
    this.next = next;
    return this;
  }

  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetFilteredChannelsResponseAllOfItem getFilteredChannelsResponseAllOfItem = (GetFilteredChannelsResponseAllOfItem) o;
    // Channel lists compare in order, element by element, using each channel's equals.
    return Objects.equals(this.channels, getFilteredChannelsResponseAllOfItem.channels) &&
        Objects.equals(this.next, getFilteredChannelsResponseAllOfItem.next);
  }

  @Override
  public int hashCode() {
    return Objects.hash(channels, next);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetFilteredChannelsResponseAllOfItem {\n");
    // The list prints as [a, b] with each channel's own text, and the helper then indents its
    // inner lines.
    sb.append("    channels: ").append(toIndentedString(channels)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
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

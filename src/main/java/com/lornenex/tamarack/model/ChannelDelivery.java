/*
 * Holds a single delivery's status string, bound to the JSON key status, with a fluent setter, a
 * getter and a void setter over that one field, plus value-based equals, hashCode and toString.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import javax.annotation.Nullable;

public class ChannelDelivery {
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private String status;

  public ChannelDelivery status(@Nullable String status) {
    this.status = status;
    return this;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(@Nullable String status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelDelivery channelDelivery = (ChannelDelivery) o;
    return Objects.equals(this.status, channelDelivery.status);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the one field in an array, so a null status hashes to 31 and any other to
    // 31 plus status.hashCode(), matching equals, which compares status alone.
    return Objects.hash(status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChannelDelivery {\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

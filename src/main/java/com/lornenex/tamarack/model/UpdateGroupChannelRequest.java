package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * UpdateGroupChannelRequest
 */
public class UpdateGroupChannelRequest {
  public static final String SERIALIZED_NAME_IS_SUPER = "isSuper";
  @SerializedName(SERIALIZED_NAME_IS_SUPER)
  private Boolean isSuper;

  public UpdateGroupChannelRequest() {
  }

  public UpdateGroupChannelRequest isSuper(Boolean isSuper) {
    this.isSuper = isSuper;
    return this;
  }

  public Boolean getIsSuper() {
    return isSuper;
  }

  public void setIsSuper(Boolean isSuper) {
    this.isSuper = isSuper;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateGroupChannelRequest updateGroupChannelRequest = (UpdateGroupChannelRequest) o;
    return Objects.equals(this.isSuper, updateGroupChannelRequest.isSuper);
  }

  @Override
  public int hashCode() {
    return Objects.hash(isSuper);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateGroupChannelRequest {\n");
    sb.append("    isSuper: ").append(toIndentedString(isSuper)).append("\n");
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

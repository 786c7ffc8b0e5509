/*
 * Represents an account by an Integer id and a name, together with a list of NextdoorGroup
 * entries, bound to the JSON keys "id", "name" and "groups". The groups list starts null and is
 * kept by reference. equals, hashCode and toString cover all three fields and descend into each
 * group.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NextdoorAccount
 */
public class NextdoorAccount {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_GROUPS = "groups";
  @SerializedName(SERIALIZED_NAME_GROUPS)
  private List<NextdoorGroup> groups;

  public NextdoorAccount() {
  }

  public NextdoorAccount id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public NextdoorAccount name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public NextdoorAccount groups(List<NextdoorGroup> groups) {
    this.groups = groups;
    return this;
  }

  public List<NextdoorGroup> getGroups() {
    return groups;
  }

  public void setGroups(List<NextdoorGroup> groups) {
    this.groups = groups;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NextdoorAccount nextdoorAccount = (NextdoorAccount) o;
    // Ids are compared with Integer.equals, by value. Two accounts with id 7 match even when the
    // boxed objects are distinct, which == would not reliably detect.
    return Objects.equals(this.id, nextdoorAccount.id) &&
        Objects.equals(this.name, nextdoorAccount.name) &&
        Objects.equals(this.groups, nextdoorAccount.groups);
  }

  @Override
  public int hashCode() {
    // Argument order is part of the result. With all three fields null the hash is 31 cubed,
    // 29791.
    return Objects.hash(id, name, groups);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NextdoorAccount {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    groups: ").append(toIndentedString(groups)).append("\n");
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

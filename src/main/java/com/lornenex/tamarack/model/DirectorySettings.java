/*
 * Describes how a message is aimed at a directory: a directory id, a geo-targeting flag, three
 * lists of string ids (contacts, groups, mandatory groups) and a unique contact count, all mapped
 * to JSON by Gson. The lists start as null. They can be filled either by replacing them whole or
 * by the add-item methods, which create an ArrayList on first use. Nothing here computes
 * uniqueContactCount from the id lists or checks it against them; it is stored as given. equals,
 * hashCode and toString cover all six fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * DirectorySettings
 */
public class DirectorySettings {
  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_ID)
  private String directoryId;

  public static final String SERIALIZED_NAME_GEO_TARGET_USERS = "geoTargetUsers";
  /**
   * Boxed Boolean, so an unset flag stays null and is distinguishable from false both in JSON and
   * in equals.
   */
  @SerializedName(SERIALIZED_NAME_GEO_TARGET_USERS)
  private Boolean geoTargetUsers;

  public static final String SERIALIZED_NAME_CONTACT_IDS = "contactIds";
  @SerializedName(SERIALIZED_NAME_CONTACT_IDS)
  private List<String> contactIds;

  public static final String SERIALIZED_NAME_GROUP_IDS = "groupIds";
  @SerializedName(SERIALIZED_NAME_GROUP_IDS)
  private List<String> groupIds;

  public static final String SERIALIZED_NAME_MANDATORY_GROUP_IDS = "mandatoryGroupIds";
  @SerializedName(SERIALIZED_NAME_MANDATORY_GROUP_IDS)
  private List<String> mandatoryGroupIds;

  public static final String SERIALIZED_NAME_UNIQUE_CONTACT_COUNT = "uniqueContactCount";
  @SerializedName(SERIALIZED_NAME_UNIQUE_CONTACT_COUNT)
  private Integer uniqueContactCount;

  public DirectorySettings() {
  }

  public DirectorySettings directoryId(String directoryId) {
    this.directoryId = directoryId;
    return this;
  }

  public String getDirectoryId() {
    return directoryId;
  }

  public void setDirectoryId(String directoryId) {
    this.directoryId = directoryId;
  }

  public DirectorySettings geoTargetUsers(Boolean geoTargetUsers) {
    this.geoTargetUsers = geoTargetUsers;
    return this;
  }

  public Boolean getGeoTargetUsers() {
    return geoTargetUsers;
  }

  public void setGeoTargetUsers(Boolean geoTargetUsers) {
    this.geoTargetUsers = geoTargetUsers;
  }

  /**
   * Keeps the caller's list itself, so a later addContactIdsItem appends to that same list; if it
   * is an unmodifiable list, such as one from List.of, the append throws
   * UnsupportedOperationException.
   */
  public DirectorySettings contactIds(List<String> contactIds) {
    this.contactIds = contactIds;
    return this;
  }

  /**
   * Creates the list lazily: on a fresh object, addContactIdsItem("a") then addContactIdsItem("b")
   * yields ["a", "b"]; order is kept and duplicates are not filtered.
   */
  public DirectorySettings addContactIdsItem(String contactIdsItem) {
    if (this.contactIds == null) {
      this.contactIds = new ArrayList<>();
    }
    this.contactIds.add(contactIdsItem);
    return this;
  }

  public List<String> getContactIds() {
    return contactIds;
  }

  public void setContactIds(List<String> contactIds) {
    this.contactIds = contactIds;
  }

  public DirectorySettings groupIds(List<String> groupIds) {
    this.groupIds = groupIds;
    return this;
  }

  /**
   * Follows addContactIdsItem: the first call creates the list and each call appends, keeping
   * duplicates.
   */
  public DirectorySettings addGroupIdsItem(String groupIdsItem) {
    if (this.groupIds == null) {
      this.groupIds = new ArrayList<>();
    }
    this.groupIds.add(groupIdsItem);
    return this;
  }

  public List<String> getGroupIds() {
    return groupIds;
  }

  public void setGroupIds(List<String> groupIds) {
    this.groupIds = groupIds;
  }

  public DirectorySettings mandatoryGroupIds(List<String> mandatoryGroupIds) {
    this.mandatoryGroupIds = mandatoryGroupIds;
    return this;
  }

  /**
   * Also lazily creates its list; nothing here requires these ids to appear in groupIds as well.
   */
  public DirectorySettings addMandatoryGroupIdsItem(String mandatoryGroupIdsItem) {
    if (this.mandatoryGroupIds == null) {
      this.mandatoryGroupIds = new ArrayList<>();
    }
    this.mandatoryGroupIds.add(mandatoryGroupIdsItem);
    return this;
  }

  public List<String> getMandatoryGroupIds() {
    return mandatoryGroupIds;
  }

  public void setMandatoryGroupIds(List<String> mandatoryGroupIds) {
    this.mandatoryGroupIds = mandatoryGroupIds;
  }

  public DirectorySettings uniqueContactCount(Integer uniqueContactCount) {
    this.uniqueContactCount = uniqueContactCount;
    return this;
  }

  /**
   * May be null when never set; unboxing it to int without a check would throw
   * NullPointerException.
   */
  public Integer getUniqueContactCount() {
    return uniqueContactCount;
  }

  public void setUniqueContactCount(Integer uniqueContactCount) {
    this.uniqueContactCount = uniqueContactCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DirectorySettings directorySettings = (DirectorySettings) o;
    // List equality is order-sensitive and distinguishes null from empty, so contactIds ["a","b"]
    // differs from ["b","a"], and null differs from [].
    return Objects.equals(this.directoryId, directorySettings.directoryId) &&
        Objects.equals(this.geoTargetUsers, directorySettings.geoTargetUsers) &&
        Objects.equals(this.contactIds, directorySettings.contactIds) &&
        Objects.equals(this.groupIds, directorySettings.groupIds) &&
        Objects.equals(this.mandatoryGroupIds, directorySettings.mandatoryGroupIds) &&
        Objects.equals(this.uniqueContactCount, directorySettings.uniqueContactCount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(directoryId, geoTargetUsers, contactIds, groupIds, mandatoryGroupIds, uniqueContactCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DirectorySettings {\n");
    sb.append("    directoryId: ").append(toIndentedString(directoryId)).append("\n");
    sb.append("    geoTargetUsers: ").append(toIndentedString(geoTargetUsers)).append("\n");
    sb.append("    contactIds: ").append(toIndentedString(contactIds)).append("\n");
    sb.append("    groupIds: ").append(toIndentedString(groupIds)).append("\n");
    sb.append("    mandatoryGroupIds: ").append(toIndentedString(mandatoryGroupIds)).append("\n");
    sb.append("    uniqueContactCount: ").append(toIndentedString(uniqueContactCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents continuation lines of a value's text by four spaces so nested multi-line output lines
   * up under the field name; a List prints in its own bracketed form on one line.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Describes one group as a Gson-mapped bean with string identifiers, a list of classification
 * strings and a nullable link flag. Each property has a chaining setter, a getter and a plain
 * setter, and all of them store values unchecked. parentId and directoryId stay plain strings;
 * nothing here resolves them to other objects. equals, hashCode and toString cover all six fields.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Group
 */
public class Group {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_PARENT_ID = "parentId";
  @SerializedName(SERIALIZED_NAME_PARENT_ID)
  private String parentId;

  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  /**
   * Unlike the paged responses' item lists, this starts null, so callers must check it before
   * iterating. The list passed in is stored as given, not copied.
   */
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private List<String> classification;

  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_ID)
  private String directoryId;

  public static final String SERIALIZED_NAME_IS_LINK = "isLink";
  /**
   * A boxed Boolean has three states. Unboxing an unset value, as in if (group.getIsLink()),
   * throws NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_IS_LINK)
  private Boolean isLink;

  public Group() {
  }

  public Group id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Group name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Group parentId(String parentId) {
    this.parentId = parentId;
    return this;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public Group classification(List<String> classification) {
    this.classification = classification;
    return this;
  }

  public List<String> getClassification() {
    return classification;
  }

  public void setClassification(List<String> classification) {
    this.classification = classification;
  }

  public Group directoryId(String directoryId) {
    this.directoryId = directoryId;
    return this;
  }

  public String getDirectoryId() {
    return directoryId;
  }

  public void setDirectoryId(String directoryId) {
    this.directoryId = directoryId;
  }

  public Group isLink(Boolean isLink) {
    this.isLink = isLink;
    return this;
  }

  public Boolean getIsLink() {
    return isLink;
  }

  public void setIsLink(Boolean isLink) {
    this.isLink = isLink;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Group group = (Group) o;
    // classification compares element by element in order, so ["a", "b"] and ["b", "a"] make two
    // groups unequal.
    return Objects.equals(this.id, group.id) &&
        Objects.equals(this.name, group.name) &&
        Objects.equals(this.parentId, group.parentId) &&
        Objects.equals(this.classification, group.classification) &&
        Objects.equals(this.directoryId, group.directoryId) &&
        Objects.equals(this.isLink, group.isLink);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, parentId, classification, directoryId, isLink);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Group {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    // A null list prints as "null" while an empty one prints as "[]", so the two cases can still
    // be told apart in output.
    sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
    sb.append("    directoryId: ").append(toIndentedString(directoryId)).append("\n");
    sb.append("    isLink: ").append(toIndentedString(isLink)).append("\n");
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

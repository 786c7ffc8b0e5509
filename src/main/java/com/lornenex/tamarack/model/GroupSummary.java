/*
 * Describes a group as Gson maps it from and to JSON: an integer id, an external id string, an
 * optional parent id, a name, a classification string and a link flag. Every field is boxed and
 * starts null, so missing JSON keys read back as null. Fields are set either with chaining methods
 * that return this or with void setters, and equals, hashCode and toString all walk the same six
 * fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * GroupSummary
 */
public class GroupSummary {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  /**
   * Boxed Integer, so it can hold null; comparing two of these with == compares references, while
   * equals below uses Objects.equals on the values.
   */
  public static final String SERIALIZED_NAME_PARENT_ID = "parentId";
  @SerializedName(SERIALIZED_NAME_PARENT_ID)
  private Integer parentId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * A free string here, unlike IncidentType, which restricts its classification to an enum; any
   * value in the JSON is stored as is.
   */
  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private String classification;

  public static final String SERIALIZED_NAME_IS_LINK = "isLink";
  @SerializedName(SERIALIZED_NAME_IS_LINK)
  private Boolean isLink;

  public GroupSummary() {
  }

  public GroupSummary id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public GroupSummary externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  /**
   * Chaining setter; for example new GroupSummary().id(5).parentId(2) sets both values in one
   * expression, each call returning the same instance.
   */
  public GroupSummary parentId(Integer parentId) {
    this.parentId = parentId;
    return this;
  }

  public Integer getParentId() {
    return parentId;
  }

  public void setParentId(Integer parentId) {
    this.parentId = parentId;
  }

  public GroupSummary name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public GroupSummary classification(String classification) {
    this.classification = classification;
    return this;
  }

  public String getClassification() {
    return classification;
  }

  public void setClassification(String classification) {
    this.classification = classification;
  }

  public GroupSummary isLink(Boolean isLink) {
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
    GroupSummary groupSummary = (GroupSummary) o;
    // All six fields must match under Objects.equals; two summaries with the same id but different
    // names are not equal.
    return Objects.equals(this.id, groupSummary.id) &&
        Objects.equals(this.externalId, groupSummary.externalId) &&
        Objects.equals(this.parentId, groupSummary.parentId) &&
        Objects.equals(this.name, groupSummary.name) &&
        Objects.equals(this.classification, groupSummary.classification) &&
        Objects.equals(this.isLink, groupSummary.isLink);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, externalId, parentId, name, classification, isLink);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupSummary {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    parentId: ").append(toIndentedString(parentId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
    sb.append("    isLink: ").append(toIndentedString(isLink)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Replaces each newline with a newline and four spaces so nested output stays indented under its
   * label; for these flat fields it only shows when a string itself contains a newline, as a name
   * "a\nb" prints b indented.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

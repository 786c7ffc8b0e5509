/*
 * Describes an asset by id, externalId and name strings plus a list of Attribute name and value
 * pairs, each field mapped by Gson to the JSON key in its constant. Attributes can be supplied as
 * a whole list or appended one at a time with addAttributesItem, which creates the list on first
 * use. equals and hashCode cover all four fields. List equality is order-sensitive, so the same
 * attributes in a different order make two assets unequal.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Asset
 */
public class Asset {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private List<Attribute> attributes;

  public Asset() {
  }

  public Asset id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Asset externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public Asset name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Keeps the caller's list reference rather than copying it.
   */
  public Asset attributes(List<Attribute> attributes) {
    this.attributes = attributes;
    return this;
  }

  /**
   * Creates an ArrayList when none is held, so the first call on a fresh Asset works. Later calls
   * append to whatever list is held, including one passed to attributes or setAttributes. Example:
   * calls with a and then b leave attributes as [a, b].
   */
  public Asset addAttributesItem(Attribute attributesItem) {
    if (this.attributes == null) {
      this.attributes = new ArrayList<>();
    }
    this.attributes.add(attributesItem);
    return this;
  }

  public List<Attribute> getAttributes() {
    return attributes;
  }

  public void setAttributes(List<Attribute> attributes) {
    this.attributes = attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Asset asset = (Asset) o;
    // attributes is compared with List.equals, element by element in order.
    return Objects.equals(this.id, asset.id) &&
        Objects.equals(this.externalId, asset.externalId) &&
        Objects.equals(this.name, asset.name) &&
        Objects.equals(this.attributes, asset.attributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, externalId, name, attributes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Asset {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents nested lines by four spaces; a null list prints as null, while an empty ArrayList
   * prints as [].
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Holds an id, name and description as nullable strings that Gson maps to and from the JSON keys
 * named in the SERIALIZED_NAME constants. Each field has a fluent setter that returns this for
 * chaining, plus a plain getter and setter. equals, hashCode and toString all read the same three
 * fields, so two references match only when all three match, with null matching null.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ObjectReference
 */
public class ObjectReference {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public ObjectReference() {
  }

  /**
   * Returns this so calls can chain, e.g. new
   * ObjectReference().id("a").name("b").description("c").
   */
  public ObjectReference id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ObjectReference name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ObjectReference description(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The getClass test above means an instance of a subclass never equals a plain
    // ObjectReference, even with identical fields.
    ObjectReference objectReference = (ObjectReference) o;
    return Objects.equals(this.id, objectReference.id) &&
        Objects.equals(this.name, objectReference.name) &&
        Objects.equals(this.description, objectReference.description);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ObjectReference {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null becomes the text "null", and each newline gets four spaces after it so a multi-line value
   * stays indented under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

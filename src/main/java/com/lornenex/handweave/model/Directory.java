/*
 * Gson-mapped model of a directory record with id, name, source and a list of classification
 * strings. Each field has a fluent method that returns this for chaining, plus a getter and a
 * setter; classification can also be grown one entry at a time. equals and hashCode cover all four
 * fields, and toString prints one indented line per field.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Directory
 */
public class Directory {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private List<String> classification;

  public static final String SERIALIZED_NAME_SOURCE = "source";
  @SerializedName(SERIALIZED_NAME_SOURCE)
  private String source;

  public Directory() {
  }

  public Directory id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Directory name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Directory classification(List<String> classification) {
    this.classification = classification;
    return this;
  }

  /**
   * Creates the list lazily on the first add, so classification stays null until something is
   * added or a list is assigned; adding to an assigned fixed-size or unmodifiable list throws.
   */
  public Directory addClassificationItem(String classificationItem) {
    if (this.classification == null) {
      this.classification = new ArrayList<>();
    }
    this.classification.add(classificationItem);
    return this;
  }

  public List<String> getClassification() {
    return classification;
  }

  public void setClassification(List<String> classification) {
    this.classification = classification;
  }

  public Directory source(String source) {
    this.source = source;
    return this;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Directory directory = (Directory) o;
    // Objects.equals treats two nulls as equal, and classification is compared with List.equals,
    // so the order of entries matters.
    return Objects.equals(this.id, directory.id) &&
        Objects.equals(this.name, directory.name) &&
        Objects.equals(this.classification, directory.classification) &&
        Objects.equals(this.source, directory.source);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, classification, source);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Directory {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents embedded newlines by four spaces so a multi-line value stays aligned under its label;
   * null prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

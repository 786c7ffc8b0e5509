/*
 * Describes one element of content: its id, the id of a child content node, a link, a title, a
 * ContentType and the content text, each mapped by Gson to the JSON key in its SERIALIZED_NAME
 * constant. Instances start with all fields null and are filled by chaining methods that return
 * this or by setters. equals and hashCode use all six fields in one order, so equal elements hash
 * alike. toString prints each field on its own line.
 */
package com.lornenex.walnut.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ContentElement
 */
public class ContentElement {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_CHILD_CONTENT_NODE_ID = "childContentNodeId";
  @SerializedName(SERIALIZED_NAME_CHILD_CONTENT_NODE_ID)
  private String childContentNodeId;

  public static final String SERIALIZED_NAME_CONTENT_LINK = "contentLink";
  @SerializedName(SERIALIZED_NAME_CONTENT_LINK)
  private String contentLink;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_CONTENT_TYPE = "contentType";
  /**
   * Stays null when the JSON lacks this key. The value is compared and printed through
   * ContentType's own equals and toString.
   */
  @SerializedName(SERIALIZED_NAME_CONTENT_TYPE)
  private ContentType contentType;

  public static final String SERIALIZED_NAME_CONTENT = "content";
  @SerializedName(SERIALIZED_NAME_CONTENT)
  private String content;

  public ContentElement() {
  }

  /**
   * Returns this, which allows chains such as new ContentElement().id("e1").title("Intro").
   */
  public ContentElement id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ContentElement childContentNodeId(String childContentNodeId) {
    this.childContentNodeId = childContentNodeId;
    return this;
  }

  public String getChildContentNodeId() {
    return childContentNodeId;
  }

  public void setChildContentNodeId(String childContentNodeId) {
    this.childContentNodeId = childContentNodeId;
  }

  public ContentElement contentLink(String contentLink) {
    this.contentLink = contentLink;
    return this;
  }

  public String getContentLink() {
    return contentLink;
  }

  public void setContentLink(String contentLink) {
    this.contentLink = contentLink;
  }

  public ContentElement title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ContentElement contentType(ContentType contentType) {
    this.contentType = contentType;
    return this;
  }

  public ContentType getContentType() {
    return contentType;
  }

  public void setContentType(ContentType contentType) {
    this.contentType = contentType;
  }

  public ContentElement content(String content) {
    this.content = content;
    return this;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentElement contentElement = (ContentElement) o;
    // A null field matches only another null. For example, two elements that differ only in that
    // one has a null title and the other has "" are not equal.
    return Objects.equals(this.id, contentElement.id) &&
        Objects.equals(this.childContentNodeId, contentElement.childContentNodeId) &&
        Objects.equals(this.contentLink, contentElement.contentLink) &&
        Objects.equals(this.title, contentElement.title) &&
        Objects.equals(this.contentType, contentElement.contentType) &&
        Objects.equals(this.content, contentElement.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, childContentNodeId, contentLink, title, contentType, content);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ContentElement {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    childContentNodeId: ").append(toIndentedString(childContentNodeId)).append("\n");
    sb.append("    contentLink: ").append(toIndentedString(contentLink)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    contentType: ").append(toIndentedString(contentType)).append("\n");
    // Multi-line content is indented so each extra line starts four spaces in, e.g. "x\ny" prints
    // as "x\n    y".
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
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

/*
 * Holds one content record (integer id, url, author email and name, title, body and a Joda-Time
 * update time) as a plain data object whose fields map to JSON keys through Gson's
 * @SerializedName. Each field can be written by a chaining method that returns this or by a void
 * setter, and both write the same field. equals, hashCode and toString all cover the same seven
 * fields, so two instances with matching values compare equal and hash alike.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * PublicContent
 */
public class PublicContent {
  /**
   * Each public constant holds the JSON key for the field declared just after it, so changing the
   * string changes the wire name but not the Java field name.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Integer id;

  public static final String SERIALIZED_NAME_URL = "url";
  @SerializedName(SERIALIZED_NAME_URL)
  private String url;

  public static final String SERIALIZED_NAME_AUTHOR_EMAIL = "authorEmail";
  @SerializedName(SERIALIZED_NAME_AUTHOR_EMAIL)
  private String authorEmail;

  public static final String SERIALIZED_NAME_AUTHOR_NAME = "authorName";
  @SerializedName(SERIALIZED_NAME_AUTHOR_NAME)
  private String authorName;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_BODY = "body";
  @SerializedName(SERIALIZED_NAME_BODY)
  private String body;

  public static final String SERIALIZED_NAME_DATE_UPDATED = "dateUpdated";
  /**
   * Joda-Time DateTime equality compares both the instant and the chronology, so the same moment
   * held in two different time zones makes two records unequal.
   */
  @SerializedName(SERIALIZED_NAME_DATE_UPDATED)
  private DateTime dateUpdated;

  public PublicContent() {
  }

  /**
   * Fluent form of setId: it assigns the field and returns this, so new
   * PublicContent().id(5).title("T") sets both fields on one object.
   */
  public PublicContent id(Integer id) {
    this.id = id;
    return this;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public PublicContent url(String url) {
    this.url = url;
    return this;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public PublicContent authorEmail(String authorEmail) {
    this.authorEmail = authorEmail;
    return this;
  }

  public String getAuthorEmail() {
    return authorEmail;
  }

  public void setAuthorEmail(String authorEmail) {
    this.authorEmail = authorEmail;
  }

  public PublicContent authorName(String authorName) {
    this.authorName = authorName;
    return this;
  }

  public String getAuthorName() {
    return authorName;
  }

  public void setAuthorName(String authorName) {
    this.authorName = authorName;
  }

  public PublicContent title(String title) {
    this.title = title;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public PublicContent body(String body) {
    this.body = body;
    return this;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public PublicContent dateUpdated(DateTime dateUpdated) {
    this.dateUpdated = dateUpdated;
    return this;
  }

  public DateTime getDateUpdated() {
    return dateUpdated;
  }

  public void setDateUpdated(DateTime dateUpdated) {
    this.dateUpdated = dateUpdated;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() rather than instanceof means an instance of a subclass never equals a plain
    // PublicContent, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublicContent publicContent = (PublicContent) o;
    // Objects.equals is null-safe, so a title that is null on both sides still matches, and any
    // single differing field makes the result false.
    return Objects.equals(this.id, publicContent.id) &&
        Objects.equals(this.url, publicContent.url) &&
        Objects.equals(this.authorEmail, publicContent.authorEmail) &&
        Objects.equals(this.authorName, publicContent.authorName) &&
        Objects.equals(this.title, publicContent.title) &&
        Objects.equals(this.body, publicContent.body) &&
        Objects.equals(this.dateUpdated, publicContent.dateUpdated);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects always share a hash;
    // changing a field after storing the object in a hash-based set or map leaves it under the old
    // hash.
    return Objects.hash(id, url, authorEmail, authorName, title, body, dateUpdated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublicContent {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    authorEmail: ").append(toIndentedString(authorEmail)).append("\n");
    sb.append("    authorName: ").append(toIndentedString(authorName)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    body: ").append(toIndentedString(body)).append("\n");
    sb.append("    dateUpdated: ").append(toIndentedString(dateUpdated)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for a null value, and otherwise the value's text with four spaces after each
   * newline so a multi-line nested value lines up under its label; for example "a\nb" becomes "a\n
   * b".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries one survey's id, name, description, closed flag, locale and a json string, each mapped
 * to its JSON key through @SerializedName. Every property has a fluent setter returning this, a
 * getter and a setter, and all of them store the value without checks. equals, hashCode and
 * toString cover all six fields in the same order.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Survey
 */
public class Survey {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  /**
   * A Boolean rather than boolean, so it has three states. getIsClosed returns null when unset,
   * and a caller writing if (survey.getIsClosed()) then gets a NullPointerException from unboxing.
   */
  public static final String SERIALIZED_NAME_IS_CLOSED = "isClosed";
  @SerializedName(SERIALIZED_NAME_IS_CLOSED)
  private Boolean isClosed;

  public static final String SERIALIZED_NAME_LOCALE = "locale";
  @SerializedName(SERIALIZED_NAME_LOCALE)
  private String locale;

  /**
   * Held as plain text, not parsed. equals compares it character by character, so {"a":1} and {
   * "a": 1 } make two surveys unequal.
   */
  public static final String SERIALIZED_NAME_JSON = "json";
  @SerializedName(SERIALIZED_NAME_JSON)
  private String json;

  public Survey() {
  }

  public Survey id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Survey name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Survey description(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Survey isClosed(Boolean isClosed) {
    this.isClosed = isClosed;
    return this;
  }

  public Boolean getIsClosed() {
    return isClosed;
  }

  public void setIsClosed(Boolean isClosed) {
    this.isClosed = isClosed;
  }

  public Survey locale(String locale) {
    this.locale = locale;
    return this;
  }

  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public Survey json(String json) {
    this.json = json;
    return this;
  }

  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Survey survey = (Survey) o;
    // Objects.equals treats two nulls as equal, so two surveys with every field unset compare
    // equal.
    return Objects.equals(this.id, survey.id) &&
        Objects.equals(this.name, survey.name) &&
        Objects.equals(this.description, survey.description) &&
        Objects.equals(this.isClosed, survey.isClosed) &&
        Objects.equals(this.locale, survey.locale) &&
        Objects.equals(this.json, survey.json);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, description, isClosed, locale, json);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Survey {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    isClosed: ").append(toIndentedString(isClosed)).append("\n");
    sb.append("    locale: ").append(toIndentedString(locale)).append("\n");
    sb.append("    json: ").append(toIndentedString(json)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Adds four spaces after each newline so a multi-line value stays indented under its field. For
   * example, a, newline, b becomes a, newline, four spaces, b. A null value becomes the text null
   * instead of throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries one response to a survey: its own id, the surveyId it belongs to, a name, a json string,
 * a Joda DateTime creation time and a string-to-string attributes map. Each property has a fluent
 * setter returning this, a getter and a setter, and putAttributesItem adds one attribute at a
 * time. equals, hashCode and toString read all six fields.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * SurveyResponse
 */
public class SurveyResponse {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_SURVEY_ID = "surveyId";
  @SerializedName(SERIALIZED_NAME_SURVEY_ID)
  private String surveyId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_JSON = "json";
  @SerializedName(SERIALIZED_NAME_JSON)
  private String json;

  /**
   * A Joda DateTime, whose equality also compares chronology, including time zone, so the same
   * instant held in two zones makes two responses unequal.
   */
  public static final String SERIALIZED_NAME_DATE_CREATED = "dateCreated";
  @SerializedName(SERIALIZED_NAME_DATE_CREATED)
  private DateTime dateCreated;

  /**
   * Unlike the item lists in the paged responses, this map starts null, so getAttributes returns
   * null until a map is set or an item is put.
   */
  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private Map<String,String> attributes;

  public SurveyResponse() {
  }

  public SurveyResponse id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public SurveyResponse surveyId(String surveyId) {
    this.surveyId = surveyId;
    return this;
  }

  public String getSurveyId() {
    return surveyId;
  }

  public void setSurveyId(String surveyId) {
    this.surveyId = surveyId;
  }

  public SurveyResponse name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SurveyResponse json(String json) {
    this.json = json;
    return this;
  }

  public String getJson() {
    return json;
  }

  public void setJson(String json) {
    this.json = json;
  }

  public SurveyResponse dateCreated(DateTime dateCreated) {
    this.dateCreated = dateCreated;
    return this;
  }

  public DateTime getDateCreated() {
    return dateCreated;
  }

  public void setDateCreated(DateTime dateCreated) {
    this.dateCreated = dateCreated;
  }

  public SurveyResponse attributes(Map<String,String> attributes) {
    this.attributes = attributes;
    return this;
  }

  /**
   * Creates a HashMap only when the field is null, then puts, and a repeated key replaces its old
   * value. If the map given to attributes or setAttributes does not support put, such as one from
   * Map.of, this throws UnsupportedOperationException.
   */
  public SurveyResponse putAttributesItem(String key, String attributesItem) {
    if (this.attributes == null) {
      this.attributes = new HashMap<>();
    }
    this.attributes.put(key, attributesItem);
    return this;
  }

  public Map<String,String> getAttributes() {
    return attributes;
  }

  public void setAttributes(Map<String,String> attributes) {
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
    SurveyResponse surveyResponse = (SurveyResponse) o;
    // Map equality ignores insertion order and compares key-value pairs, while json is compared as
    // exact text.
    return Objects.equals(this.id, surveyResponse.id) &&
        Objects.equals(this.surveyId, surveyResponse.surveyId) &&
        Objects.equals(this.name, surveyResponse.name) &&
        Objects.equals(this.json, surveyResponse.json) &&
        Objects.equals(this.dateCreated, surveyResponse.dateCreated) &&
        Objects.equals(this.attributes, surveyResponse.attributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, surveyId, name, json, dateCreated, attributes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SurveyResponse {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    surveyId: ").append(toIndentedString(surveyId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    json: ").append(toIndentedString(json)).append("\n");
    sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The four-space indent after each newline keeps multi-line values aligned under their label,
   * and null prints as the text null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Models an incident event as JSON via Gson: a string id and name plus a nested IncidentCategory
 * and IncidentType, each of which Gson builds from its own JSON object. equals and hashCode
 * delegate to the nested objects' own equals and hashCode, and toString nests their output one
 * indent deeper.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * IncidentEvent
 */
public class IncidentEvent {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Holds the reference it is given, so changing that IncidentCategory later also changes this
   * event's equality and hash.
   */
  public static final String SERIALIZED_NAME_INCIDENT_CATEGORY = "incidentCategory";
  @SerializedName(SERIALIZED_NAME_INCIDENT_CATEGORY)
  private IncidentCategory incidentCategory;

  public static final String SERIALIZED_NAME_INCIDENT_TYPE = "incidentType";
  @SerializedName(SERIALIZED_NAME_INCIDENT_TYPE)
  private IncidentType incidentType;

  public IncidentEvent() {
  }

  public IncidentEvent id(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public IncidentEvent name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public IncidentEvent incidentCategory(IncidentCategory incidentCategory) {
    this.incidentCategory = incidentCategory;
    return this;
  }

  public IncidentCategory getIncidentCategory() {
    return incidentCategory;
  }

  public void setIncidentCategory(IncidentCategory incidentCategory) {
    this.incidentCategory = incidentCategory;
  }

  public IncidentEvent incidentType(IncidentType incidentType) {
    this.incidentType = incidentType;
    return this;
  }

  public IncidentType getIncidentType() {
    return incidentType;
  }

  public void setIncidentType(IncidentType incidentType) {
    this.incidentType = incidentType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentEvent incidentEvent = (IncidentEvent) o;
    // Deep comparison: the nested category and type are compared with their own equals, so two
    // events parsed separately from identical JSON are equal.
    return Objects.equals(this.id, incidentEvent.id) &&
        Objects.equals(this.name, incidentEvent.name) &&
        Objects.equals(this.incidentCategory, incidentEvent.incidentCategory) &&
        Objects.equals(this.incidentType, incidentEvent.incidentType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, incidentCategory, incidentType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentEvent {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // A non-null category's toString spans several lines, which toIndentedString shifts right, so
    // "class IncidentCategory {\n    id: 3\n}" prints as its header, then "        id: 3", then "
    // }".
    sb.append("    incidentCategory: ").append(toIndentedString(incidentCategory)).append("\n");
    sb.append("    incidentType: ").append(toIndentedString(incidentType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * A null nested object prints as the word null rather than throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

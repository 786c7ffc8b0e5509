/*
 * Bundles one IncidentEvent with a list of Facility objects into a single JSON body, keyed
 * incidentEvent and facilities through Gson annotations. Both start null, and the chained calls
 * and setters store whatever they are given without checks or copies. equals and hashCode use both
 * fields, and toString prints them with nested text indented.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TaskListDefaultsRequestV21
 */
public class TaskListDefaultsRequestV21 {
  public static final String SERIALIZED_NAME_INCIDENT_EVENT = "incidentEvent";
  @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT)
  private IncidentEvent incidentEvent;

  /**
   * Stays null until set, which is not the same as an empty list: equals treats the two as
   * different, and toString prints the word null for the first.
   */
  public static final String SERIALIZED_NAME_FACILITIES = "facilities";
  @SerializedName(SERIALIZED_NAME_FACILITIES)
  private List<Facility> facilities;

  public TaskListDefaultsRequestV21() {
  }

  public TaskListDefaultsRequestV21 incidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
    return this;
  }

  public IncidentEvent getIncidentEvent() {
    return incidentEvent;
  }

  public void setIncidentEvent(IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
  }

  public TaskListDefaultsRequestV21 facilities(List<Facility> facilities) {
    this.facilities = facilities;
    return this;
  }

  public List<Facility> getFacilities() {
    return facilities;
  }

  public void setFacilities(List<Facility> facilities) {
    this.facilities = facilities;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Matches only another object of exactly this class whose two fields both pass Objects.equals;
    // the facilities lists compare element by element in order.
    TaskListDefaultsRequestV21 taskListDefaultsRequestV21 = (TaskListDefaultsRequestV21) o;
    return Objects.equals(this.incidentEvent, taskListDefaultsRequestV21.incidentEvent) &&
        Objects.equals(this.facilities, taskListDefaultsRequestV21.facilities);
  }

  @Override
  public int hashCode() {
    return Objects.hash(incidentEvent, facilities);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TaskListDefaultsRequestV21 {\n");
    sb.append("    incidentEvent: ").append(toIndentedString(incidentEvent)).append("\n");
    sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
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

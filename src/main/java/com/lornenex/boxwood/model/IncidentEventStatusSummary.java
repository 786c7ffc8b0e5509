/*
 * Pairs a status id with a name. Event details carry one as incidentEventStatusSummary, parsed by
 * Gson and read through getters.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * IncidentEventStatusSummary
 */
public class IncidentEventStatusSummary {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public IncidentEventStatusSummary() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentEventStatusSummary incidentEventStatusSummary = (IncidentEventStatusSummary) o;
    // Both id and name must match, so a status renamed on the server compares unequal even when
    // the id is the same.
    return Objects.equals(this.id, incidentEventStatusSummary.id) &&
        Objects.equals(this.name, incidentEventStatusSummary.name);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same two fields keeps hashing in step with equals, and entries with
    // both fields null hash alike.
    return Objects.hash(id, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentEventStatusSummary {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the literal text null for a missing value and indents continuation lines by four
   * spaces.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

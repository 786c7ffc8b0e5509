/*
 * Holds the full details of one incident event, the body EventsApi.getEventById emits after Gson
 * parsing. It combines identifying strings with nested objects: a created timestamp wrapper,
 * category, type, severity and status summaries, a list of facilities, an optional custom point
 * and tag metadata. Every field is filled by reflection and read only through getters. equals,
 * hashCode and toString walk all eleven fields and rely on each nested object's own versions of
 * them.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * IncidentEventDetailsViewModel
 */
public class IncidentEventDetailsViewModel {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_REPORTER = "reporter";
  @SerializedName(SERIALIZED_NAME_REPORTER)
  private String reporter;

  public static final String SERIALIZED_NAME_CREATED = "created";
  /**
   * This is a wrapper object rather than a bare date. The time sits one level down in
   * DateChangeViewModel.getDateTimeUtc, so either level can be null.
   */
  @SerializedName(SERIALIZED_NAME_CREATED)
  private DateChangeViewModel created;

  public static final String SERIALIZED_NAME_INCIDENT_CATEGORY = "incidentCategory";
  @SerializedName(SERIALIZED_NAME_INCIDENT_CATEGORY)
  private IncidentCategorySummary incidentCategory;

  public static final String SERIALIZED_NAME_INCIDENT_TYPE = "incidentType";
  @SerializedName(SERIALIZED_NAME_INCIDENT_TYPE)
  private IncidentTypeSummary incidentType;

  public static final String SERIALIZED_NAME_SEVERITY_LEVEL = "severityLevel";
  @SerializedName(SERIALIZED_NAME_SEVERITY_LEVEL)
  private SeverityLevelSummary severityLevel;

  public static final String SERIALIZED_NAME_INCIDENT_EVENT_STATUS_SUMMARY = "incidentEventStatusSummary";
  @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT_STATUS_SUMMARY)
  private IncidentEventStatusSummary incidentEventStatusSummary;

  public static final String SERIALIZED_NAME_FACILITIES = "facilities";
  /**
   * Keeps the order of the JSON array, and equality depends on that order, so the same facilities
   * in a different order make two details unequal.
   */
  @SerializedName(SERIALIZED_NAME_FACILITIES)
  private List<FacilitiesViewModel> facilities;

  public static final String SERIALIZED_NAME_CUSTOM_LOCATION = "customLocation";
  /**
   * A standalone GeoLocation, separate from the facilities' own locations; it is null when the
   * JSON has no customLocation key.
   */
  @SerializedName(SERIALIZED_NAME_CUSTOM_LOCATION)
  private GeoLocation customLocation;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  /**
   * Nested tag maps; see EventMetadataViewModel for how its equality treats map order versus list
   * order.
   */
  @SerializedName(SERIALIZED_NAME_METADATA)
  private EventMetadataViewModel metadata;

  public IncidentEventDetailsViewModel() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getReporter() {
    return reporter;
  }

  public DateChangeViewModel getCreated() {
    return created;
  }

  public IncidentCategorySummary getIncidentCategory() {
    return incidentCategory;
  }

  public IncidentTypeSummary getIncidentType() {
    return incidentType;
  }

  public SeverityLevelSummary getSeverityLevel() {
    return severityLevel;
  }

  public IncidentEventStatusSummary getIncidentEventStatusSummary() {
    return incidentEventStatusSummary;
  }

  public List<FacilitiesViewModel> getFacilities() {
    // Returns the live list, not a copy, so adding or removing items through it changes this
    // object's equals and hashCode.
    return facilities;
  }

  public GeoLocation getCustomLocation() {
    return customLocation;
  }

  public EventMetadataViewModel getMetadata() {
    return metadata;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentEventDetailsViewModel incidentEventDetailsViewModel = (IncidentEventDetailsViewModel) o;
    // Stops at the first unequal field, in declaration order. Nested types decide equality through
    // their own equals methods.
    return Objects.equals(this.id, incidentEventDetailsViewModel.id) &&
        Objects.equals(this.name, incidentEventDetailsViewModel.name) &&
        Objects.equals(this.reporter, incidentEventDetailsViewModel.reporter) &&
        Objects.equals(this.created, incidentEventDetailsViewModel.created) &&
        Objects.equals(this.incidentCategory, incidentEventDetailsViewModel.incidentCategory) &&
        Objects.equals(this.incidentType, incidentEventDetailsViewModel.incidentType) &&
        Objects.equals(this.severityLevel, incidentEventDetailsViewModel.severityLevel) &&
        Objects.equals(this.incidentEventStatusSummary, incidentEventDetailsViewModel.incidentEventStatusSummary) &&
        Objects.equals(this.facilities, incidentEventDetailsViewModel.facilities) &&
        Objects.equals(this.customLocation, incidentEventDetailsViewModel.customLocation) &&
        Objects.equals(this.metadata, incidentEventDetailsViewModel.metadata);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get identical hashes;
    // hashing a large facilities list walks every element.
    return Objects.hash(id, name, reporter, created, incidentCategory, incidentType, severityLevel, incidentEventStatusSummary, facilities, customLocation, metadata);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentEventDetailsViewModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    reporter: ").append(toIndentedString(reporter)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    incidentCategory: ").append(toIndentedString(incidentCategory)).append("\n");
    sb.append("    incidentType: ").append(toIndentedString(incidentType)).append("\n");
    sb.append("    severityLevel: ").append(toIndentedString(severityLevel)).append("\n");
    sb.append("    incidentEventStatusSummary: ").append(toIndentedString(incidentEventStatusSummary)).append("\n");
    // The list prints through List.toString as bracketed element text. Every newline inside it is
    // pushed in four spaces, so each facility's fields end up nested under this label.
    sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
    sb.append("    customLocation: ").append(toIndentedString(customLocation)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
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

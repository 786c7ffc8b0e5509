/*
 * Gson model for a request body. It wraps a FeatureCollection under the key "geoJson" together
 * with a countsOnly flag and two group id lists, one of strings and one of integers. Each field
 * has a fluent setter returning this, plus a getter and setter, and unset fields stay null.
 * Equality and hashing cover all four fields, so two requests match only when every field matches,
 * null included.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FeatureCollectionRequest
 */
public class FeatureCollectionRequest {
  public static final String SERIALIZED_NAME_GEO_JSON = "geoJson";
  @SerializedName(SERIALIZED_NAME_GEO_JSON)
  private FeatureCollection geoJson;

  public static final String SERIALIZED_NAME_COUNTS_ONLY = "countsOnly";
  @SerializedName(SERIALIZED_NAME_COUNTS_ONLY)
  private Boolean countsOnly;

  public static final String SERIALIZED_NAME_GROUP_IDS = "groupIds";
  /**
   * Group ids are held as strings; the integer ids live in legacyGroupIds. Nothing here keeps the
   * two lists in step.
   */
  @SerializedName(SERIALIZED_NAME_GROUP_IDS)
  private List<String> groupIds;

  public static final String SERIALIZED_NAME_LEGACY_GROUP_IDS = "legacyGroupIds";
  @SerializedName(SERIALIZED_NAME_LEGACY_GROUP_IDS)
  private List<Integer> legacyGroupIds;

  public FeatureCollectionRequest() {
  }

  public FeatureCollectionRequest geoJson(FeatureCollection geoJson) {
    this.geoJson = geoJson;
    return this;
  }

  public FeatureCollection getGeoJson() {
    return geoJson;
  }

  public void setGeoJson(FeatureCollection geoJson) {
    this.geoJson = geoJson;
  }

  /**
   * Boxed Boolean, so null (not set) is kept apart from false.
   */
  public FeatureCollectionRequest countsOnly(Boolean countsOnly) {
    this.countsOnly = countsOnly;
    return this;
  }

  public Boolean getCountsOnly() {
    return countsOnly;
  }

  public void setCountsOnly(Boolean countsOnly) {
    this.countsOnly = countsOnly;
  }

  /**
   * Keeps the passed list by reference. Unlike FeatureCollection, there is no add-one-item helper,
   * so callers build the full list first.
   */
  public FeatureCollectionRequest groupIds(List<String> groupIds) {
    this.groupIds = groupIds;
    return this;
  }

  public List<String> getGroupIds() {
    return groupIds;
  }

  public void setGroupIds(List<String> groupIds) {
    this.groupIds = groupIds;
  }

  public FeatureCollectionRequest legacyGroupIds(List<Integer> legacyGroupIds) {
    this.legacyGroupIds = legacyGroupIds;
    return this;
  }

  public List<Integer> getLegacyGroupIds() {
    return legacyGroupIds;
  }

  public void setLegacyGroupIds(List<Integer> legacyGroupIds) {
    this.legacyGroupIds = legacyGroupIds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeatureCollectionRequest featureCollectionRequest = (FeatureCollectionRequest) o;
    // List comparison is ordered, so the same ids in a different order make two requests unequal.
    // A null list and an empty list also differ.
    return Objects.equals(this.geoJson, featureCollectionRequest.geoJson) &&
        Objects.equals(this.countsOnly, featureCollectionRequest.countsOnly) &&
        Objects.equals(this.groupIds, featureCollectionRequest.groupIds) &&
        Objects.equals(this.legacyGroupIds, featureCollectionRequest.legacyGroupIds);
  }

  @Override
  public int hashCode() {
    return Objects.hash(geoJson, countsOnly, groupIds, legacyGroupIds);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeatureCollectionRequest {\n");
    // The nested geoJson prints as its own class block, indented one level by the helper.
    sb.append("    geoJson: ").append(toIndentedString(geoJson)).append("\n");
    sb.append("    countsOnly: ").append(toIndentedString(countsOnly)).append("\n");
    sb.append("    groupIds: ").append(toIndentedString(groupIds)).append("\n");
    sb.append("    legacyGroupIds: ").append(toIndentedString(legacyGroupIds)).append("\n");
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

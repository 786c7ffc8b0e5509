/*
 * Pairs a LatLng point with a list of Facility entries under the JSON keys point and facilities.
 * Both fields start null. An absent facilities key therefore reads back as null, while an empty
 * JSON array reads back as an empty list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * LocationSettings
 */
public class LocationSettings {
  public static final String SERIALIZED_NAME_POINT = "point";
  @SerializedName(SERIALIZED_NAME_POINT)
  private LatLng point;

  public static final String SERIALIZED_NAME_FACILITIES = "facilities";
  @SerializedName(SERIALIZED_NAME_FACILITIES)
  private List<Facility> facilities;

  public LocationSettings() {
  }

  public LocationSettings point(LatLng point) {
    this.point = point;
    return this;
  }

  public LatLng getPoint() {
    return point;
  }

  public void setPoint(LatLng point) {
    this.point = point;
  }

  /**
   * Stores the given list by reference. To add one facility, a caller must first set a list,
   * because getFacilities returns null on a fresh instance.
   */
  public LocationSettings facilities(List<Facility> facilities) {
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
    LocationSettings locationSettings = (LocationSettings) o;
    // Uses LatLng.equals field by field for the point and List.equals for the facilities.
    // Facilities are compared in order using each Facility's own equals.
    return Objects.equals(this.point, locationSettings.point) &&
        Objects.equals(this.facilities, locationSettings.facilities);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so mutating either one changes the hash.
    return Objects.hash(point, facilities);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LocationSettings {\n");
    sb.append("    point: ").append(toIndentedString(point)).append("\n");
    // A null list prints as null and an empty list prints as []. A multi-line facility dump is
    // indented under its label.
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

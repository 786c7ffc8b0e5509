/*
 * A smaller facility shape with just an id, a name and an optional GeoLocation, filled by Gson and
 * read through getters, with equality over all three fields.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Facility
 */
public class Facility {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  /**
   * Null when the JSON has no location key. A present but empty object yields a GeoLocation whose
   * coordinates are both null.
   */
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private GeoLocation location;

  public Facility() {
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public GeoLocation getLocation() {
    return location;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Facility facility = (Facility) o;
    // Compares id, name and location in that order and stops at the first mismatch; Objects.equals
    // treats paired nulls as equal.
    return Objects.equals(this.id, facility.id) &&
        Objects.equals(this.name, facility.name) &&
        Objects.equals(this.location, facility.location);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal facilities hash alike.
    return Objects.hash(id, name, location);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Facility {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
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

/*
 * Holds a boundary shape as Gson-mapped data: rings is three levels of nested lists ending in
 * Float values, and spatialReference is a separate object, each bound to its JSON key by the
 * constant above it. Fluent methods, setters and addRingsItem fill it, while equals, hashCode and
 * toString all use both fields.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Describes the customer boundary
 */
public class CustomerBoundaryGeometry  {
  /**
   * The outer list holds the items passed to addRingsItem, and each of those is a list of Float
   * lists. JSON numbers are read as single-precision Float, so digits beyond float precision are
   * lost on parsing.
   */
  public static final String SERIALIZED_NAME_RINGS = "rings";
  @SerializedName(SERIALIZED_NAME_RINGS)
  private List<List<List<Float>>> rings = new ArrayList<>();

  public static final String SERIALIZED_NAME_SPATIAL_REFERENCE = "spatialReference";
  @SerializedName(SERIALIZED_NAME_SPATIAL_REFERENCE)
  private SpatialReference spatialReference;

  public CustomerBoundaryGeometry rings(List<List<List<Float>>> rings) {
    this.rings = rings;
    return this;
  }

  /**
   * Recreates the outer list if a JSON null or rings(null) left the field null, then appends the
   * item by reference. Later changes to that item therefore show through this object.
   */
  public CustomerBoundaryGeometry addRingsItem(List<List<Float>> ringsItem) {
    if (this.rings == null) {
      this.rings = new ArrayList<>();
    }
    this.rings.add(ringsItem);
    return this;
  }


  /**
   * Get rings
   * @return rings
   */

  public List<List<List<Float>>> getRings() {
    return rings;
  }

  public void setRings(List<List<List<Float>>> rings) {
    this.rings = rings;
  }

  public CustomerBoundaryGeometry spatialReference(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
    return this;
  }


  /**
   * Get spatialReference
   * @return spatialReference
   */
  

  public SpatialReference getSpatialReference() {
    return spatialReference;
  }

  public void setSpatialReference(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerBoundaryGeometry customerBoundaryGeometry = (CustomerBoundaryGeometry) o;
    // Nested lists compare element by element and in order at every level, so the same items in a
    // different order are not equal.
    return Objects.equals(this.rings, customerBoundaryGeometry.rings) &&
        Objects.equals(this.spatialReference, customerBoundaryGeometry.spatialReference);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rings, spatialReference);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerBoundaryGeometry {\n");
    sb.append("    rings: ").append(toIndentedString(rings)).append("\n");
    sb.append("    spatialReference: ").append(toIndentedString(spatialReference)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

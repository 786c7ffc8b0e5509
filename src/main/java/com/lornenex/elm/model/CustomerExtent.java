/*
 * Holds an extent read from JSON by Gson: four Integer bounds named xmin, ymin, xmax and ymax, a
 * type string and a SpatialReference, each bound to its JSON key through the constant above it.
 * Fluent methods and setters each assign a single field, the fluent ones returning the same
 * instance for chaining. equals, hashCode and toString cover all six fields.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Describes the customer extent
 */
public class CustomerExtent  {
  /**
   * The type is stored as free text, and no method compares it against a set of allowed values.
   */
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  /**
   * The bound is an Integer, not a floating type, so only whole numbers fit. Gson fails when a
   * JSON value with a fractional part is read into it, and a missing key leaves it null.
   */
  public static final String SERIALIZED_NAME_XMIN = "xmin";
  @SerializedName(SERIALIZED_NAME_XMIN)
  private Integer xmin;

  public static final String SERIALIZED_NAME_YMIN = "ymin";
  @SerializedName(SERIALIZED_NAME_YMIN)
  private Integer ymin;

  public static final String SERIALIZED_NAME_XMAX = "xmax";
  @SerializedName(SERIALIZED_NAME_XMAX)
  private Integer xmax;

  public static final String SERIALIZED_NAME_YMAX = "ymax";
  @SerializedName(SERIALIZED_NAME_YMAX)
  private Integer ymax;

  public static final String SERIALIZED_NAME_SPATIAL_REFERENCE = "spatialReference";
  @SerializedName(SERIALIZED_NAME_SPATIAL_REFERENCE)
  private SpatialReference spatialReference;

  public CustomerExtent spatialReference(SpatialReference spatialReference) {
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

  public CustomerExtent type(String type) {
    this.type = type;
    return this;
  }


  /**
   * Get type
   * @return type
   */
  

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * These setters accept any values in any combination, including xmin greater than xmax or a mix
   * of null and set bounds; nothing in this class checks that the bounds are consistent.
   */
  public CustomerExtent xmax(Integer xmax) {
    this.xmax = xmax;
    return this;
  }


  /**
   * Get xmax
   * @return xmax
   */
  

  public Integer getXmax() {
    return xmax;
  }

  public void setXmax(Integer xmax) {
    this.xmax = xmax;
  }

  public CustomerExtent xmin(Integer xmin) {
    this.xmin = xmin;
    return this;
  }


  /**
   * Get xmin
   * @return xmin
   */
  

  public Integer getXmin() {
    return xmin;
  }

  public void setXmin(Integer xmin) {
    this.xmin = xmin;
  }

  public CustomerExtent ymax(Integer ymax) {
    this.ymax = ymax;
    return this;
  }


  /**
   * Get ymax
   * @return ymax
   */
  

  public Integer getYmax() {
    return ymax;
  }

  public void setYmax(Integer ymax) {
    this.ymax = ymax;
  }

  public CustomerExtent ymin(Integer ymin) {
    this.ymin = ymin;
    return this;
  }


  /**
   * Get ymin
   * @return ymin
   */
  

  public Integer getYmin() {
    return ymin;
  }

  public void setYmin(Integer ymin) {
    this.ymin = ymin;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerExtent customerExtent = (CustomerExtent) o;
    // All six fields must match. Because the bounds are boxed, Objects.equals compares their
    // values, so two separately parsed extents with the same numbers are equal.
    return Objects.equals(this.type, customerExtent.type) &&
        Objects.equals(this.xmin, customerExtent.xmin) &&
        Objects.equals(this.ymin, customerExtent.ymin) &&
        Objects.equals(this.xmax, customerExtent.xmax) &&
        Objects.equals(this.ymax, customerExtent.ymax) &&
        Objects.equals(this.spatialReference, customerExtent.spatialReference);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal extents hash alike. Changing a bound on an
    // instance held in a hash-based set changes its hash.
    return Objects.hash(type, xmin, ymin, xmax, ymax, spatialReference);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerExtent {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    xmin: ").append(toIndentedString(xmin)).append("\n");
    sb.append("    ymin: ").append(toIndentedString(ymin)).append("\n");
    sb.append("    xmax: ").append(toIndentedString(xmax)).append("\n");
    sb.append("    ymax: ").append(toIndentedString(ymax)).append("\n");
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

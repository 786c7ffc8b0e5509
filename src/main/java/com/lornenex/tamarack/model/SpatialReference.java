/*
 * Holds a single Integer, wkid, mapped to the JSON key of the same name, together with a chaining
 * method, a setter and value-based equals, hashCode and toString.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SpatialReference
 */
public class SpatialReference {
  public static final String SERIALIZED_NAME_WKID = "wkid";
  /**
   * Integer rather than int, so a missing key leaves the field null instead of 0.
   */
  @SerializedName(SERIALIZED_NAME_WKID)
  private Integer wkid;

  public SpatialReference() {
  }

  public SpatialReference wkid(Integer wkid) {
    this.wkid = wkid;
    return this;
  }

  public Integer getWkid() {
    return wkid;
  }

  public void setWkid(Integer wkid) {
    this.wkid = wkid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SpatialReference spatialReference = (SpatialReference) o;
    // Two instances are equal when their wkid values are equal or both null.
    return Objects.equals(this.wkid, spatialReference.wkid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(wkid);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SpatialReference {\n");
    sb.append("    wkid: ").append(toIndentedString(wkid)).append("\n");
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

/*
 * Holds two nullable Integer values that Gson reads from and writes to JSON under the keys "wkid"
 * and "latestWkid", with value-based equality and a readable text dump. Each field has a chaining
 * method that returns this and a void setter, and both write the same field, so either route may
 * be used in any order.
 */
package com.lornenex.elm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SpatialReference {
  /**
   * Gson matches this key case-sensitively, so JSON carrying "LatestWkid" would leave the field
   * null.
   */
  public static final String SERIALIZED_NAME_LATEST_WKID = "latestWkid";
  @SerializedName(SERIALIZED_NAME_LATEST_WKID)
  private Integer latestWkid;

  public static final String SERIALIZED_NAME_WKID = "wkid";
  @SerializedName(SERIALIZED_NAME_WKID)
  private Integer wkid;

  public SpatialReference latestWkid(Integer latestWkid) {
    this.latestWkid = latestWkid;
    return this;
  }

   /**
   * Get latestWkid
   * @return latestWkid
  **/
  public Integer getLatestWkid() {
    return latestWkid;
  }
    public SpatialReference wkid(Integer wkid) {
    this.wkid = wkid;
    return this;
  }

   /**
   * Get wkid
   * @return wkid
  **/
  public Integer getWkid() {
    return wkid;
  }

  /**
   * Return true if this SpatialReference object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // a SpatialReference, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SpatialReference spatialReference = (SpatialReference) o;
    return Objects.equals(this.wkid, spatialReference.wkid) &&
        Objects.equals(this.latestWkid, spatialReference.latestWkid);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal objects always share a hash code.
    return Objects.hash(wkid, latestWkid);
  }
  public void setLatestWkid(Integer latestWkid) {
    this.latestWkid = latestWkid;
  }

  public void setWkid(Integer wkid) {
    this.wkid = wkid;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SpatialReference {\n");
    sb.append("    wkid: ").append(toIndentedString(wkid)).append("\n");
    sb.append("    latestWkid: ").append(toIndentedString(latestWkid)).append("\n");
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
    // Indents continuation lines of nested values: a value whose toString is "a\nb" prints as "a\n
    // b" under its label.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds a point as boxed Double latitude and longitude values, which Gson maps to the JSON keys
 * lat and lng. Neither value is range-checked, and either one stays null when its key is absent.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * LatLng
 */
public class LatLng {
  public static final String SERIALIZED_NAME_LAT = "lat";
  @SerializedName(SERIALIZED_NAME_LAT)
  private Double lat;

  public static final String SERIALIZED_NAME_LNG = "lng";
  @SerializedName(SERIALIZED_NAME_LNG)
  private Double lng;

  public LatLng() {
  }

  public LatLng lat(Double lat) {
    this.lat = lat;
    return this;
  }

  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public LatLng lng(Double lng) {
    this.lng = lng;
    return this;
  }

  public Double getLng() {
    return lng;
  }

  public void setLng(Double lng) {
    this.lng = lng;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LatLng latLng = (LatLng) o;
    // The comparison goes through Double.equals, so 0.0 and -0.0 differ and NaN equals NaN, unlike
    // == on primitive doubles.
    return Objects.equals(this.lat, latLng.lat) &&
        Objects.equals(this.lng, latLng.lng);
  }

  @Override
  public int hashCode() {
    // Objects.hash folds the values as 31 * (31 * 1 + h(lat)) + h(lng), with 0 for null. With both
    // values null this gives 961.
    return Objects.hash(lat, lng);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LatLng {\n");
    sb.append("    lat: ").append(toIndentedString(lat)).append("\n");
    sb.append("    lng: ").append(toIndentedString(lng)).append("\n");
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

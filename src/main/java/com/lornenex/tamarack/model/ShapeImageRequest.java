/*
 * Carries a GeoJSON feature collection together with an image height and width, which Gson
 * serializes under "geoJson", "height" and "width". The dimensions are boxed Integer values, so an
 * unset one stays null rather than 0 and appears as "null" in toString. Nothing here checks that
 * the dimensions are positive. The fluent methods return this, so a request can be built in one
 * expression.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * ShapeImageRequest
 */
public class ShapeImageRequest {
  public static final String SERIALIZED_NAME_GEO_JSON = "geoJson";
  @SerializedName(SERIALIZED_NAME_GEO_JSON)
  private FeatureCollection geoJson;

  public static final String SERIALIZED_NAME_HEIGHT = "height";
  @SerializedName(SERIALIZED_NAME_HEIGHT)
  private Integer height;

  public static final String SERIALIZED_NAME_WIDTH = "width";
  @SerializedName(SERIALIZED_NAME_WIDTH)
  private Integer width;

  public ShapeImageRequest() {
  }

  public ShapeImageRequest geoJson(FeatureCollection geoJson) {
    this.geoJson = geoJson;
    return this;
  }

  public FeatureCollection getGeoJson() {
    return geoJson;
  }

  public void setGeoJson(FeatureCollection geoJson) {
    this.geoJson = geoJson;
  }

  public ShapeImageRequest height(Integer height) {
    this.height = height;
    return this;
  }

  public Integer getHeight() {
    return height;
  }

  public void setHeight(Integer height) {
    this.height = height;
  }

  public ShapeImageRequest width(Integer width) {
    this.width = width;
    return this;
  }

  public Integer getWidth() {
    return width;
  }

  public void setWidth(Integer width) {
    this.width = width;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ShapeImageRequest shapeImageRequest = (ShapeImageRequest) o;
    // All three fields must match for equality. Each is compared with Objects.equals, so matching
    // nulls count as equal and the Integer dimensions compare by value rather than by reference.
    return Objects.equals(this.geoJson, shapeImageRequest.geoJson) &&
        Objects.equals(this.height, shapeImageRequest.height) &&
        Objects.equals(this.width, shapeImageRequest.width);
  }

  @Override
  public int hashCode() {
    return Objects.hash(geoJson, height, width);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ShapeImageRequest {\n");
    sb.append("    geoJson: ").append(toIndentedString(geoJson)).append("\n");
    sb.append("    height: ").append(toIndentedString(height)).append("\n");
    sb.append("    width: ").append(toIndentedString(width)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * When geoJson prints across several lines, each continuation line is shifted four spaces so it
   * stays nested under its label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

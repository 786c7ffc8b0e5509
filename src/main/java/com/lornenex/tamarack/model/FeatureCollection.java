/*
 * Gson model for a collection made of a type string, a list of Feature records and a
 * SpatialReference. The list can be set whole or grown one item at a time with addFeaturesItem.
 * Equals, hashCode and toString compare and print all three fields, delegating to each element's
 * own methods.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FeatureCollection
 */
public class FeatureCollection {
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_FEATURES = "features";
  @SerializedName(SERIALIZED_NAME_FEATURES)
  private List<Feature> features;

  public static final String SERIALIZED_NAME_SPATIAL_REFERENCE = "spatialReference";
  @SerializedName(SERIALIZED_NAME_SPATIAL_REFERENCE)
  private SpatialReference spatialReference;

  public FeatureCollection() {
  }

  public FeatureCollection type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public FeatureCollection features(List<Feature> features) {
    this.features = features;
    return this;
  }

  /**
   * The field starts null, so this creates an ArrayList on first use. After that, items are
   * appended to whatever list is held, including one passed to features or setFeatures, so that
   * list must be mutable. For example, two calls on a fresh object give a two-item ArrayList.
   */
  public FeatureCollection addFeaturesItem(Feature featuresItem) {
    if (this.features == null) {
      this.features = new ArrayList<>();
    }
    this.features.add(featuresItem);
    return this;
  }

  public List<Feature> getFeatures() {
    return features;
  }

  public void setFeatures(List<Feature> features) {
    this.features = features;
  }

  public FeatureCollection spatialReference(SpatialReference spatialReference) {
    this.spatialReference = spatialReference;
    return this;
  }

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
    FeatureCollection featureCollection = (FeatureCollection) o;
    // Lists compare element by element in order, so the same features in another order are not
    // equal.
    return Objects.equals(this.type, featureCollection.type) &&
        Objects.equals(this.features, featureCollection.features) &&
        Objects.equals(this.spatialReference, featureCollection.spatialReference);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, features, spatialReference);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeatureCollection {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    // A list's toString prints the nested Feature blocks, and the indent helper shifts each of
    // their lines four spaces right.
    sb.append("    features: ").append(toIndentedString(features)).append("\n");
    sb.append("    spatialReference: ").append(toIndentedString(spatialReference)).append("\n");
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

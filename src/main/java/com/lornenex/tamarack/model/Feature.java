/*
 * Gson model for a record with a string type, a geometry of unconstrained shape and a string-keyed
 * property map. Fields are filled through the fluent methods, which return this for chaining, or
 * through the setters. Equals, hashCode and toString all use the three fields in the same order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Feature
 */
public class Feature {
  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_GEOMETRY = "geometry";
  /**
   * Declared as Object, so Gson fills it with whatever the JSON holds: maps, lists, strings,
   * numbers as Double, or Boolean. Callers must inspect the runtime type before using it.
   */
  @SerializedName(SERIALIZED_NAME_GEOMETRY)
  private Object geometry;

  public static final String SERIALIZED_NAME_PROPERTIES = "properties";
  @SerializedName(SERIALIZED_NAME_PROPERTIES)
  private Map<String,Object> properties;

  public Feature() {
  }

  public Feature type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Feature geometry(Object geometry) {
    this.geometry = geometry;
    return this;
  }

  public Object getGeometry() {
    return geometry;
  }

  public void setGeometry(Object geometry) {
    this.geometry = geometry;
  }

  /**
   * Stores the caller's map itself, not a copy. Later changes to that map show through this object
   * and affect its equality and hash code.
   */
  public Feature properties(Map<String,Object> properties) {
    this.properties = properties;
    return this;
  }

  public Map<String,Object> getProperties() {
    return properties;
  }

  public void setProperties(Map<String,Object> properties) {
    this.properties = properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Feature feature = (Feature) o;
    return Objects.equals(this.type, feature.type) &&
        Objects.equals(this.geometry, feature.geometry) &&
        Objects.equals(this.properties, feature.properties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, geometry, properties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Feature {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    geometry: ").append(toIndentedString(geometry)).append("\n");
    sb.append("    properties: ").append(toIndentedString(properties)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces, so a nested value's multi-line toString
   * sits under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

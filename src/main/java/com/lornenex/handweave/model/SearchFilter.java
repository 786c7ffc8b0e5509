/*
 * Describes one search filter for Gson: the field or fields to test, the value or values to match,
 * the FilterType, optional coordinates and a distance, a nested prefix and a free-form property
 * map. Callers build a filter either with chaining setters and the add/put helpers or with plain
 * setters. They read it back through getters that return the stored objects themselves. equals,
 * hashCode and toString each cover all ten fields, and toString renders nested values through
 * toIndentedString.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Gson-mapped filter definition. The single and list forms (field/fields, value/values,
 * point/points) are separate fields, and nothing here keeps them consistent or makes one exclude
 * the other.
 */
public class SearchFilter {
  /**
   * These are the JSON keys, listed alphabetically. The field annotations below repeat the same
   * literals instead of referring to these constants, so editing a constant here alone renames no
   * key.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_PROPERTIES = "additionalProperties";
  public static final String SERIALIZED_NAME_DISTANCE = "distance";
  public static final String SERIALIZED_NAME_FIELD = "field";
  public static final String SERIALIZED_NAME_FIELDS = "fields";
  public static final String SERIALIZED_NAME_FILTER_TYPE = "filterType";
  public static final String SERIALIZED_NAME_NESTED_PREFIX = "nestedPrefix";
  public static final String SERIALIZED_NAME_POINT = "point";
  public static final String SERIALIZED_NAME_POINTS = "points";
  public static final String SERIALIZED_NAME_VALUE = "value";
  public static final String SERIALIZED_NAME_VALUES = "values";
  /**
   * Holds a single field name with no default, so it is null until set or read from JSON. The list
   * form, fields, starts empty instead.
   */
  @SerializedName("field")
  private String field;

  @SerializedName("fields")
  private List<String> fields = new ArrayList();

  @SerializedName("value")
  private String value;

  @SerializedName("values")
  private List<String> values = new ArrayList();

  /**
   * Null until set. When present, Gson reads and writes it through FilterType's adapter, so
   * "Wildcard" maps to WILDCARD.
   */
  @SerializedName("filterType")
  private FilterType filterType;

  /**
   * Each inner list is one entry of points and is stored as given.
   */
  @SerializedName("points")
  private List<List<Double>> points = new ArrayList();

  /**
   * One flat list of coordinates, kept apart from points; nothing checks its length.
   */
  @SerializedName("point")
  private List<Double> point = new ArrayList();

  /**
   * Stored as text; nothing here parses or checks it.
   */
  @SerializedName("distance")
  private String distance;

  @SerializedName("nestedPrefix")
  private String nestedPrefix;

  /**
   * Serialized as one nested JSON object under the key additionalProperties. Its values are
   * untyped, so a JSON number in it comes back from Gson as a Double.
   */
  @SerializedName("additionalProperties")
  private Map<String, Object> additionalProperties = new HashMap();

  /**
   * Indents nested multi-line text by four spaces for toString; null prints as "null".
   */
  private String toIndentedString(Object o) { if (null == o)
      return "null";
    return o.toString().replace("\n", "\n    "); }

  public SearchFilter addFieldsItem(String fieldsItem)
  {
    // Recreates the list when a setter or a JSON null left it null: setFields(null) followed by
    // addFieldsItem("a") gives ["a"]. If the list was set to an unmodifiable one, add throws
    // UnsupportedOperationException.
    if (this.fields == null) {
      this.fields = new ArrayList();
    }
    this.fields.add(fieldsItem);
    return this;
  }

  /**
   * Appends one coordinate to point, creating the list if it is null; points is left unchanged.
   */
  public SearchFilter addPointItem(Double pointItem) {
    if (this.point == null) {
      this.point = new ArrayList();
    }
    this.point.add(pointItem);
    return this;
  }

  /**
   * Appends the whole inner list as one element without copying it; the separate point list is not
   * touched. The outer list is recreated if left null.
   */
  public SearchFilter addPointsItem(List<Double> pointsItem) {
    if (this.points == null) {
      this.points = new ArrayList();
    }
    this.points.add(pointsItem);
    return this;
  }

  /**
   * Appends to values only. The single value field is not touched, so both can be set at once.
   */
  public SearchFilter addValuesItem(String valuesItem) {
    if (this.values == null) {
      this.values = new ArrayList();
    }
    this.values.add(valuesItem);
    return this;
  }

  /**
   * Replaces the whole map with the caller's map. putAdditionalPropertiesItem then writes into
   * that same map.
   */
  public SearchFilter additionalProperties(Map<String, Object> additionalProperties)
  {
    this.additionalProperties = additionalProperties;
    return this;
  }

  /**
   * Stores the text unchanged, so "10km" and "10 km" are kept as different values and make two
   * filters unequal.
   */
  public SearchFilter distance(String distance)
  {
    this.distance = distance;
    return this;
  }

  /**
   * Compares all ten fields and requires the exact class. The Double lists use Double.equals, so
   * two NaN coordinates are equal while 0.0 and -0.0 are not.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }
    SearchFilter searchFilter = (SearchFilter)o;
    // Compares in the same field order as hashCode. Any mismatch, including an empty list against
    // a null list, makes the filters unequal.
    return (Objects.equals(this.field, searchFilter.field)) &&
      (Objects.equals(this.fields, searchFilter.fields)) &&
      (Objects.equals(this.value, searchFilter.value)) &&
      (Objects.equals(this.values, searchFilter.values)) &&
      (Objects.equals(this.filterType, searchFilter.filterType)) &&
      (Objects.equals(this.points, searchFilter.points)) &&
      (Objects.equals(this.point, searchFilter.point)) &&
      (Objects.equals(this.distance, searchFilter.distance)) &&
      (Objects.equals(this.nestedPrefix, searchFilter.nestedPrefix)) &&
      (Objects.equals(this.additionalProperties, searchFilter.additionalProperties));
  }

  public SearchFilter field(String field)
  {
    this.field = field;
    return this;
  }

  /**
   * Stores the given list reference, so a later addFieldsItem appends into the caller's list.
   */
  public SearchFilter fields(List<String> fields)
  {
    this.fields = fields;
    return this;
  }

  public SearchFilter filterType(FilterType filterType)
  {
    this.filterType = filterType;
    return this;
  }

  /**
   * Returns the stored map itself. Puts through it change this filter and its hash.
   */
  public Map<String, Object> getAdditionalProperties()
  {
    return this.additionalProperties;
  }

  public String getDistance()
  {
    return this.distance;
  }

  public String getField()
  {
    return this.field;
  }

  /**
   * Returns the live list; edits through it change this filter.
   */
  public List<String> getFields()
  {
    return this.fields;
  }

  public FilterType getFilterType()
  {
    return this.filterType;
  }

  public String getNestedPrefix()
  {
    return this.nestedPrefix;
  }

  public List<Double> getPoint()
  {
    return this.point;
  }

  /**
   * Both points and its inner lists are the stored objects, so edits at either level change this
   * filter.
   */
  public List<List<Double>> getPoints()
  {
    return this.points;
  }

  public String getValue()
  {
    return this.value;
  }

  public List<String> getValues()
  {
    return this.values;
  }

  /**
   * Hashes the same fields as equals, including the live lists, so mutate none of them while the
   * filter sits in a hash-based collection.
   */
  public int hashCode()
  {
    // Passing an explicit Object array is the same call as the varargs form; a null field
    // contributes 0.
    return Objects.hash(new Object[] { this.field, this.fields, this.value, this.values, this.filterType, this.points, this.point, this.distance, this.nestedPrefix, this.additionalProperties });
  }

  public SearchFilter nestedPrefix(String nestedPrefix)
  {
    this.nestedPrefix = nestedPrefix;
    return this;
  }

  public SearchFilter point(List<Double> point)
  {
    this.point = point;
    return this;
  }

  public SearchFilter points(List<List<Double>> points)
  {
    this.points = points;
    return this;
  }

  /**
   * HashMap.put replaces an existing key's value, so the last put for a key wins. A null key is
   * accepted.
   */
  public SearchFilter putAdditionalPropertiesItem(String key, Object additionalPropertiesItem)
  {
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap();
    }
    this.additionalProperties.put(key, additionalPropertiesItem);
    return this;
  }

  public void setAdditionalProperties(Map<String, Object> additionalProperties)
  {
    this.additionalProperties = additionalProperties;
  }

  public void setDistance(String distance)
  {
    this.distance = distance;
  }

  public void setField(String field)
  {
    this.field = field;
  }

  /**
   * Setting null is allowed. The add helpers later rebuild an empty list, but getFields returns
   * null until then.
   */
  public void setFields(List<String> fields)
  {
    this.fields = fields;
  }

  public void setFilterType(FilterType filterType)
  {
    this.filterType = filterType;
  }

  public void setNestedPrefix(String nestedPrefix)
  {
    this.nestedPrefix = nestedPrefix;
  }

  public void setPoint(List<Double> point)
  {
    this.point = point;
  }

  public void setPoints(List<List<Double>> points)
  {
    this.points = points;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public void setValues(List<String> values)
  {
    this.values = values;
  }

  public String toString()
  {
    // Uses the same layout as the other models, one field per line. Lists print through their
    // toString, so points shows as [[1.0, 2.0]], and filterType prints its wire string.
    return "class SearchFilter {\n    field: " + toIndentedString(this.field) + "\n" + "    fields: " + toIndentedString(this.fields) + "\n" + "    value: " + toIndentedString(this.value) + "\n" + "    values: " + toIndentedString(this.values) + "\n" + "    filterType: " + toIndentedString(this.filterType) + "\n" + "    points: " + toIndentedString(this.points) + "\n" + "    point: " + toIndentedString(this.point) + "\n" + "    distance: " + toIndentedString(this.distance) + "\n" + "    nestedPrefix: " + toIndentedString(this.nestedPrefix) + "\n" + "    additionalProperties: " + toIndentedString(this.additionalProperties) + "\n" + "}";
  }

  public SearchFilter value(String value)
  {
    this.value = value;
    return this;
  }

  /**
   * Stores the reference as given. values and value are independent, so setting one leaves the
   * other as it was.
   */
  public SearchFilter values(List<String> values)
  {
    this.values = values;
    return this;
  }
}

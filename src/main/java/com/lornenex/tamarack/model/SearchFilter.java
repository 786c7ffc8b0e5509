/*
 * Describes one search filter as a Gson-mapped data object: a single field name or a list of field
 * names, a single value or a list of values, and a FilterType. Singular and list forms are
 * separate fields that this class neither derives from one another nor requires, so both forms can
 * be set at once and each takes part in equality on its own.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SearchFilter
 */
public class SearchFilter {
  public static final String SERIALIZED_NAME_FIELD = "field";
  @SerializedName(SERIALIZED_NAME_FIELD)
  private String field;

  public static final String SERIALIZED_NAME_FIELDS = "fields";
  @SerializedName(SERIALIZED_NAME_FIELDS)
  private List<String> fields;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public static final String SERIALIZED_NAME_VALUES = "values";
  @SerializedName(SERIALIZED_NAME_VALUES)
  private List<String> values;

  public static final String SERIALIZED_NAME_FILTER_TYPE = "filterType";
  @SerializedName(SERIALIZED_NAME_FILTER_TYPE)
  private FilterType filterType;

  public SearchFilter() {
  }

  public SearchFilter field(String field) {
    this.field = field;
    return this;
  }

  public String getField() {
    return field;
  }

  public void setField(String field) {
    this.field = field;
  }

  /**
   * Stores the given list by reference; there is no add method here, so appending means editing
   * the list that was passed in or the one getFields returns.
   */
  public SearchFilter fields(List<String> fields) {
    this.fields = fields;
    return this;
  }

  public List<String> getFields() {
    return fields;
  }

  public void setFields(List<String> fields) {
    this.fields = fields;
  }

  public SearchFilter value(String value) {
    this.value = value;
    return this;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public SearchFilter values(List<String> values) {
    this.values = values;
    return this;
  }

  public List<String> getValues() {
    return values;
  }

  public void setValues(List<String> values) {
    this.values = values;
  }

  public SearchFilter filterType(FilterType filterType) {
    this.filterType = filterType;
    return this;
  }

  public FilterType getFilterType() {
    return filterType;
  }

  public void setFilterType(FilterType filterType) {
    this.filterType = filterType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchFilter searchFilter = (SearchFilter) o;
    // All five fields must match, so a filter with field "a" and fields null differs from one with
    // field null and fields ["a"], since singular and list forms are compared separately.
    return Objects.equals(this.field, searchFilter.field) &&
        Objects.equals(this.fields, searchFilter.fields) &&
        Objects.equals(this.value, searchFilter.value) &&
        Objects.equals(this.values, searchFilter.values) &&
        Objects.equals(this.filterType, searchFilter.filterType);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields in the same order as equals, so list contents rather than list
    // identity decide the hash.
    return Objects.hash(field, fields, value, values, filterType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchFilter {\n");
    sb.append("    field: ").append(toIndentedString(field)).append("\n");
    sb.append("    fields: ").append(toIndentedString(fields)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    values: ").append(toIndentedString(values)).append("\n");
    sb.append("    filterType: ").append(toIndentedString(filterType)).append("\n");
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

/*
 * Holds one sort instruction as a Gson-mapped JSON object. It has a field name, an Order value and
 * a free-form map of extra properties, each stored under the JSON key held in its SERIALIZED_NAME
 * constant. Values go in through chainable methods that return this object or through plain
 * setters. Getters hand back the stored objects themselves. equals, hashCode and toString all read
 * the same three fields, so two instances match only when all three match.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Sort
 */
public class Sort {
  /**
   * The map starts empty, so putAdditionalPropertiesItem can add entries without any setup call
   * first.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_PROPERTIES = "additionalProperties";
  @SerializedName(SERIALIZED_NAME_ADDITIONAL_PROPERTIES)
  private Map<String, Object> additionalProperties = new HashMap<>();

  public static final String SERIALIZED_NAME_FIELD = "field";
  @SerializedName(SERIALIZED_NAME_FIELD)
  private String field;

  public static final String SERIALIZED_NAME_SORT_ORDER = "sortOrder";
  @SerializedName(SERIALIZED_NAME_SORT_ORDER)
  private Order sortOrder;

  /**
   * Keeps the given map object rather than a copy, null included, so later puts write into the
   * caller's map.
   */
  public Sort additionalProperties(Map<String, Object> additionalProperties) {
    this.additionalProperties = additionalProperties;
    return this;
  }

  public Sort field(String field) {
    this.field = field;
    return this;
  }

  /**
   * Get additionalProperties
   * @return additionalProperties
   **/
  public Map<String, Object> getAdditionalProperties() {
    return additionalProperties;
  }

  /**
   * Get field
   * @return field
   **/
  public String getField() {
    return field;
  }

  /**
   * Get sortOrder
   * @return sortOrder
   **/
  public Order getSortOrder() {
    return sortOrder;
  }

  public Sort putAdditionalPropertiesItem(String key, Object additionalPropertiesItem) {
    // The map is rebuilt only after a setter or additionalProperties(null) has set it to null;
    // putting the same key twice keeps only the later value.
    if (this.additionalProperties == null) {
      this.additionalProperties = new HashMap<>();
    }
    this.additionalProperties.put(key, additionalPropertiesItem);
    return this;
  }

  public void setAdditionalProperties(Map<String, Object> additionalProperties) {
    this.additionalProperties = additionalProperties;
  }

  public void setField(String field) {
    this.field = field;
  }

  public void setSortOrder(Order sortOrder) {
    this.sortOrder = sortOrder;
  }

  public Sort sortOrder(Order sortOrder) {
    this.sortOrder = sortOrder;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain Sort.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Sort other = (Sort) o;
    return Objects.equals(this.field, other.field)
        && Objects.equals(this.sortOrder, other.sortOrder)
        && Objects.equals(this.additionalProperties, other.additionalProperties);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal instances always give equal hashes; the map
    // part follows the map's current entries.
    return Objects.hash(field, sortOrder, additionalProperties);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("class Sort {\n    field: ");
    sb.append(toIndentedString(field)).append("\n    sortOrder: ")
        .append(toIndentedString(sortOrder)).append("\n    additionalProperties: ")
        .append(toIndentedString(additionalProperties)).append("\n}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces.
   */
  private String toIndentedString(Object o) {
    // A null field prints as the four letters null instead of throwing.
    if (o == null) {
      return "null";
    }
    // A two-line value "a\nb" becomes "a\n    b", so the second line sits under the field label
    // inside the outer braces.
    return o.toString().replace("\n", "\n    ");
  }

}

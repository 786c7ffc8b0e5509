/*
 * Holds three string-keyed maps, which Gson maps to the JSON keys attributes, statistics and tags.
 * Attributes and statistics map each key to one string, and tags maps each key to a list of
 * strings. All three maps start null. Only attributes has a helper that adds single entries; the
 * other two maps are replaced whole.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Metadata
 */
public class Metadata {
  public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
  @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
  private Map<String,String> attributes;

  public static final String SERIALIZED_NAME_STATISTICS = "statistics";
  @SerializedName(SERIALIZED_NAME_STATISTICS)
  private Map<String,String> statistics;

  public static final String SERIALIZED_NAME_TAGS = "tags";
  @SerializedName(SERIALIZED_NAME_TAGS)
  private Map<String,List<String>> tags;

  public Metadata() {
  }

  public Metadata attributes(Map<String,String> attributes) {
    this.attributes = attributes;
    return this;
  }

  /**
   * Creates a HashMap on first use, so entries can be added to a fresh instance without calling
   * setAttributes. A repeated key replaces the earlier value: putting a=1 and then a=2 leaves
   * {a=2}. If a map was passed in earlier, entries go into that caller's map, and an unmodifiable
   * map throws UnsupportedOperationException.
   */
  public Metadata putAttributesItem(String key, String attributesItem) {
    if (this.attributes == null) {
      this.attributes = new HashMap<>();
    }
    this.attributes.put(key, attributesItem);
    return this;
  }

  public Map<String,String> getAttributes() {
    return attributes;
  }

  public void setAttributes(Map<String,String> attributes) {
    this.attributes = attributes;
  }

  /**
   * Stores the given map by reference, and getStatistics returns null until a map is set.
   */
  public Metadata statistics(Map<String,String> statistics) {
    this.statistics = statistics;
    return this;
  }

  public Map<String,String> getStatistics() {
    return statistics;
  }

  public void setStatistics(Map<String,String> statistics) {
    this.statistics = statistics;
  }

  public Metadata tags(Map<String,List<String>> tags) {
    this.tags = tags;
    return this;
  }

  public Map<String,List<String>> getTags() {
    return tags;
  }

  public void setTags(Map<String,List<String>> tags) {
    this.tags = tags;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Metadata metadata = (Metadata) o;
    // Map.equals ignores insertion order, so two instances filled with the same pairs in different
    // orders are equal. A null map and an empty map are not equal.
    return Objects.equals(this.attributes, metadata.attributes) &&
        Objects.equals(this.statistics, metadata.statistics) &&
        Objects.equals(this.tags, metadata.tags);
  }

  @Override
  public int hashCode() {
    return Objects.hash(attributes, statistics, tags);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Metadata {\n");
    // Maps print as, for example, {a=1, b=2}, in the map's own iteration order. For a HashMap this
    // order need not match insertion order.
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
    sb.append("    statistics: ").append(toIndentedString(statistics)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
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

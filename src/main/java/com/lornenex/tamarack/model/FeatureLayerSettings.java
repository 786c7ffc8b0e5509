/*
 * Gson model describing a layer: a name, a directory id, where its features come from, group-id
 * filters as strings and as integers, and a count. The nested enum pins the source to four fixed
 * wire strings and carries its own Gson adapter. JSON text therefore maps to constants by those
 * strings, not by Java constant names. Fluent setters return this for chaining, and equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package com.lornenex.tamarack.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FeatureLayerSettings
 */
public class FeatureLayerSettings {
  /**
   * The annotation makes Gson use the Adapter below wherever this enum is read or written, instead
   * of its default enum handling.
   */
  @JsonAdapter(FeaturesSourceEnum.Adapter.class)
  public enum FeaturesSourceEnum {
    E911("E911"),

    INFO_CODE("InfoCode"),

    MULTI_DIRECTORY_USERS("MultiDirectoryUsers"),

    MY_ALERTS_APP_USERS("MyAlertsAppUsers");

    /**
     * The exact text sent and expected in JSON, for example "MultiDirectoryUsers" for
     * MULTI_DIRECTORY_USERS.
     */
    private String value;

    FeaturesSourceEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire text, so printing a constant shows "InfoCode" rather than INFO_CODE.
      return String.valueOf(value);
    }

    /**
     * Linear scan over the four constants with case-sensitive equals. "infocode" or any other
     * unknown text throws IllegalArgumentException. A null argument also reaches the throw, since
     * no stored value equals null.
     */
    public static FeaturesSourceEnum fromValue(String value) {
      for (FeaturesSourceEnum b : FeaturesSourceEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<FeaturesSourceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final FeaturesSourceEnum enumeration) throws IOException {
        // Emits the JSON string from getValue, which is the same text fromValue matches on
        // reading, so a write followed by a read returns the same constant.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public FeaturesSourceEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as text and maps it with fromValue. An unrecognised source string
        // therefore throws and fails the parse, rather than leaving the field null.
        String value = jsonReader.nextString();
        return FeaturesSourceEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_DIRECTORY_ID = "directoryId";
  @SerializedName(SERIALIZED_NAME_DIRECTORY_ID)
  private String directoryId;

  public static final String SERIALIZED_NAME_FEATURES_SOURCE = "featuresSource";
  @SerializedName(SERIALIZED_NAME_FEATURES_SOURCE)
  private FeaturesSourceEnum featuresSource;

  public static final String SERIALIZED_NAME_FILTER_GROUP_IDS = "filterGroupIds";
  @SerializedName(SERIALIZED_NAME_FILTER_GROUP_IDS)
  private List<String> filterGroupIds;

  public static final String SERIALIZED_NAME_FILTER_LEGACY_GROUP_IDS = "filterLegacyGroupIds";
  @SerializedName(SERIALIZED_NAME_FILTER_LEGACY_GROUP_IDS)
  private List<Integer> filterLegacyGroupIds;

  /**
   * Boxed Integer, so an absent count stays null and is compared and printed as null instead of as
   * 0.
   */
  public static final String SERIALIZED_NAME_COUNT = "count";
  @SerializedName(SERIALIZED_NAME_COUNT)
  private Integer count;

  public FeatureLayerSettings() {
  }

  public FeatureLayerSettings name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public FeatureLayerSettings directoryId(String directoryId) {
    this.directoryId = directoryId;
    return this;
  }

  public String getDirectoryId() {
    return directoryId;
  }

  public void setDirectoryId(String directoryId) {
    this.directoryId = directoryId;
  }

  public FeatureLayerSettings featuresSource(FeaturesSourceEnum featuresSource) {
    this.featuresSource = featuresSource;
    return this;
  }

  public FeaturesSourceEnum getFeaturesSource() {
    return featuresSource;
  }

  public void setFeaturesSource(FeaturesSourceEnum featuresSource) {
    this.featuresSource = featuresSource;
  }

  /**
   * Stores the given list itself, so later edits by the caller change this object's state and hash
   * code.
   */
  public FeatureLayerSettings filterGroupIds(List<String> filterGroupIds) {
    this.filterGroupIds = filterGroupIds;
    return this;
  }

  public List<String> getFilterGroupIds() {
    return filterGroupIds;
  }

  public void setFilterGroupIds(List<String> filterGroupIds) {
    this.filterGroupIds = filterGroupIds;
  }

  public FeatureLayerSettings filterLegacyGroupIds(List<Integer> filterLegacyGroupIds) {
    this.filterLegacyGroupIds = filterLegacyGroupIds;
    return this;
  }

  public List<Integer> getFilterLegacyGroupIds() {
    return filterLegacyGroupIds;
  }

  public void setFilterLegacyGroupIds(List<Integer> filterLegacyGroupIds) {
    this.filterLegacyGroupIds = filterLegacyGroupIds;
  }

  public FeatureLayerSettings count(Integer count) {
    this.count = count;
    return this;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeatureLayerSettings featureLayerSettings = (FeatureLayerSettings) o;
    // Enum constants compare by identity under Objects.equals; the two filter lists compare in
    // order.
    return Objects.equals(this.name, featureLayerSettings.name) &&
        Objects.equals(this.directoryId, featureLayerSettings.directoryId) &&
        Objects.equals(this.featuresSource, featureLayerSettings.featuresSource) &&
        Objects.equals(this.filterGroupIds, featureLayerSettings.filterGroupIds) &&
        Objects.equals(this.filterLegacyGroupIds, featureLayerSettings.filterLegacyGroupIds) &&
        Objects.equals(this.count, featureLayerSettings.count);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, directoryId, featuresSource, filterGroupIds, filterLegacyGroupIds, count);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FeatureLayerSettings {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    directoryId: ").append(toIndentedString(directoryId)).append("\n");
    sb.append("    featuresSource: ").append(toIndentedString(featuresSource)).append("\n");
    sb.append("    filterGroupIds: ").append(toIndentedString(filterGroupIds)).append("\n");
    sb.append("    filterLegacyGroupIds: ").append(toIndentedString(filterLegacyGroupIds)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null prints as the text "null". Otherwise each newline in the value's text gets four spaces
   * after it, so nested output lines up.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

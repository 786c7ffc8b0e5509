/*
 * Holds an event's metadata as two Gson-filled maps: displayTags pairs each key with one string,
 * and tags pairs each key with a list of strings.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * EventMetadataViewModel
 */
public class EventMetadataViewModel {
  public static final String SERIALIZED_NAME_DISPLAY_TAGS = "displayTags";
  @SerializedName(SERIALIZED_NAME_DISPLAY_TAGS)
  private Map<String,String> displayTags;

  public static final String SERIALIZED_NAME_TAGS = "tags";
  @SerializedName(SERIALIZED_NAME_TAGS)
  private Map<String,List<String>> tags;

  public EventMetadataViewModel() {
  }

  /**
   * Returns the stored map itself, not a copy, so changes made through it alter this object's
   * equality and hash code.
   */
  public Map<String,String> getDisplayTags() {
    return displayTags;
  }

  public Map<String,List<String>> getTags() {
    return tags;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventMetadataViewModel eventMetadataViewModel = (EventMetadataViewModel) o;
    // Map equality compares entries regardless of order, but each tags list is compared element by
    // element in order, so ["a","b"] differs from ["b","a"].
    return Objects.equals(this.displayTags, eventMetadataViewModel.displayTags) &&
        Objects.equals(this.tags, eventMetadataViewModel.tags);
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals because it hashes the same two maps.
    return Objects.hash(displayTags, tags);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventMetadataViewModel {\n");
    sb.append("    displayTags: ").append(toIndentedString(displayTags)).append("\n");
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

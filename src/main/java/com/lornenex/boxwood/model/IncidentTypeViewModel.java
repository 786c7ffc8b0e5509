/*
 * Describes one incident type, the element that IncidentTypesApi.getIncidentTypesList emits in its
 * list. It holds an id, a localized name, an Emergency or Operations classification, a category
 * summary and localized keywords. Gson fills every field, and the classification goes through
 * Classification's adapter.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * IncidentTypeViewModel
 */
public class IncidentTypeViewModel {
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private LocalizedValueViewModel name;

  public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
  /**
   * Parsed by Classification.Adapter, so an unknown string here throws and fails the entire
   * incident type list, not just this entry.
   */
  @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
  private Classification classification;

  public static final String SERIALIZED_NAME_CATEGORY = "category";
  /**
   * IncidentCategorySummary is also used by event details, so both shapes share one category type.
   */
  @SerializedName(SERIALIZED_NAME_CATEGORY)
  private IncidentCategorySummary category;

  public static final String SERIALIZED_NAME_KEYWORDS = "keywords";
  /**
   * Each keyword is its own LocalizedValueViewModel with a value plus translations. The field is
   * null when the key is absent and an empty list when the JSON array is empty.
   */
  @SerializedName(SERIALIZED_NAME_KEYWORDS)
  private List<LocalizedValueViewModel> keywords;

  public IncidentTypeViewModel() {
  }

  public String getId() {
    return id;
  }

  public LocalizedValueViewModel getName() {
    return name;
  }

  public Classification getClassification() {
    return classification;
  }

  public IncidentCategorySummary getCategory() {
    return category;
  }

  public List<LocalizedValueViewModel> getKeywords() {
    return keywords;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncidentTypeViewModel incidentTypeViewModel = (IncidentTypeViewModel) o;
    // Keyword lists are compared in order, and names are compared by both their base value and
    // their translation map.
    return Objects.equals(this.id, incidentTypeViewModel.id) &&
        Objects.equals(this.name, incidentTypeViewModel.name) &&
        Objects.equals(this.classification, incidentTypeViewModel.classification) &&
        Objects.equals(this.category, incidentTypeViewModel.category) &&
        Objects.equals(this.keywords, incidentTypeViewModel.keywords);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, classification, category, keywords);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IncidentTypeViewModel {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // Prints through the enum's toString, which shows the wire value such as Emergency rather than
    // the constant name.
    sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    keywords: ").append(toIndentedString(keywords)).append("\n");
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

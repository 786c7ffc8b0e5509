/*
 * Holds a text value together with a map of translations, both filled by Gson; incident type names
 * and keywords use it.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * LocalizedValueViewModel
 */
public class LocalizedValueViewModel {
  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public static final String SERIALIZED_NAME_TRANSLATIONS = "translations";
  /**
   * Keys and values are whatever the server sends. This class does no lookup or fallback, so
   * callers choose between value and a translation themselves.
   */
  @SerializedName(SERIALIZED_NAME_TRANSLATIONS)
  private Map<String,String> translations;

  public LocalizedValueViewModel() {
  }

  public String getValue() {
    return value;
  }

  public Map<String,String> getTranslations() {
    // Returns the stored map itself, so edits made through it change this object's equality.
    return translations;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocalizedValueViewModel localizedValueViewModel = (LocalizedValueViewModel) o;
    // Two localized values match only when both the base value and every translation entry agree;
    // the order of entries in the map does not matter.
    return Objects.equals(this.value, localizedValueViewModel.value) &&
        Objects.equals(this.translations, localizedValueViewModel.translations);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, translations);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LocalizedValueViewModel {\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    translations: ").append(toIndentedString(translations)).append("\n");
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

/*
 * Combines one PriorityOption with an ordered list of PriorityOrder values under the JSON keys
 * "priorityOption" and "priorityOrder". Each enum converts to and from its string form through its
 * own adapter, so an unknown string in either key fails parsing. Fluent and plain setters store
 * values as given, and equals, hashCode and toString cover both fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PrioritySettings
 */
public class PrioritySettings {
  public static final String SERIALIZED_NAME_PRIORITY_OPTION = "priorityOption";
  @SerializedName(SERIALIZED_NAME_PRIORITY_OPTION)
  private PriorityOption priorityOption;

  public static final String SERIALIZED_NAME_PRIORITY_ORDER = "priorityOrder";
  /**
   * Kept as a List, so order and duplicates survive: [CELL, HOME] and [HOME, CELL] are different
   * settings, and [CELL, CELL] keeps both entries. Null until set.
   */
  @SerializedName(SERIALIZED_NAME_PRIORITY_ORDER)
  private List<PriorityOrder> priorityOrder;

  public PrioritySettings() {
  }

  public PrioritySettings priorityOption(PriorityOption priorityOption) {
    this.priorityOption = priorityOption;
    return this;
  }

  public PriorityOption getPriorityOption() {
    return priorityOption;
  }

  public void setPriorityOption(PriorityOption priorityOption) {
    this.priorityOption = priorityOption;
  }

  public PrioritySettings priorityOrder(List<PriorityOrder> priorityOrder) {
    this.priorityOrder = priorityOrder;
    return this;
  }

  public List<PriorityOrder> getPriorityOrder() {
    return priorityOrder;
  }

  public void setPriorityOrder(List<PriorityOrder> priorityOrder) {
    this.priorityOrder = priorityOrder;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrioritySettings prioritySettings = (PrioritySettings) o;
    // List.equals compares element by element in order, so the two lists above make the settings
    // unequal even though they hold the same values.
    return Objects.equals(this.priorityOption, prioritySettings.priorityOption) &&
        Objects.equals(this.priorityOrder, prioritySettings.priorityOrder);
  }

  @Override
  public int hashCode() {
    return Objects.hash(priorityOption, priorityOrder);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PrioritySettings {\n");
    // The enums print through their toString, which gives the JSON spelling, such as
    // "UserPreference", rather than the constant name.
    sb.append("    priorityOption: ").append(toIndentedString(priorityOption)).append("\n");
    sb.append("    priorityOrder: ").append(toIndentedString(priorityOrder)).append("\n");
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

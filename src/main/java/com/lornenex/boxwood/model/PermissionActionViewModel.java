/*
 * Pairs an action name with a selected flag; each PermissionViewModel lists these for its
 * resource.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PermissionActionViewModel
 */
public class PermissionActionViewModel {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_SELECTED = "selected";
  /**
   * A boxed Boolean, so it has three states: true, false, or null when the key is missing.
   */
  @SerializedName(SERIALIZED_NAME_SELECTED)
  private Boolean selected;

  public PermissionActionViewModel() {
  }

  public String getName() {
    return name;
  }

  /**
   * May return null. Using the result directly in an if condition unboxes it and throws
   * NullPointerException when the key was absent.
   */
  public Boolean getSelected() {
    return selected;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PermissionActionViewModel permissionActionViewModel = (PermissionActionViewModel) o;
    // Null and false are different here, so an action whose selected value is missing does not
    // equal one whose selected value is false.
    return Objects.equals(this.name, permissionActionViewModel.name) &&
        Objects.equals(this.selected, permissionActionViewModel.selected);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, selected);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionActionViewModel {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    selected: ").append(toIndentedString(selected)).append("\n");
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

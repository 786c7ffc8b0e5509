/*
 * One permission entry from UserPermissionsApi.getUserPermissions: a resource string and the list
 * of actions that apply to it, filled by Gson and read through getters.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PermissionViewModel
 */
public class PermissionViewModel {
  public static final String SERIALIZED_NAME_RESOURCE = "resource";
  @SerializedName(SERIALIZED_NAME_RESOURCE)
  private String resource;

  public static final String SERIALIZED_NAME_ACTIONS = "actions";
  /**
   * Keeps the order of the JSON array. It is null if the key is absent and empty if the array is
   * empty.
   */
  @SerializedName(SERIALIZED_NAME_ACTIONS)
  private List<PermissionActionViewModel> actions;

  public PermissionViewModel() {
  }

  public String getResource() {
    return resource;
  }

  /**
   * Returns the stored list, not a copy, so modifying it alters this entry.
   */
  public List<PermissionActionViewModel> getActions() {
    return actions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PermissionViewModel permissionViewModel = (PermissionViewModel) o;
    // Actions are compared element by element in order, each through
    // PermissionActionViewModel.equals, so the same actions in a different order make two entries
    // unequal.
    return Objects.equals(this.resource, permissionViewModel.resource) &&
        Objects.equals(this.actions, permissionViewModel.actions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resource, actions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionViewModel {\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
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

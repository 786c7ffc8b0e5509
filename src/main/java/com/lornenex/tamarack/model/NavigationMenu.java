/*
 * Holds a default route string and the top-level list of NavigationElement nodes, bound to the
 * JSON keys "defaultRoute" and "navigationElements". Nothing checks defaultRoute against the
 * routes in the list. equals, hashCode and toString recurse into every node of the list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NavigationMenu
 */
public class NavigationMenu {
  public static final String SERIALIZED_NAME_DEFAULT_ROUTE = "defaultRoute";
  @SerializedName(SERIALIZED_NAME_DEFAULT_ROUTE)
  private String defaultRoute;

  public static final String SERIALIZED_NAME_NAVIGATION_ELEMENTS = "navigationElements";
  /**
   * Unlike items in NavigationElementResponse, this list has no initializer, so it stays null
   * until it is set or read from JSON.
   */
  @SerializedName(SERIALIZED_NAME_NAVIGATION_ELEMENTS)
  private List<NavigationElement> navigationElements;

  public NavigationMenu() {
  }

  public NavigationMenu defaultRoute(String defaultRoute) {
    this.defaultRoute = defaultRoute;
    return this;
  }

  public String getDefaultRoute() {
    return defaultRoute;
  }

  public void setDefaultRoute(String defaultRoute) {
    this.defaultRoute = defaultRoute;
  }

  /**
   * Keeps the caller's list itself, so later edits to it show through getNavigationElements.
   */
  public NavigationMenu navigationElements(List<NavigationElement> navigationElements) {
    this.navigationElements = navigationElements;
    return this;
  }

  public List<NavigationElement> getNavigationElements() {
    return navigationElements;
  }

  public void setNavigationElements(List<NavigationElement> navigationElements) {
    this.navigationElements = navigationElements;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NavigationMenu navigationMenu = (NavigationMenu) o;
    // Equal only when the routes match and both lists hold equal nodes in the same order, compared
    // recursively.
    return Objects.equals(this.defaultRoute, navigationMenu.defaultRoute) &&
        Objects.equals(this.navigationElements, navigationMenu.navigationElements);
  }

  @Override
  public int hashCode() {
    return Objects.hash(defaultRoute, navigationElements);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NavigationMenu {\n");
    sb.append("    defaultRoute: ").append(toIndentedString(defaultRoute)).append("\n");
    sb.append("    navigationElements: ").append(toIndentedString(navigationElements)).append("\n");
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

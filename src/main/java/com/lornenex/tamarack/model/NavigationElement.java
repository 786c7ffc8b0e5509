/*
 * Describes one node of a navigation tree: five strings (name, displayText, type, route, style),
 * an Icon, and two child lists of further NavigationElement nodes, elements and quickActions. Each
 * field has a chaining setter that returns this, a plain setter and a getter, and is bound to a
 * JSON key through Gson. equals, hashCode and toString each walk the whole subtree through both
 * child lists, so their cost grows with the tree's size. No field is checked or defaulted, and any
 * of them may be null.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NavigationElement
 */
public class NavigationElement {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_DISPLAY_TEXT = "displayText";
  @SerializedName(SERIALIZED_NAME_DISPLAY_TEXT)
  private String displayText;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private String type;

  public static final String SERIALIZED_NAME_ROUTE = "route";
  @SerializedName(SERIALIZED_NAME_ROUTE)
  private String route;

  public static final String SERIALIZED_NAME_STYLE = "style";
  @SerializedName(SERIALIZED_NAME_STYLE)
  private String style;

  public static final String SERIALIZED_NAME_ICON = "icon";
  @SerializedName(SERIALIZED_NAME_ICON)
  private Icon icon;

  public static final String SERIALIZED_NAME_ELEMENTS = "elements";
  /**
   * Because this list holds the same type, the JSON can nest to any depth. A node must never
   * appear inside its own elements or quickActions, or equals, hashCode and toString recurse until
   * the stack overflows.
   */
  @SerializedName(SERIALIZED_NAME_ELEMENTS)
  private List<NavigationElement> elements;

  public static final String SERIALIZED_NAME_QUICK_ACTIONS = "quickActions";
  /**
   * Holds the same node type as elements but under its own key. A node's children and its quick
   * actions are kept apart and compared separately.
   */
  @SerializedName(SERIALIZED_NAME_QUICK_ACTIONS)
  private List<NavigationElement> quickActions;

  public NavigationElement() {
  }

  public NavigationElement name(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public NavigationElement displayText(String displayText) {
    this.displayText = displayText;
    return this;
  }

  public String getDisplayText() {
    return displayText;
  }

  public void setDisplayText(String displayText) {
    this.displayText = displayText;
  }

  public NavigationElement type(String type) {
    this.type = type;
    return this;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public NavigationElement route(String route) {
    this.route = route;
    return this;
  }

  public String getRoute() {
    return route;
  }

  public void setRoute(String route) {
    this.route = route;
  }

  public NavigationElement style(String style) {
    this.style = style;
    return this;
  }

  public String getStyle() {
    return style;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  public NavigationElement icon(Icon icon) {
    this.icon = icon;
    return this;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  /**
   * Keeps the given list itself, not a copy, so adding to that list later also changes this node.
   */
  public NavigationElement elements(List<NavigationElement> elements) {
    this.elements = elements;
    return this;
  }

  public List<NavigationElement> getElements() {
    return elements;
  }

  public void setElements(List<NavigationElement> elements) {
    this.elements = elements;
  }

  public NavigationElement quickActions(List<NavigationElement> quickActions) {
    this.quickActions = quickActions;
    return this;
  }

  public List<NavigationElement> getQuickActions() {
    return quickActions;
  }

  public void setQuickActions(List<NavigationElement> quickActions) {
    this.quickActions = quickActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NavigationElement navigationElement = (NavigationElement) o;
    // Two nodes are equal only if all eight fields match. For the child lists that means equal
    // lengths and pairwise-equal children in the same order, checked recursively down the tree.
    return Objects.equals(this.name, navigationElement.name) &&
        Objects.equals(this.displayText, navigationElement.displayText) &&
        Objects.equals(this.type, navigationElement.type) &&
        Objects.equals(this.route, navigationElement.route) &&
        Objects.equals(this.style, navigationElement.style) &&
        Objects.equals(this.icon, navigationElement.icon) &&
        Objects.equals(this.elements, navigationElement.elements) &&
        Objects.equals(this.quickActions, navigationElement.quickActions);
  }

  @Override
  public int hashCode() {
    // Each child list's hash is built from its elements' hashCode, so this call also recurses
    // through the whole subtree.
    return Objects.hash(name, displayText, type, route, style, icon, elements, quickActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NavigationElement {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    displayText: ").append(toIndentedString(displayText)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    route: ").append(toIndentedString(route)).append("\n");
    sb.append("    style: ").append(toIndentedString(style)).append("\n");
    sb.append("    icon: ").append(toIndentedString(icon)).append("\n");
    sb.append("    elements: ").append(toIndentedString(elements)).append("\n");
    sb.append("    quickActions: ").append(toIndentedString(quickActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents every line after the first by four spaces. A child printed under "elements:" is
   * indented once more at each level, so depth shows in the output.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Wraps a list of NavigationElement nodes under the JSON key "items". Equality, hashing and
 * toString delegate to that list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NavigationElementResponse
 */
public class NavigationElementResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<NavigationElement> items = new ArrayList<>();

  public NavigationElementResponse() {
  }

  public NavigationElementResponse items(List<NavigationElement> items) {
    this.items = items;
    return this;
  }

  /**
   * Returns the live list, so adding to it changes this response.
   */
  public List<NavigationElement> getItems() {
    return items;
  }

  public void setItems(List<NavigationElement> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NavigationElementResponse navigationElementResponse = (NavigationElementResponse) o;
    return Objects.equals(this.items, navigationElementResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NavigationElementResponse {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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

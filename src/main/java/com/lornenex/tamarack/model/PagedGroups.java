/*
 * One page of GroupSummary entries with the inherited paging and status fields, with Gson binding
 * the list to "items". Each fluent override here stores through the matching PagedApiResponse
 * setter and returns PagedGroups, so a chain can mix base fields and items(). equals, hashCode and
 * toString layer the list over the base implementations.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedGroups
 */
public class PagedGroups extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<GroupSummary> items = new ArrayList<>();

  public PagedGroups() {
  }

  public PagedGroups items(List<GroupSummary> items) {
    this.items = items;
    return this;
  }

  public List<GroupSummary> getItems() {
    return items;
  }

  public void setItems(List<GroupSummary> items) {
    this.items = items;
  }

  @Override
  public PagedGroups hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedGroups isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedGroups page(Integer page) {
    // Stores through setPage; the number is not checked against pageCount or any range here.
    super.setPage(page);
    return this;
  }

  @Override
  public PagedGroups pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedGroups pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedGroups status(ResponseStatus status) {
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedGroups totalItemCount(Integer totalItemCount) {
    super.setTotalItemCount(totalItemCount);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagedGroups pagedGroups = (PagedGroups) o;
    // Compares the items first; because && stops at the first false, super.equals runs only when
    // the lists match.
    return Objects.equals(this.items, pagedGroups.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedGroups {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Turns "a\nb" into "a\n    b" so nested lines align with the four-space field indent.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Wraps a page of Contact records together with the inherited paging data and ResponseStatus. Its
 * fluent methods reuse the base setters and return PagedContactResponse, keeping chains typed to
 * this class. PagedContacts in this package has the same fields and item type, yet the two never
 * compare equal because equals requires the exact same class.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedContactResponse
 */
public class PagedContactResponse extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<Contact> items = new ArrayList<>();

  public PagedContactResponse() {
  }

  /**
   * Stores the given list itself, not a copy, so the response and the caller share one list.
   */
  public PagedContactResponse items(List<Contact> items) {
    this.items = items;
    return this;
  }

  public List<Contact> getItems() {
    return items;
  }

  public void setItems(List<Contact> items) {
    this.items = items;
  }

  /**
   * Calls setHasErrors on the base class instead of assigning, since the field is private there,
   * and returns this so the subclass type survives the chain.
   */
  @Override
  public PagedContactResponse hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedContactResponse isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedContactResponse page(Integer page) {
    super.setPage(page);
    return this;
  }

  @Override
  public PagedContactResponse pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedContactResponse pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedContactResponse status(ResponseStatus status) {
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedContactResponse totalItemCount(Integer totalItemCount) {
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
    PagedContactResponse pagedContactResponse = (PagedContactResponse) o;
    return Objects.equals(this.items, pagedContactResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedContactResponse {\n");
    // The base fields print as a nested "class PagedApiResponse {...}" block indented four spaces,
    // followed by items.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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

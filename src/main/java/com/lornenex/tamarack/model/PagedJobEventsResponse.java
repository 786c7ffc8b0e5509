/*
 * Carries one page of JobEvent records under "items" together with the paging counters, validity
 * flags and status inherited from PagedApiResponse. The fluent setters overridden here delegate to
 * the base setters and return PagedJobEventsResponse, keeping the concrete type through a chain.
 * Equality and hashing compare the event list in order and then the base fields, and toString
 * nests the base output above the list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedJobEventsResponse
 */
public class PagedJobEventsResponse extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<JobEvent> items = new ArrayList<>();

  public PagedJobEventsResponse() {
  }

  /**
   * The list is held by reference, so adding events to it after this call changes this response's
   * items, its equals result and its hash.
   */
  public PagedJobEventsResponse items(List<JobEvent> items) {
    this.items = items;
    return this;
  }

  public List<JobEvent> getItems() {
    return items;
  }

  public void setItems(List<JobEvent> items) {
    this.items = items;
  }

  @Override
  public PagedJobEventsResponse hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedJobEventsResponse isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedJobEventsResponse page(Integer page) {
    super.setPage(page);
    return this;
  }

  @Override
  public PagedJobEventsResponse pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedJobEventsResponse pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedJobEventsResponse status(ResponseStatus status) {
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedJobEventsResponse totalItemCount(Integer totalItemCount) {
    // The count is stored as given; nothing here checks it against pageSize, pageCount or
    // items.size().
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
    PagedJobEventsResponse pagedJobEventsResponse = (PagedJobEventsResponse) o;
    return Objects.equals(this.items, pagedJobEventsResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedJobEventsResponse {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    // Each JobEvent is printed by its own toString, and any newlines in that text are indented
    // four more spaces.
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

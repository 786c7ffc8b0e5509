/*
 * Holds one page of JobStatus values in "items" plus the paging and status data from
 * PagedApiResponse. The fluent overrides write through the base setters and return
 * PagedJobStatusResponse for chaining. equals requires the same class, equal lists and equal base
 * fields; hashCode folds the list hash and the base hash together; toString prints the base block,
 * then the list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedJobStatusResponse
 */
public class PagedJobStatusResponse extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<JobStatus> items = new ArrayList<>();

  public PagedJobStatusResponse() {
  }

  public PagedJobStatusResponse items(List<JobStatus> items) {
    this.items = items;
    return this;
  }

  public List<JobStatus> getItems() {
    return items;
  }

  public void setItems(List<JobStatus> items) {
    this.items = items;
  }

  @Override
  public PagedJobStatusResponse hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedJobStatusResponse isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedJobStatusResponse page(Integer page) {
    super.setPage(page);
    return this;
  }

  @Override
  public PagedJobStatusResponse pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedJobStatusResponse pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedJobStatusResponse status(ResponseStatus status) {
    // Sets the base ResponseStatus field through setStatus and does not touch any entry in items.
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedJobStatusResponse totalItemCount(Integer totalItemCount) {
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
    PagedJobStatusResponse pagedJobStatusResponse = (PagedJobStatusResponse) o;
    return Objects.equals(this.items, pagedJobStatusResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedJobStatusResponse {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A JobStatus whose text spans two lines comes out with its second line indented four more
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}

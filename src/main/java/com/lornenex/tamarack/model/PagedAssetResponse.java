/*
 * Holds a page of Asset items together with the paging and status fields inherited from
 * PagedApiResponse. Gson fills the list from the "items" key. The fluent methods overridden here
 * write through the base setters and return PagedAssetResponse, so chained calls keep access to
 * items(). Equality, hashing and the text form all add the list to the base class results.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedAssetResponse
 */
public class PagedAssetResponse extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<Asset> items = new ArrayList<>();

  public PagedAssetResponse() {
  }

  /**
   * Keeps the caller's list object itself, so later changes to that list show through getItems().
   */
  public PagedAssetResponse items(List<Asset> items) {
    this.items = items;
    return this;
  }

  public List<Asset> getItems() {
    return items;
  }

  public void setItems(List<Asset> items) {
    this.items = items;
  }

  @Override
  public PagedAssetResponse hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedAssetResponse isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedAssetResponse page(Integer page) {
    super.setPage(page);
    return this;
  }

  @Override
  public PagedAssetResponse pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedAssetResponse pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedAssetResponse status(ResponseStatus status) {
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedAssetResponse totalItemCount(Integer totalItemCount) {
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
    PagedAssetResponse pagedAssetResponse = (PagedAssetResponse) o;
    return Objects.equals(this.items, pagedAssetResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Objects.hash over [items, baseHash] starts at 1, so an empty list (List hash 1) and a base
    // hash h give (31*1 + 1)*31 + h = 992 + h.
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedAssetResponse {\n");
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

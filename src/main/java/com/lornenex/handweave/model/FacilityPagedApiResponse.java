/*
 * Carries one page of Facility results: the page number, page size and total count, alongside the
 * list of facilities on that page, each mapped to its JSON key by Gson. Nothing ties the three
 * numbers to each other or to the list's length; they are kept exactly as set or received. equals,
 * hashCode and toString cover all four fields.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FacilityPagedApiResponse
 */
public class FacilityPagedApiResponse {
  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private Integer page;

  public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
  @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
  private Integer pageSize;

  public static final String SERIALIZED_NAME_TOTAL_ITEM_COUNT = "totalItemCount";
  /**
   * Declared as Long rather than Integer, so a total above 2147483647 still fits. It is null when
   * the key is absent.
   */
  @SerializedName(SERIALIZED_NAME_TOTAL_ITEM_COUNT)
  private Long totalItemCount;

  public static final String SERIALIZED_NAME_ITEMS = "items";
  /**
   * Starts as an empty list, so a new object, or one read from JSON without an items key, can be
   * iterated at once. An explicit JSON null or setItems(null) still leaves it null.
   */
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<Facility> items = new ArrayList<>();

  public FacilityPagedApiResponse() {
  }

  public FacilityPagedApiResponse page(Integer page) {
    this.page = page;
    return this;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public FacilityPagedApiResponse pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public FacilityPagedApiResponse totalItemCount(Long totalItemCount) {
    this.totalItemCount = totalItemCount;
    return this;
  }

  public Long getTotalItemCount() {
    return totalItemCount;
  }

  public void setTotalItemCount(Long totalItemCount) {
    this.totalItemCount = totalItemCount;
  }

  /**
   * Stores the caller's list itself, and getItems returns that same list. Edits through either
   * reference therefore change this response.
   */
  public FacilityPagedApiResponse items(List<Facility> items) {
    this.items = items;
    return this;
  }

  public List<Facility> getItems() {
    return items;
  }

  public void setItems(List<Facility> items) {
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
    FacilityPagedApiResponse facilityPagedApiResponse = (FacilityPagedApiResponse) o;
    // items compares by List.equals, element by element in order. The same facilities in a
    // different order make two responses unequal.
    return Objects.equals(this.page, facilityPagedApiResponse.page) &&
        Objects.equals(this.pageSize, facilityPagedApiResponse.pageSize) &&
        Objects.equals(this.totalItemCount, facilityPagedApiResponse.totalItemCount) &&
        Objects.equals(this.items, facilityPagedApiResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(page, pageSize, totalItemCount, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FacilityPagedApiResponse {\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    totalItemCount: ").append(toIndentedString(totalItemCount)).append("\n");
    // The list prints through its own toString in brackets, and any multi-line element output is
    // indented one level by toIndentedString.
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

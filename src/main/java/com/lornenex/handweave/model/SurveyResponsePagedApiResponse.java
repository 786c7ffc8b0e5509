/*
 * Wraps one page of SurveyResponse objects with page number, page size and a total count across
 * all pages, each under its JSON key. Fluent methods set a field and return this, and getters and
 * setters read or replace it directly. equals and hashCode compare all four fields, and toString
 * nests each item's own multi-line output.
 */
package com.lornenex.handweave.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SurveyResponsePagedApiResponse
 */
public class SurveyResponsePagedApiResponse {
  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private Integer page;

  public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
  @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
  private Integer pageSize;

  public static final String SERIALIZED_NAME_TOTAL_ITEM_COUNT = "totalItemCount";
  @SerializedName(SERIALIZED_NAME_TOTAL_ITEM_COUNT)
  private Long totalItemCount;

  /**
   * Initialised to an empty ArrayList so a new instance reports no items instead of null. items
   * and setItems replace the reference rather than copying into it.
   */
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<SurveyResponse> items = new ArrayList<>();

  public SurveyResponsePagedApiResponse() {
  }

  public SurveyResponsePagedApiResponse page(Integer page) {
    this.page = page;
    return this;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public SurveyResponsePagedApiResponse pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public SurveyResponsePagedApiResponse totalItemCount(Long totalItemCount) {
    this.totalItemCount = totalItemCount;
    return this;
  }

  public Long getTotalItemCount() {
    return totalItemCount;
  }

  public void setTotalItemCount(Long totalItemCount) {
    this.totalItemCount = totalItemCount;
  }

  public SurveyResponsePagedApiResponse items(List<SurveyResponse> items) {
    this.items = items;
    return this;
  }

  /**
   * Returns the stored list itself, so callers that add or remove entries change this object's
   * equals and hashCode results.
   */
  public List<SurveyResponse> getItems() {
    return items;
  }

  public void setItems(List<SurveyResponse> items) {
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
    SurveyResponsePagedApiResponse surveyResponsePagedApiResponse = (SurveyResponsePagedApiResponse) o;
    // List.equals checks size, then each position with SurveyResponse.equals, so the same
    // responses in another order do not match.
    return Objects.equals(this.page, surveyResponsePagedApiResponse.page) &&
        Objects.equals(this.pageSize, surveyResponsePagedApiResponse.pageSize) &&
        Objects.equals(this.totalItemCount, surveyResponsePagedApiResponse.totalItemCount) &&
        Objects.equals(this.items, surveyResponsePagedApiResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(page, pageSize, totalItemCount, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SurveyResponsePagedApiResponse {\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    totalItemCount: ").append(toIndentedString(totalItemCount)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Each SurveyResponse prints across several lines, so this adds four spaces after every newline
   * to keep those lines one level deeper than the items label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

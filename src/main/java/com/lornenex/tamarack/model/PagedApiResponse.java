/*
 * Carries the paging and status fields shared by the paged response types: the hasErrors and
 * isValid flags, current page, page count, page size, total item count and a ResponseStatus.
 * Subclasses such as PagedGroups add an items list and override the fluent setters so that
 * chaining keeps the subclass type, while still storing values through the plain setters here.
 * equals, hashCode and toString here cover only these seven fields, and subclasses combine them
 * with their own list. All fields are reference types, so any of them is null when its key is
 * absent from the JSON.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PagedApiResponse
 */
public class PagedApiResponse {
  public static final String SERIALIZED_NAME_HAS_ERRORS = "hasErrors";
  @SerializedName(SERIALIZED_NAME_HAS_ERRORS)
  private Boolean hasErrors;

  public static final String SERIALIZED_NAME_IS_VALID = "isValid";
  @SerializedName(SERIALIZED_NAME_IS_VALID)
  private Boolean isValid;

  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private Integer page;

  public static final String SERIALIZED_NAME_PAGE_COUNT = "pageCount";
  @SerializedName(SERIALIZED_NAME_PAGE_COUNT)
  private Integer pageCount;

  public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
  @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
  private Integer pageSize;

  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private ResponseStatus status;

  public static final String SERIALIZED_NAME_TOTAL_ITEM_COUNT = "totalItemCount";
  @SerializedName(SERIALIZED_NAME_TOTAL_ITEM_COUNT)
  private Integer totalItemCount;

  public PagedApiResponse() {
  }

  /**
   * Returns PagedApiResponse; subclasses override these fluent setters with a narrower return type
   * and call the plain setters such as setHasErrors, since the fields are private to this class.
   */
  public PagedApiResponse hasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
    return this;
  }

  public Boolean getHasErrors() {
    return hasErrors;
  }

  public void setHasErrors(Boolean hasErrors) {
    this.hasErrors = hasErrors;
  }

  public PagedApiResponse isValid(Boolean isValid) {
    this.isValid = isValid;
    return this;
  }

  public Boolean getIsValid() {
    return isValid;
  }

  public void setIsValid(Boolean isValid) {
    this.isValid = isValid;
  }

  public PagedApiResponse page(Integer page) {
    this.page = page;
    return this;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public PagedApiResponse pageCount(Integer pageCount) {
    this.pageCount = pageCount;
    return this;
  }

  public Integer getPageCount() {
    return pageCount;
  }

  public void setPageCount(Integer pageCount) {
    this.pageCount = pageCount;
  }

  public PagedApiResponse pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public PagedApiResponse status(ResponseStatus status) {
    this.status = status;
    return this;
  }

  public ResponseStatus getStatus() {
    return status;
  }

  public void setStatus(ResponseStatus status) {
    this.status = status;
  }

  public PagedApiResponse totalItemCount(Integer totalItemCount) {
    this.totalItemCount = totalItemCount;
    return this;
  }

  public Integer getTotalItemCount() {
    return totalItemCount;
  }

  public void setTotalItemCount(Integer totalItemCount) {
    this.totalItemCount = totalItemCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Objects.equals treats null as equal to null but not to a value, so a null hasErrors does not
    // equal Boolean.FALSE, and a null page does not equal 0.
    PagedApiResponse pagedApiResponse = (PagedApiResponse) o;
    return Objects.equals(this.hasErrors, pagedApiResponse.hasErrors) &&
        Objects.equals(this.isValid, pagedApiResponse.isValid) &&
        Objects.equals(this.page, pagedApiResponse.page) &&
        Objects.equals(this.pageCount, pagedApiResponse.pageCount) &&
        Objects.equals(this.pageSize, pagedApiResponse.pageSize) &&
        Objects.equals(this.status, pagedApiResponse.status) &&
        Objects.equals(this.totalItemCount, pagedApiResponse.totalItemCount);
  }

  @Override
  public int hashCode() {
    // Objects.hash starts at 1 and folds each field in order as 31*result + hash, with null
    // counting as 0 and int overflow wrapping. With all seven fields null the result is 31^7 =
    // 27512614111, which wraps to 1742810335. Subclasses feed this value into their own hash.
    return Objects.hash(hasErrors, isValid, page, pageCount, pageSize, status, totalItemCount);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedApiResponse {\n");
    sb.append("    hasErrors: ").append(toIndentedString(hasErrors)).append("\n");
    sb.append("    isValid: ").append(toIndentedString(isValid)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    pageCount: ").append(toIndentedString(pageCount)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    totalItemCount: ").append(toIndentedString(totalItemCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Null yields "null" instead of a NullPointerException, and embedded newlines gain four spaces
   * so nested output lines up.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

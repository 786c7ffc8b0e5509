/*
 * Carries an Integer accountId, Integer page and pageSize values, and a list of group-name strings
 * to search for, each bound to its JSON key through Gson. Every field is a nullable wrapper or
 * list with no default, so an unset value stays null, and with default settings Gson leaves it out
 * of the JSON. No range check exists: zero, negative or very large page and pageSize values are
 * stored as given.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NextdoorGroupsRequest
 */
public class NextdoorGroupsRequest {
  public static final String SERIALIZED_NAME_ACCOUNT_ID = "accountId";
  /**
   * Shares the Integer type with NextdoorAccount.id, so an account's id can be passed straight in
   * with accountId(account.getId()).
   */
  @SerializedName(SERIALIZED_NAME_ACCOUNT_ID)
  private Integer accountId;

  public static final String SERIALIZED_NAME_PAGE = "page";
  @SerializedName(SERIALIZED_NAME_PAGE)
  private Integer page;

  public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
  @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
  private Integer pageSize;

  public static final String SERIALIZED_NAME_SEARCH_GROUP_NAMES = "searchGroupNames";
  /**
   * A list of plain strings in which duplicates and empty strings are kept. Its order is part of
   * equality.
   */
  @SerializedName(SERIALIZED_NAME_SEARCH_GROUP_NAMES)
  private List<String> searchGroupNames;

  public NextdoorGroupsRequest() {
  }

  public NextdoorGroupsRequest accountId(Integer accountId) {
    this.accountId = accountId;
    return this;
  }

  public Integer getAccountId() {
    return accountId;
  }

  public void setAccountId(Integer accountId) {
    this.accountId = accountId;
  }

  public NextdoorGroupsRequest page(Integer page) {
    this.page = page;
    return this;
  }

  public Integer getPage() {
    return page;
  }

  public void setPage(Integer page) {
    this.page = page;
  }

  public NextdoorGroupsRequest pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public NextdoorGroupsRequest searchGroupNames(List<String> searchGroupNames) {
    this.searchGroupNames = searchGroupNames;
    return this;
  }

  public List<String> getSearchGroupNames() {
    return searchGroupNames;
  }

  public void setSearchGroupNames(List<String> searchGroupNames) {
    this.searchGroupNames = searchGroupNames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NextdoorGroupsRequest nextdoorGroupsRequest = (NextdoorGroupsRequest) o;
    // Two requests that differ only in page are unequal, e.g. page 1 and page 2 with the same
    // accountId, pageSize and names. The search names must also match in the same order.
    return Objects.equals(this.accountId, nextdoorGroupsRequest.accountId) &&
        Objects.equals(this.page, nextdoorGroupsRequest.page) &&
        Objects.equals(this.pageSize, nextdoorGroupsRequest.pageSize) &&
        Objects.equals(this.searchGroupNames, nextdoorGroupsRequest.searchGroupNames);
  }

  @Override
  public int hashCode() {
    // With all four fields null the hash is 31 to the fourth power, 923521.
    return Objects.hash(accountId, page, pageSize, searchGroupNames);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NextdoorGroupsRequest {\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    // A list prints as its own toString after the label; for an ArrayList of "a" and "b" that is
    // [a, b].
    sb.append("    searchGroupNames: ").append(toIndentedString(searchGroupNames)).append("\n");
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

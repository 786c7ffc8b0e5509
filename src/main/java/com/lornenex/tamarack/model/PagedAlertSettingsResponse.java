/*
 * Represents one page of AlertSettings: the inherited paging fields plus a list under the JSON key
 * "items". The fluent overrides store through the PagedApiResponse setters and return this
 * subclass type, so a chain like page(1).pageSize(20).items(list) type-checks. equals, hashCode
 * and toString extend the base versions by adding the list.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PagedAlertSettingsResponse
 */
public class PagedAlertSettingsResponse extends PagedApiResponse {
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<AlertSettings> items = new ArrayList<>();

  public PagedAlertSettingsResponse() {
  }

  public PagedAlertSettingsResponse items(List<AlertSettings> items) {
    this.items = items;
    return this;
  }

  public List<AlertSettings> getItems() {
    return items;
  }

  public void setItems(List<AlertSettings> items) {
    this.items = items;
  }

  @Override
  public PagedAlertSettingsResponse hasErrors(Boolean hasErrors) {
    super.setHasErrors(hasErrors);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse isValid(Boolean isValid) {
    super.setIsValid(isValid);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse page(Integer page) {
    super.setPage(page);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse pageCount(Integer pageCount) {
    super.setPageCount(pageCount);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse pageSize(Integer pageSize) {
    super.setPageSize(pageSize);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse status(ResponseStatus status) {
    super.setStatus(status);
    return this;
  }

  @Override
  public PagedAlertSettingsResponse totalItemCount(Integer totalItemCount) {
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
    PagedAlertSettingsResponse pagedAlertSettingsResponse = (PagedAlertSettingsResponse) o;
    // The lists must be equal element by element and in order (List.equals), and then the base
    // paging fields must match too.
    return Objects.equals(this.items, pagedAlertSettingsResponse.items) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedAlertSettingsResponse {\n");
    // super.toString returns several lines, so its newlines are re-indented to nest the base block
    // inside this one.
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

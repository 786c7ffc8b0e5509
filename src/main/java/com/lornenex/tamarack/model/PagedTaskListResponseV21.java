/*
 * Carries one page of TasklistV21 entries for Gson JSON binding: the "items" key maps to a list,
 * and paging, validity and status are stored through PagedApiResponse. The overridden fluent
 * setters forward to the superclass and return this subclass, so calls chain without casts. The
 * list takes part in equality, hashing and string output alongside the superclass state.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PagedTaskListResponseV21 extends PagedApiResponse {
    public static final String SERIALIZED_NAME_ITEMS = "items";
    /**
     * The list is non-null when the object is constructed, so addItemsItem and getItems start from
     * an empty list.
     */
    @SerializedName(SERIALIZED_NAME_ITEMS)
    private List<TasklistV21> items = new ArrayList<>();

    /**
     * Narrowing the return type keeps items and addItemsItem reachable later in a chain; each
     * override below does the same.
     */
    @Override  public PagedTaskListResponseV21 hasErrors(@javax.annotation.Nullable Boolean hasErrors) {
        super.setHasErrors(hasErrors);
        return this;
    }

    @Override  public PagedTaskListResponseV21 isValid(@javax.annotation.Nullable Boolean isValid) {
        super.setIsValid(isValid);
        return this;
    }

    @Override  public PagedTaskListResponseV21 page(@javax.annotation.Nullable Integer page) {
        super.setPage(page);
        return this;
    }

    @Override  public PagedTaskListResponseV21 pageCount(@javax.annotation.Nullable Integer pageCount) {
        super.setPageCount(pageCount);
        return this;
    }

    @Override  public PagedTaskListResponseV21 pageSize(@javax.annotation.Nullable Integer pageSize) {
        super.setPageSize(pageSize);
        return this;
    }

    @Override  public PagedTaskListResponseV21 status(@javax.annotation.Nullable ResponseStatus status) {
        super.setStatus(status);
        return this;
    }

    @Override  public PagedTaskListResponseV21 totalItemCount(@javax.annotation.Nullable Integer totalItemCount) {
        super.setTotalItemCount(totalItemCount);
        return this;
    }

    /**
     * A null argument gives "null"; otherwise each newline is followed by four spaces, so "t\nu"
     * becomes "t\n    u".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public PagedTaskListResponseV21 addItemsItem(TasklistV21 itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemsItem);
        return this;
    }

    @Override  public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass must match exactly, so no other PagedApiResponse subtype compares equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PagedTaskListResponseV21 pagedTaskListResponseV21 = (PagedTaskListResponseV21) o;
        return Objects.equals(this.items, pagedTaskListResponseV21.items) && super.equals(o);
    }

    /**
     * A collection of results.
     * @return items
     */
    public List<TasklistV21> getItems() {
        // No copy is made: callers share and can modify this list, and it is null after
        // setItems(null).
        return this.items;
    }

    @Override  public int hashCode() {
        return Objects.hash(items, super.hashCode());
    }

    /**
     * Keeps the caller's list reference; passing null leaves the list null until addItemsItem
     * creates a new one.
     */
    public PagedTaskListResponseV21 items(@javax.annotation.Nullable List<TasklistV21> items) {
        this.items = items;
        return this;
    }

    public void setItems(@javax.annotation.Nullable List<TasklistV21> items) {
        this.items = items;
    }

    @Override  public String toString() {
        // Indents the superclass text one level and prints items below it, within braces.
        return "class PagedTaskListResponseV21 {\n" +
            "    " + toIndentedString(super.toString())
            + "\n" + "    items: " + toIndentedString(this.items)
            + "\n" + "}";
    }
}

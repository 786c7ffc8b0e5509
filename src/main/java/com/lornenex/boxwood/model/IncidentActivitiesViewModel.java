/*
 * Holds one page of incident activity entries with its paging figures, mapped to and from JSON by
 * Gson through the SerializedName keys. Instances come from the five-argument constructor, from
 * Gson reflection, or from the nested Builder, which writes into a single instance and hands it
 * over from build. toBuilder seeds a fresh Builder with each field, so a changed copy leaves the
 * original alone, though the items list is passed by reference and stays shared. equals, hashCode
 * and toString all cover the same five fields.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class IncidentActivitiesViewModel {

    /**
     * These constants repeat the JSON keys in the SerializedName annotations below, so a change to
     * one must be matched in the other.
     */
    public static final String SERIALIZED_NAME_ITEMS = "items";
    public static final String SERIALIZED_NAME_PAGE = "page";
    public static final String SERIALIZED_NAME_PAGE_COUNT = "pageCount";
    public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
    public static final String SERIALIZED_NAME_TOTAL_ITEM_COUNT = "totalItemCount";
    @SerializedName("items")
    private List<IncidentActivityViewModel> items;
    @SerializedName("totalItemCount")
    private Long totalItemCount;
    @SerializedName("pageCount")
    private Integer pageCount;
    @SerializedName("page")
    private Integer page;
    @SerializedName("pageSize")
    private Integer pageSize;

    public IncidentActivitiesViewModel() {
    }

    public IncidentActivitiesViewModel(
            List<IncidentActivityViewModel> items,
            Long totalItemCount,
            Integer pageCount,
            Integer page,
            Integer pageSize) {
        // The no-argument constructor sets nothing, so each field takes exactly the argument
        // given, null included.
        this();
        this.items = items;
        this.totalItemCount = totalItemCount;
        this.pageCount = pageCount;
        this.page = page;
        this.pageSize = pageSize;
    }

    /** Pay attention to the {@code null} check placement. */
    private static String toIndentedString(Object o) {
        // A null field prints as the word null; otherwise each newline in the value's text gets
        // four spaces after it, so a nested multi-line toString, such as that of an item in the
        // list, stays indented under its field, e.g. "a\nb" becomes "a\n    b".
        if (o == null) {
            return "null";
        } else {
            return o.toString().replace("\n", "\n    ");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // an instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentActivitiesViewModel incidentActivitiesViewModel = (IncidentActivitiesViewModel) o;
        return Objects.equals(this.items, incidentActivitiesViewModel.items)
                && Objects.equals(this.totalItemCount, incidentActivitiesViewModel.totalItemCount)
                && Objects.equals(this.pageCount, incidentActivitiesViewModel.pageCount)
                && Objects.equals(this.page, incidentActivitiesViewModel.page)
                && Objects.equals(this.pageSize, incidentActivitiesViewModel.pageSize);
    }

    public List<IncidentActivityViewModel> getItems() {
        return items;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTotalItemCount() {
        return totalItemCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(items, totalItemCount, pageCount, page, pageSize);
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        return builder
                .items(getItems())
                .totalItemCount(getTotalItemCount())
                .pageCount(getPageCount())
                .page(getPage())
                .pageSize(getPageSize());
    }

    @Override
    public String toString() {
        return "class IncidentActivitiesViewModel {\n"
                + "    items: " + toIndentedString(items) + "\n"
                + "    totalItemCount: " + toIndentedString(totalItemCount) + "\n"
                + "    pageCount: " + toIndentedString(pageCount) + "\n"
                + "    page: " + toIndentedString(page) + "\n"
                + "    pageSize: " + toIndentedString(pageSize) + "\n"
                + "}";
    }

    public static class Builder {

        private IncidentActivitiesViewModel instance;

        public Builder() {
            this(new IncidentActivitiesViewModel());
        }

        /**
         * Wraps the given object without copying it, so the setters below change that caller's
         * object in place.
         */
        public Builder(IncidentActivitiesViewModel instance) {
            this.instance = instance;
        }

        public IncidentActivitiesViewModel build() {
            // The finally clause clears the field after the return value is taken, so each Builder
            // yields its object once; a later setter call then throws NullPointerException and a
            // second build returns null.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        public Builder items(List<IncidentActivityViewModel> items) {
            instance.items = items;
            return this;
        }

        public Builder page(Integer page) {
            instance.page = page;
            return this;
        }

        public Builder pageCount(Integer pageCount) {
            instance.pageCount = pageCount;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            instance.pageSize = pageSize;
            return this;
        }

        @Override
        public String toString() {
            return getClass() + "=(" + instance + ")";
        }

        public Builder totalItemCount(Long totalItemCount) {
            instance.totalItemCount = totalItemCount;
            return this;
        }
    }
}

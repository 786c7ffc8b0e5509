package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * IncidentEvents
 */
public class IncidentEventsViewModel {
    /**
     * This constant is the JSON key Gson uses for the field below. Changing it changes the wire
     * format for every client.
     */
    public static final String SERIALIZED_NAME_INCIDENT_EVENTS = "incidentEvents";
    /**
     * The list is null when the key is absent. It is stored and returned by reference, never
     * copied, and toBuilder() shares it with the copy.
     */
    @SerializedName(SERIALIZED_NAME_INCIDENT_EVENTS)
    private List<IncidentEventSummary> incidentEvents;

    /**
     * totalItemCount is a Long, so it can hold counts beyond the int range that the Integer page
     * fields cannot. Nothing here computes or checks pageCount against totalItemCount and
     * pageSize. For 45 items at a page size of 20, a consistent pageCount would be 3.
     */
    public static final String SERIALIZED_NAME_TOTAL_ITEM_COUNT = "totalItemCount";
    @SerializedName(SERIALIZED_NAME_TOTAL_ITEM_COUNT)
    private Long totalItemCount;

    public static final String SERIALIZED_NAME_PAGE_COUNT = "pageCount";
    @SerializedName(SERIALIZED_NAME_PAGE_COUNT)
    private Integer pageCount;

    public static final String SERIALIZED_NAME_PAGE = "page";
    @SerializedName(SERIALIZED_NAME_PAGE)
    private Integer page;

    public static final String SERIALIZED_NAME_PAGE_SIZE = "pageSize";
    @SerializedName(SERIALIZED_NAME_PAGE_SIZE)
    private Integer pageSize;

    /**
     * Gson and builder() both start from this constructor, so every field is null until it is set.
     */
    public IncidentEventsViewModel() {
    }

    /**
     * page, pageCount and pageSize are all Integer and are matched by position. Swapping two of
     * them compiles without complaint.
     */
    public IncidentEventsViewModel(
            List<IncidentEventSummary> incidentEvents,
            Long totalItemCount,
            Integer pageCount,
            Integer page,
            Integer pageSize) {
        this();
        this.incidentEvents = incidentEvents;
        this.totalItemCount = totalItemCount;
        this.pageCount = pageCount;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Create builder for building {@link IncidentEventsViewModel}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }
    
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Configure fluent builder for initializing {@link IncidentEventsViewModel}.
     */
    public static class Builder {
        private IncidentEventsViewModel instance;

        public Builder() {
            this(new IncidentEventsViewModel());
        }

        /**
         * The builder works on the given object itself, not a copy.
         */
        public Builder(IncidentEventsViewModel _instance) {
            this.instance = _instance;
        }

        /**
         * Finalized building instance
         * @return the built instance
         */
        public IncidentEventsViewModel build() {
            // This returns the instance and then clears it. After that, setters throw a
            // NullPointerException and another build() returns null.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        /**
         * Set incidentEvents and return builder.
         * @param incidentEvents value to be set
         * @return builder instance
         */
        public Builder incidentEvents(List<IncidentEventSummary> incidentEvents) {
            instance.incidentEvents = incidentEvents;
            return this;
        }

        /**
         * Set page and return builder.
         * @param page value to be set
         * @return builder instance
         */
        public Builder page(Integer page) {
            instance.page = page;
            return this;
        }

        /**
         * Set pageCount and return builder.
         * @param pageCount value to be set
         * @return builder instance
         */
        public Builder pageCount(Integer pageCount) {
            instance.pageCount = pageCount;
            return this;
        }

        /**
         * Set pageSize and return builder.
         * @param pageSize value to be set
         * @return builder instance
         */
        public Builder pageSize(Integer pageSize) {
            instance.pageSize = pageSize;
            return this;
        }

        @Override
        public String toString() {
            return getClass() + "=(" +instance + ")";
        }

        /**
         * Set totalItemCount and return builder.
         * @param totalItemCount value to be set
         * @return builder instance
         */
        public Builder totalItemCount(Long totalItemCount) {
            instance.totalItemCount = totalItemCount;
            return this;
        }
    }

    /**
     * Return list of IncidentEventSummary objects.
     * @return incidentEvents
     */
    public List<IncidentEventSummary> getIncidentEvents() {
        return incidentEvents;
    }

    /**
     * Return page of the result.
     * @return page
     */
    public Integer getPage() {
        return page;
    }

    /**
     * Return pageCount of the result.
     * @return pageCount
     */
    public Integer getPageCount() {
        return pageCount;
    }

    /**
     * Return pageSize of the result.
     * @return pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Return totalItemCount of the result.
     * @return totalItemCount
     */
    public Long getTotalItemCount() {
        return totalItemCount;
    }

    /**
     * Only the exact same class can be equal, and all five fields must match. Two pages holding
     * the same events with different page numbers are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentEventsViewModel incidentEvents = (IncidentEventsViewModel) o;
        return Objects.equals(this.incidentEvents, incidentEvents.incidentEvents) &&
                Objects.equals(this.totalItemCount, incidentEvents.totalItemCount) &&
                Objects.equals(this.pageCount, incidentEvents.pageCount) &&
                Objects.equals(this.page, incidentEvents.page) &&
                Objects.equals(this.pageSize, incidentEvents.pageSize);
    }

    @Override
    public int hashCode() {
        // This hashes the same five fields that equals compares. Keep both in step when fields
        // change.
        return Objects.hash(incidentEvents, totalItemCount, pageCount, page, pageSize);
    }

    /**
     * Create a builder initialized with the values of this instance.
     */
    public Builder toBuilder() {
        // This starts from a fresh instance. The incidentEvents list is shared with the copy, not
        // duplicated.
        return new Builder()
                .incidentEvents(getIncidentEvents())
                .totalItemCount(getTotalItemCount())
                .pageCount(getPageCount())
                .page(getPage())
                .pageSize(getPageSize());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IncidentEventsViewModel {\n");
        sb.append("    incidentEvents: ").append(toIndentedString(incidentEvents)).append("\n");
        sb.append("    totalItemCount: ").append(toIndentedString(totalItemCount)).append("\n");
        sb.append("    pageCount: ").append(toIndentedString(pageCount)).append("\n");
        sb.append("    page: ").append(toIndentedString(page)).append("\n");
        sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}

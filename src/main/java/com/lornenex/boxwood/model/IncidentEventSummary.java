package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * IncidentEvent Summary
 */
public class IncidentEventSummary {
    /**
     * This constant is the JSON key Gson reads and writes for the field below. Renaming the Java
     * field leaves the wire name unchanged. Editing the constant changes the key for every payload
     * that carries it.
     */
    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    public static final String SERIALIZED_NAME_INCIDENT_CATEGORY = "incidentCategory";
    @SerializedName(SERIALIZED_NAME_INCIDENT_CATEGORY)
    private IncidentCategorySummary incidentCategory;

    public static final String SERIALIZED_NAME_INCIDENT_TYPE = "incidentType";
    @SerializedName(SERIALIZED_NAME_INCIDENT_TYPE)
    private IncidentTypeSummary incidentType;

    public static final String SERIALIZED_NAME_REPORTER = "reporter";
    @SerializedName(SERIALIZED_NAME_REPORTER)
    private String reporter;

    public static final String SERIALIZED_NAME_DATE_CREATED = "dateCreated";
    @SerializedName(SERIALIZED_NAME_DATE_CREATED)
    private ChangeDate dateCreated;

    /**
     * The list is stored and returned by reference and is never copied. Changes made through
     * getFacilities() therefore show in every object holding the same list, including copies made
     * by toBuilder().
     */
    public static final String SERIALIZED_NAME_FACILITIES = "facilities";
    @SerializedName(SERIALIZED_NAME_FACILITIES)
    private List<Facility> facilities;

    public static final String SERIALIZED_NAME_CUSTOM_LOCATION = "customLocation";
    @SerializedName(SERIALIZED_NAME_CUSTOM_LOCATION)
    private GeoLocation customLocation;

    public static final String SERIALIZED_NAME_SEVERITY_LEVEL = "severityLevel";
    @SerializedName(SERIALIZED_NAME_SEVERITY_LEVEL)
    private SeverityLevelSummary severityLevel;

    public static final String SERIALIZED_NAME_INCIDENT_EVENT_STATUS_SUMMARY = "incidentEventStatusSummary";
    @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT_STATUS_SUMMARY)
    private IncidentEventStatusSummary incidentEventStatusSummary;

    public static final String SERIALIZED_NAME_DATE_CLOSED = "dateClosed";
    @SerializedName(SERIALIZED_NAME_DATE_CLOSED)
    private ChangeDate dateClosed;

    /**
     * isArchived, like priority below, is boxed, so an absent JSON key leaves it null. Unboxing it
     * without a null check throws a NullPointerException.
     */
    public static final String SERIALIZED_NAME_IS_ARCHIVED = "isArchived";
    @SerializedName(SERIALIZED_NAME_IS_ARCHIVED)
    private Boolean isArchived;

    public static final String SERIALIZED_NAME_DATE_ARCHIVED = "dateArchived";
    @SerializedName(SERIALIZED_NAME_DATE_ARCHIVED)
    private ChangeDate dateArchived;

    public static final String SERIALIZED_NAME_PRIORITY = "priority";
    @SerializedName(SERIALIZED_NAME_PRIORITY)
    private Integer priority;

    /**
     * builder() starts from this constructor, and Gson also uses it when one exists. Every field
     * therefore starts null until a setter, the JSON or the full constructor fills it.
     */
    public IncidentEventSummary() {
    }

    /**
     * Arguments are matched by position only. dateCreated, dateClosed and dateArchived are all
     * ChangeDate, and id, name and reporter are all String, so swapping two of them still compiles
     * and silently stores the wrong value.
     */
    public IncidentEventSummary(
            String id,
            String name,
            IncidentCategorySummary incidentCategory,
            IncidentTypeSummary incidentType,
            String reporter,
            ChangeDate dateCreated,
            List<Facility> facilities,
            GeoLocation customLocation,
            SeverityLevelSummary severityLevel,
            IncidentEventStatusSummary incidentEventStatusSummary,
            ChangeDate dateClosed,
            Boolean isArchived,
            ChangeDate dateArchived,
            Integer priority) {
        // This runs the no-argument constructor first, so anything it sets up also applies to
        // objects built this way.
        this();
        this.id = id;
        this.name = name;
        this.incidentCategory = incidentCategory;
        this.incidentType = incidentType;
        this.reporter = reporter;
        this.dateCreated = dateCreated;
        this.facilities = facilities;
        this.customLocation = customLocation;
        this.severityLevel = severityLevel;
        this.incidentEventStatusSummary = incidentEventStatusSummary;
        this.dateClosed = dateClosed;
        this.isArchived = isArchived;
        this.dateArchived = dateArchived;
        this.priority = priority;
    }

    /**
     * Create builder for building {@link IncidentEventSummary}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * A null value is printed as the text null. Every newline in a nested value's own toString
     * gains four spaces, so its lines sit one level deeper than this class's fields. For example,
     * "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Configure fluent builder for initializing {@link IncidentEventSummary}.
     */
    public static class Builder {
        /**
         * Setters write straight into this object. Nothing is copied when build() is called.
         */
        private IncidentEventSummary instance;

        public Builder() {
            this(new IncidentEventSummary());
        }

        /**
         * The builder works on the given object itself, not a copy, so each setter changes the
         * caller's instance as it runs.
         */
        public Builder(IncidentEventSummary _instance) {
            this.instance = _instance;
        }

        /**
         * Finalized building instance
         * @return the built instance
         */
        public IncidentEventSummary build() {
            // The finally block runs after the return value has been taken, so the caller gets the
            // instance and the builder then drops it. A setter called afterwards throws a
            // NullPointerException, and a second build() returns null. One builder makes exactly
            // one object.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        /**
         * Set customLocation and return builder.
         * @param customLocation value to be set
         * @return builder instance
         */
        public Builder customLocation(GeoLocation customLocation) {
            instance.customLocation = customLocation;
            return this;
        }

        /**
         * Set dateArchived and return builder.
         * @param dateArchived value to be set
         * @return builder instance
         */
        public Builder dateArchived(ChangeDate dateArchived) {
            instance.dateArchived = dateArchived;
            return this;
        }

        /**
         * Set dateClosed and return builder.
         * @param dateClosed value to be set
         * @return builder instance
         */
        public Builder dateClosed(ChangeDate dateClosed) {
            instance.dateClosed = dateClosed;
            return this;
        }

        /**
         * Set dateCreated and return builder.
         * @param dateCreated value to be set
         * @return builder instance
         */
        public Builder dateCreated(ChangeDate dateCreated) {
            instance.dateCreated = dateCreated;
            return this;
        }

        /**
         * Set facilities and return builder.
         * @param facilities value to be set
         * @return builder instance
         */
        public Builder facilities(List<Facility> facilities) {
            instance.facilities = facilities;
            return this;
        }

        /**
         * Set id and return builder.
         * @param id value to be set
         * @return builder instance
         */
        public Builder id(String id) {
            instance.id = id;
            return this;
        }

        /**
         * Set incidentCategory and return builder.
         * @param incidentCategory value to be set
         * @return builder instance
         */
        public Builder incidentCategory(IncidentCategorySummary incidentCategory) {
            instance.incidentCategory = incidentCategory;
            return this;
        }

        /**
         * Set incidentEventStatusSummary and return builder.
         * @param incidentEventStatusSummary value to be set
         * @return builder instance
         */
        public Builder incidentEventStatusSummary(IncidentEventStatusSummary incidentEventStatusSummary) {
            instance.incidentEventStatusSummary = incidentEventStatusSummary;
            return this;
        }

        /**
         * Set incidentType and return builder.
         * @param incidentType value to be set
         * @return builder instance
         */
        public Builder incidentType(IncidentTypeSummary incidentType) {
            instance.incidentType = incidentType;
            return this;
        }

        /**
         * Set isArchived and return builder.
         * @param isArchived value to be set
         * @return builder instance
         */
        public Builder isArchived(Boolean isArchived) {
            instance.isArchived = isArchived;
            return this;
        }

        /**
         * Set name and return builder.
         * @param name value to be set
         * @return builder instance
         */
        public Builder name(String name) {
            instance.name = name;
            return this;
        }

        /**
         * Set priority and return builder.
         * @param priority value to be set
         * @return builder instance
         */
        public Builder priority(Integer priority) {
            instance.priority = priority;
            return this;
        }

        /**
         * Set reporter and return builder.
         * @param reporter value to be set
         * @return builder instance
         */
        public Builder reporter(String reporter) {
            instance.reporter = reporter;
            return this;
        }

        /**
         * Set severityLevel and return builder.
         * @param severityLevel value to be set
         * @return builder instance
         */
        public Builder severityLevel(SeverityLevelSummary severityLevel) {
            instance.severityLevel = severityLevel;
            return this;
        }

        @Override
        public String toString() {
            // getClass() prints as "class " followed by the builder's full name. After build() the
            // part in brackets reads null.
            return getClass() + "=(" +instance + ")";
        }
    }

    /**
     * Return unique identifier of the IncidentEvent.
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Return name of an IncidentEvent.
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Return incidentCategory of IncidentEvent.
     * @return incidentCategory
     */
    public IncidentCategorySummary getIncidentCategory() {
        return incidentCategory;
    }

    /**
     * Return incidentType of IncidentEvent.
     * @return incidentType
     */
    public IncidentTypeSummary getIncidentType() {
        return incidentType;
    }

    /**
     * Return reporter of IncidentEvent.
     * @return reporter
     */
    public String getReporter() {
        return reporter;
    }

    /**
     * Return dateCreated of IncidentEvent.
     * @return dateCreated
     */
    public ChangeDate getDateCreated() {
        return dateCreated;
    }

    /**
     * Return facilities of IncidentEvent.
     * @return facilities
     */
    public List<Facility> getFacilities() {
        return facilities;
    }

    /**
     * Return customLocation of IncidentEvent.
     * @return customLocation
     */
    public GeoLocation getCustomLocation() {
        return customLocation;
    }

    /**
     * Return severityLevel of IncidentEvent.
     * @return severityLevel
     */
    public SeverityLevelSummary getSeverityLevel() {
        return severityLevel;
    }

    /**
     * Return current status of an IncidentEvent.
     * @return incidentEventStatusSummary
     */
    public IncidentEventStatusSummary getIncidentEventStatusSummary() {
        return incidentEventStatusSummary;
    }

    /**
     * Return dateClosed of IncidentEvent.
     * @return dateClosed
     */
    public ChangeDate getDateClosed() {
        return dateClosed;
    }

    /**
     * Return isArchived of IncidentEvent.
     * @return isArchived
     */
    public Boolean getIsArchived() {
        return isArchived;
    }

    /**
     * Return dateArchived of IncidentEvent.
     * @return dateArchived
     */
    public ChangeDate getDateArchived() {
        return dateArchived;
    }

    /**
     * Return priority of IncidentEvent.
     * @return priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Equality requires the exact same class, so a subclass instance never equals one of this
     * class. All fourteen fields take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentEventSummary incidentEventSummary = (IncidentEventSummary) o;
        return Objects.equals(this.id, incidentEventSummary.id) &&
                Objects.equals(this.name, incidentEventSummary.name) &&
                Objects.equals(this.incidentCategory, incidentEventSummary.incidentCategory) &&
                Objects.equals(this.incidentType, incidentEventSummary.incidentType) &&
                Objects.equals(this.reporter, incidentEventSummary.reporter) &&
                Objects.equals(this.dateCreated, incidentEventSummary.dateCreated) &&
                Objects.equals(this.facilities, incidentEventSummary.facilities) &&
                Objects.equals(this.customLocation, incidentEventSummary.customLocation) &&
                Objects.equals(this.severityLevel, incidentEventSummary.severityLevel) &&
                Objects.equals(this.incidentEventStatusSummary, incidentEventSummary.incidentEventStatusSummary) &&
                Objects.equals(this.dateClosed, incidentEventSummary.dateClosed) &&
                Objects.equals(this.isArchived, incidentEventSummary.isArchived) &&
                Objects.equals(this.dateArchived, incidentEventSummary.dateArchived) &&
                Objects.equals(this.priority, incidentEventSummary.priority);
    }

    @Override
    public int hashCode() {
        // This must hash the same fields that equals compares. Otherwise two equal objects could
        // land in different hash buckets.
        return Objects.hash(id, name, incidentCategory, incidentType, reporter, dateCreated, facilities, customLocation, severityLevel, incidentEventStatusSummary, dateClosed, isArchived, dateArchived, priority);
    }

    /**
     * Create a builder initialized with the values of this instance.
     */
    public Builder toBuilder() {
        // This starts from a fresh instance, so using the returned builder never alters this
        // object. Values are copied by reference, so the facilities list and the nested summaries
        // are shared with the copy.
        return new Builder()
                .id(getId())
                .name(getName())
                .incidentCategory(getIncidentCategory())
                .incidentType(getIncidentType())
                .reporter(getReporter())
                .dateCreated(getDateCreated())
                .facilities(getFacilities())
                .customLocation(getCustomLocation())
                .severityLevel(getSeverityLevel())
                .incidentEventStatusSummary(getIncidentEventStatusSummary())
                .dateClosed(getDateClosed())
                .isArchived(getIsArchived())
                .dateArchived(getDateArchived())
                .priority(getPriority());
    }


    @Override
    public String toString() {
        // Each field goes on its own line as "name: value", with nested objects indented by
        // toIndentedString. The output is text for reading, not JSON.
        StringBuilder sb = new StringBuilder();
        sb.append("class IncidentEventSummary {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    incidentCategory: ").append(toIndentedString(incidentCategory)).append("\n");
        sb.append("    incidentType: ").append(toIndentedString(incidentType)).append("\n");
        sb.append("    reporter: ").append(toIndentedString(reporter)).append("\n");
        sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
        sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
        sb.append("    customLocation: ").append(toIndentedString(customLocation)).append("\n");
        sb.append("    severityLevel: ").append(toIndentedString(severityLevel)).append("\n");
        sb.append("    incidentEventStatusSummary: ").append(toIndentedString(incidentEventStatusSummary)).append("\n");
        sb.append("    dateClosed: ").append(toIndentedString(dateClosed)).append("\n");
        sb.append("    isArchived: ").append(toIndentedString(isArchived)).append("\n");
        sb.append("    dateArchived: ").append(toIndentedString(dateArchived)).append("\n");
        sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}

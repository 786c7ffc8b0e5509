package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * IncidentEventUserViewModel
 */
public class IncidentEventUserViewModel {
    /**
     * This constant is the JSON key Gson uses for the field below. Changing it changes the wire
     * format, while renaming the field does not.
     */
    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    /**
     * emails is held as a single String, not a list. Nothing in this class splits it or checks its
     * format.
     */
    public static final String SERIALIZED_NAME_EMAILS = "emails";
    @SerializedName(SERIALIZED_NAME_EMAILS)
    private String emails;

    public static final String SERIALIZED_NAME_UNIQUE_ID = "uniqueId";
    @SerializedName(SERIALIZED_NAME_UNIQUE_ID)
    private String uniqueId;

    /**
     * Gson and builder() both start from this constructor, so a field stays null when its key is
     * absent or no setter is called.
     */
    public IncidentEventUserViewModel() {
    }

    public IncidentEventUserViewModel(
            String id,
            String name,
            String emails,
            String uniqueId) {
        this();
        this.id = id;
        this.name = name;
        this.emails = emails;
        this.uniqueId = uniqueId;
    }

    /**
     * Create builder for building {@link IncidentEventUserViewModel}.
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
     * Configure fluent builder for initializing {@link IncidentEventUserViewModel}.
     */
    public static class Builder {
        private IncidentEventUserViewModel instance;

        public Builder() {
            this(new IncidentEventUserViewModel());
        }

        /**
         * Setters change the given object directly, not a copy of it.
         */
        public Builder(IncidentEventUserViewModel _instance) {
            this.instance = _instance;
        }

        /**
         * Finalized building instance
         * @return the built instance
         */
        public IncidentEventUserViewModel build() {
            // The builder hands over its instance and then forgets it. Later setter calls throw a
            // NullPointerException, and a second build() returns null.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        /**
         * Set emails and return builder.
         * @param emails value to be set
         * @return builder instance
         */
        public Builder emails(String emails) {
            instance.emails = emails;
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
         * Set name and return builder.
         * @param name value to be set
         * @return builder instance
         */
        public Builder name(String name) {
            instance.name = name;
            return this;
        }

        @Override
        public String toString() {
            // After build() the bracketed part reads null.
            return getClass() + "=(" +instance + ")";
        }

        /**
         * Set uniqueId and return builder.
         * @param uniqueId value to be set
         * @return builder instance
         */
        public Builder uniqueId(String uniqueId) {
            instance.uniqueId = uniqueId;
            return this;
        }
    }

    /**
     * Return emails of the user.
     * @return emails
     */
    public String getEmails() {
        return emails;
    }

    /**
     * Return id of the user.
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Return name of the user.
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Return uniqueId of the user.
     * @return uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentEventUserViewModel incidentEventUserViewModel = (IncidentEventUserViewModel) o;
        // Fields are compared here in a different order from hashCode, but the set is the same
        // four. A new field must be added to both.
        return Objects.equals(this.emails, incidentEventUserViewModel.emails) &&
                Objects.equals(this.id, incidentEventUserViewModel.id) &&
                Objects.equals(this.name, incidentEventUserViewModel.name) &&
                Objects.equals(this.uniqueId, incidentEventUserViewModel.uniqueId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, emails, uniqueId);
    }

    /**
     * Create a builder initialized with the values of this instance.
     */
    public Builder toBuilder() {
        // The copy starts from a new instance, so editing it never changes this object.
        return new Builder()
                .id(getId())
                .name(getName())
                .emails(getEmails())
                .uniqueId(getUniqueId());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IncidentEventUserViewModel {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    emails: ").append(toIndentedString(emails)).append("\n");
        sb.append("    uniqueId: ").append(toIndentedString(uniqueId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}

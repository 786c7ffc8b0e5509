/*
 * Carries an incident category's id, name and Classification as Gson maps them from JSON. It
 * offers the same construction paths as the other model types: a three-argument constructor, Gson
 * reflection, or a Builder that fills one instance in place and releases it from build. equals,
 * hashCode and toString all work over these three fields.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class IncidentCategorySummary {

    /**
     * These keys equal the SerializedName values on the fields and must change with them.
     */
    public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
    public static final String SERIALIZED_NAME_ID = "id";
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("classification")
    private Classification classification;

    public IncidentCategorySummary() {
    }

    public IncidentCategorySummary(String id, String name, Classification classification) {
        this();
        this.id = id;
        this.name = name;
        this.classification = classification;
    }

    /** Pay attention to the {@code null} check placement. */
    private static String toIndentedString(Object o) {
        // A null field prints as null; otherwise every newline in the value's text is followed by
        // four spaces, keeping a multi-line classification text indented one level.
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
        // The getClass comparison means a subclass instance is never equal to an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentCategorySummary incidentCategorySummary = (IncidentCategorySummary) o;
        return Objects.equals(this.id, incidentCategorySummary.id)
                && Objects.equals(this.name, incidentCategorySummary.name)
                && Objects.equals(this.classification, incidentCategorySummary.classification);
    }

    public Classification getClassification() {
        return classification;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal objects at equal hash codes.
        return Objects.hash(id, name, classification);
    }

    public Builder toBuilder() {
        // Fills a fresh Builder, so edits made through it leave this object unchanged.
        Builder builder = new Builder();
        return builder
                .id(getId())
                .name(getName())
                .classification(getClassification());
    }

    @Override
    public String toString() {
        return "class IncidentCategorySummary {\n"
                + "    id: " + toIndentedString(id) + "\n"
                + "    name: " + toIndentedString(name) + "\n"
                + "    classification: " + toIndentedString(classification) + "\n"
                + "}";
    }

    public static class Builder {

        private IncidentCategorySummary instance;

        public Builder() {
            this(new IncidentCategorySummary());
        }

        /**
         * No copy is made, so the setters write into the given object.
         */
        public Builder(IncidentCategorySummary instance) {
            this.instance = instance;
        }

        public IncidentCategorySummary build() {
            // The finally step nulls the field after the result is taken, so each Builder yields
            // one object; later setter calls throw NullPointerException.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        public Builder classification(Classification classification) {
            instance.classification = classification;
            return this;
        }

        public Builder id(String id) {
            instance.id = id;
            return this;
        }

        public Builder name(String name) {
            instance.name = name;
            return this;
        }

        @Override
        public String toString() {
            return getClass() + "=(" + instance + ")";
        }
    }
}

package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Incident Type Summary
 */
public class IncidentTypeSummary {
    /**
     * This constant is the JSON key Gson reads and writes for the field below. Renaming the Java
     * field keeps the wire name, but editing the constant changes it.
     */
    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    public static final String SERIALIZED_NAME_CLASSIFICATION = "classification";
    @SerializedName(SERIALIZED_NAME_CLASSIFICATION)
    private Classification classification;

    public static final String SERIALIZED_NAME_CATEGORY_ID = "categoryId";
    @SerializedName(SERIALIZED_NAME_CATEGORY_ID)
    private String categoryId;

    /**
     * showAssessment is a boxed Boolean, so it is null when the key is absent. Unboxing it without
     * a check throws a NullPointerException.
     */
    public static final String SERIALIZED_NAME_SHOW_ASSESSMENT = "showAssessment";
    @SerializedName(SERIALIZED_NAME_SHOW_ASSESSMENT)
    private Boolean showAssessment;

    public static final String SERIALIZED_NAME_LOUD_TONE_SETTINGS = "loudToneSettings";
    @SerializedName(SERIALIZED_NAME_LOUD_TONE_SETTINGS)
    private LoudToneSettings loudToneSettings;

    /**
     * The template is stored exactly as received. This class neither fills in nor validates it.
     */
    public static final String SERIALIZED_NAME_INCIDENT_EVENT_NAME_TEMPLATE = "incidentEventNameTemplate";
    @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT_NAME_TEMPLATE)
    private String incidentEventNameTemplate;

    /**
     * builder() starts from this constructor, and Gson uses it too, so absent keys leave their
     * fields null.
     */
    public IncidentTypeSummary() {
    }

    /**
     * id, name, categoryId and incidentEventNameTemplate are all String and are matched by
     * position only. Swapping any two of them compiles and stores the wrong value.
     */
    public IncidentTypeSummary(
            String id,
            String name,
            Classification classification,
            String categoryId,
            Boolean showAssessment,
            LoudToneSettings loudToneSettings,
            String incidentEventNameTemplate) {
        this();
        this.id = id;
        this.name = name;
        this.classification = classification;
        this.categoryId = categoryId;
        this.showAssessment = showAssessment;
        this.loudToneSettings = loudToneSettings;
        this.incidentEventNameTemplate = incidentEventNameTemplate;
    }

    /**
     * Create builder for building {@link IncidentTypeSummary}.
     * @return created builder
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * A null value prints as the text null. Newlines inside a nested value get four extra spaces
     * of indent, so a multi-line loudToneSettings or classification stays nested under its field
     * name.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Configure fluent builder for initializing {@link IncidentTypeSummary}.
     */
    public static class Builder {
        private IncidentTypeSummary instance;

        public Builder() {
            this(new IncidentTypeSummary());
        }

        /**
         * Setters modify the given instance directly, not a copy.
         */
        public Builder(IncidentTypeSummary _instance) {
            this.instance = _instance;
        }

        /**
         * Finalized building instance
         * @return the built instance
         */
        public IncidentTypeSummary build() {
            // The finally block clears the field after the return value is taken, so each builder
            // yields one object. Any setter call after build() throws a NullPointerException, and
            // a repeated build() returns null.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        /**
         * Set categoryId and return builder.
         * @param categoryId value to be set
         * @return builder instance
         */
        public Builder categoryId(String categoryId) {
            instance.categoryId = categoryId;
            return this;
        }

        /**
         * Set classification and return builder.
         * @param classification value to be set
         * @return builder instance
         */
        public Builder classification(Classification classification) {
            instance.classification = classification;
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
         * Set incidentEventNameTemplate and return builder.
         * @param incidentEventNameTemplate value to be set
         * @return builder instance
         */
        public Builder incidentEventNameTemplate(String incidentEventNameTemplate) {
            instance.incidentEventNameTemplate = incidentEventNameTemplate;
            return this;
        }

        /**
         * Set loudToneSettings and return builder.
         * @param loudToneSettings value to be set
         * @return builder instance
         */
        public Builder loudToneSettings(LoudToneSettings loudToneSettings) {
            instance.loudToneSettings = loudToneSettings;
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
         * Set showAssessment and return builder.
         * @param showAssessment value to be set
         * @return builder instance
         */
        public Builder showAssessment(Boolean showAssessment) {
            instance.showAssessment = showAssessment;
            return this;
        }

        @Override
        public String toString() {
            // This prints the builder's class name and the current instance, or null once build()
            // has run.
            return getClass() + "=(" +instance + ")";
        }
    }

    /**
     * Return categoryId of Incident Type.
     * @return categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Return classification of Incident Type.
     * @return classification
     */
    public Classification getClassification() {
        return classification;
    }

    /**
     * Return id of Incident Type.
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Return incidentEventNameTemplate of Incident Type.
     * @return incidentEventNameTemplate
     */
    public String getIncidentEventNameTemplate() {
        return incidentEventNameTemplate;
    }

    /**
     * Return loudToneSettings of Incident Type.
     * @return loudToneSettings
     */
    public LoudToneSettings getLoudToneSettings() {
        return loudToneSettings;
    }

    /**
     * Return name of Incident Type.
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * Return showAssessment of Incident Type.
     * @return showAssessment
     */
    public Boolean getShowAssessment() {
        return showAssessment;
    }

    /**
     * Only the exact same class can be equal, and all seven fields, including the nested
     * classification and loudToneSettings, must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentTypeSummary incidentTypeSummary = (IncidentTypeSummary) o;
        return Objects.equals(this.id, incidentTypeSummary.id) &&
                Objects.equals(this.name, incidentTypeSummary.name) &&
                Objects.equals(this.classification, incidentTypeSummary.classification) &&
                Objects.equals(this.categoryId, incidentTypeSummary.categoryId) &&
                Objects.equals(this.showAssessment, incidentTypeSummary.showAssessment) &&
                Objects.equals(this.loudToneSettings, incidentTypeSummary.loudToneSettings) &&
                Objects.equals(this.incidentEventNameTemplate, incidentTypeSummary.incidentEventNameTemplate);
    }

    @Override
    public int hashCode() {
        // This hashes the same seven fields that equals compares, so equal objects hash alike.
        return Objects.hash(id, name, classification, categoryId, showAssessment, loudToneSettings, incidentEventNameTemplate);
    }

    /**
     * Create a builder initialized with the values of this instance.
     */
    public Builder toBuilder() {
        // The copy starts from a new instance. Nested objects such as loudToneSettings are shared
        // by reference with this one.
        return new Builder()
                .id(getId())
                .name(getName())
                .classification(getClassification())
                .categoryId(getCategoryId())
                .showAssessment(getShowAssessment())
                .loudToneSettings(getLoudToneSettings())
                .incidentEventNameTemplate(getIncidentEventNameTemplate());
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class IncidentTypeSummary {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    classification: ").append(toIndentedString(classification)).append("\n");
        sb.append("    categoryId: ").append(toIndentedString(categoryId)).append("\n");
        sb.append("    showAssessment: ").append(toIndentedString(showAssessment)).append("\n");
        sb.append("    loudToneSettings: ").append(toIndentedString(loudToneSettings)).append("\n");
        sb.append("    incidentEventNameTemplate: ").append(toIndentedString(incidentEventNameTemplate)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}

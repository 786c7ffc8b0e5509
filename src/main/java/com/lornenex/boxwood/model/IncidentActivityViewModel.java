/*
 * Describes one entry in an incident's activity feed: identifiers, an IncidentActivityKind,
 * display texts, a user and a Joda-Time DateTime timestamp, mapped to JSON keys by Gson. Values
 * come in through the nine-argument constructor, through Gson reflection, or through the nested
 * Builder, which fills one instance in place and releases it from build. toBuilder seeds a new
 * Builder with every current field, so a modified copy can be built while the original stays as it
 * was. equals, hashCode and toString each cover all nine fields in the same order.
 */
package com.lornenex.boxwood.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

public class IncidentActivityViewModel {

    /**
     * Each constant matches the key in one SerializedName annotation below, so both must change
     * together.
     */
    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    public static final String SERIALIZED_NAME_EVENT_ID = "eventId";
    public static final String SERIALIZED_NAME_ID = "id";
    public static final String SERIALIZED_NAME_KIND = "kind";
    public static final String SERIALIZED_NAME_RELATED_ID = "relatedId";
    public static final String SERIALIZED_NAME_SUBTITLE = "subtitle";
    public static final String SERIALIZED_NAME_TIMESTAMP = "timestamp";
    public static final String SERIALIZED_NAME_TITLE = "title";
    public static final String SERIALIZED_NAME_USER = "user";
    @SerializedName("id")
    private String id;
    @SerializedName("eventId")
    private String eventId;
    /**
     * kind is read and written through IncidentActivityKind's own adapter, so JSON carries strings
     * like "Chat", and any unlisted string fails parsing.
     */
    @SerializedName("kind")
    private IncidentActivityKind kind;
    @SerializedName("relatedId")
    private String relatedId;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("description")
    private String description;
    @SerializedName("user")
    private String user;
    @SerializedName("timestamp")
    private DateTime timestamp;

    public IncidentActivityViewModel() {
    }

    public IncidentActivityViewModel(
            String id,
            String eventId,
            IncidentActivityKind kind,
            String relatedId,
            String title,
            String subtitle,
            String description,
            String user,
            DateTime timestamp) {
        // The no-argument constructor sets nothing, so each field ends up exactly as passed, with
        // null allowed for every one.
        this();
        this.id = id;
        this.eventId = eventId;
        this.kind = kind;
        this.relatedId = relatedId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.user = user;
        this.timestamp = timestamp;
    }

    /** Pay attention to the {@code null} check placement. */
    private static String toIndentedString(Object o) {
        // Returns the word null for a null field; otherwise inserts four spaces after each newline
        // of the value's text, so "x\ny" becomes "x\n    y" and multi-line values line up inside
        // the enclosing block.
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
        // getClass equality rather than instanceof keeps a subclass from ever comparing equal to
        // this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IncidentActivityViewModel incidentActivityViewModel = (IncidentActivityViewModel) o;
        return Objects.equals(this.id, incidentActivityViewModel.id)
                && Objects.equals(this.eventId, incidentActivityViewModel.eventId)
                && Objects.equals(this.kind, incidentActivityViewModel.kind)
                && Objects.equals(this.relatedId, incidentActivityViewModel.relatedId)
                && Objects.equals(this.title, incidentActivityViewModel.title)
                && Objects.equals(this.subtitle, incidentActivityViewModel.subtitle)
                && Objects.equals(this.description, incidentActivityViewModel.description)
                && Objects.equals(this.user, incidentActivityViewModel.user)
                && Objects.equals(this.timestamp, incidentActivityViewModel.timestamp);
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getId() {
        return id;
    }

    public IncidentActivityKind getKind() {
        return kind;
    }

    public String getRelatedId() {
        return relatedId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        // Uses the same fields that equals compares, so the equals and hashCode contract holds;
        // changing one list of fields means changing the other.
        return Objects.hash(id, eventId, kind, relatedId, title, subtitle, description, user, timestamp);
    }

    public Builder toBuilder() {
        // The new Builder holds a fresh instance, so its setters never touch this object; the
        // timestamp reference is shared, which does no harm because Joda-Time DateTime is
        // immutable.
        Builder builder = new Builder();
        return builder
                .id(getId())
                .eventId(getEventId())
                .kind(getKind())
                .relatedId(getRelatedId())
                .title(getTitle())
                .subtitle(getSubtitle())
                .description(getDescription())
                .user(getUser())
                .timestamp(getTimestamp());
    }

    @Override
    public String toString() {
        // kind prints through its toString, which gives the wire string, e.g. "Poll" rather than
        // POLL.
        return "class IncidentActivityViewModel {\n"
                + "    id: " + toIndentedString(id) + "\n"
                + "    eventId: " + toIndentedString(eventId) + "\n"
                + "    kind: " + toIndentedString(kind) + "\n"
                + "    relatedId: " + toIndentedString(relatedId) + "\n"
                + "    title: " + toIndentedString(title) + "\n"
                + "    subtitle: " + toIndentedString(subtitle) + "\n"
                + "    description: " + toIndentedString(description) + "\n"
                + "    user: " + toIndentedString(user) + "\n"
                + "    timestamp: " + toIndentedString(timestamp) + "\n"
                + "}";
    }

    public static class Builder {

        /**
         * The single object under construction; build sets it to null.
         */
        private IncidentActivityViewModel instance;

        public Builder() {
            this(new IncidentActivityViewModel());
        }

        /**
         * Uses the given object itself, so the setters alter the caller's object directly rather
         * than a copy.
         */
        public Builder(IncidentActivityViewModel instance) {
            this.instance = instance;
        }

        public IncidentActivityViewModel build() {
            // finally runs after the return value is captured, so the caller gets the built object
            // and the Builder drops it; any further setter throws NullPointerException and another
            // build returns null.
            try {
                return instance;
            } finally {
                instance = null;
            }
        }

        public Builder description(String description) {
            instance.description = description;
            return this;
        }

        public Builder eventId(String eventId) {
            instance.eventId = eventId;
            return this;
        }

        public Builder id(String id) {
            instance.id = id;
            return this;
        }

        public Builder kind(IncidentActivityKind kind) {
            instance.kind = kind;
            return this;
        }

        public Builder relatedId(String relatedId) {
            instance.relatedId = relatedId;
            return this;
        }

        public Builder subtitle(String subtitle) {
            instance.subtitle = subtitle;
            return this;
        }

        public Builder timestamp(DateTime timestamp) {
            instance.timestamp = timestamp;
            return this;
        }

        public Builder title(String title) {
            instance.title = title;
            return this;
        }

        @Override
        public String toString() {
            // getClass here yields the Builder's class, and the instance part reads null once
            // build has run.
            return getClass() + "=(" + instance + ")";
        }

        public Builder user(String user) {
            instance.user = user;
            return this;
        }
    }
}

/*
 * Holds one task in a task-list creation request: a sequence number, a title, a description and an
 * external id, each mapped to a JSON key through Gson's @SerializedName. Fields are set either
 * through fluent methods that return the same instance or through void setters. equals, hashCode
 * and toString all cover the same four fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CreateTaskRequest {
    public static final String SERIALIZED_NAME_SEQUENCE = "sequence";
    public static final String SERIALIZED_NAME_TITLE = "title";
    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";

    /**
     * Boxed so that null means unset; nothing in this class checks or orders tasks by this value.
     */
    @SerializedName(SERIALIZED_NAME_SEQUENCE)
    private Integer sequence;

    @SerializedName(SERIALIZED_NAME_TITLE)
    @Nonnull
    private String title;

    @SerializedName(SERIALIZED_NAME_DESCRIPTION)
    private String description;

    @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
    private String externalId;

    /**
     * Formats one value for toString: null becomes the text null, and each newline gains four
     * spaces of indent, so a description "a\nb" prints as "a\n    b".
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        } else {
            return o.toString().replace("\n", "\n    ");
        }
    }

    public CreateTaskRequest description(@Nullable String description) {
        this.description = description;
        return this;
    }

    /**
     * Uses getClass, so a subclass instance never equals a CreateTaskRequest. Two nulls in the
     * same field count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateTaskRequest createTaskRequest = (CreateTaskRequest) o;
        return Objects.equals(this.sequence, createTaskRequest.sequence) &&
                Objects.equals(this.title, createTaskRequest.title) &&
                Objects.equals(this.description, createTaskRequest.description) &&
                Objects.equals(this.externalId, createTaskRequest.externalId);
    }

    public CreateTaskRequest externalId(@Nullable String externalId) {
        this.externalId = externalId;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExternalId() {
        return this.externalId;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    @Nonnull
    public String getTitle() {
        return this.title;
    }

    /**
     * Hashes the same four fields that equals compares, keeping equal tasks' hashes equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.sequence, this.title, this.description, this.externalId);
    }

    public CreateTaskRequest sequence(@Nullable Integer sequence) {
        this.sequence = sequence;
        return this;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setExternalId(@Nullable String externalId) {
        this.externalId = externalId;
    }

    public void setSequence(@Nullable Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    public CreateTaskRequest title(@Nonnull String title) {
        this.title = title;
        return this;
    }

    /**
     * Prints one field per line, indented four spaces, between "class CreateTaskRequest {" and
     * "}"; when this task sits inside a task-list request, that request's toString indents these
     * lines one level further.
     */
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("class CreateTaskRequest {\n    sequence: ").append(toIndentedString(this.sequence)).append("\n    title: ").append(toIndentedString(this.title)).append("\n    description: ").append(toIndentedString(this.description)).append("\n    externalId: ");
        return append.append(toIndentedString(this.externalId)).append("\n}").toString();
    }
}

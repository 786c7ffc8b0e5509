/*
 * Describes one task as a Gson-mapped bean: id, externalId, title, description, completion and
 * skip flags, its TaskActivity list and the TaskSummaryTasklist it belongs to. Values go in
 * through chainable methods that return this or through plain setters, and come out through
 * getters that may return null. The two flags start false and the activity list starts empty, so a
 * new summary reads as an unfinished, unskipped task with no activities until something sets them.
 * equals, hashCode and toString cover the same eight fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public class TaskSummary {

    public static final String SERIALIZED_NAME_ACTIVITIES = "activities";
    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
    public static final String SERIALIZED_NAME_ID = "id";
    public static final String SERIALIZED_NAME_IS_COMPLETE = "isComplete";
    public static final String SERIALIZED_NAME_IS_SKIPPED = "isSkipped";
    public static final String SERIALIZED_NAME_TASKLIST = "tasklist";
    public static final String SERIALIZED_NAME_TITLE = "title";
    @SerializedName(SERIALIZED_NAME_DESCRIPTION)
    private String description;
    @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
    private String externalId;
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;
    @SerializedName(SERIALIZED_NAME_TASKLIST)
    private TaskSummaryTasklist tasklist;
    @SerializedName(SERIALIZED_NAME_TITLE)
    private String title;
    /**
     * Defaults to false, not null, so a summary built without this key reads as not complete.
     * isComplete(null) still stores null, and that summary then no longer equals one left at the
     * default.
     */
    @SerializedName(SERIALIZED_NAME_IS_COMPLETE)
    private Boolean isComplete = false;
    @SerializedName(SERIALIZED_NAME_IS_SKIPPED)
    private Boolean isSkipped = false;
    /**
     * Starts empty so addActivitiesItem can append straight away on a new object.
     */
    @SerializedName(SERIALIZED_NAME_ACTIVITIES)
    private List<TaskActivity> activities = new ArrayList<>();

    public TaskSummary() {
    }

    /**
     * Pushes each line after the first four spaces right, so a nested activity or tasklist dump
     * sits indented under its label. A null value prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }

        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up here. Passing
     * null clears the field.
     */
    public TaskSummary activities(@Nullable List<TaskActivity> activities) {
        this.activities = activities;
        return this;
    }

    /**
     * Recreates the list first when activities(null) or setActivities(null) has left it null, so
     * the add cannot throw.
     */
    public TaskSummary addActivitiesItem(TaskActivity activitiesItem) {
        if (this.activities == null) {
            this.activities = new ArrayList<>();
        }
        this.activities.add(activitiesItem);
        return this;
    }

    /**
     * Returns the live list, not a copy; edits through it change this summary and its equality.
     */
    @Nullable
    public List<TaskActivity> getActivities() {
        return activities;
    }

    public TaskSummary description(@Nullable String description) {
        this.description = description;
        return this;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public TaskSummary externalId(@Nullable String externalId) {
        this.externalId = externalId;
        return this;
    }

    @Nullable
    public String getExternalId() {
        return externalId;
    }

    public TaskSummary id(@Nullable String id) {
        this.id = id;
        return this;
    }

    @Nullable
    public String getId() {
        return id;
    }

    public TaskSummary isComplete(@Nullable Boolean isComplete) {
        this.isComplete = isComplete;
        return this;
    }

    @Nullable
    public Boolean getIsComplete() {
        return isComplete;
    }

    public TaskSummary isSkipped(@Nullable Boolean isSkipped) {
        this.isSkipped = isSkipped;
        return this;
    }

    @Nullable
    public Boolean getIsSkipped() {
        return isSkipped;
    }

    /**
     * Null until tasklist() or setTasklist() is called, since the field has no default.
     */
    @Nullable
    public TaskSummaryTasklist getTasklist() {
        return tasklist;
    }

    public TaskSummary title(@Nullable String title) {
        this.title = title;
        return this;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setActivities(@Nullable List<TaskActivity> activities) {
        this.activities = activities;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setExternalId(@Nullable String externalId) {
        this.externalId = externalId;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setIsComplete(@Nullable Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsSkipped(@Nullable Boolean isSkipped) {
        this.isSkipped = isSkipped;
    }

    public void setTasklist(@Nullable TaskSummaryTasklist tasklist) {
        this.tasklist = tasklist;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public TaskSummary tasklist(@Nullable TaskSummaryTasklist tasklist) {
        this.tasklist = tasklist;
        return this;
    }

    /**
     * Requires exactly the same class and all eight fields equal. Activities compare in order,
     * element by element.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TaskSummary taskSummary = (TaskSummary) o;
        return Objects.equals(this.id, taskSummary.id) && Objects.equals(this.externalId, taskSummary.externalId) && Objects.equals(this.title, taskSummary.title) && Objects.equals(this.description, taskSummary.description) && Objects.equals(this.isComplete, taskSummary.isComplete) && Objects.equals(this.isSkipped, taskSummary.isSkipped) && Objects.equals(this.activities, taskSummary.activities) && Objects.equals(this.tasklist, taskSummary.tasklist);
    }

    /**
     * Uses the same eight fields as equals, so equal summaries hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, externalId, title, description, isComplete, isSkipped, activities, tasklist);
    }

    /**
     * Lists fields in equals order, with nested values passed through toIndentedString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TaskSummary {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
        sb.append("    title: ").append(toIndentedString(title)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    isComplete: ").append(toIndentedString(isComplete)).append("\n");
        sb.append("    isSkipped: ").append(toIndentedString(isSkipped)).append("\n");
        sb.append("    activities: ").append(toIndentedString(activities)).append("\n");
        sb.append("    tasklist: ").append(toIndentedString(tasklist)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

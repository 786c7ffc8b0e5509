/*
 * Pairs a Person with four role flags (manager, activator, assignee, watcher) as a Gson-mapped
 * bean. Every field starts null, so an unset flag is told apart from false by equals and hashCode.
 * Values go in through chainable methods or plain setters and come back through getters that may
 * return null.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import javax.annotation.Nullable;

public class TasklistUser {

    public static final String SERIALIZED_NAME_IS_ACTIVATOR = "isActivator";
    public static final String SERIALIZED_NAME_IS_ASSIGNEE = "isAssignee";
    public static final String SERIALIZED_NAME_IS_MANAGER = "isManager";
    public static final String SERIALIZED_NAME_IS_WATCHER = "isWatcher";
    public static final String SERIALIZED_NAME_USER = "user";
    /**
     * Each flag starts null; unboxing an unset one to boolean throws NullPointerException.
     */
    @SerializedName(SERIALIZED_NAME_IS_ACTIVATOR)
    private Boolean isActivator;
    @SerializedName(SERIALIZED_NAME_IS_ASSIGNEE)
    private Boolean isAssignee;
    @SerializedName(SERIALIZED_NAME_IS_MANAGER)
    private Boolean isManager;
    @SerializedName(SERIALIZED_NAME_IS_WATCHER)
    private Boolean isWatcher;
    /**
     * Null until user() or setUser() sets it.
     */
    @SerializedName(SERIALIZED_NAME_USER)
    private Person user;

    public TasklistUser() {
    }

    /**
     * Shifts each line of a nested value after the first four spaces right, so the user's
     * multi-line toString sits under its label. Null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }

        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable setter: stores the value, null included, and returns this.
     */
    public TasklistUser isActivator(@Nullable Boolean isActivator) {
        this.isActivator = isActivator;
        return this;
    }

    @Nullable
    public Boolean getIsActivator() {
        return isActivator;
    }

    public TasklistUser isAssignee(@Nullable Boolean isAssignee) {
        this.isAssignee = isAssignee;
        return this;
    }

    @Nullable
    public Boolean getIsAssignee() {
        return isAssignee;
    }

    public TasklistUser isManager(@Nullable Boolean isManager) {
        this.isManager = isManager;
        return this;
    }

    @Nullable
    public Boolean getIsManager() {
        return isManager;
    }

    public TasklistUser isWatcher(@Nullable Boolean isWatcher) {
        this.isWatcher = isWatcher;
        return this;
    }

    @Nullable
    public Boolean getIsWatcher() {
        return isWatcher;
    }

    public TasklistUser user(@Nullable Person user) {
        this.user = user;
        return this;
    }

    /**
     * May return null, since the user field has no default.
     */
    @Nullable
    public Person getUser() {
        return user;
    }

    public void setIsActivator(@Nullable Boolean isActivator) {
        this.isActivator = isActivator;
    }

    public void setIsAssignee(@Nullable Boolean isAssignee) {
        this.isAssignee = isAssignee;
    }

    public void setIsManager(@Nullable Boolean isManager) {
        this.isManager = isManager;
    }

    public void setIsWatcher(@Nullable Boolean isWatcher) {
        this.isWatcher = isWatcher;
    }

    public void setUser(@Nullable Person user) {
        this.user = user;
    }

    /**
     * Requires exactly the same class, an equal user, and all four flags equal, where null and
     * false count as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TasklistUser tasklistUser = (TasklistUser) o;
        return Objects.equals(this.user, tasklistUser.user) && Objects.equals(this.isManager, tasklistUser.isManager) && Objects.equals(this.isActivator, tasklistUser.isActivator) && Objects.equals(this.isAssignee, tasklistUser.isAssignee) && Objects.equals(this.isWatcher, tasklistUser.isWatcher);
    }

    /**
     * Hashes the same five fields equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(user, isManager, isActivator, isAssignee, isWatcher);
    }

    /**
     * Prints the user first, then the flags in equals order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TasklistUser {\n");
        sb.append("    user: ").append(toIndentedString(user)).append("\n");
        sb.append("    isManager: ").append(toIndentedString(isManager)).append("\n");
        sb.append("    isActivator: ").append(toIndentedString(isActivator)).append("\n");
        sb.append("    isAssignee: ").append(toIndentedString(isAssignee)).append("\n");
        sb.append("    isWatcher: ").append(toIndentedString(isWatcher)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Pairs a GroupSummary with four role flags (manager, activator, assignee, watcher) as a
 * Gson-mapped bean. The flags have no default, so each stays null until set, and null is kept
 * apart from false in equals and hashCode. Values are set through chainable methods or plain
 * setters and read back through getters that may return null.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import javax.annotation.Nullable;

public class TasklistGroup {

    public static final String SERIALIZED_NAME_GROUP = "group";
    public static final String SERIALIZED_NAME_IS_ACTIVATOR = "isActivator";
    public static final String SERIALIZED_NAME_IS_ASSIGNEE = "isAssignee";
    public static final String SERIALIZED_NAME_IS_MANAGER = "isManager";
    public static final String SERIALIZED_NAME_IS_WATCHER = "isWatcher";
    /**
     * Null until group() or setGroup() supplies one.
     */
    @SerializedName(SERIALIZED_NAME_GROUP)
    private GroupSummary group;
    /**
     * No initializer, unlike TasklistUserRequest's flags, so an unset role reads as null rather
     * than false.
     */
    @SerializedName(SERIALIZED_NAME_IS_ACTIVATOR)
    private Boolean isActivator;
    @SerializedName(SERIALIZED_NAME_IS_ASSIGNEE)
    private Boolean isAssignee;
    @SerializedName(SERIALIZED_NAME_IS_MANAGER)
    private Boolean isManager;
    @SerializedName(SERIALIZED_NAME_IS_WATCHER)
    private Boolean isWatcher;

    public TasklistGroup() {
    }

    /**
     * Indents a nested multi-line value, such as the group's own toString, by four spaces after
     * each line break. Null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }

        return o.toString().replace("\n", "\n    ");
    }

    /**
     * May return null, because the group field has no default.
     */
    @Nullable
    public GroupSummary getGroup() {
        return group;
    }

    public TasklistGroup group(@Nullable GroupSummary group) {
        this.group = group;
        return this;
    }

    @Nullable
    public Boolean getIsActivator() {
        return isActivator;
    }

    /**
     * Chainable setter: stores the value, null included, and returns this, so calls like
     * group(g).isManager(true) can follow one another.
     */
    public TasklistGroup isActivator(@Nullable Boolean isActivator) {
        this.isActivator = isActivator;
        return this;
    }

    @Nullable
    public Boolean getIsAssignee() {
        return isAssignee;
    }

    public TasklistGroup isAssignee(@Nullable Boolean isAssignee) {
        this.isAssignee = isAssignee;
        return this;
    }

    @Nullable
    public Boolean getIsManager() {
        return isManager;
    }

    public TasklistGroup isManager(@Nullable Boolean isManager) {
        this.isManager = isManager;
        return this;
    }

    @Nullable
    public Boolean getIsWatcher() {
        return isWatcher;
    }

    public TasklistGroup isWatcher(@Nullable Boolean isWatcher) {
        this.isWatcher = isWatcher;
        return this;
    }

    public void setGroup(@Nullable GroupSummary group) {
        this.group = group;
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

    /**
     * Equal only for exactly the same class with the group and all four flags equal; a flag left
     * null differs from one set to false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TasklistGroup tasklistGroup = (TasklistGroup) o;
        return Objects.equals(this.group, tasklistGroup.group) && Objects.equals(this.isManager, tasklistGroup.isManager) && Objects.equals(this.isActivator, tasklistGroup.isActivator) && Objects.equals(this.isAssignee, tasklistGroup.isAssignee) && Objects.equals(this.isWatcher, tasklistGroup.isWatcher);
    }

    /**
     * Covers the same five fields as equals, in the same order.
     */
    @Override
    public int hashCode() {
        return Objects.hash(group, isManager, isActivator, isAssignee, isWatcher);
    }

    /**
     * Prints the group first, then the flags in equals order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TasklistGroup {\n");
        sb.append("    group: ").append(toIndentedString(group)).append("\n");
        sb.append("    isManager: ").append(toIndentedString(isManager)).append("\n");
        sb.append("    isActivator: ").append(toIndentedString(isActivator)).append("\n");
        sb.append("    isAssignee: ").append(toIndentedString(isAssignee)).append("\n");
        sb.append("    isWatcher: ").append(toIndentedString(isWatcher)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

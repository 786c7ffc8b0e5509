/*
 * Carries the data for assigning a user to a task list as a Gson-mapped bean: a numeric userId, an
 * externalId string, and the four role flags. Nothing in the class requires either identifier or
 * checks that both agree. The flags start false rather than null, so a freshly built request
 * already holds a false value for every role until one is turned on. Values are set through
 * chainable methods or plain setters, and equals, hashCode and toString cover all six fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import javax.annotation.Nullable;

public class TasklistUserRequest {

    public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
    public static final String SERIALIZED_NAME_IS_ACTIVATOR = "isActivator";
    public static final String SERIALIZED_NAME_IS_ASSIGNEE = "isAssignee";
    public static final String SERIALIZED_NAME_IS_MANAGER = "isManager";
    public static final String SERIALIZED_NAME_IS_WATCHER = "isWatcher";
    public static final String SERIALIZED_NAME_USER_ID = "userId";
    /**
     * Null unless set; no check ties it to userId.
     */
    @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
    private String externalId;
    /**
     * Boxed Integer, so an unset id is null rather than 0.
     */
    @SerializedName(SERIALIZED_NAME_USER_ID)
    private Integer userId;
    /**
     * Starts false, so a request built through the no-argument constructor, including one built by
     * Gson without this key, carries false rather than null. isActivator(null) can still store
     * null.
     */
    @SerializedName(SERIALIZED_NAME_IS_ACTIVATOR)
    private Boolean isActivator = false;
    @SerializedName(SERIALIZED_NAME_IS_ASSIGNEE)
    private Boolean isAssignee = false;
    @SerializedName(SERIALIZED_NAME_IS_MANAGER)
    private Boolean isManager = false;
    @SerializedName(SERIALIZED_NAME_IS_WATCHER)
    private Boolean isWatcher = false;

    public TasklistUserRequest() {
    }

    /**
     * Indents a nested multi-line value four spaces after each line break; null prints as null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }

        return o.toString().replace("\n", "\n    ");
    }

    public TasklistUserRequest externalId(@Nullable String externalId) {
        this.externalId = externalId;
        return this;
    }

    @Nullable
    public String getExternalId() {
        return externalId;
    }

    /**
     * Chainable setter: stores the value, null included, and returns this, e.g. new
     * TasklistUserRequest().userId(5).isManager(true).
     */
    public TasklistUserRequest isActivator(@Nullable Boolean isActivator) {
        this.isActivator = isActivator;
        return this;
    }

    @Nullable
    public Boolean getIsActivator() {
        return isActivator;
    }

    public TasklistUserRequest isAssignee(@Nullable Boolean isAssignee) {
        this.isAssignee = isAssignee;
        return this;
    }

    @Nullable
    public Boolean getIsAssignee() {
        return isAssignee;
    }

    public TasklistUserRequest isManager(@Nullable Boolean isManager) {
        this.isManager = isManager;
        return this;
    }

    @Nullable
    public Boolean getIsManager() {
        return isManager;
    }

    public TasklistUserRequest isWatcher(@Nullable Boolean isWatcher) {
        this.isWatcher = isWatcher;
        return this;
    }

    @Nullable
    public Boolean getIsWatcher() {
        return isWatcher;
    }

    /**
     * May return null, since userId has no default.
     */
    @Nullable
    public Integer getUserId() {
        return userId;
    }

    public TasklistUserRequest userId(@Nullable Integer userId) {
        this.userId = userId;
        return this;
    }

    public void setExternalId(@Nullable String externalId) {
        this.externalId = externalId;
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

    public void setUserId(@Nullable Integer userId) {
        this.userId = userId;
    }

    /**
     * Requires exactly the same class and all six fields equal. A flag set to null differs from
     * the default false, so a request with isWatcher(null) does not equal a fresh one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TasklistUserRequest tasklistUserRequest = (TasklistUserRequest) o;
        return Objects.equals(this.userId, tasklistUserRequest.userId) && Objects.equals(this.externalId, tasklistUserRequest.externalId) && Objects.equals(this.isManager, tasklistUserRequest.isManager) && Objects.equals(this.isActivator, tasklistUserRequest.isActivator) && Objects.equals(this.isAssignee, tasklistUserRequest.isAssignee) && Objects.equals(this.isWatcher, tasklistUserRequest.isWatcher);
    }

    /**
     * Hashes the same six fields as equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId, externalId, isManager, isActivator, isAssignee, isWatcher);
    }

    /**
     * Prints fields in equals order: ids first, then the four flags.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TasklistUserRequest {\n");
        sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
        sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
        sb.append("    isManager: ").append(toIndentedString(isManager)).append("\n");
        sb.append("    isActivator: ").append(toIndentedString(isActivator)).append("\n");
        sb.append("    isAssignee: ").append(toIndentedString(isAssignee)).append("\n");
        sb.append("    isWatcher: ").append(toIndentedString(isWatcher)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

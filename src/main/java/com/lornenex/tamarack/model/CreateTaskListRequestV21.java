/*
 * Holds the data for a request that creates a task list, with each field mapped to a JSON key
 * through Gson's @SerializedName and each key also exposed as a public constant. Callers fill it
 * either through fluent methods, which assign a field and return the same instance for chaining,
 * or through void setters; the add...Item methods append to a list field and first create an empty
 * list if that field is null. equals, hashCode and toString all cover the same nineteen fields, so
 * two requests are equal only when every field matches, including the contents and order of each
 * list. No code in this class checks the @Nonnull markers, so marked fields can still hold null.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CreateTaskListRequestV21 {
    public static final String SERIALIZED_NAME_FACILITIES = "facilities";
    public static final String SERIALIZED_NAME_TITLE = "title";
    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    public static final String SERIALIZED_NAME_FROM_TEMPLATE_ID = "fromTemplateId";
    public static final String SERIALIZED_NAME_INCIDENT_ID = "incidentId";
    public static final String SERIALIZED_NAME_INCIDENT_EVENT = "incidentEvent";
    public static final String SERIALIZED_NAME_INCIDENT_TYPE = "incidentType";
    public static final String SERIALIZED_NAME_INCIDENT_TYPES = "incidentTypes";
    public static final String SERIALIZED_NAME_GROUP_PATH = "groupPath";
    public static final String SERIALIZED_NAME_GROUP_ORDER = "groupOrder";
    public static final String SERIALIZED_NAME_TASKS = "tasks";
    public static final String SERIALIZED_NAME_USERS = "users";
    public static final String SERIALIZED_NAME_USER_SEARCHES = "userSearches";
    public static final String SERIALIZED_NAME_GROUPS = "groups";
    public static final String SERIALIZED_NAME_GROUP_SEARCHES = "groupSearches";
    public static final String SERIALIZED_NAME_PRIORITY = "priority";
    public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
    public static final String SERIALIZED_NAME_METADATA = "metadata";
    public static final String SERIALIZED_NAME_EXCLUDE_SKIPPED = "excludeSkipped";

    @SerializedName(SERIALIZED_NAME_TITLE)
    @Nonnull
    private String title;

    @SerializedName(SERIALIZED_NAME_DESCRIPTION)
    private String description;

    @SerializedName(SERIALIZED_NAME_FROM_TEMPLATE_ID)
    private String fromTemplateId;

    @SerializedName(SERIALIZED_NAME_INCIDENT_ID)
    private String incidentId;

    /**
     * The single incidentType below and the incidentTypes list are separate fields: setting one
     * leaves the other unchanged, and equals compares both.
     */
    @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT)
    private IncidentEvent incidentEvent;

    @SerializedName(SERIALIZED_NAME_INCIDENT_TYPE)
    private IncidentType incidentType;

    /**
     * List fields start as an empty ArrayList, so a new request has an empty list rather than null
     * and add...Item calls can append straight away; the setters and fluent methods can still
     * replace a list with null.
     */
    @SerializedName(value = SERIALIZED_NAME_INCIDENT_TYPES)
    private List<IncidentType> incidentTypes = new ArrayList<>();

    @SerializedName(value = SERIALIZED_NAME_FACILITIES)
    private List<Facility> facilities = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_GROUP_PATH)
    private String groupPath;

    /**
     * Boxed so that null can mean unset; with Gson's default settings a null field is left out of
     * the JSON, whereas 0 would be written.
     */
    @SerializedName(SERIALIZED_NAME_GROUP_ORDER)
    private Integer groupOrder;

    @SerializedName(SERIALIZED_NAME_TASKS)
    @Nonnull
    private List<CreateTaskRequest> tasks = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_USERS)
    @Nonnull
    private List<TasklistUserRequest> users = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_USER_SEARCHES)
    private List<TaskListSearch> userSearches = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_GROUPS)
    private List<TasklistGroup> groups = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_GROUP_SEARCHES)
    private List<TaskListSearch> groupSearches = new ArrayList<>();

    @SerializedName(SERIALIZED_NAME_PRIORITY)
    private PriorityType priority;

    @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
    private String externalId;

    @SerializedName(SERIALIZED_NAME_METADATA)
    private Metadata metadata;

    /**
     * Defaults to false, so a new request carries false unless changed; passing null to
     * excludeSkipped(...) or setExcludeSkipped replaces that default, and toString then prints
     * null.
     */
    @SerializedName(SERIALIZED_NAME_EXCLUDE_SKIPPED)
    private Boolean excludeSkipped = false;

    /**
     * Formats one field value for toString: null becomes the text null, and every newline in a
     * nested value's own toString is followed by four spaces, so its lines sit one level deeper.
     * For example "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
     */
    private static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        } else {
            return o.toString().replace("\n", "\n    ");
        }
    }

    /**
     * Appends one item, first creating an empty ArrayList if facilities is null, for instance
     * after setFacilities(null); a null item is added as it is. If the list came from a caller,
     * the item goes into that caller's list, and an unmodifiable list there makes add throw
     * UnsupportedOperationException.
     */
    public CreateTaskListRequestV21 addFacilitiesItem(Facility facilitiesItem) {
        if (this.facilities == null) {
            this.facilities = new ArrayList<>();
        }
        this.facilities.add(facilitiesItem);
        return this;
    }

    /**
     * Uses the same create-if-null then append steps as addFacilitiesItem, for the groupSearches
     * list.
     */
    public CreateTaskListRequestV21 addGroupSearchesItem(TaskListSearch groupSearchesItem) {
        if (this.groupSearches == null) {
            this.groupSearches = new ArrayList<>();
        }
        this.groupSearches.add(groupSearchesItem);
        return this;
    }

    /**
     * Appends to groups in the same way; repeated calls with the same item add it again, since a
     * list keeps duplicates.
     */
    public CreateTaskListRequestV21 addGroupsItem(TasklistGroup groupsItem) {
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        this.groups.add(groupsItem);
        return this;
    }

    public CreateTaskListRequestV21 addIncidentTypesItem(IncidentType incidentTypesItem) {
        if (this.incidentTypes == null) {
            this.incidentTypes = new ArrayList<>();
        }
        this.incidentTypes.add(incidentTypesItem);
        return this;
    }

    public CreateTaskListRequestV21 addTasksItem(CreateTaskRequest tasksItem) {
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }
        this.tasks.add(tasksItem);
        return this;
    }

    public CreateTaskListRequestV21 addUserSearchesItem(TaskListSearch userSearchesItem) {
        if (this.userSearches == null) {
            this.userSearches = new ArrayList<>();
        }
        this.userSearches.add(userSearchesItem);
        return this;
    }

    /**
     * Same null check for users, which can also be set to null through setUsers or users(...).
     */
    public CreateTaskListRequestV21 addUsersItem(TasklistUserRequest usersItem) {
        if (this.users == null) {
            this.users = new ArrayList<>();
        }
        this.users.add(usersItem);
        return this;
    }

    /**
     * Fluent form of setDescription, returning this so calls chain, e.g. new
     * CreateTaskListRequestV21().title("t").description("d").addTasksItem(task).
     */
    public CreateTaskListRequestV21 description(@Nullable String description) {
        this.description = description;
        return this;
    }

    /**
     * Passing null here clears the false default; see the field comment.
     */
    public CreateTaskListRequestV21 excludeSkipped(@Nullable Boolean excludeSkipped) {
        this.excludeSkipped = excludeSkipped;
        return this;
    }

    public CreateTaskListRequestV21 externalId(@Nullable String externalId) {
        this.externalId = externalId;
        return this;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up in this request, and later addFacilitiesItem calls write into the caller's list.
     */
    public CreateTaskListRequestV21 facilities(@Nullable List<Facility> facilities) {
        this.facilities = facilities;
        return this;
    }

    public CreateTaskListRequestV21 fromTemplateId(@Nullable String fromTemplateId) {
        this.fromTemplateId = fromTemplateId;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public Boolean getExcludeSkipped() {
        return this.excludeSkipped;
    }

    public String getExternalId() {
        return this.externalId;
    }

    /**
     * Returns the stored list itself, so changing it changes this request, including its equals
     * and hashCode results.
     */
    public List<Facility> getFacilities() {
        return this.facilities;
    }

    public String getFromTemplateId() {
        return this.fromTemplateId;
    }

    public Integer getGroupOrder() {
        return this.groupOrder;
    }

    public String getGroupPath() {
        return this.groupPath;
    }

    public List<TaskListSearch> getGroupSearches() {
        return this.groupSearches;
    }

    public List<TasklistGroup> getGroups() {
        return this.groups;
    }

    public IncidentEvent getIncidentEvent() {
        return this.incidentEvent;
    }

    public String getIncidentId() {
        return this.incidentId;
    }

    public IncidentType getIncidentType() {
        return this.incidentType;
    }

    public List<IncidentType> getIncidentTypes() {
        return this.incidentTypes;
    }

    public Metadata getMetadata() {
        return this.metadata;
    }

    public PriorityType getPriority() {
        return this.priority;
    }

    /**
     * Returns the live list; it is null only if a caller has passed null to setTasks or tasks.
     */
    @Nonnull
    public List<CreateTaskRequest> getTasks() {
        return this.tasks;
    }

    /**
     * Returns null until a title has been assigned.
     */
    @Nonnull
    public String getTitle() {
        return this.title;
    }

    public List<TaskListSearch> getUserSearches() {
        return this.userSearches;
    }

    @Nonnull
    public List<TasklistUserRequest> getUsers() {
        return this.users;
    }

    /**
     * Fluent counterpart of setGroupOrder; null clears any order set before.
     */
    public CreateTaskListRequestV21 groupOrder(@Nullable Integer groupOrder) {
        this.groupOrder = groupOrder;
        return this;
    }

    public CreateTaskListRequestV21 groupPath(@Nullable String groupPath) {
        this.groupPath = groupPath;
        return this;
    }

    public CreateTaskListRequestV21 groupSearches(@Nullable List<TaskListSearch> groupSearches) {
        this.groupSearches = groupSearches;
        return this;
    }

    public CreateTaskListRequestV21 groups(@Nullable List<TasklistGroup> groups) {
        this.groups = groups;
        return this;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * CreateTaskListRequestV21, even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateTaskListRequestV21 createTaskListRequestV21 = (CreateTaskListRequestV21) o;
        // Objects.equals treats two nulls as equal but null as unequal to an empty list, so a new
        // request, whose tasks list is empty, differs from one after setTasks(null). The chain
        // stops at the first field that differs.
        return Objects.equals(this.title, createTaskListRequestV21.title) &&
                Objects.equals(this.description, createTaskListRequestV21.description) &&
                Objects.equals(this.fromTemplateId, createTaskListRequestV21.fromTemplateId) &&
                Objects.equals(this.incidentId, createTaskListRequestV21.incidentId) &&
                Objects.equals(this.incidentEvent, createTaskListRequestV21.incidentEvent) &&
                Objects.equals(this.incidentType, createTaskListRequestV21.incidentType) &&
                Objects.equals(this.incidentTypes, createTaskListRequestV21.incidentTypes) &&
                Objects.equals(this.facilities, createTaskListRequestV21.facilities) &&
                Objects.equals(this.groupPath, createTaskListRequestV21.groupPath) &&
                Objects.equals(this.groupOrder, createTaskListRequestV21.groupOrder) &&
                Objects.equals(this.tasks, createTaskListRequestV21.tasks) &&
                Objects.equals(this.users, createTaskListRequestV21.users) &&
                Objects.equals(this.userSearches, createTaskListRequestV21.userSearches) &&
                Objects.equals(this.groups, createTaskListRequestV21.groups) &&
                Objects.equals(this.groupSearches, createTaskListRequestV21.groupSearches) &&
                Objects.equals(this.priority, createTaskListRequestV21.priority) &&
                Objects.equals(this.externalId, createTaskListRequestV21.externalId) &&
                Objects.equals(this.metadata, createTaskListRequestV21.metadata) &&
                Objects.equals(this.excludeSkipped, createTaskListRequestV21.excludeSkipped);
    }

    /**
     * Hashes the same nineteen fields that equals compares, so equal requests get equal hashes.
     * Lists hash by content, so adding an item after the request has been stored as a HashMap key
     * or HashSet element changes its hash, and that collection can no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.description, this.fromTemplateId, this.incidentId, this.incidentEvent, this.incidentType, this.incidentTypes, this.facilities, this.groupPath, this.groupOrder, this.tasks, this.users, this.userSearches, this.groups, this.groupSearches, this.priority, this.externalId, this.metadata, this.excludeSkipped);
    }

    /**
     * Fluent setters from here return this after one assignment, as description(...) does above.
     */
    public CreateTaskListRequestV21 incidentEvent(@Nullable IncidentEvent incidentEvent) {
        this.incidentEvent = incidentEvent;
        return this;
    }

    public CreateTaskListRequestV21 incidentId(@Nullable String incidentId) {
        this.incidentId = incidentId;
        return this;
    }

    /**
     * Sets only the single incidentType; use incidentTypes(...) or addIncidentTypesItem for the
     * list.
     */
    public CreateTaskListRequestV21 incidentType(@Nullable IncidentType incidentType) {
        this.incidentType = incidentType;
        return this;
    }

    /**
     * Replaces the whole list with the given list itself, so items appended earlier through
     * addIncidentTypesItem are dropped.
     */
    public CreateTaskListRequestV21 incidentTypes(@Nullable List<IncidentType> incidentTypes) {
        this.incidentTypes = incidentTypes;
        return this;
    }

    public CreateTaskListRequestV21 metadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public CreateTaskListRequestV21 priority(@Nullable PriorityType priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Void setters repeat the assignments of the fluent methods in JavaBean form and return
     * nothing.
     */
    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setExcludeSkipped(@Nullable Boolean excludeSkipped) {
        this.excludeSkipped = excludeSkipped;
    }

    public void setExternalId(@Nullable String externalId) {
        this.externalId = externalId;
    }

    /**
     * Takes the caller's list by reference, as facilities(...) does.
     */
    public void setFacilities(@Nullable List<Facility> facilities) {
        this.facilities = facilities;
    }

    public void setFromTemplateId(@Nullable String fromTemplateId) {
        this.fromTemplateId = fromTemplateId;
    }

    public void setGroupOrder(@Nullable Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setGroupPath(@Nullable String groupPath) {
        this.groupPath = groupPath;
    }

    public void setGroupSearches(@Nullable List<TaskListSearch> groupSearches) {
        this.groupSearches = groupSearches;
    }

    public void setGroups(@Nullable List<TasklistGroup> groups) {
        this.groups = groups;
    }

    public void setIncidentEvent(@Nullable IncidentEvent incidentEvent) {
        this.incidentEvent = incidentEvent;
    }

    public void setIncidentId(@Nullable String incidentId) {
        this.incidentId = incidentId;
    }

    public void setIncidentType(@Nullable IncidentType incidentType) {
        this.incidentType = incidentType;
    }

    public void setIncidentTypes(@Nullable List<IncidentType> incidentTypes) {
        this.incidentTypes = incidentTypes;
    }

    public void setMetadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPriority(@Nullable PriorityType priority) {
        this.priority = priority;
    }

    /**
     * Replaces the whole task list, so tasks appended earlier through addTasksItem are lost unless
     * they are in the new list.
     */
    public void setTasks(@Nonnull List<CreateTaskRequest> tasks) {
        this.tasks = tasks;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    public void setUserSearches(@Nullable List<TaskListSearch> userSearches) {
        this.userSearches = userSearches;
    }

    public void setUsers(@Nonnull List<TasklistUserRequest> users) {
        this.users = users;
    }

    /**
     * Fluent form of setTasks, with the same replace-by-reference behaviour.
     */
    public CreateTaskListRequestV21 tasks(@Nonnull List<CreateTaskRequest> tasks) {
        this.tasks = tasks;
        return this;
    }

    public CreateTaskListRequestV21 title(@Nonnull String title) {
        this.title = title;
        return this;
    }

    /**
     * Builds a multi-line dump that starts with "class CreateTaskListRequestV21 {", puts each
     * field on its own line indented four spaces, and ends with "}". Nested values go through
     * toIndentedString, so a task list's entries are indented one level deeper.
     */
    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("class CreateTaskListRequestV21 {\n    title: ").append(toIndentedString(this.title)).append("\n    description: ").append(toIndentedString(this.description)).append("\n    fromTemplateId: ").append(toIndentedString(this.fromTemplateId)).append("\n    incidentId: ").append(toIndentedString(this.incidentId)).append("\n    incidentEvent: ").append(toIndentedString(this.incidentEvent)).append("\n    incidentType: ").append(toIndentedString(this.incidentType)).append("\n    incidentTypes: ").append(toIndentedString(this.incidentTypes)).append("\n    facilities: ").append(toIndentedString(this.facilities)).append("\n    groupPath: ").append(toIndentedString(this.groupPath)).append("\n    groupOrder: ").append(toIndentedString(this.groupOrder)).append("\n    tasks: ").append(toIndentedString(this.tasks)).append("\n    users: ").append(toIndentedString(this.users)).append("\n    userSearches: ").append(toIndentedString(this.userSearches)).append("\n    groups: ").append(toIndentedString(this.groups)).append("\n    groupSearches: ").append(toIndentedString(this.groupSearches)).append("\n    priority: ").append(toIndentedString(this.priority)).append("\n    externalId: ").append(toIndentedString(this.externalId)).append("\n    metadata: ").append(toIndentedString(this.metadata)).append("\n    excludeSkipped: ");
        // Finishes the builder begun on the line above with the last field, excludeSkipped, and
        // the closing brace.
        return append.append(toIndentedString(this.excludeSkipped)).append("\n}").toString();
    }

    /**
     * Fluent form of setUserSearches; the list is stored by reference.
     */
    public CreateTaskListRequestV21 userSearches(@Nullable List<TaskListSearch> userSearches) {
        this.userSearches = userSearches;
        return this;
    }

    /**
     * Fluent form of setUsers; it replaces any users appended before.
     */
    public CreateTaskListRequestV21 users(@Nonnull List<TasklistUserRequest> users) {
        this.users = users;
        return this;
    }
}

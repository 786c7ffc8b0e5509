/*
 * Holds one tasklist record as a mutable bean that Gson maps to and from JSON, with every field
 * paired to a fixed JSON key through a SERIALIZED_NAME constant and @SerializedName. Callers fill
 * it either through chainable methods that return the same instance or through plain setters; both
 * write to the same fields. The add*Item methods append to the list fields and recreate a list
 * when it has been set to null. equals and hashCode compare and hash all 27 fields, and toString
 * prints them one per line, indenting nested output.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * A tasklist for users and content to be applied to
 */
public class TasklistV21 {
  /**
   * Each constant is the JSON key Gson reads and writes for the field just below it, so renaming
   * the Java field leaves the wire format alone while editing the constant changes it.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_EXTERNAL_ID = "externalId";
  @SerializedName(SERIALIZED_NAME_EXTERNAL_ID)
  private String externalId;

  public static final String SERIALIZED_NAME_INCIDENT_ID = "incidentId";
  @SerializedName(SERIALIZED_NAME_INCIDENT_ID)
  private String incidentId;

  /**
   * Simple object fields such as this one start null and stay null until a setter, a chained call
   * or deserialized JSON assigns them.
   */
  public static final String SERIALIZED_NAME_INCIDENT_EVENT = "incidentEvent";
  @SerializedName(SERIALIZED_NAME_INCIDENT_EVENT)
  private IncidentEvent incidentEvent;

  public static final String SERIALIZED_NAME_INCIDENT_TYPE = "incidentType";
  @SerializedName(SERIALIZED_NAME_INCIDENT_TYPE)
  private IncidentType incidentType;

  /**
   * This list starts as an empty ArrayList rather than null, so a freshly built instance carries
   * an empty list here; Gson writes that as [] instead of leaving the key out, as it does for null
   * fields by default.
   */
  public static final String SERIALIZED_NAME_INCIDENT_TYPES = "incidentTypes";
  @SerializedName(SERIALIZED_NAME_INCIDENT_TYPES)
  private List<IncidentType> incidentTypes = new ArrayList<>();

  public static final String SERIALIZED_NAME_FACILITIES = "facilities";
  @SerializedName(SERIALIZED_NAME_FACILITIES)
  private List<Facility> facilities = new ArrayList<>();

  public static final String SERIALIZED_NAME_FROM_TEMPLATE_ID = "fromTemplateId";
  @SerializedName(SERIALIZED_NAME_FROM_TEMPLATE_ID)
  private String fromTemplateId;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  /**
   * Joda DateTime fields keep their time zone, which matters for equals below.
   */
  public static final String SERIALIZED_NAME_CREATED_ON = "createdOn";
  @SerializedName(SERIALIZED_NAME_CREATED_ON)
  private DateTime createdOn;

  public static final String SERIALIZED_NAME_MODIFIED_ON = "modifiedOn";
  @SerializedName(SERIALIZED_NAME_MODIFIED_ON)
  private DateTime modifiedOn;

  public static final String SERIALIZED_NAME_CREATED_BY = "createdBy";
  @SerializedName(SERIALIZED_NAME_CREATED_BY)
  private Person createdBy;

  public static final String SERIALIZED_NAME_MODIFIED_BY = "modifiedBy";
  @SerializedName(SERIALIZED_NAME_MODIFIED_BY)
  private Person modifiedBy;

  public static final String SERIALIZED_NAME_OWNER_LABEL = "ownerLabel";
  @SerializedName(SERIALIZED_NAME_OWNER_LABEL)
  private String ownerLabel;

  public static final String SERIALIZED_NAME_ASSIGNEE_LABEL = "assigneeLabel";
  @SerializedName(SERIALIZED_NAME_ASSIGNEE_LABEL)
  private String assigneeLabel;

  /**
   * Unlike excludeSkipped, this Boolean has no default and stays null until assigned.
   */
  public static final String SERIALIZED_NAME_IS_ACTIVE = "isActive";
  @SerializedName(SERIALIZED_NAME_IS_ACTIVE)
  private Boolean isActive;

  public static final String SERIALIZED_NAME_PRIORITY = "priority";
  @SerializedName(SERIALIZED_NAME_PRIORITY)
  private PriorityType priority;

  public static final String SERIALIZED_NAME_TASKS = "tasks";
  @SerializedName(SERIALIZED_NAME_TASKS)
  private List<Task> tasks = new ArrayList<>();

  public static final String SERIALIZED_NAME_USERS = "users";
  @SerializedName(SERIALIZED_NAME_USERS)
  private List<TasklistUser> users = new ArrayList<>();

  public static final String SERIALIZED_NAME_USER_SEARCHES = "userSearches";
  @SerializedName(SERIALIZED_NAME_USER_SEARCHES)
  private List<TaskListSearch> userSearches = new ArrayList<>();

  public static final String SERIALIZED_NAME_GROUPS = "groups";
  @SerializedName(SERIALIZED_NAME_GROUPS)
  private List<TasklistGroup> groups = new ArrayList<>();

  public static final String SERIALIZED_NAME_GROUP_SEARCHES = "groupSearches";
  @SerializedName(SERIALIZED_NAME_GROUP_SEARCHES)
  private List<TaskListSearch> groupSearches = new ArrayList<>();

  public static final String SERIALIZED_NAME_GROUP_PATH = "groupPath";
  @SerializedName(SERIALIZED_NAME_GROUP_PATH)
  private String groupPath;

  /**
   * Boxed Integer, so an absent value is null rather than zero.
   */
  public static final String SERIALIZED_NAME_GROUP_ORDER = "groupOrder";
  @SerializedName(SERIALIZED_NAME_GROUP_ORDER)
  private Integer groupOrder;

  public static final String SERIALIZED_NAME_METADATA = "metadata";
  @SerializedName(SERIALIZED_NAME_METADATA)
  private Metadata metadata;

  /**
   * Starts at false; because Gson builds this class through its no-argument constructor, JSON
   * without this key leaves it false, while an explicit JSON null can still clear it.
   */
  public static final String SERIALIZED_NAME_EXCLUDE_SKIPPED = "excludeSkipped";
  @SerializedName(SERIALIZED_NAME_EXCLUDE_SKIPPED)
  private Boolean excludeSkipped = false;


  /**
   * Chainable form of setId: it stores the value and returns this same instance, so calls like new
   * TasklistV21().id("a").title("b") build up one object step by step.
   */
  public TasklistV21 id(@Nullable String id) {
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }

  /**
   * Same assignment as id(...) but returns nothing, for code that expects bean-style setters.
   */
  public void setId(@Nullable String id) {
    this.id = id;
  }


  public TasklistV21 externalId(@Nullable String externalId) {
    
    this.externalId = externalId;
    return this;
  }

   /**
   * Get externalId
   * @return externalId
  **/
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(@Nullable String externalId) {
    this.externalId = externalId;
  }


  public TasklistV21 incidentId(@Nullable String incidentId) {
    
    this.incidentId = incidentId;
    return this;
  }

   /**
   * Get incidentId
   * @return incidentId
  **/
  public String getIncidentId() {
    return incidentId;
  }

  public void setIncidentId(@Nullable String incidentId) {
    this.incidentId = incidentId;
  }


  public TasklistV21 incidentEvent(@Nullable IncidentEvent incidentEvent) {
    
    this.incidentEvent = incidentEvent;
    return this;
  }

   /**
   * Get incidentEvent
   * @return incidentEvent
  **/
  public IncidentEvent getIncidentEvent() {
    return incidentEvent;
  }

  public void setIncidentEvent(@Nullable IncidentEvent incidentEvent) {
    this.incidentEvent = incidentEvent;
  }


  public TasklistV21 incidentType(@Nullable IncidentType incidentType) {
    
    this.incidentType = incidentType;
    return this;
  }

   /**
   * Get incidentType
   * @return incidentType
  **/
  public IncidentType getIncidentType() {
    return incidentType;
  }

  public void setIncidentType(@Nullable IncidentType incidentType) {
    this.incidentType = incidentType;
  }


  /**
   * Stores the caller's list reference without copying it, so later addIncidentTypesItem calls
   * append into that same list object; an unmodifiable list here makes those later adds throw
   * UnsupportedOperationException.
   */
  public TasklistV21 incidentTypes(@Nullable List<IncidentType> incidentTypes) {
    
    this.incidentTypes = incidentTypes;
    return this;
  }

  /**
   * Appends one entry, first creating a new ArrayList when the field was set to null, so adding
   * after incidentTypes(null) yields a one-element list. Null items are not rejected and are
   * stored as given.
   */
  public TasklistV21 addIncidentTypesItem(IncidentType incidentTypesItem) {
    if (this.incidentTypes == null) {
      this.incidentTypes = new ArrayList<>();
    }
    this.incidentTypes.add(incidentTypesItem);
    return this;
  }

   /**
   * Get incidentTypes
   * @return incidentTypes
  **/
  public List<IncidentType> getIncidentTypes() {
    // Returns the field itself, so changes made to the returned list change this object and its
    // equals and hashCode results; it may be null if a setter stored null.
    return incidentTypes;
  }

  public void setIncidentTypes(@Nullable List<IncidentType> incidentTypes) {
    this.incidentTypes = incidentTypes;
  }


  /**
   * Same reference-keeping behaviour as incidentTypes(...): the list passed in becomes the stored
   * list.
   */
  public TasklistV21 facilities(@Nullable List<Facility> facilities) {
    
    this.facilities = facilities;
    return this;
  }

  /**
   * Lazily recreates the facilities list when null before appending, mirroring
   * addIncidentTypesItem.
   */
  public TasklistV21 addFacilitiesItem(Facility facilitiesItem) {
    if (this.facilities == null) {
      this.facilities = new ArrayList<>();
    }
    this.facilities.add(facilitiesItem);
    return this;
  }

   /**
   * Get facilities
   * @return facilities
  **/
  public List<Facility> getFacilities() {
    return facilities;
  }

  public void setFacilities(@Nullable List<Facility> facilities) {
    this.facilities = facilities;
  }


  public TasklistV21 fromTemplateId(@Nullable String fromTemplateId) {
    
    this.fromTemplateId = fromTemplateId;
    return this;
  }

   /**
   * Get fromTemplateId
   * @return fromTemplateId
  **/
  public String getFromTemplateId() {
    return fromTemplateId;
  }

  public void setFromTemplateId(@Nullable String fromTemplateId) {
    this.fromTemplateId = fromTemplateId;
  }


  public TasklistV21 title(@Nullable String title) {
    
    this.title = title;
    return this;
  }

   /**
   * Get title
   * @return title
  **/
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
  }


  public TasklistV21 description(@Nullable String description) {
    
    this.description = description;
    return this;
  }

   /**
   * Get description
   * @return description
  **/
  public String getDescription() {
    return description;
  }

  public void setDescription(@Nullable String description) {
    this.description = description;
  }


  public TasklistV21 createdOn(@Nullable DateTime createdOn) {
    
    this.createdOn = createdOn;
    return this;
  }

   /**
   * Get createdOn
   * @return createdOn
  **/
  public DateTime getCreatedOn() {
    return createdOn;
  }

  public void setCreatedOn(@Nullable DateTime createdOn) {
    this.createdOn = createdOn;
  }


  public TasklistV21 modifiedOn(@Nullable DateTime modifiedOn) {
    
    this.modifiedOn = modifiedOn;
    return this;
  }

   /**
   * Get modifiedOn
   * @return modifiedOn
  **/
  public DateTime getModifiedOn() {
    return modifiedOn;
  }

  public void setModifiedOn(@Nullable DateTime modifiedOn) {
    this.modifiedOn = modifiedOn;
  }


  public TasklistV21 createdBy(@Nullable Person createdBy) {
    
    this.createdBy = createdBy;
    return this;
  }

   /**
   * Get createdBy
   * @return createdBy
  **/
  public Person getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(@Nullable Person createdBy) {
    this.createdBy = createdBy;
  }


  public TasklistV21 modifiedBy(@Nullable Person modifiedBy) {
    
    this.modifiedBy = modifiedBy;
    return this;
  }

   /**
   * Get modifiedBy
   * @return modifiedBy
  **/
  public Person getModifiedBy() {
    return modifiedBy;
  }

  public void setModifiedBy(@Nullable Person modifiedBy) {
    this.modifiedBy = modifiedBy;
  }


  public TasklistV21 ownerLabel(@Nullable String ownerLabel) {
    
    this.ownerLabel = ownerLabel;
    return this;
  }

   /**
   * Get ownerLabel
   * @return ownerLabel
  **/
  public String getOwnerLabel() {
    return ownerLabel;
  }

  public void setOwnerLabel(@Nullable String ownerLabel) {
    this.ownerLabel = ownerLabel;
  }


  public TasklistV21 assigneeLabel(@Nullable String assigneeLabel) {
    
    this.assigneeLabel = assigneeLabel;
    return this;
  }

   /**
   * Get assigneeLabel
   * @return assigneeLabel
  **/
  public String getAssigneeLabel() {
    return assigneeLabel;
  }

  public void setAssigneeLabel(@Nullable String assigneeLabel) {
    this.assigneeLabel = assigneeLabel;
  }


  public TasklistV21 isActive(@Nullable Boolean isActive) {
    
    this.isActive = isActive;
    return this;
  }

   /**
   * Get isActive
   * @return isActive
  **/
  public Boolean getIsActive() {
    // May return null, so unboxing it straight into a primitive boolean throws
    // NullPointerException when the value was never set.
    return isActive;
  }

  public void setIsActive(@Nullable Boolean isActive) {
    this.isActive = isActive;
  }


  public TasklistV21 priority(@Nullable PriorityType priority) {
    
    this.priority = priority;
    return this;
  }

   /**
   * Get priority
   * @return priority
  **/
  public PriorityType getPriority() {
    return priority;
  }

  public void setPriority(@Nullable PriorityType priority) {
    this.priority = priority;
  }


  /**
   * The given task list is kept by reference and may be null; addTasksItem copes with null by
   * starting a new list.
   */
  public TasklistV21 tasks(@Nullable List<Task> tasks) {
    
    this.tasks = tasks;
    return this;
  }

  /**
   * Appends to tasks in call order; calling it twice with the same Task stores it twice, since
   * List allows duplicates.
   */
  public TasklistV21 addTasksItem(Task tasksItem) {
    if (this.tasks == null) {
      this.tasks = new ArrayList<>();
    }
    this.tasks.add(tasksItem);
    return this;
  }

   /**
   * Get tasks
   * @return tasks
  **/
  public List<Task> getTasks() {
    // Live reference to the stored tasks list, not a copy.
    return tasks;
  }

  public void setTasks(@Nullable List<Task> tasks) {
    this.tasks = tasks;
  }


  /**
   * Stores the caller's users list by reference, as the other list setters do.
   */
  public TasklistV21 users(@Nullable List<TasklistUser> users) {
    
    this.users = users;
    return this;
  }

  /**
   * Creates the users list on demand when it is null, then appends one entry.
   */
  public TasklistV21 addUsersItem(TasklistUser usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<>();
    }
    this.users.add(usersItem);
    return this;
  }

   /**
   * Get users
   * @return users
  **/
  public List<TasklistUser> getUsers() {
    return users;
  }

  public void setUsers(@Nullable List<TasklistUser> users) {
    this.users = users;
  }


  /**
   * userSearches and groupSearches share the element type TaskListSearch but are separate lists
   * under separate JSON keys.
   */
  public TasklistV21 userSearches(@Nullable List<TaskListSearch> userSearches) {
    
    this.userSearches = userSearches;
    return this;
  }

  /**
   * Lazily recreates userSearches when null before appending.
   */
  public TasklistV21 addUserSearchesItem(TaskListSearch userSearchesItem) {
    if (this.userSearches == null) {
      this.userSearches = new ArrayList<>();
    }
    this.userSearches.add(userSearchesItem);
    return this;
  }

   /**
   * Get userSearches
   * @return userSearches
  **/
  public List<TaskListSearch> getUserSearches() {
    return userSearches;
  }

  public void setUserSearches(@Nullable List<TaskListSearch> userSearches) {
    this.userSearches = userSearches;
  }


  /**
   * Stores the given groups list itself, not a copy.
   */
  public TasklistV21 groups(@Nullable List<TasklistGroup> groups) {
    
    this.groups = groups;
    return this;
  }

  /**
   * Creates the groups list when null, then appends the item.
   */
  public TasklistV21 addGroupsItem(TasklistGroup groupsItem) {
    if (this.groups == null) {
      this.groups = new ArrayList<>();
    }
    this.groups.add(groupsItem);
    return this;
  }

   /**
   * Get groups
   * @return groups
  **/
  public List<TasklistGroup> getGroups() {
    return groups;
  }

  public void setGroups(@Nullable List<TasklistGroup> groups) {
    this.groups = groups;
  }


  public TasklistV21 groupSearches(@Nullable List<TaskListSearch> groupSearches) {
    
    this.groupSearches = groupSearches;
    return this;
  }

  /**
   * Lazily recreates groupSearches when null before appending.
   */
  public TasklistV21 addGroupSearchesItem(TaskListSearch groupSearchesItem) {
    if (this.groupSearches == null) {
      this.groupSearches = new ArrayList<>();
    }
    this.groupSearches.add(groupSearchesItem);
    return this;
  }

   /**
   * Get groupSearches
   * @return groupSearches
  **/
  public List<TaskListSearch> getGroupSearches() {
    return groupSearches;
  }

  public void setGroupSearches(@Nullable List<TaskListSearch> groupSearches) {
    this.groupSearches = groupSearches;
  }


  public TasklistV21 groupPath(@Nullable String groupPath) {
    
    this.groupPath = groupPath;
    return this;
  }

   /**
   * Get groupPath
   * @return groupPath
  **/
  public String getGroupPath() {
    return groupPath;
  }

  public void setGroupPath(@Nullable String groupPath) {
    this.groupPath = groupPath;
  }


  public TasklistV21 groupOrder(@Nullable Integer groupOrder) {
    
    this.groupOrder = groupOrder;
    return this;
  }

   /**
   * Get groupOrder
   * @return groupOrder
  **/
  public Integer getGroupOrder() {
    // Returns null when unset; unboxing into an int in that case throws NullPointerException.
    return groupOrder;
  }

  public void setGroupOrder(@Nullable Integer groupOrder) {
    this.groupOrder = groupOrder;
  }


  public TasklistV21 metadata(@Nullable Metadata metadata) {
    
    this.metadata = metadata;
    return this;
  }

   /**
   * Get metadata
   * @return metadata
  **/
  public Metadata getMetadata() {
    return metadata;
  }

  public void setMetadata(@Nullable Metadata metadata) {
    this.metadata = metadata;
  }


  /**
   * Passing null replaces the false default with null, so getExcludeSkipped can return null
   * afterwards.
   */
  public TasklistV21 excludeSkipped(@Nullable Boolean excludeSkipped) {
    
    this.excludeSkipped = excludeSkipped;
    return this;
  }

   /**
   * Get excludeSkipped
   * @return excludeSkipped
  **/
  public Boolean getExcludeSkipped() {
    return excludeSkipped;
  }

  public void setExcludeSkipped(@Nullable Boolean excludeSkipped) {
    this.excludeSkipped = excludeSkipped;
  }



  /**
   * Two instances are equal only when all 27 fields match; the comparison is value-based, not
   * identity-based.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass instead of instanceof, so an instance of a subclass is never equal to a plain
    // TasklistV21, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TasklistV21 tasklistV21 = (TasklistV21) o;
    // Objects.equals treats two nulls as equal and otherwise calls each field's equals; lists
    // compare element by element in order, so [a, b] differs from [b, a], and a null list differs
    // from an empty one. Joda DateTime equality also compares the chronology, so the same instant
    // in two different zones makes the objects unequal.
    return Objects.equals(this.id, tasklistV21.id) &&
        Objects.equals(this.externalId, tasklistV21.externalId) &&
        Objects.equals(this.incidentId, tasklistV21.incidentId) &&
        Objects.equals(this.incidentEvent, tasklistV21.incidentEvent) &&
        Objects.equals(this.incidentType, tasklistV21.incidentType) &&
        Objects.equals(this.incidentTypes, tasklistV21.incidentTypes) &&
        Objects.equals(this.facilities, tasklistV21.facilities) &&
        Objects.equals(this.fromTemplateId, tasklistV21.fromTemplateId) &&
        Objects.equals(this.title, tasklistV21.title) &&
        Objects.equals(this.description, tasklistV21.description) &&
        Objects.equals(this.createdOn, tasklistV21.createdOn) &&
        Objects.equals(this.modifiedOn, tasklistV21.modifiedOn) &&
        Objects.equals(this.createdBy, tasklistV21.createdBy) &&
        Objects.equals(this.modifiedBy, tasklistV21.modifiedBy) &&
        Objects.equals(this.ownerLabel, tasklistV21.ownerLabel) &&
        Objects.equals(this.assigneeLabel, tasklistV21.assigneeLabel) &&
        Objects.equals(this.isActive, tasklistV21.isActive) &&
        Objects.equals(this.priority, tasklistV21.priority) &&
        Objects.equals(this.tasks, tasklistV21.tasks) &&
        Objects.equals(this.users, tasklistV21.users) &&
        Objects.equals(this.userSearches, tasklistV21.userSearches) &&
        Objects.equals(this.groups, tasklistV21.groups) &&
        Objects.equals(this.groupSearches, tasklistV21.groupSearches) &&
        Objects.equals(this.groupPath, tasklistV21.groupPath) &&
        Objects.equals(this.groupOrder, tasklistV21.groupOrder) &&
        Objects.equals(this.metadata, tasklistV21.metadata) &&
        Objects.equals(this.excludeSkipped, tasklistV21.excludeSkipped);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
   */
  @Override
  public int hashCode() {
    // Objects.hash combines the 27 values in this order and maps null to zero; since every field
    // is mutable, changing one after the object is placed in a HashSet or used as a HashMap key
    // changes its hash and hides it from lookups.
    return Objects.hash(id, externalId, incidentId, incidentEvent, incidentType, incidentTypes, facilities, fromTemplateId, title, description, createdOn, modifiedOn, createdBy, modifiedBy, ownerLabel, assigneeLabel, isActive, priority, tasks, users, userSearches, groups, groupSearches, groupPath, groupOrder, metadata, excludeSkipped);
  }


  /**
   * Builds a multi-line text form for logs and debugging, with one "name: value" line per field in
   * declaration order between a header and a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header and the four-space prefix on each field line set the base indentation that
    // toIndentedString extends for nested values.
    sb.append("class TasklistV21 {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    incidentId: ").append(toIndentedString(incidentId)).append("\n");
    sb.append("    incidentEvent: ").append(toIndentedString(incidentEvent)).append("\n");
    sb.append("    incidentType: ").append(toIndentedString(incidentType)).append("\n");
    sb.append("    incidentTypes: ").append(toIndentedString(incidentTypes)).append("\n");
    sb.append("    facilities: ").append(toIndentedString(facilities)).append("\n");
    sb.append("    fromTemplateId: ").append(toIndentedString(fromTemplateId)).append("\n");
    sb.append("    title: ").append(toIndentedString(title)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    createdOn: ").append(toIndentedString(createdOn)).append("\n");
    sb.append("    modifiedOn: ").append(toIndentedString(modifiedOn)).append("\n");
    sb.append("    createdBy: ").append(toIndentedString(createdBy)).append("\n");
    sb.append("    modifiedBy: ").append(toIndentedString(modifiedBy)).append("\n");
    sb.append("    ownerLabel: ").append(toIndentedString(ownerLabel)).append("\n");
    sb.append("    assigneeLabel: ").append(toIndentedString(assigneeLabel)).append("\n");
    sb.append("    isActive: ").append(toIndentedString(isActive)).append("\n");
    sb.append("    priority: ").append(toIndentedString(priority)).append("\n");
    sb.append("    tasks: ").append(toIndentedString(tasks)).append("\n");
    sb.append("    users: ").append(toIndentedString(users)).append("\n");
    sb.append("    userSearches: ").append(toIndentedString(userSearches)).append("\n");
    sb.append("    groups: ").append(toIndentedString(groups)).append("\n");
    sb.append("    groupSearches: ").append(toIndentedString(groupSearches)).append("\n");
    sb.append("    groupPath: ").append(toIndentedString(groupPath)).append("\n");
    sb.append("    groupOrder: ").append(toIndentedString(groupOrder)).append("\n");
    sb.append("    metadata: ").append(toIndentedString(metadata)).append("\n");
    sb.append("    excludeSkipped: ").append(toIndentedString(excludeSkipped)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns one field value into text for toString, writing the word null for null and otherwise
   * indenting every line after the first.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifting each embedded newline right by four spaces keeps multi-line nested output aligned
    // under its field name: a nested value printing "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }", so its inner lines sit one level deeper than the surrounding field lines.
    return o.toString().replace("\n", "\n    ");
  }

}

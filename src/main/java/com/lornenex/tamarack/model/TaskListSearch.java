/*
 * Holds the criteria for a task list search as a Gson-mapped bean: four nullable role flags, a
 * name, a list of ComplexSearch conditions and a list of Sort entries. Each value goes in through
 * a chainable method that returns this or through a plain setter, and comes back out through a
 * getter. The two lists start empty and can be grown one entry at a time or replaced whole.
 * equals, hashCode and toString all cover the same seven fields.
 */
package com.lornenex.tamarack.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public class TaskListSearch {

    public static final String SERIALIZED_NAME_IS_ACTIVATOR = "isActivator";
    public static final String SERIALIZED_NAME_IS_ASSIGNEE = "isAssignee";
    public static final String SERIALIZED_NAME_IS_MANAGER = "isManager";
    public static final String SERIALIZED_NAME_IS_WATCHER = "isWatcher";
    public static final String SERIALIZED_NAME_NAME = "name";
    public static final String SERIALIZED_NAME_SEARCHES = "searches";
    public static final String SERIALIZED_NAME_SORT = "sort";
    @SerializedName(SERIALIZED_NAME_IS_ACTIVATOR)
    private Boolean isActivator;
    @SerializedName(SERIALIZED_NAME_IS_ASSIGNEE)
    private Boolean isAssignee;
    @SerializedName(SERIALIZED_NAME_IS_MANAGER)
    private Boolean isManager;
    @SerializedName(SERIALIZED_NAME_IS_WATCHER)
    private Boolean isWatcher;
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;
    /**
     * Starts empty rather than null, so addSearchesItem works on a fresh object, and a list built
     * by Gson through the no-argument constructor stays empty when the JSON has no searches key.
     */
    @SerializedName(SERIALIZED_NAME_SEARCHES)
    private List<ComplexSearch> searches = new ArrayList<>();
    @SerializedName(SERIALIZED_NAME_SORT)
    private List<Sort> sort = new ArrayList<>();

    public TaskListSearch() {
    }

    /**
     * Indents every line after the first by four spaces, so a nested value's multi-line toString
     * lines up under its label: "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
     * A null value prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }

        return o.toString().replace("\n", "\n    ");
    }

    public TaskListSearch isActivator(@Nullable Boolean isActivator) {
        this.isActivator = isActivator;
        return this;
    }

    public TaskListSearch isAssignee(@Nullable Boolean isAssignee) {
        this.isAssignee = isAssignee;
        return this;
    }

    public TaskListSearch isManager(@Nullable Boolean isManager) {
        this.isManager = isManager;
        return this;
    }

    public TaskListSearch isWatcher(@Nullable Boolean isWatcher) {
        this.isWatcher = isWatcher;
        return this;
    }

    /**
     * The role flags have no default, so this is null until set, and unboxing it straight to
     * boolean throws NullPointerException.
     */
    @Nullable
    public Boolean getIsActivator() {
        return isActivator;
    }

    @Nullable
    public Boolean getIsAssignee() {
        return isAssignee;
    }

    @Nullable
    public Boolean getIsManager() {
        return isManager;
    }

    @Nullable
    public Boolean getIsWatcher() {
        return isWatcher;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public TaskListSearch name(@Nullable String name) {
        this.name = name;
        return this;
    }

    /**
     * The null check is needed because searches(null) or setSearches(null) can leave the field
     * null, and add would then throw.
     */
    public TaskListSearch addSearchesItem(ComplexSearch searchesItem) {
        if (this.searches == null) {
            this.searches = new ArrayList<>();
        }
        this.searches.add(searchesItem);
        return this;
    }

    /**
     * Returns the field's own list, not a copy, so changing it changes this search. searches() and
     * setSearches() likewise keep the caller's list object itself.
     */
    @Nullable
    public List<ComplexSearch> getSearches() {
        return searches;
    }

    public TaskListSearch addSortItem(Sort sortItem) {
        if (this.sort == null) {
            this.sort = new ArrayList<>();
        }
        this.sort.add(sortItem);
        return this;
    }

    @Nullable
    public List<Sort> getSort() {
        return sort;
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

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public TaskListSearch searches(@Nullable List<ComplexSearch> searches) {
        this.searches = searches;
        return this;
    }

    public void setSearches(@Nullable List<ComplexSearch> searches) {
        this.searches = searches;
    }

    public TaskListSearch sort(@Nullable List<Sort> sort) {
        this.sort = sort;
        return this;
    }

    public void setSort(@Nullable List<Sort> sort) {
        this.sort = sort;
    }

    /**
     * Equal only for exactly the same class with all seven fields matching. Lists match element by
     * element in order, so reordered conditions, or an empty list against null, make two searches
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TaskListSearch taskListSearch = (TaskListSearch) o;
        return Objects.equals(this.name, taskListSearch.name) && Objects.equals(this.searches, taskListSearch.searches) && Objects.equals(this.sort, taskListSearch.sort) && Objects.equals(this.isManager, taskListSearch.isManager) && Objects.equals(this.isActivator, taskListSearch.isActivator) && Objects.equals(this.isAssignee, taskListSearch.isAssignee) && Objects.equals(this.isWatcher, taskListSearch.isWatcher);
    }

    /**
     * Hashes the same fields equals compares, so equal searches share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, searches, sort, isManager, isActivator, isAssignee, isWatcher);
    }

    /**
     * Prints one field per line in the order equals checks them, not declaration order.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TaskListSearch {\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    searches: ").append(toIndentedString(searches)).append("\n");
        sb.append("    sort: ").append(toIndentedString(sort)).append("\n");
        sb.append("    isManager: ").append(toIndentedString(isManager)).append("\n");
        sb.append("    isActivator: ").append(toIndentedString(isActivator)).append("\n");
        sb.append("    isAssignee: ").append(toIndentedString(isAssignee)).append("\n");
        sb.append("    isWatcher: ").append(toIndentedString(isWatcher)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}

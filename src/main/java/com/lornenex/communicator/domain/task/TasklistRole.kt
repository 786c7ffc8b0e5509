package com.lornenex.communicator.domain.task

import com.lornenex.communicator.R

/**
 * Tasklist role: manager, activator, assignee, or watcher.
 */
enum class TasklistRole {
    /**
     * toString gives the lowercase name, e.g. Manager becomes "manager".
     */
    Manager, Activator, Assignee, Watcher;

    /** Returns task filter role string value */
    private val value: String get() = name.lowercase()

    /** Helper to get the user/group selection page title. */
    fun selectionTitleId(): Int = when (this) {
        Watcher -> R.string.select_watchers
        Activator -> R.string.select_activators
        Assignee -> R.string.select_assignees
        Manager -> R.string.select_managers
    }

    /** Returns task filter role string value */
    override fun toString(): String = value

    /**
     * Matching ignores case because both sides are lowercased; null or unknown strings fall back
     * to Assignee.
     */
    companion object {
        /** Parse task role value as string to an internal enum value. */
        fun fromString(value: String?): TasklistRole = entries.firstOrNull { it.value == value?.lowercase() } ?: Assignee
    }
}

package com.lornenex.communicator.domain.task

import com.lornenex.communicator.data.ContactRequest

/** Convenience methods to fetch users and groups lists for different task roles. */
object TaskExtensions {
    /** Helper to get contact request object for the current task role. */
    fun contactOptions(role: TasklistRole? = null): ContactRequest {
        // A null role falls to the else branch and requests every role privilege.
        return ContactRequest(
            favoritesOnly = false,
            filterSelf = true,
            privileges = when (role) {
                TasklistRole.Assignee -> listOf("TasklistsAssigned")
                TasklistRole.Watcher -> listOf("TasklistsWatcher")
                TasklistRole.Manager -> listOf("TasklistsManager")
                // Activator needs two privileges, both for activating templates and for creating.
                TasklistRole.Activator -> listOf("TasklistsActivateTemplate", "TasklistsManageCreate")
                else -> listOf("TasklistsManager", "TasklistsActivateTemplate", "TasklistsAssigned", "TasklistsWatcher")
            },
            searchOperator = "Any",
            searchFields = true
        )
    }
}

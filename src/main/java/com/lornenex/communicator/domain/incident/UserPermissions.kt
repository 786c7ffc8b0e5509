/*
 * Wraps a user's permission list and answers whether the events resource allows viewing, creating
 * or editing. Callers take eventsPermission, which is the first entry whose resource matches, and
 * pass it to a companion check. View passes by default when that entry is absent, while create and
 * edit are denied.
 */
package com.lornenex.communicator.domain.incident

import com.lornenex.boxwood.model.PermissionViewModel

data class UserPermissions(val permissions: List<PermissionViewModel>) {
    val eventsPermission get() = permissions.firstOrNull { it.resource == EVENTS_RESOURCE }

    companion object {
        const val EVENTS_RESOURCE = "LorneNex.Boxwood.Event"
        const val ACTION_VIEW = "View"
        const val ACTION_CREATE = "Create"
        const val ACTION_EDIT = "Edit"

        // A missing permission passes only when returnDefault is set; a permission without actions never passes.
        private fun checkPermission(permission: PermissionViewModel?,
                                    action: String,
                                    returnDefault: Boolean = false): Boolean {
            if (permission == null && returnDefault) return true
            return permission?.actions?.any {
                // An action whose selected is null counts as not selected, and the name must match
                // exactly, case included.
                it.name == action && it.selected ?: false
            } ?: false
        }

        fun checkCreatePermission(permission: PermissionViewModel?): Boolean {
            return checkPermission(permission, ACTION_CREATE, returnDefault = false)
        }

        fun checkViewPermission(permission: PermissionViewModel?, returnDefault: Boolean = true): Boolean {
            return checkPermission(permission, ACTION_VIEW, returnDefault = returnDefault)
        }

        fun checkEditPermission(permission: PermissionViewModel?): Boolean {
            return checkPermission(permission, ACTION_EDIT, returnDefault = false)
        }
    }
}

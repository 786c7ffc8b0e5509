/*
 * Decides access to incident events by combining the user's own permission strings with the event
 * permissions of the incident loaded in IncidentsStore. canEvaluate claims resources named by
 * RESOURCE. evaluate computes every flag first, then combines the ones that matter for whichever
 * of the four companion resources was passed. Unlike the other policies here, it extends Policy
 * directly and reads user.permissions itself.
 */
package com.lornenex.communicator.security.policies

import android.content.Context
import com.lornenex.communicator.data.IncidentsStore
import com.lornenex.communicator.domain.incident.UserPermissions
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.Policy
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

/**
 * The store is looked up from the context only on first use through the Lazy, and a different Lazy
 * can be passed in its place.
 */
class IncidentEventPolicy(
    context: Context,
    private val store: Lazy<IncidentsStore> = lazy { IncidentsStore.get(context) }
) : Policy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        // Stays false unless one of the four known resources matches, so any other resource, or
        // null, yields DENY.
        var incidentPermission = false
        //Check if loaded store has event permissions for current incident
        val eventsPermission = store.value.getPermissions()?.first?.eventsPermission
        //Check if user has permission to access incident v2
        val hasIncidentPermission = user?.permissions?.contains("incident-v2") ?: false
        //Check if user has permission create quick alert
        val hasQuickAlertPermission = user?.permissions?.contains("quick-alert.create") ?: false

        // Resources are matched by equality against the companion values. eventsPermission is null
        // when the store has no permissions loaded, and how that is judged is left to
        // UserPermissions.
        when (resource) {
            ANY -> {
                incidentPermission = hasIncidentPermission
            }
            // VIEW_LENIENT and VIEW_STRICT differ only in the boolean passed to
            // checkViewPermission.
            VIEW_LENIENT -> {
                incidentPermission =
                    hasIncidentPermission && UserPermissions.checkViewPermission(eventsPermission, true)
            }
            VIEW_STRICT -> {
                incidentPermission =
                    hasIncidentPermission && UserPermissions.checkViewPermission(eventsPermission, false)
            }
            // Reporting needs all three checks: incident-v2, quick-alert.create and the incident's
            // own create permission.
            REPORT -> {
                incidentPermission = hasIncidentPermission && hasQuickAlertPermission &&
                    UserPermissions.checkCreatePermission(eventsPermission)
            }
        }
        return if (incidentPermission) {
            PolicyEffect.ALLOW
        } else {
            PolicyEffect.DENY
        }
    }

    companion object {

        const val RESOURCE = "LorneNex.Boxwood.Event"

        val ANY = PolicyResource(RESOURCE, "ANY")
        /**
         * The ids differ from the constant names: "VISIBLE" selects the lenient view check and
         * "GET" the strict one.
         */
        val VIEW_LENIENT = PolicyResource(RESOURCE, "VISIBLE")
        val VIEW_STRICT = PolicyResource(RESOURCE, "GET")
        val REPORT = PolicyResource(RESOURCE, "CREATE")
    }
}

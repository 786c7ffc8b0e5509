/*
 * Gates the incident banner: resources named "incident-banner" are claimed, and only the VISIBLE
 * action can be allowed, and then only when the user holds the incident-v2 permission.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class IncidentBannerPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        return when (action) {
            PolicyAction.VISIBLE -> {
                getPermissionEffect(user, "incident-v2")
            }
            else -> {
                // Any other action, including a null one, is denied whatever the user's
                // permissions.
                PolicyEffect.DENY
            }
        }
    }

    companion object {

        private const val RESOURCE = "incident-banner"

        /**
         * evaluate ignores the resource id, so any id under this name behaves like this wildcard.
         */
        val ANY = PolicyResource(RESOURCE, "*")
    }
}

/*
 * Shows recipient details only to users who can send something. The VISIBLE action on a
 * "recipient-details" resource is allowed when the user holds quick-alert.create or poll.create,
 * and every other action is denied.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class RecipientDetailsPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        // DENY remains the result for every action except VISIBLE, including a null action.
        var permission = PolicyEffect.DENY
        when (action) {
            PolicyAction.VISIBLE -> {
                permission = getCombinedPermissionEffect(user, Combination.OR, "quick-alert.create", "poll.create")
            }
            else -> {}
        }
        return permission
    }

    companion object {

        private const val RESOURCE = "recipient-details"
        /**
         * evaluate never reads the resource id, so this wildcard only supplies the name that
         * canEvaluate matches.
         */
        val ANY = PolicyResource(RESOURCE, "*")
    }
}

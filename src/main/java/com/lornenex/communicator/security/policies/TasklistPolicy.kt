/*
 * Answers tasklist access questions and exposes its two composite rules for reuse:
 * FloatingActionPolicy uses the templates rule and OfflineCachePolicy uses the view rule. The
 * static helpers take a PermissionPolicy so they can call its combining method without an instance
 * of this class. evaluate maps each of the four companion resources to a permission check and
 * denies anything else.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class TasklistPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        return when (resource) {
            // Viewing needs either assigned or owned tasklists, so a user holding only
            // tasklists.owned is allowed.
            VIEW -> getTasklistViewEffect(this, user)
            ASSIGNED -> getPermissionEffect(user, "tasklists.assigned")
            OWNED -> getPermissionEffect(user, "tasklists.owned")
            TEMPLATES -> getTasklistTemplatesEffect(this, user)
            else -> PolicyEffect.DENY
        }
    }

    companion object {

        const val RESOURCE = "tasklist"

        val VIEW = PolicyResource(RESOURCE, "view")
        val ASSIGNED = PolicyResource(RESOURCE, "assigned")
        val OWNED = PolicyResource(RESOURCE, "owned")
        val TEMPLATES = PolicyResource(RESOURCE, "templates")

        fun getTasklistViewEffect(policy: PermissionPolicy, user: User?): PolicyEffect {
            return policy.getCombinedPermissionEffect(user, Combination.OR, "tasklists.assigned", "tasklists.owned")
        }

        fun getTasklistTemplatesEffect(policy: PermissionPolicy, user: User?): PolicyEffect {
            // Both template permissions are required, so holding only
            // hickory.TasklistsManageCreate yields DENY.
            return policy.getCombinedPermissionEffect(
                user,
                Combination.AND,
                "hickory.TasklistsActivateTemplate",
                "hickory.TasklistsManageCreate"
            )
        }
    }
}

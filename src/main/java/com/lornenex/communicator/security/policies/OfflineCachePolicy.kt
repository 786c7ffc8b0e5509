/*
 * Decides which kinds of data may be cached for offline use, for resources named "offline-cache".
 * Content needs content-management.contentViewer. Tasklists need both tasklist view access and the
 * offline-sync permission. Any other resource under this name, including RESOURCE_ANY, is allowed.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class OfflineCachePolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE_NAME == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        return when (resource) {
            RESOURCE_CONTENT -> {
                getPermissionEffect(user, "content-management.contentViewer")
            }
            RESOURCE_TASKLIST -> {
                // Combines two effects with AND, so a user with tasklists.owned but without
                // hickory.offline-sync-tasklists gets DENY.
                getCombinedPolicyEffect(
                    Combination.AND,
                    TasklistPolicy.getTasklistViewEffect(this, user),
                    getPermissionEffect(user, "hickory.offline-sync-tasklists")
                )
            }
            else -> {
                // Unlike the other policies, the default here is ALLOW, so a new resource under
                // this name counts as cacheable until a case is added for it.
                PolicyEffect.ALLOW
            }
        }
    }

    companion object {

        private const val RESOURCE_NAME = "offline-cache"

        val RESOURCE_ANY = PolicyResource(RESOURCE_NAME, "*")
        val RESOURCE_CONTENT = PolicyResource(RESOURCE_NAME, "content")
        val RESOURCE_TASKLIST = PolicyResource(RESOURCE_NAME, "tasklist")
    }
}

/*
 * Gates user navigation on the hickory.UserNavigation permission for resources named
 * "UserNavigationPolicy".
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class UserNavigationPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        // Only the name is compared, so the wildcard id in RESOURCE plays no part in matching.
        return RESOURCE.name == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        // The action and resource id are ignored, and a null user or a null permission list gives
        // DENY.
        return getPermissionEffect(user, "hickory.UserNavigation")
    }

    companion object {

        val RESOURCE = PolicyResource("UserNavigationPolicy", "*")
    }
}

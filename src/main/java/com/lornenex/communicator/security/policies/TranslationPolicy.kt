/*
 * Allows the TRANSLATE action on "translate" resources to users holding translate.request, and
 * denies every other action.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class TranslationPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return RESOURCE == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        // Stays DENY for any action other than TRANSLATE, including null.
        var permission = PolicyEffect.DENY
        when (action) {
            PolicyAction.TRANSLATE -> {
                permission = getPermissionEffect(user, "translate.request")
            }
            else -> {}
        }
        return permission
    }

    companion object {

        private const val RESOURCE = "translate"

        /**
         * evaluate never reads the resource id, so this wildcard only supplies the name that
         * canEvaluate matches.
         */
        val ANY = PolicyResource(RESOURCE, "*")
    }
}

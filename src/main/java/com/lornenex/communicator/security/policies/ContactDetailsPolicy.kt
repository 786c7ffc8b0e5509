/*
 * Decides access to contact details through the user's canAccessContactInfo check, for any
 * resource named "contact-details". ANY uses the id "*", and neither the id nor the action is
 * read.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.domain.user.canAccessContactInfo
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

/**
 * Policy to handle whether actions to contact details can be performed by the current user.
 */
class ContactDetailsPolicy : PermissionPolicy() {
    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?) =
        RESOURCE == resource?.name

    /**
     * With a null user the safe call yields null, which does not equal true, so the result is
     * DENY.
     */
    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?) =
        if (user?.canAccessContactInfo() == true) PolicyEffect.ALLOW else PolicyEffect.DENY

    companion object {
        private const val RESOURCE = "contact-details"
        val ANY = PolicyResource(RESOURCE, "*")
    }
}

/*
 * Controls whether beacons are visible, for resources named "beacon". The resource id is never
 * compared, so RESOURCE_ANY with id "*" stands for any beacon.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class BeaconPolicy : PermissionPolicy() {

    companion object {

        private const val RESOURCE_NAME = "beacon"

        val RESOURCE_ANY = PolicyResource(RESOURCE_NAME, "*")
    }

    override fun canEvaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): Boolean = RESOURCE_NAME == resource?.name

    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect = when (action) {
        // Only VISIBLE is checked against a permission. Every other action, and a null action,
        // falls to else and is denied.
        PolicyAction.VISIBLE -> getPermissionEffect(user, "mobile.mobileBeaconUser")
        else -> PolicyEffect.DENY
    }
}

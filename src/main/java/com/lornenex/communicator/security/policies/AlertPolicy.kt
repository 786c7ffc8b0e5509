/*
 * Grants alert features by resource id, for resources named "alert". Callers pass the three public
 * PolicyResource constants, and the action is never read.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class AlertPolicy: PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean
        = RESOURCE == resource?.name

    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect {
        // Any id other than the three feature constants, including the id of a null resource,
        // gives DENY.
        return when(resource?.id) {
            FEATURE_PUBLIC_ALERT -> getPermissionEffect(user, "hickory.PublicAlert")
            // The link feature joins two permissions with Combination.AND, so a user who holds
            // only "hickory.PublicAlert" can see public alerts but not the link.
            FEATURE_PUBLIC_ALERT_LINK -> getCombinedPermissionEffect(
                user,
                Combination.AND,
                "hickory.PublicAlert",
                "hickory.public-alert-web-page"
            )

            // Social media uses the same permission key as public alert, so the two features are
            // always granted or denied together.
            FEATURE_SOCIAL_MEDIA -> getPermissionEffect(user,"hickory.PublicAlert")
            else -> PolicyEffect.DENY
        }
    }

    companion object {
        private const val RESOURCE = "alert"
        private const val FEATURE_PUBLIC_ALERT = "public_alert.feature"
        private const val FEATURE_PUBLIC_ALERT_LINK = "public_alert_link.feature"
        private const val FEATURE_SOCIAL_MEDIA = "social_media.feature"
        val RESOURCE_PUBLIC_ALERT = PolicyResource(RESOURCE, FEATURE_PUBLIC_ALERT)
        val RESOURCE_PUBLIC_ALERT_LINK = PolicyResource(RESOURCE, FEATURE_PUBLIC_ALERT_LINK)
        val RESOURCE_SOCIAL_MEDIA = PolicyResource(RESOURCE, FEATURE_SOCIAL_MEDIA)
    }
}

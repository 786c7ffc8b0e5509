/*
 * Maps two chat features to permission checks, keyed by resource id under the resource name
 * "ChatPolicy". Callers use RESOURCE_CHAT or RESOURCE_SEND_BIRD.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class ChatPolicy : PermissionPolicy() {

    override fun canEvaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): Boolean = RESOURCE == resource?.name

    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect {
        // The action is ignored. An unknown id or a null resource gives DENY, so a new chat
        // feature needs its own branch here before it can be granted.
        return when(resource?.id) {
            FEATURE_CHAT -> getPermissionEffect(user, "chat.participate")
            FEATURE_SEND_BIRD -> getPermissionEffect(user, "sendbird-chat.feature")
            else -> PolicyEffect.DENY
        }
    }

    companion object {
        /**
         * canEvaluate compares this exact string with the resource name, so a resource built with
         * any other name is never handled here.
         */
        private const val RESOURCE = "ChatPolicy"
        private const val FEATURE_CHAT = "chat.feature"
        private const val FEATURE_SEND_BIRD = "send_bird.feature"
        val RESOURCE_CHAT = PolicyResource(RESOURCE, FEATURE_CHAT)
        val RESOURCE_SEND_BIRD = PolicyResource(RESOURCE, FEATURE_SEND_BIRD)
    }
}

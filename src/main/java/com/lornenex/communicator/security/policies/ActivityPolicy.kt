/*
 * Decides whether the screen named by a resource's id may be opened, for resources named
 * "activity". The chat screen and the chat-creation screen each need a permission, and every other
 * id is allowed.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.ui.chat.ChatCreateFragment
import com.lornenex.communicator.ui.chat.ChatSharedActivity

class ActivityPolicy : PermissionPolicy() {

    /**
     * A null resource gives false, because null never equals a class-name string.
     */
    private fun matchResource(resource: PolicyResource?, resourceId: String): Boolean {
        return resource?.id == resourceId
    }

    override fun canEvaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): Boolean {
        return RESOURCE_NAME == resource?.name
    }

    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect {
        // By default this activity should be accessible
        return when {
            // Ids are fully qualified class names taken from ::class.java.name, so renaming or
            // moving ChatSharedActivity changes the id that callers must pass.
            matchResource(resource, ChatSharedActivity::class.java.name) -> getPermissionEffect(
                user,
                "chat.participate"
            )

            matchResource(resource, ChatCreateFragment::class.java.name) -> getPermissionEffect(
                user,
                "chat.initiate"
            )

            else -> PolicyEffect.ALLOW
        }
    }

    companion object {
        const val RESOURCE_NAME = "activity"
    }
}

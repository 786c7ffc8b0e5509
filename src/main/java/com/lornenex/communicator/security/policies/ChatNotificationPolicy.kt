/*
 * Gates large-chat notifications with a single permission key. It claims any resource whose name
 * matches LARGE's, whatever its id or the action.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class ChatNotificationPolicy : PermissionPolicy() {

    override fun canEvaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): Boolean = LARGE.name == resource?.name

    /**
     * The result depends only on the user, because the resource and the action are not used here.
     */
    override fun evaluate(
        user: User?,
        resource: PolicyResource?,
        action: PolicyAction?
    ): PolicyEffect = getPermissionEffect(
        user,
        "sendbird-chat.large-chat-notifications"
    )

    companion object {
        val LARGE = PolicyResource("large_chat_notifications", "*")
    }
}

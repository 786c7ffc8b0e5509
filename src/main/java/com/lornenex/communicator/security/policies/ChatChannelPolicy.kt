package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.Policy
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

/**
 * Policy to handle whether actions can be performed on a channel.
 */
class ChatChannelPolicy : Policy() {
    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?) =
        "ChannelModel" == resource?.name
    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        val channelModel = resource?.securable as? ChannelModel ?: return PolicyEffect.DENY

        return when (action) {
            // ALLOW rename and delete for users with administrator privileges, DENY for all others.
            PolicyAction.UPDATE, PolicyAction.DELETE ->
                if (channelModel.isAdminPrivileges) PolicyEffect.ALLOW else PolicyEffect.DENY

            // ALLOW leave for non-admin users, DENY for admin users.
            PolicyAction.LEAVE -> if (channelModel.isAdminPrivileges) PolicyEffect.DENY else PolicyEffect.ALLOW

            // ALLOW hide for non-admin users of small channels, DENY for all others.
            PolicyAction.HIDE ->
                if (!channelModel.isAdminPrivileges && channelModel.type == ChannelModel.Type.Small)
                    PolicyEffect.ALLOW else PolicyEffect.DENY

            // Deny by default.
            else -> PolicyEffect.DENY
        }
    }
}

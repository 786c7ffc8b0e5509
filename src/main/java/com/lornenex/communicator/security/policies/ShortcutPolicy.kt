/*
 * Shows a shortcut, for resources named "SecuredShortcut", only when the user holds a permission
 * whose string equals the resource id.
 */
package com.lornenex.communicator.security.policies

import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyEffect
import com.lornenex.communicator.security.PolicyResource

class ShortcutPolicy : PermissionPolicy() {

    override fun canEvaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): Boolean {
        return "SecuredShortcut" == resource?.name
    }

    override fun evaluate(user: User?, resource: PolicyResource?, action: PolicyAction?): PolicyEffect {
        var permission = PolicyEffect.DENY
        when (action) {
            PolicyAction.VISIBLE -> {
                // The resource id is itself the permission name, so an id of poll.create is
                // allowed only for a user holding poll.create. Any action other than VISIBLE
                // leaves the result at DENY.
                permission = getPermissionEffect(user, resource?.id ?: "")
            }
            else -> {}
        }
        return permission
    }
}

/*
 * Exposes a shortcut to policy checks as a resource named by the shortcut's id.
 */
package com.lornenex.communicator.security.securables

import android.content.pm.ShortcutInfo

import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.PolicySecurable

/**
 * A SecuredShortcut represents a shortcut.
 */
class SecuredShortcut(val shortcutInfo: ShortcutInfo) : PolicySecurable {
    /**
     * A new resource is built on each read from the current shortcut id.
     */
    override val resource: PolicyResource
        get() = PolicyResource("SecuredShortcut", shortcutInfo.id)
}

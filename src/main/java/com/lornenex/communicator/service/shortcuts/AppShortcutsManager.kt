/*
 * Publishes launcher dynamic shortcuts for a fixed list of screens. Each Shortcut is turned into a
 * ShortcutInfo whose intent opens the screen of its navigation item. enableShortcuts replaces the
 * published set with those the policy lets the user see, and disableShortcuts removes them all.
 * When the device gives no ShortcutManager, both calls do nothing.
 */
package com.lornenex.communicator.service.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.navigation.createBundle
import com.lornenex.communicator.domain.navigation.generateItem
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.securables.SecuredShortcut
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.tamarack.model.NavigationElement

/**
 * The launcher's dynamic shortcuts: each opens a screen of the navigation, shown only to users
 * holding the permission the shortcut is named after.
 */
class AppShortcutsManager private constructor(context: Context) {

    /**
     * permission is also used as the shortcut id. label and icon are resource ids.
     */
    private class Shortcut(val permission: String, val itemId: String, val label: Int, val icon: Int)

    private val context = context.applicationContext

    /**
     * Looked up on every use. It can be null, in which case no shortcut is changed.
     */
    private val manager: ShortcutManager? get() = context.getSystemService(ShortcutManager::class.java)

    private fun build(shortcut: Shortcut): ShortcutInfo? {
        val element = NavigationElement().generateItem(shortcut.itemId)
        // An item whose route maps to no screen is left out. The same happens when createBundle
        // returns null.
        val activity = DrawerMenuManager.classFromRoute(element.route) ?: return null
        val intent = Intent(context, activity.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtras(element.createBundle(context) ?: return null)
        // Using the permission as the id means each permission has at most one shortcut.
        return ShortcutInfo.Builder(context, shortcut.permission)
            .setShortLabel(context.getString(shortcut.label))
            .setIcon(Icon.createWithResource(context, shortcut.icon))
            .setIntent(intent)
            .build()
    }

    fun enableShortcuts(policy: PolicyManager) {
        // Setting dynamicShortcuts replaces the whole published set, so shortcuts the user has
        // lost permission for are removed, and an empty list removes them all.
        manager?.dynamicShortcuts = shortcuts.mapNotNull { build(it) }
            .map { SecuredShortcut(it) }
            .filter { policy.isPermitted(it, PolicyAction.VISIBLE) }
            .map { it.shortcutInfo }
    }

    fun disableShortcuts() {
        manager?.removeAllDynamicShortcuts()
    }

    companion object : SingletonHolder<AppShortcutsManager, Context>(::AppShortcutsManager) {
        private val shortcuts = listOf(
            Shortcut("quick-alert.create", "send-alert", R.string.nav_send_alert, R.drawable.ic_shortcut_alert_48dp),
            Shortcut("poll.create", "send-poll", R.string.nav_send_poll, R.drawable.ic_shortcut_poll_48dp),
            Shortcut("chat.participate", "secure-chat", R.string.nav_secure_chat, R.drawable.ic_shortcut_chat_48dp),
            Shortcut("tasklists.assigned", "assigned-tasks", R.string.nav_assigned_tasks, R.drawable.ic_shortcut_tasklist_48dp)
        )

        fun get(context: Context) = getInstance(context.applicationContext)
    }
}

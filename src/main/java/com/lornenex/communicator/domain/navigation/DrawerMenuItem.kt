/*
 * Wraps a NavigationElement as a drawer menu entry. Title, icon and bundle are resolved once at
 * construction, while route, type and target activity are re-read from the element on each access.
 * DrawerMenuManager maps the route to an activity class, and getIntent uses that class to build a
 * launch intent carrying the bundle extras. Equality and hashing use only itemId and route, so
 * changing title, badge or icon does not change how items compare in sets or lists.
 */
package com.lornenex.communicator.domain.navigation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.PolicySecurable
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.contacts.MyContactsActivity
import com.lornenex.communicator.ui.content.ContentSharedActivity
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.tamarack.model.NavigationElement

class DrawerMenuItem(context: Context, val navItem: NavigationElement) : PolicySecurable {

    /**
     * Only the application context is kept, so the item does not hold the caller's context.
     */
    private val appContext = context.applicationContext

    var title = navItem.localizedDisplayText(appContext)

    var badgeCount: Int? = null

    /**
     * Null when the element has no icon.
     */
    var drawable: Drawable? = navItem.icon?.getIconDrawable(appContext, -1)

    var bundle: Bundle? = navItem.createBundle(appContext)

    override fun hashCode(): Int {
        // Adds the two hashes, so items that equals treats as equal (same itemId and route) get
        // the same hash.
        var result = itemId.hashCode()
        result += route.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DrawerMenuItem

        if (itemId != other.itemId) return false
        if (route != other.route) return false

        return true
    }

    val itemId get() = navItem.itemId()

    override val resource: PolicyResource get() = navItem.getSecurableResource()

    val route get() = navItem.route

    /**
     * viewType never returns Action, so any non-header element with a route is clickable.
     */
    val isClickable get() = route != null && viewType == TypeEnum.Item

    val viewType
        get() = if (navItem.type == TypeEnum.Header.string) TypeEnum.Header else TypeEnum.Item

    val activityClass get() = DrawerMenuManager.classFromRoute(route)?.java

    fun getIntent(context: Context?): Intent? {
        if (context == null) {
            return null
        }

        // Returns null when the route maps to no activity class.
        val intent = Intent(context, activityClass ?: return null)
        bundle?.let(intent::putExtras)
        intent.putExtra("from_drawer", true)
        return intent
    }

    /**
     * A menu item is a root item if it opens one of the top-level drawer activities.
     * */
    val isRootItem get() = drawerRoots.any { it.name == activityClass?.name }

    override fun toString(): String {
        return javaClass.simpleName + " { id=$itemId }"
    }

    enum class TypeEnum {
        Header, Item, Action;

        /**
         * Lowercase enum name, e.g. Header gives "header", which is compared against navItem.type.
         */
        val string get() = name.lowercase()
    }

    companion object {

        /**
         * isRootItem matches these classes by name against activityClass.
         */
        private val drawerRoots: Set<Class<out BaseAuthenticatedActivity>> = setOf(
            ChatSharedActivity::class.java,
            AlertsReceivedActivity::class.java,
            AlertsSentActivity::class.java,
            IncidentEventsActivity::class.java,
            TasklistsActivity::class.java,
            PocketGuideActivity::class.java,
            ContentSharedActivity::class.java,
            CmsMenuActivity::class.java,
            MyContactsActivity::class.java,
            SettingsActivity::class.java
        )
    }
}

/*
 * Works out the user's navigation: the menu is the one saved in preferences when it is valid,
 * otherwise the built-in one. menuItems filters it by the policy, flattens it and adds unread
 * badges. landingPageIntent and startNext work as a pair: the landing intent can carry the class
 * of a further screen, and startNext, run by processIntent on the landing screen, opens that
 * screen once. The companion maps routes to activities and derives default quick actions from the
 * built-in menu.
 */
package com.lornenex.communicator.service.drawer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.domain.navigation.filterByPermissions
import com.lornenex.communicator.domain.navigation.generateHeader
import com.lornenex.communicator.domain.navigation.generateItem
import com.lornenex.communicator.domain.navigation.getQuickActions
import com.lornenex.communicator.domain.navigation.isValid
import com.lornenex.communicator.domain.navigation.toNavRoute
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.contacts.MyContactsActivity
import com.lornenex.communicator.ui.content.ContentSharedActivity
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity
import com.lornenex.communicator.ui.core.QuickActionsFragment
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.tamarack.model.NavigationElement
import com.lornenex.tamarack.model.NavigationMenu
import kotlin.reflect.KClass

/**
 * The user's navigation: the drawer's items (from the server's menu, or the built-in one), each
 * route's screen, the landing page and the quick actions of a screen.
 */
class DrawerMenuManager private constructor(builder: Builder) {

    class Builder(
        val app: Application,
        val policy: PolicyManager,
        val sessionManager: SessionManager,
        val prefs: SharedPrefManager,
        val scheduler: RxScheduler,
        val analytics: AnalyticsManager
    )

    private val app = builder.app
    private val policy = builder.policy
    private val sessionManager = builder.sessionManager
    private val prefs = builder.prefs

    /**
     * Read again on each access, so a menu saved later in preferences takes effect the next time
     * it is read.
     */
    val navigationMenu: NavigationMenu
        get() = prefs.navigationMenu?.takeIf { it.isValid() } ?: defaultMenu()

    /**
     * The items the user may see, each header followed by its elements, with the unread counts of
     * alerts and chats.
     */
    val menuItems: List<DrawerMenuItem>
        get() {
            // filterByPermissions is applied to a new mutable list made by toMutableList, not to
            // the menu's own list.
            val elements = navigationMenu.navigationElements.orEmpty().toMutableList()
            elements.filterByPermissions(policy)
            // The tree is flattened depth first, so each header comes right before its children. A
            // header is kept only if it still has child elements after filtering: a header whose
            // items were all refused is dropped. Badges are set only on "alerts-received" (unread
            // alerts) and "secure-chat" (unread chats), and every other item gets null.
            return flatten(elements)
                .filter { it.type != DrawerMenuItem.TypeEnum.Header.string || !it.elements.isNullOrEmpty() }
                .map { DrawerMenuItem(app, it) }
                .onEach { item ->
                    item.badgeCount = when (item.itemId) {
                        "alerts-received" -> sessionManager.getUnreadAlertCount()
                        "secure-chat" -> sessionManager.getUnreadChatCount()
                        else -> null
                    }
                }
        }

    /**
     * Rebuilds the whole item list on each call, and returns the first match when ids repeat.
     */
    fun findItemById(id: String): DrawerMenuItem? = menuItems.firstOrNull { it.itemId == id }

    /**
     * The landing page of the user's navigation, or the first screen the user may open when the
     * landing page is not among them. [next] is started from the landing page once it opens.
     */
    fun landingPageIntent(context: Context, next: Class<*>? = null): Intent {
        // Only items that can be clicked and have a screen can be landing pages.
        val items = menuItems.filter { it.isClickable && it.activityClass != null }
        val route = prefs.landingPageRoute.toNavRoute()
        // An item whose route matches the saved landing route wins. Otherwise the first openable
        // item is used. For example, if the saved route is for a screen the user may not see, the
        // first openable item is used instead.
        val item = items.firstOrNull { it.route?.toNavRoute() == route } ?: items.firstOrNull()
        // With no openable item at all, the settings screen is opened and given the wanted route
        // as the "route" extra.
        val intent = item?.getIntent(context)
            ?: Intent(context, SettingsActivity::class.java).putExtra("route", route)
        // The landing screen starts a new task and clears the old one, so it becomes the root of
        // the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Only the class name is stored, and startNext turns it back into a component.
        next?.let { intent.putExtra(EXTRA_NEXT, it.name) }
        return intent
    }

    /**
     * Starts the screen a landing page intent carries, with the intent's other extras.
     */
    fun startNext(activity: Activity, intent: Intent) {
        // Landing intents without a next screen do nothing here.
        val next = intent.getStringExtra(EXTRA_NEXT) ?: return
        // The extra is removed from the incoming intent, so processing the same intent again does
        // not start the next screen a second time.
        intent.removeExtra(EXTRA_NEXT)
        // The copy keeps the landing intent's other extras, which are passed on to the next
        // screen.
        val nextIntent = Intent(intent).setClassName(activity, next)
        // The NEW_TASK and CLEAR_TASK flags of the landing intent are cleared, so the next screen
        // opens on top of the landing page and does not wipe it out.
        nextIntent.flags = 0
        // "route" is removed because it belongs to the landing page that was asked for, not to the
        // next screen.
        nextIntent.removeExtra("route")
        activity.startActivity(nextIntent)
    }

    fun buildQuickActions(activity: Activity, intent: Intent, defaultActions: List<NavigationElement>? = null) {
        // Actions carried in the intent's extras take priority over defaultActions. If the
        // fragment builder gives back null, nothing is set.
        QuickActionsFragment.Builder().build(activity)
            ?.setActions(intent.extras?.getQuickActions() ?: defaultActions)
    }

    fun processIntent(activity: Activity, intent: Intent, defaultActions: List<NavigationElement>? = null) {
        // Quick actions are set up before startNext, so they are on the landing screen before the
        // next screen is opened.
        buildQuickActions(activity, intent, defaultActions)
        startNext(activity, intent)
    }

    companion object : SingletonHolder<DrawerMenuManager, Builder>(::DrawerMenuManager) {
        const val DEFAULT_LANDING_PAGE = "/alerts-received"
        private const val EXTRA_NEXT = "next_activity"

        /**
         * Several routes share one screen: sending an alert, sending a poll and reporting an event
         * all open CreateAlertActivity.
         */
        private val routes: Map<String, KClass<out Activity>> = mapOf(
            "/alerts-received" to AlertsReceivedActivity::class,
            "/communication-sent" to AlertsSentActivity::class,
            "/send-alert" to CreateAlertActivity::class,
            "/send-poll" to CreateAlertActivity::class,
            "/report-event" to CreateAlertActivity::class,
            "/pinned-templates" to AlertTemplatesActivity::class,
            "/secure-chat" to ChatSharedActivity::class,
            "/incident-events" to IncidentEventsActivity::class,
            "/assigned-tasks" to TasklistsActivity::class,
            "/incident-pocket-guide" to PocketGuideActivity::class,
            "/content-v2" to CmsMenuActivity::class,
            "/content-v3" to ContentSharedActivity::class,
            "/my-contacts" to MyContactsActivity::class,
            "/settings" to SettingsActivity::class
        )

        fun getInstance(
            app: Application,
            policy: PolicyManager,
            sessionManager: SessionManager,
            prefs: SharedPrefManager,
            scheduler: RxScheduler,
            analytics: AnalyticsManager
        ) = getInstance(Builder(app, policy, sessionManager, prefs, scheduler, analytics))

        /**
         * Null or blank routes give null. Others go through toNavRoute before the lookup, so a
         * route that is written differently but normalises to a key still finds its screen.
         */
        fun classFromRoute(route: String?): KClass<out Activity>? =
            route?.takeIf { it.isNotBlank() }?.let { routes[it.toNavRoute()] }

        /**
         * Null and blank routes give null. Anything else is parsed as it is, without the route
         * lookup.
         */
        fun uriFromRoute(route: String?): Uri? = route?.takeIf { it.isNotBlank() }?.let(Uri::parse)

        /**
         * The quick actions the built-in menu gives the activity's screen.
         */
        fun defaultActions(activity: Activity): List<NavigationElement>? =
            flatten(defaultMenu().navigationElements.orEmpty())
                .firstOrNull { classFromRoute(it.route)?.isInstance(activity) == true }
                ?.quickActions

        /**
         * Descends only through elements, not quickActions, so quick action entries such as
         * "send-alert" never become menu items. isInstance in defaultActions also matches
         * subclasses of a route's screen. For example, AlertsReceivedActivity gets the send-alert
         * and send-poll actions, and CreateAlertActivity gets null because it appears only as a
         * quick action.
         */
        private fun flatten(elements: List<NavigationElement>): List<NavigationElement> =
            elements.flatMap { listOf(it) + flatten(it.elements.orEmpty()) }

        /**
         * With no actions given, quickActions is set to null rather than to an empty list.
         */
        private fun item(id: String, vararg actions: String) = NavigationElement().generateItem(id)
            .quickActions(actions.map { NavigationElement().generateItem(it) }.takeIf { it.isNotEmpty() })

        /**
         * The header's elements are the given items, in order.
         */
        private fun header(id: String, vararg items: NavigationElement) =
            NavigationElement().generateHeader(id).elements(items.toList())

        /**
         * Three headers followed by settings at the top level. Each item id is turned into its
         * route by generateItem, and a landing page of DEFAULT_LANDING_PAGE is set.
         */
        private fun defaultMenu() = NavigationMenu()
            .defaultRoute(DEFAULT_LANDING_PAGE)
            .navigationElements(listOf(
                header("communicate",
                    item("alerts-received", "send-alert", "send-poll"),
                    item("communication-sent", "send-alert", "send-poll"),
                    item("pinned-templates"),
                    item("secure-chat"),
                    item("my-contacts")),
                header("incident-management",
                    item("incident-events", "report-event"),
                    item("assigned-tasks")),
                header("resources",
                    item("incident-pocket-guide"),
                    item("content-v2"),
                    item("content-v3")),
                item("settings")
            ))
    }
}

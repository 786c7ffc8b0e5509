/*
 * Shows a bottom app bar of quick actions that the host supplies, filtered by the user's
 * permissions. setActions stores the full list and calls processActions, which clears the bar's
 * menu, adds each permitted action and shows the container only if some item is visible. The
 * fragment is on the event bus only between onResume and onPause, so a permission update arriving
 * in that window rebuilds the bar. A tap runs through onItemClicked, which maps the action's route
 * to an activity class and starts it with the action's extras.
 */
package com.lornenex.communicator.ui.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentPermissionsUpdated
import com.lornenex.communicator.data.IncidentsV2DataSource
import com.lornenex.communicator.domain.navigation.addToMenuBar
import com.lornenex.communicator.domain.navigation.createBundle
import com.lornenex.communicator.domain.navigation.filterByPermissions
import com.lornenex.communicator.domain.navigation.getNavElement
import com.lornenex.communicator.otto.BusProvider
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.utility.NumberHelper
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.NavigationElement
import com.google.android.material.bottomappbar.BottomAppBar
import com.squareup.otto.Subscribe

import java.util.UUID
import javax.inject.Inject

@Suppress("JoinDeclarationAndAssignment")
class QuickActionsFragment : BaseFragment(), MainThreadBus.BusClient {
    lateinit var container: View
    lateinit var bar: BottomAppBar

    @Inject
    lateinit var incidentsData: IncidentsV2DataSource

    @Inject
    lateinit var policyManager: PolicyManager

    private var unfilteredActions: List<NavigationElement>? = null
    private val menuItemMap = HashMap<MenuItem, NavigationElement>()

    /**
     * A random key per instance gives each fragment its own bus registration.
     */
    private val busRegistrationKey: String = UUID.randomUUID().toString()
    override fun getRegistrationKey(): String = busRegistrationKey
    override val breadcrumbShouldLog = false

    class Builder @JvmOverloads constructor(
        @IdRes
        internal val fragmentId: Int = R.id.quick_actions_fragment_id,
    ) {
        /**
         * Returns the fragment already hosted under fragmentId, or null if the activity is not an
         * AppCompatActivity or nothing is hosted there.
         */
        fun build(activity: Activity): QuickActionsFragment? {
            return if (activity is AppCompatActivity) {
                activity.supportFragmentManager?.findFragmentById(fragmentId) as QuickActionsFragment?
            } else null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quick_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.quick_actions_container)!!
        bar = view.findViewById(R.id.quick_actions_bar_id)!!

        // The bar stays flat and the root view carries the 32 dp shadow, converted to pixels for
        // the device.
        ViewCompat.setElevation(bar, 0F)
        ViewCompat.setElevation(view, NumberHelper.convertDpToPixels(requireContext(), 32).toFloat())

        // Bottom app bar
        bar.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener onItemClicked(getMenuData(item))
        }
    }

    override fun onResume() {
        // Registering before the permission fetch lets the update event it triggers reach
        // onIncidentPermissionsUpdated.
        BusProvider.instance.register(this)
        super.onResume()
        processActions()

        // The fetch result and any error are ignored here, because the refreshed permissions come
        // back through the IncidentPermissionsUpdated event.
        if (policyManager.hasPermission("incident-v2")) {
            disposables.add(incidentsData.fetchPermissions()
                .subscribe({}, {}))
        }
    }

    @Subscribe
    fun onIncidentPermissionsUpdated(event: IncidentPermissionsUpdated) {
        processActions()
    }

    override fun onPause() {
        super.onPause()
        BusProvider.instance.unregisterIfNeeded(this)
    }

    private fun getMenuData(item: MenuItem): NavigationElement? {
        return menuItemMap[item]
    }

    fun processActions() {
        // Be sure fragment is still attached before doing any UI stuff
        if (!isAdded || isDetached) return

        // With no context the menu cannot be built, so the bar keeps its current items.
        val context = this.context ?: return

        (bar.menu)?.also { menu ->
            menu.clear()
            menuItemMap.clear()

            // Filter by permissions
            val actions = unfilteredActions?.toMutableList()?.also { it.filterByPermissions(policyManager) }

            // Add menu actions
            actions?.forEach { action ->
                val menuItem = action.addToMenuBar(context, menu)

                // An item with an action view takes its taps on that view, so both listeners lead
                // to the same handler.
                menuItem.setOnMenuItemClickListener { onItemClicked(menuItem.getNavElement()) }
                menuItem.actionView?.setOnClickListener {
                    onItemClicked(menuItem.getNavElement())
                }

                // Long click handling to explain bottom bar actions
                menuItem.actionView?.setOnLongClickListener {
                    toast(menuItem.title, Toast.LENGTH_SHORT)
                    true
                }
            }

            // A null or fully filtered list leaves no visible item and hides the whole container.
            container.setVisible(menu.hasVisibleItems())
        }
    }

    /**
     * Always returns true, so the click counts as handled even when it is ignored as a double
     * click or the item is null.
     */
    private fun onItemClicked(item: NavigationElement?): Boolean {
        // Ignore if possible double click
        if (ViewHelper.isDoubleClick(logger.tag)) return true

        context?.also { context ->
            logger.d("quick action clicked: ${item?.route}")

            item ?: return true

            // The breadcrumb id is the route after its first '/', for example "nav/settings" gives
            // "settings". A route with no '/' is used whole, and a null route gives "unknown".
            analytics.recordBreadcrumb(
                "QuickActionClicked", hashMapOf(
                "item_id" to (item.route?.substringAfter('/') ?: "unknown")
            ))

            // A route with no matching activity class starts nothing.
            DrawerMenuManager.classFromRoute(item.route)?.also { clazz ->
                context.startActivity(
                    Intent(context, clazz.java).apply {
                        item.createBundle(context)?.let { putExtras(it) }
                        // Marks the started activity as opened from a quick action.
                        putExtra("from_action", true)
                    }
                )
            }
        }

        return true
    }

    fun setActions(quickActions: List<NavigationElement>?) {
        // Store actions for filtering
        this.unfilteredActions = quickActions
        processActions()
    }

    companion object {
        const val NAV_ELEMENT = "nav_element"
    }
}

/*
 * Shows tasklists on two swiping tabs and offers a floating button that starts activating a
 * tasklist, either from templates or for an incident. onCreate builds the toolbar, drawer,
 * connection banner, pager and tabs, then watches the view model's template count, which shows or
 * hides the button. A click on the button builds a popup of the flows the view model allows. If
 * only one flow is allowed, it starts that flow at once. The incident flow chains two screens: the
 * incident selection result supplies the extras for the activation screen.
 */
package com.lornenex.communicator.ui.tasklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lornenex.communicator.R
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.policies.TasklistPolicy
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

class TasklistsActivity : BaseAuthenticatedActivity() {

    /**
     * Set in onCreate before anything reads it; it holds the template count and decides which
     * activation flows are offered.
     */
    private lateinit var viewModel: TasklistsViewModel

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: ViewPagerAdapter
    private lateinit var tabLayout: TabLayout
    private lateinit var fabContainer: View
    private lateinit var fabActivate: ExtendedFloatingActionButton

    companion object {
        const val TAB_ASSIGNED = 0
        const val TAB_OWNED = 1
        const val TAB_COUNT = 2

        fun startIntent(context: Context): Intent {
            return Intent(context, TasklistsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tasklists)

        ToolbarBuilder()
            .title(R.string.task_tasklist_activity_title)
            .build(this)

        DrawerMenuFragment.Builder(R.id.nav_drawer_fragment, R.id.drawer_layout, R.id.main_toolbar)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)

        viewModel = getViewModel(TasklistsViewModel::class)

        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)
        fabContainer = findViewById(R.id.fab_container)
        // Stays hidden until the first template count arrives and onTemplateCount re-evaluates it.
        fabContainer.setVisible(false)
        fabActivate = findViewById(R.id.fab_activate)
        // The popup is anchored to the container rather than to the button itself.
        fabActivate.setOnClickListener { onActivateClicked(fabContainer) }

        initViewpagerWithTabs()

        drawerManager.processIntent(this, intent)

        // Each emitted count re-runs the visibility check; the fetch is requested only after the
        // observer is in place.
        viewModel.templateCountLive.observe(this) { onTemplateCount() }
        viewModel.fetchTemplatesCount()
    }

    private fun initViewpagerWithTabs() {
        adapter = ViewPagerAdapter(this)
        viewPager.adapter = adapter

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.tabMode = TabLayout.MODE_FIXED

        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = adapter.getTabTitle(position) }

        tabLayoutMediator.attach()
        theme.applyTo(tabLayout)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // On every page change the button is extended again, but only when the policy
                // permits any action on templates; otherwise its current state is left unchanged.
                if (policy.isPermitted(TasklistPolicy.TEMPLATES, PolicyAction.ANY)) {
                    fabActivate.extend()
                }
            }
        })
    }

    private fun onActivateClicked(anchor: View) {
        // Theme wrapper to get PopupMenu styling
        val contextWrapper = ContextThemeWrapper(anchor.context, R.style.AppTheme_PopupOverlay)
        val popupMenu = PopupMenu(contextWrapper, anchor, Gravity.CENTER_HORIZONTAL)
        if (viewModel.showFromTemplatesFlow()) {
            popupMenu.menu.addMenuItem(R.id.menu_from_templates_id, R.string.from_templates)
        }
        if (viewModel.showForIncidentFlow()) {
            popupMenu.menu.addMenuItem(R.id.menu_for_incident_id, R.string.for_incident)
        }
        // Dropping the click listener on dismiss means a late click on a closed popup starts
        // nothing.
        popupMenu.setOnDismissListener { popupMenu.setOnMenuItemClickListener(null) }
        popupMenu.setOnMenuItemClickListener { startActivateTasklist(it.itemId) }

        // Zero items does nothing; exactly one item skips the popup and launches that flow
        // directly (e.g. only the incident flow allowed goes straight to incident selection); two
        // or more show the menu.
        val menuSize = popupMenu.menu.size()
        if (menuSize > 1) {
            popupMenu.show()
        } else if (menuSize == 1) {
            startActivateTasklist(popupMenu.menu.getItem(0).itemId)
        }
    } // onActivateClicked()

    private fun Menu.addMenuItem(menuId: Int, title: Int) {
        // Reuses an item that already has this id instead of adding a duplicate; if neither lookup
        // nor add yields an item, the menu is left unchanged.
        val menuItem = findItem(menuId) ?: add(Menu.NONE, menuId, 0, title) ?: return
        menuItem.setTitle(title)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        menuItem.isVisible = true
    }

    private fun onTemplateCount() {
        // For example, no template flow and no incident flow hides the button; either one alone
        // shows it.
        fabContainer.setVisible(viewModel.showForIncidentFlow() || viewModel.showFromTemplatesFlow())
    }

    /**
     * The activation screen's result is ignored; this registration exists only to launch that
     * screen.
     */
    private val resultActivate = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    private val resultIncident = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = Intent(this, TasklistActivationActivity::class.java).apply {
                // If the result carries no data, both extras are put as null.
                putExtra("INCIDENT_EVENT", result.data?.getStringExtra("INCIDENT_EVENT"))
                putExtra("FACILITY_SELECTION", result.data?.getStringExtra("FACILITY_SELECTION"))
            }
            resultActivate.launch(intent)
        }
    }

    /**
     * Always returns true so the popup treats the click as handled; a null or unrecognised id only
     * shows a short toast.
     */
    private fun startActivateTasklist(@IdRes itemId: Int?): Boolean {
        when
        {
            itemId == R.id.menu_from_templates_id ->
            {
                val intent = Intent(this, TasklistTemplatesActivity::class.java)
                startActivity(intent)
            }


            itemId == R.id.menu_for_incident_id ->
            {
                // Tells the selection screen which screen launched it, by the canonical class
                // name.
                val intent = Intent(this, IncidentSelectionActivity::class.java).apply {
                    putExtra(
                        "EXTRA_STARTED_BY",
                        TasklistsActivity::class.java.canonicalName
                    )
                }
                resultIncident.launch(intent)
            }


            else -> {
                toast(com.lornenex.core.R.string.no_apps_available, Toast.LENGTH_SHORT)
            }
        }
        return true
    }

    /**
     * Looked up on every call rather than cached.
     */
    override fun getCoordinator() = findViewById<ViewGroup>(R.id.coordinator_layout)

    inner class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        // Both real tabs use the same fragment type with a different flag; any position past the
        // defined tabs gets an empty fragment.
        override fun createFragment(position: Int) = when (position) {
            TAB_ASSIGNED -> TasklistsFragment.newInstance(true)
            TAB_OWNED -> TasklistsFragment.newInstance(false)
            else -> Fragment()
        }

        // The pager has exactly two pages, matching the two tab constants.
        override fun getItemCount() = TAB_COUNT

        // Every position other than TAB_OWNED, including TAB_ASSIGNED, gets the "my tasks" title.
        fun getTabTitle(position: Int): CharSequence = when (position) {
            TAB_OWNED -> getString(R.string.task_assigned_to_others)
            else -> getString(R.string.my_tasks)
        }
    }
} // class TasklistsActivity()

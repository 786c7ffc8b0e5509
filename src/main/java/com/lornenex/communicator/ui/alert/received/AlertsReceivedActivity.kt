/*
 * Builds the received alerts screen: toolbar, drawer, connection and banner fragments, and a
 * ViewPager2 whose tabs come from TabsAdapter. The options menu works through the list page's view
 * model: one action marks everything as read, and a checkable item filters to unread alerts. The
 * checked state of that item is read back from the view model each time the menu is prepared. The
 * launching intent is handed to the drawer manager only after all views are built.
 */
package com.lornenex.communicator.ui.alert.received

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.lornenex.communicator.R
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.banner.BannerFragment
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible

import javax.inject.Inject

class AlertsReceivedActivity : BaseAuthenticatedActivity() {

    @Inject
    lateinit var alertManager: AlertManager

    @Inject
    lateinit var drawerManager: DrawerMenuManager

    /**
     * Searches the activity's fragment manager on every access. It is null until the pager has
     * added the page, and the menu actions then do nothing.
     */
    private val listFragment: AlertsReceivedListFragment?
        get() = supportFragmentManager.fragments.filterIsInstance<AlertsReceivedListFragment>().firstOrNull { it.isAdded }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alerts_received)

        ToolbarBuilder()
            .title(R.string.alerts_received)
            .build(this)

        DrawerMenuFragment.Builder()
            .build(this)

        ConnectionFragment.Builder(com.lornenex.core.R.id.coordinator_id).build(this)
        BannerFragment.Builder(com.lornenex.core.R.id.coordinator_id).build(this)

        val adapter = TabsAdapter(this)
        val pager = findViewById<ViewPager2>(R.id.viewpager)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        pager.adapter = adapter
        // The mediator names each tab from the adapter's titles at that position.
        TabLayoutMediator(tabs, pager) { tab, position -> configureTab(adapter, tab, position) }.attach()
        // A single page needs no tab strip
        tabs.setVisible(adapter.itemCount > 1)

        drawerManager.processIntent(this, intent, DrawerMenuManager.defaultActions(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_alerts_received_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.show_unread_alerts)?.apply {
            isCheckable = true
            // Anything other than a true unreadOnly, including a missing list page, shows the item
            // unchecked.
            isChecked = listFragment?.viewModel?.unreadOnly == true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mark_as_read -> {
                listFragment?.viewModel?.markAllAsRead()
                true
            }
            R.id.show_unread_alerts -> {
                listFragment?.viewModel?.toggleUnread()
                // Rebuilds the menu so that onPrepareOptionsMenu shows the toggled state.
                invalidateOptionsMenu()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The pages of the received alerts screen.
     */
    class TabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * One title per page, and itemCount follows this list. With its single entry, the tab
         * strip is hidden.
         */
        val titles = listOf(R.string.list_view_tab_title)

        override fun getItemCount(): Int = titles.size

        /**
         * Every position gets a list fragment, so adding a title adds another list page as well.
         */
        override fun createFragment(position: Int): Fragment = AlertsReceivedListFragment()
    }

    companion object {
        /**
         * Positions come from the same adapter, so they index titles within range.
         */
        fun configureTab(adapter: TabsAdapter, tab: TabLayout.Tab, position: Int) {
            tab.setText(adapter.titles[position])
        }
    }
}

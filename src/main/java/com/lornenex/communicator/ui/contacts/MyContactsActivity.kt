/*
 * Shows contacts and groups as two swipeable tabs. onCreate inflates the layout and builds the
 * toolbar and drawer. It then wires a ViewPager2 to the TabLayout through TabLayoutMediator and
 * finally hands the launching intent to the drawer manager.
 */
package com.lornenex.communicator.ui.contacts

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lornenex.communicator.R
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyContactsActivity : BaseAuthenticatedActivity() {
    /**
     * Must be assigned before onCreate reaches processIntent, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawerManager: DrawerMenuManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_contacts)
        // Toolbar:
        ToolbarBuilder()
            .title(R.string.my_contacts)
            .build(this)
        // Drawer:
        DrawerMenuFragment.Builder().build(this)
        // Polish up AppBar:
        val mAppBar = findViewById<AppBarLayout>(R.id.appBar)
        mAppBar.setBackgroundColor(theme.colorPrimary)
        // Init tabbing:
        val mPager = findViewById<ViewPager2>(R.id.viewpager)
        val mTabs = findViewById<TabLayout>(R.id.tabs)
        val mTabsAdapter = TabsAdapter(this)
        mPager.adapter = mTabsAdapter
        mTabs.tabMode = TabLayout.MODE_FIXED
        // The mediator asks this lambda for each position's label. attach needs the pager's
        // adapter already set, hence the order.
        TabLayoutMediator(mTabs, mPager) { tab, position ->
            tab.text = mTabsAdapter.getTabTitle(position)
        }.attach()
        theme.applyTo(mTabs)
        // Drawer:
        drawerManager.processIntent(this, this.intent)
    }

    /**
     * FragmentStateAdapter may destroy and recreate pages, so createFragment always returns a
     * fresh instance.
     */
    inner class TabsAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val appContext: Context = fragmentActivity.applicationContext
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 is contacts and anything else is groups; with two items, only 1 reaches
            // else. Keep this mapping matched with getTabTitle.
            return when (position) {
                0 -> SelectContactsFragment.newInstance()
                else -> SelectGroupsFragment.newInstance()
            }
        }

        fun getTabTitle(position: Int): CharSequence {
            return when (position) {
                0 -> appContext.getString(R.string.header_contacts)
                else -> appContext.getString(R.string.header_groups)
            }
        }
    }
}

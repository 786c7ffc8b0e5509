/*
 * Builds the pages of an alert's detail pager and keeps a TabLayout in step with them. updateItems
 * decides which page kinds apply, always in the order message, files, map, severity. It stores
 * them in items and rebuilds the tabs before notifying the pager. createFragment, the item IDs and
 * the tab labels all read that same list. The attachment count passed in is kept for the badge on
 * the files tab.
 */
package com.lornenex.communicator.ui.alert

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lornenex.communicator.R
import com.lornenex.core.view.setVisible
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.ui.widget.BadgedTabItem
import com.lornenex.communicator.util.ViewUtil.setVisibility
import com.lornenex.tamarack.model.AlertSettings
import com.google.android.material.tabs.TabLayout

class AlertDetailsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    
    /**
     * These are the page kinds, and each value also serves as that page's stable item ID.
     */
    companion object {
        private const val MESSAGE = 1
        private const val FILES = 2
        private const val MAP = 3
        private const val SEVERITY = 4
    }
    
    /**
     * Holds the current page kinds in display order. Pager position i and tab i both refer to
     * items[i].
     */
    private val items = mutableListOf<Int>()
    private var attachmentCount = 0
    
    /**
     * Example: two attachments, a valid location and no severity assessment give [MESSAGE, FILES,
     * MAP]. That means three pages and three tabs, with a badge of 2 on the files tab. The message
     * page is always included.
     */
    fun updateItems(alertSettings: AlertSettings?, attachmentCount: Int, tabLayout: TabLayout?, forceVisible: Boolean) {
        this.attachmentCount = attachmentCount
        val items = mutableListOf<Int>()
        
        items.add(MESSAGE)
        if (attachmentCount > 0) {
            items.add(FILES)
        }
        if (alertSettings?.hasValidLocation() == true) {
            items.add(MAP)
        }
        
        // Severity is added whenever an assessment object exists, regardless of what it contains.
        alertSettings?.message?.severityAssessment?.let {
            items.add(SEVERITY)
        }
        
        // The list is replaced and the tabs rebuilt before the pages are swapped. notifyDataSetChanged
        // then makes the pager recreate its fragments for the new list.
        this.items.clear()
        this.items.addAll(items)
        updateTabs(tabLayout, items, forceVisible)
        
        notifyDataSetChanged()
    }
    
    /**
     * Existing tabs are relabelled in place, missing ones are appended and extras are removed from
     * the end, so the tab order always matches items.
     */
    private fun updateTabs(tabLayout: TabLayout?, items: List<Int>, forceVisible: Boolean) {
        if (tabLayout == null) {
            return
        }
        
        items.indices.forEach { i ->
            val tab = tabLayout.getTabAt(i) ?: tabLayout.newTab()
            if (i >= tabLayout.tabCount) {
                // Only a tab added to an empty layout is selected; every later tab is added
                // unselected.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
            configureTab(tabLayout, tab, i)
        }
        while (tabLayout.tabCount > items.size) {
            tabLayout.removeTabAt(tabLayout.tabCount - 1)
        }
        // A single tab, meaning only the message page, hides the strip unless forceVisible is set.
        // Zero tabs or several tabs show it.
        tabLayout.setVisible(tabLayout.tabCount != 1 || forceVisible)
    }
    
    fun configureTab(tabLayout: TabLayout, tab: TabLayout.Tab, position: Int): Unit = with(tab) {
        // An existing custom view is reused. A new one is attached only when the tab has none yet;
        // setting it updates the tab's view.
        var tabItem = customView as? BadgedTabItem ?: BadgedTabItem(tabLayout.context)
        if (tab.customView == null) {
            customView = tabItem
        }
        
        // A position outside items maps to -1, matches no branch and leaves the tab unchanged.
        when (items.getOrNull(position) ?: -1) {
            MESSAGE -> tabItem.text(R.string.message_tab_title).icon(R.drawable.tab_message).badge(0)
            MAP -> tabItem.text(R.string.map).icon(R.drawable.tab_location).badge(0)
            FILES -> tabItem.text(R.string.files).icon(R.drawable.tab_attachment).badge(attachmentCount)
            SEVERITY -> tabItem.text(R.string.severity_title).icon(R.drawable.tab_severity).badge(0)
        }
    }
    
    override fun getItemCount(): Int = items.size
    
    /**
     * Using the kind rather than the position as the ID lets the pager keep a page's fragment when
     * earlier pages appear or vanish. It also lets the pager drop that fragment once its kind is
     * removed.
     */
    override fun getItemId(position: Int): Long = items[position].toLong()
    
    override fun containsItem(itemId: Long): Boolean = items.contains(itemId.toInt())
    
    /**
     * A position past the end of the list, or an unknown kind, yields a blank Fragment instead of
     * throwing.
     */
    override fun createFragment(position: Int): Fragment {
        if (position >= items.size) {
            return Fragment()
        }
        return when (items[position]) {
            MESSAGE -> AlertDetailsMessageFragment()
            FILES -> AlertDetailsAttachmentsFragment()
            MAP -> AlertDetailsLocationFragment()
            SEVERITY -> AlertDetailsSeverityFragment()
            else -> Fragment()
        }
    }
}

/*
 * Shows one incident event on a tabbed screen. The event summary arrives as a JSON string extra
 * and is parsed lazily; its id goes to the view model and its name to the toolbar. A ViewPager2
 * backed by TabsAdapter is linked to the TabLayout by a mediator, then the optional requested tab
 * is selected. The add button and its popup menu are gated by view model permission checks.
 * Observers are registered before the details fetch starts, and Args builds the launching intent
 * with the same extra keys that onCreate reads.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityIncidentDetailsBinding
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.setVisible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject

class IncidentDetailsActivity: BaseAuthenticatedActivity() {

    /**
     * Null when the extra is absent, otherwise whatever tryParseJson returns. An intent built by
     * Args.fromEventId carries only an "id" field, so name may be missing.
     */
    private val eventSummary: IncidentEventSummary? by lazy {
        intent?.getStringExtra(EXTRA_EVENT_SUMMARY_JSON)?.let {
            GsonHelper.tryParseJson(it, IncidentEventSummary::class.java)
        }
    }

    private val eventId: String? by lazy {
        eventSummary?.id
    }

    private val requestedTab: String? by lazy {
        intent?.getStringExtra(EXTRA_REQUESTED_TAB)
    }

    /**
     * No breadcrumb attributes are reported when the event id is unknown.
     */
    override val breadcrumbAttributes: HashMap<String, Any>?
        get() = eventId?.let { hashMapOf<String, Any>("event_id" to it) }

    override fun getCoordinator(): ViewGroup
        = findViewById(R.id.coordinator_layout)

    private lateinit var adapter: TabsAdapter

    private lateinit var viewModel: IncidentDetailsViewModel

    private lateinit var binding: ActivityIncidentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIncidentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onCreate on the view model returns the view model itself and may receive a null eventId.
        viewModel = getViewModel(IncidentDetailsViewModel::class.java).onCreate(eventId)

        // Monitor the Connectivity of the Application
        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)

        // Ellipsize long event titles in the middle.
        val toolbar = ToolbarBuilder().title(R.string.incident_event_details).build(this)
        // Assumes the first TextView child of the toolbar is its title; when there is none,
        // nothing changes.
        toolbar.children.filterIsInstance<TextView>().firstOrNull()?.ellipsize = TextUtils.TruncateAt.MIDDLE
        // Keeps the string resource title when the summary or its name is null.
        toolbar.title = eventSummary?.name ?: toolbar.title

        adapter = TabsAdapter(this)
        binding.viewPager.adapter = adapter
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_AUTO

        // The title for each tab is resolved from the adapter by position. The adapter must be set
        // first, because attach() fails on a ViewPager2 without an adapter.
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = adapter.getTabTitle(pos)
        }

        mediator.attach()

        baseViewModel.theme.applyTo(binding.tabLayout)

        // Runs after the adapter is set so that the key resolves against its titles list.
        selectRequestedTab()

        // Only the container's visibility depends on the permission; the click listener is
        // installed either way.
        val addActivityPermitted = viewModel.isAddActivityPermitted()
        binding.fabContainer.setVisible(addActivityPermitted)
        binding.addActivity.setOnClickListener { showActivityMenu(binding.fabContainer) }

        // Both observers are registered before the fetch, so a failure from that fetch reaches
        // onDetailsFailed.
        viewModel.retryLive.observe(this) { retry(it) }
        viewModel.detailsFailed.observe(this) { onDetailsFailed(it) }
        viewModel.fetchEventDetails()
    }

    private fun onDetailsFailed(error: Throwable?) {
        // Null emissions are ignored, so only a real error shows the dialog.
        error ?: return
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).apply {
            setTitle(R.string.incident_event_details)
            setMessage(R.string.failed_event_details)
            // The dialog cannot be dismissed by back or an outside touch; OK is the only way out,
            // and it closes the screen.
            setCancelable(false)
            setPositiveButton(com.lornenex.core.R.string.ok) { _, _ ->  finish() }
            show()
        }
    }

    private fun selectRequestedTab() {
        requestedTab ?: return
        // For example, "tasks" resolves to 3. A key whose title is not in titles, such as "polls",
        // gives -1 and leaves the pager on its current page.
        val index = adapter.indexForTabKey(requestedTab!!)
        if (index > -1) {
            binding.viewPager.setCurrentItem(index)
        }
    }

    private fun showActivityMenu(anchor: View) {
        val context = anchor.context
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme_PopupOverlay)
        val menu = PopupMenu(wrapper, anchor, Gravity.CENTER_HORIZONTAL)

        // Adds the item only if the view model permits that id, reusing an existing item with the
        // same id. With a null menu it does nothing.
        fun addMenuItem(menu: Menu?, itemId: Int, titleId: Int) {
            if (!viewModel.isActivityPermitted(itemId)) {
                return
            }
            val item = menu?.findItem(itemId) ?: menu?.add(Menu.NONE, itemId, Menu.NONE, titleId) ?: return
            item.setTitle(titleId)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            item.isVisible = true
        }

        addMenuItem(menu.menu, R.id.menu_send_alert, R.string.send_alert)
        addMenuItem(menu.menu, R.id.menu_create_poll, R.string.send_poll)
        addMenuItem(menu.menu, R.id.menu_activate_tasklists, R.string.activate_tasklists)
        addMenuItem(menu.menu, R.id.menu_create_chat, R.string.create_new_chat_menu_title)

        // Dropping the click listener on dismiss releases the lambda that captures this activity.
        menu.setOnDismissListener { it.setOnMenuItemClickListener(null) }
        // The Boolean returned by onAddActivity tells the popup whether the click was handled.
        menu.setOnMenuItemClickListener { viewModel.onAddActivity(this, it.itemId) }
        menu.show()
    }

    class TabsAdapter(activity: FragmentActivity): FragmentStateAdapter(activity) {
        /**
         * The string resource ids double as tab identities, and their order is the tab order: 0
         * activities, 1 details, 2 task lists, 3 tasks, 4 chats.
         */
        val titles = mutableListOf(R.string.activities, R.string.details, R.string.task_lists, R.string.tasks, R.string.chats)
        private val appContext = activity.applicationContext

        /**
         * A position outside titles, or an id with no branch, yields an empty Fragment.
         */
        override fun createFragment(position: Int): Fragment =
            when (titles.getOrNull(position)) {
                R.string.activities -> IncidentDetailsActivitiesFragment()
                R.string.details -> IncidentDetailsEventFragment()
                R.string.task_lists -> IncidentDetailsTasklistsFragment()
                R.string.tasks -> IncidentDetailsTasksFragment()
                R.string.alerts -> IncidentDetailsAlertsFragment()
                R.string.polls -> IncidentDetailsPollsFragment()
                R.string.chats -> IncidentDetailsChatsFragment()
                else -> Fragment()
            }

        override fun getItemCount() = titles.size

        fun getTabTitle(position: Int): CharSequence {
            // Out-of-range positions get the literal label "Unknown" instead of a resource.
            val stringId = titles.getOrNull(position) ?: return "Unknown"
            return appContext.getString(stringId)
        }

        /**
         * Maps a TAB_ key to its string id and then to that id's position, for example "chats" to
         * R.string.chats to 4. An unrecognised key maps to -1, and indexOf also returns -1 for it.
         */
        fun indexForTabKey(key: String): Int {
            val titleId = when(key) {
                TAB_ACTIVITIES -> R.string.activities
                TAB_DETAILS -> R.string.details
                TAB_TASKS -> R.string.tasks
                TAB_TASKLISTS -> R.string.task_lists
                TAB_POLLS -> R.string.polls
                TAB_ALERTS -> R.string.alerts
                TAB_CHATS -> R.string.chats
                else -> -1
            }
            return titles.indexOf(titleId)
        }
    }

    /**
     * Carries the raw JSON and tab key; intent() writes them under the extras the activity reads.
     */
    class Args(
        val json: String?,
        val requestedTab: String? = null
    ): ActivityArgs {
        companion object {
            private const val EXTRA_JSON = EXTRA_EVENT_SUMMARY_JSON
            private const val EXTRA_TAB = EXTRA_REQUESTED_TAB

            fun deserializeFrom(intent: Intent): Args {
                return Args(
                    json = intent.getStringExtra(EXTRA_JSON),
                    requestedTab = intent.getStringExtra(EXTRA_TAB)
                )
            }

            fun fromEventId(eventId: String, requestedTab: String? = null): Args {
                // Builds a summary that holds only the id, so the details screen starts without a
                // name.
                val json = JsonObject().also { it.addProperty("id", eventId) }
                return Args(json = json.toGson(), requestedTab = requestedTab)
            }
        }

        /**
         * Null fields are still written as extras, and the activity treats a null extra the same
         * as an absent one.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, IncidentDetailsActivity::class.java)
                .putExtra(EXTRA_JSON, json)
                .putExtra(EXTRA_TAB, requestedTab)
        }
    }

    companion object {
        /**
         * Shared by Args and the lazy properties above; changing a key breaks intents built
         * elsewhere with the old value.
         */
        const val EXTRA_EVENT_SUMMARY_JSON = "eventSummary"
        const val EXTRA_REQUESTED_TAB = "requestedTab"

        const val TAB_ACTIVITIES = "activities"
        const val TAB_DETAILS = "details"
        const val TAB_POLLS = "polls"
        const val TAB_ALERTS = "alerts"
        const val TAB_TASKS = "tasks"
        const val TAB_TASKLISTS = "tasklists"
        const val TAB_CHATS = "chats"
    }
}

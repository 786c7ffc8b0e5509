/*
 * Lets the user build a recipient list of searches, groups and contacts for one tasklist role, and
 * hands that list back to the caller. The view model holds the list state. onCreate builds the
 * toolbar, the floating add menu and the paged list adapter, then observes the view model's
 * LiveData streams. Add buttons and disclosure taps open selection screens that all share
 * viewModel.recipientListKey. A main-looper handler delays removals and the refresh on resume, and
 * onDestroy drops anything still queued. Save returns the key as the activity result.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.ActivityTasklistSelectUsersBinding
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.task.TasklistRole
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.contacts.selection.CombinedRecipientsAdapter
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import com.lornenex.communicator.ui.core.FooterViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.ui.widget.viewMode
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.TasklistV21
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu

class TasklistSelectUsersActivity : BaseAuthenticatedActivity() {

    /**
     * Carries the tasklist and role between activities: intent() writes the tasklist as JSON and
     * the role as its string form, and deserializeFrom reads both back.
     */
    class Args(val tasklist: TasklistV21, val role: TasklistRole) : ActivityArgs {
        companion object {
            const val KEY_TASKLIST = "tasklist"
            const val KEY_ROLE = "role"

            fun deserializeFrom(intent: Intent): Args {
                // When the tasklist extra gives no result, a default-constructed TasklistV21 is
                // used, so Args always holds a non-null tasklist.
                val tasklist = (GsonHelper.tryParseExtra(KEY_TASKLIST, intent, TasklistV21::class.java) ?: TasklistV21())
                // Reads back the string that intent() wrote with role.toString().
                val role = TasklistRole.fromString(intent.getStringExtra(KEY_ROLE))
                return Args(tasklist, role)
            }
        }

        override fun intent(activity: Context): Intent =
            Intent(activity, TasklistSelectUsersActivity::class.java)
                .putExtra(KEY_TASKLIST, GsonHelper.toJson(tasklist))
                .putExtra(KEY_ROLE, role.toString())
    }

    companion object {
        /**
         * Result-intent key under which the save action returns viewModel.recipientListKey, not
         * the recipients themselves.
         */
        const val EXTRA_RECIPIENT_LIST = "recipient_list"
    }

    /**
     * Lazy, so the intent is read on first access, when onCreate builds the toolbar title.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    private lateinit var viewModel: TasklistSelectUsersViewModel
    private lateinit var binding: ActivityTasklistSelectUsersBinding
    /**
     * Main-looper handler shared by the delete callback and the resume refresh, and cleared in
     * onDestroy.
     */
    private lateinit var handler: Handler
    private lateinit var adapter: CombinedRecipientsAdapter

    override fun getCoordinator(): ViewGroup
        = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTasklistSelectUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler = Handler(Looper.getMainLooper())

        ConnectionFragment.Builder().build(this)

        ToolbarBuilder()
            .title(args.role.selectionTitleId())
            .build(this)

        // The view model must be set before setupAddMenu and setupListView, which read its
        // allowAddSearch and viewMode.
        viewModel = getViewModel(TasklistSelectUsersViewModel::class.java)
            .onCreate(intent, savedInstanceState)

        setupAddMenu()
        setupListView()

        // The id from ifNotHandled goes through the same dispatch as the add buttons; a null or
        // unknown id matches no branch, so no screen opens.
        viewModel.addItemLive.observe(this) {
            onAddRecipientEvent(it.ifNotHandled)
        }

        viewModel.refreshLive.observe(this) {
            // Only a true value triggers a refresh; null or false is ignored.
            if (it.ifNotHandled == true) {
                viewModel.refresh()
            }
        }

        viewModel.listItemsLive.observe(this) {
            onListItems(it)
        }

        viewModel.isBusyLive.observe(this) {
            // A null busy value counts as not busy and hides the progress bar.
            binding.progressBar.setVisible(it == true)
        }

        viewModel.retryLive.observe(this) {
            retry(it)
        }
    }

    private fun setupAddMenu() {
        // The viewMode extension on the menu tracks whether it is open, as the existing comment
        // below describes.
        val menu: FloatingActionMenu = findViewById<FloatingActionMenu>(R.id.menu_add_recipient).apply {
            setClosedOnTouchOutside(true)
            // Menu view mode 0 is closed, 1 is open
            setOnMenuButtonClickListener {
                // Each menu-button click flips the state: from 0 it opens with animation and
                // records 1; otherwise it closes and records 0.
                if (viewMode == 0) {
                    open(true)
                    viewMode = 1
                } else {
                    close(true)
                    viewMode = 0
                }
            }
        }

        val searchButton = menu.findViewById<FloatingActionButton>(R.id.button_add_search)
        // The search button is shown only when the view model allows adding searches.
        searchButton.setVisible(viewModel.allowAddSearch)
        searchButton.setOnClickListener {
            onAddRecipientEvent(it.id)
            // The sub-buttons can only be tapped while the menu is open, so toggle closes it.
            // Resetting viewMode to 0 makes the next menu-button click open it again instead of
            // closing.
            menu.toggle(true)
            menu.viewMode = 0
        }

        menu.findViewById<FloatingActionButton>(R.id.button_add_group)
            .setOnClickListener {
                onAddRecipientEvent(it.id)
                menu.toggle(true)
                menu.viewMode = 0
            }

        menu.findViewById<FloatingActionButton>(R.id.button_add_contact)
            .setOnClickListener {
                onAddRecipientEvent(it.id)
                menu.toggle(true)
                menu.viewMode = 0
            }
    }

    /**
     * Maps add-button ids to selection screens. Ids from addItemLive go through the same mapping.
     */
    private fun onAddRecipientEvent(menuId: Int?) {
        when (menuId) {
            R.id.button_add_search -> startSelectSearchActivity()
            R.id.button_add_group -> startSelectGroupActivity()
            R.id.button_add_contact -> startSelectContactActivity()
        }
    }

    private fun setupListView() {
        // The adapter gets null as its second argument and the view model's view mode; the
        // listeners attached below depend on that mode.
        adapter = CombinedRecipientsAdapter(this, null, viewModel.viewMode)
            .apply {
                // VIEW and EDIT both get the item click listener; in any other mode, rows have no
                // click handling.
                when (viewMode) {
                    ViewMode.VIEW,
                    ViewMode.EDIT -> itemClickListener = (object :
                        CombinedRecipientsAdapter.ItemClickListener {
                        // Every row shows a disclosure control.
                        override fun showDisclosure(item: SelectableItem?) = true

                        override fun onDisclosureClick(item: SelectableItem?) {
                            if (item == null) return
                            val baseRecipient = item.tag
                            // Dispatches on the recipient type stored in the item's tag; searches
                            // and groups open their detail selection screens, contacts open
                            // contact details, and any other tag is ignored.
                            when {
                                baseRecipient is SearchRecipient -> {
                                    startSearches(item)
                                }
                                baseRecipient is GroupRecipient -> {
                                    startGroups(item)
                                }
                                baseRecipient is ContactRecipient -> {
                                    startActivity(ContactDetailsActivity.intentWithContact(
                                        this@TasklistSelectUsersActivity,
                                        baseRecipient))
                                }
                            }
                        }

                        override fun onRemove(item: SelectableItem?) {
                        }

                        override fun onClick(item: SelectableItem?) {
                        }

                        override fun onRequired(item: SelectableItem?) {
                            toast(R.string.required, Toast.LENGTH_SHORT)
                        }

                        override fun onDelete(item: SelectableItem?) {
                            // The removal is posted so it runs on a later main-loop pass, not
                            // inside the adapter callback; onDestroy drops it if it is still
                            // pending.
                            handler
                                .post {
                                    viewModel.remove(item)
                                }
                        }
                    })
                    else -> {
                    }
                }

                // Only EDIT mode gets a footer listener, which passes the footer model's id
                // (possibly null) to viewModel.addItem.
                if (viewMode == ViewMode.EDIT) {
                    footerClickListener = (object : FooterViewHolder.Listener {
                        override fun onClick(holder: FooterViewHolder) {
                            viewModel.addItem(holder.model?.id)
                        }
                    })
                }

                boundaryCallback = (object :
                    ListBoundaryCallback<PagedListItem<SelectableItem>>() {
                    // When the last loaded item is bound, the view model is asked for the next
                    // page.
                    override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<SelectableItem>) {
                        super.onItemAtEndLoaded(itemAtEnd)
                        viewModel.fetchMore()
                    }
                })
            }

        binding.listView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@TasklistSelectUsersActivity.adapter
        }
    }

    private fun onListItems(items: List<PagedListItem<SelectableItem>>) = adapter.submitList(items)

    /**
     * The details screen is LOCKED when the item is selected or the search is already in the
     * recipient list, and SELECTABLE otherwise. Example: an unselected search that
     * getRecipientList already contains opens LOCKED.
     */
    internal fun startSearches(item: SelectableItem) {
        (item.tag as? SearchRecipient)?.let { recipient ->
            val mode = when {
                item.isSelected -> SelectableItem.ListMode.LOCKED
                viewModel.getRecipientList().contains(recipient) -> SelectableItem.ListMode.LOCKED
                else -> SelectableItem.ListMode.SELECTABLE
            }
            this@TasklistSelectUsersActivity.also {
                startActivity(SelectSearchesActivity.IntentBuilder
                    .detailsIntent(it, item, mode))
            }
        }
    }

    private fun startSelectSearchActivity() {
        // Passes the shared list key so the search picker edits the same recipient list this
        // screen shows.
        viewModel.recipientListKey.let { recipientListKey ->
            SelectSearchesActivity.IntentBuilder(recipientListKey)
                .build(this)
                .also { startActivity(it) }
        }
    }

    /**
     * Same locking rule as startSearches: the builder starts SELECTABLE and is switched to LOCKED
     * when the item is selected or the group is already in the list. Otherwise the builder passes
     * through unchanged.
     */
    internal fun startGroups(item: SelectableItem) {
        (item.tag as? GroupRecipient)?.let { groupRecipient ->
            viewModel.recipientListKey.let { recipientListKey ->
                SelectGroupsActivity.IntentBuilder(recipientListKey)
                    .groupRecipient(groupRecipient)
                    .listMode(SelectableItem.ListMode.SELECTABLE)
                    .let {
                        when {
                            item.isSelected -> it.listMode(SelectableItem.ListMode.LOCKED)
                            viewModel.getRecipientList().contains(groupRecipient) -> it.listMode(
                                SelectableItem.ListMode.LOCKED)
                            else -> it
                        }
                    }
                    .build(this)
                    .also { startActivity(it) }
            }
        }
    }

    private fun startSelectGroupActivity() {
        viewModel.recipientListKey.let { recipientListKey ->
            SelectGroupsActivity.IntentBuilder(recipientListKey)
                .build(this)
                .also { startActivity(it) }
        }
    }

    private fun startSelectContactActivity() {
        // Like the search and group pickers, the contact picker works on the list named by
        // recipientListKey.
        SelectContactsActivity.IntentBuilder(viewModel.recipientListKey)
            .build(this)
            .also { startActivity(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save_menu, menu)
        // Returning true shows the inflated save menu.
        return true
    }

    override fun onDestroy() {
        // A null token removes every queued callback and message, so a pending refresh or removal
        // does not run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Save sets RESULT_OK with the list key and finishes; any other item goes to the base
        // class.
        if (item.itemId == R.id.save) {
            val resultIntent = Intent().putExtra(EXTRA_RECIPIENT_LIST, viewModel.recipientListKey)
            setResult(RESULT_OK, resultIntent)
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The progress bar shows at once, and the refresh runs 500 ms later; isBusyLive then sets
        // the bar's visibility. Each resume, including a return from a selection screen, posts
        // another refresh.
        binding.progressBar.setVisible(true)
        handler.postDelayed({
            viewModel.refresh()
        }, 500L)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into the bundle; onCreate hands savedInstanceState back
        // to viewModel.onCreate.
        viewModel.onSaveState(outState)
    }
}

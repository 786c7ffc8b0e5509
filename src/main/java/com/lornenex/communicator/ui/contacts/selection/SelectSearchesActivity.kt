/*
 * Shows a list of saved searches, either to browse or to select from, by hosting a
 * SelectSearchesFragment set up from this activity's intent extras. IntentBuilder writes those
 * extras under the companion keys, and its own companion getters read them back. detailsIntent and
 * previewIntent build the intent for the next screen from the current extras, with the tapped
 * item's values taking precedence. In onCreate the view model must parse the extras before the
 * title and the fragment read its fields. In selectable mode, the save menu item hands the
 * recipient list key back to the caller as RESULT_OK.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.lornenex.communicator.R
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.activity.CoreActivity
import com.lornenex.core.connectivity.ConnectionFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SelectSearchesActivity : BaseAuthenticatedActivity() {

    /**
     * Shown only in browsable mode, when the list is not empty and policy allows VISIBLE; nothing
     * in this class hides it again once shown.
     */
    private lateinit var fabSearchChat: FloatingActionButton
    private lateinit var fragment : SelectSearchesFragment
    private lateinit var viewModel: SelectSearchesViewModel

    /**
     * Observer of listItemsLive; it does nothing unless the mode is browsable, a search id exists
     * and the emitted list is non-null, and emptiness is judged by viewModel.isEmpty() rather than
     * by items.
     */
    private fun onListItems(items: List<PagedListItem<SelectableItem>>?) {
        if (!viewModel.listMode.isBrowsable) {
            return
        }
        val id = viewModel.searchId ?: return
        if (items == null) {
            return
        }

        if (viewModel.listMode.isBrowsable) {
            if (!viewModel.isEmpty()) {
                if (this.policy.isPermitted(SecuredFloatingAction(this.fabSearchChat), PolicyAction.VISIBLE)) {
                    this.fabSearchChat.show()
                    this.fabSearchChat.setOnClickListener {
                        // Search chat is not supported yet: the intent is built but never started
                        ChatSharedActivity.Args(true, null, null).intent(this).putExtra("SEARCH_IDS", arrayListOf(id))
                        toast("Not supported")
                    }
                }
            }
        }
    }

    /**
     * recipientListKey is fixed at construction; the other fields default to this activity class,
     * SELECTABLE mode, chatEnabledOnly false and null strings until a setter changes them.
     */
    class IntentBuilder(private val recipientListKey: String?) {

        private var activityClass: Class<*> =
            SelectSearchesActivity::class.java
        private var chatEnabledOnly = false
        private var id: String? = null
        private var lockedItemName: String? = null
        private var name: String? = null
        private var listMode: SelectableItem.ListMode =
            SelectableItem.ListMode.SELECTABLE

        fun activityClass(activityClass: Class<*>) = apply {
            this.activityClass = activityClass
        }

        /**
         * Every field is written, nulls included, and listMode goes in as its int value so
         * getViewMode can map it back through fromInt.
         */
        fun build(context: Context) = Intent(context, activityClass).apply {
            putExtra(ARGS_SEARCH_ID, id)
            putExtra(ARGS_SEARCH_NAME, name)
            putExtra(ARGS_VIEW_MODE, listMode.value)
            putExtra(ARGS_LOCKING_RECIPIENT_NAME, lockedItemName)
            putExtra(ARGS_CHAT_ENABLED_ONLY, chatEnabledOnly)
            putExtra(ARGS_RECIPIENT_LIST, recipientListKey)
        }

        fun chatEnabledOnly(chatEnabledOnly: Boolean) = apply {
            this.chatEnabledOnly = chatEnabledOnly
        }

        fun id(id: String?) = apply {
            this.id = id
        }

        fun listMode(listMode: SelectableItem.ListMode) = apply {
            this.listMode = listMode
        }

        fun lockingItemName(name: String?) = apply {
            this.lockedItemName = name
        }

        fun name(name: String?) = apply {
            this.name = name
        }

        companion object {

            /**
             * A null bundle or a missing key both yield false.
             */
            fun getChatEnabled(args: Bundle?): Boolean =
                args?.getBoolean(ARGS_CHAT_ENABLED_ONLY) ?: false
            fun getListKey(args: Bundle?) =
                args?.getString(ARGS_RECIPIENT_LIST)

            fun getLockingName(args: Bundle?) =
                args?.getString(ARGS_LOCKING_RECIPIENT_NAME)

            fun getSearchId(args: Bundle?) =
                args?.getString(ARGS_SEARCH_ID)

            fun getSearchName(args: Bundle?) =
                args?.getString(ARGS_SEARCH_NAME)

            /**
             * A null bundle and a missing VIEW_MODE key both fall back to default.value, which
             * fromInt then turns back into a mode; with no arguments passed, that is SELECTABLE's
             * value.
             */
            fun getViewMode(
                args: Bundle?, default: SelectableItem.ListMode =
                    SelectableItem.ListMode.SELECTABLE
            ) =
                SelectableItem.ListMode.fromInt(
                    args?.getInt(
                        ARGS_VIEW_MODE,
                        default.value
                    ) ?: default.value
                )

            /**
             * Returns null when there is no activity; otherwise it carries the current extras
             * forward into an intent for SearchDetailsActivity, and a non-null mode overrides the
             * stored view mode.
             */
            fun detailsIntent(
                activity: Activity?,
                item: SelectableItem?,
                mode: SelectableItem.ListMode? = null
            ): Intent? {
                if (activity == null) {
                    return null
                }
                val extras = activity.intent.extras
                val key = getListKey(extras)
                // The tapped item's name wins over the name already in extras; its id is picked
                // the same way below.
                val targetName = item?.name ?: getSearchName(extras)
                val lockingName = getLockingName(extras)

                return SelectSearchesActivity.IntentBuilder(key)
                    .chatEnabledOnly(getChatEnabled(extras))
                    .id(item?.id ?: getSearchId(extras))
                    .name(targetName)
                    .listMode(mode ?: getViewMode(extras))
                    .lockingItemName(
                        if (lockingName.isNullOrEmpty()) {
                            targetName
                        } else {
                            lockingName
                        }
                    )
                    .activityClass(SearchDetailsActivity::class.java)
                    .build(activity)
            }

            /**
             * Same derivation as detailsIntent but keeps the default target class, and since item
             * defaults to null it can reopen the current search from extras alone.
             */
            fun previewIntent(
                activity: Activity?,
                item: SelectableItem? = null,
                mode: SelectableItem.ListMode? = null
            ): Intent? {
                if (activity == null) {
                    return null
                }
                val extras = activity.intent.extras
                val key = getListKey(extras)
                val targetName = item?.name ?: getSearchName(extras)
                val lockingName = getLockingName(extras)

                return SelectSearchesActivity.IntentBuilder(key)
                    .chatEnabledOnly(getChatEnabled(extras))
                    .id(item?.id ?: getSearchId(extras))
                    .name(targetName)
                    .listMode(mode ?: getViewMode(extras))
                    .lockingItemName(
                        if (lockingName.isNullOrEmpty()) {
                            targetName
                        } else {
                            lockingName
                        }
                    )
                    .build(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_search)
        ConnectionFragment.Builder().build(this)
        viewModel = getViewModel(SelectSearchesViewModel::class.java).also {
            // An empty Bundle stands in for missing extras, so the view model always receives a
            // non-null bundle.
            it.onCreate(intent.extras ?: Bundle())
        }

        // Used only when extras carry no search name; the recipient list's alternate title wins
        // over the default title string.
        val titleId =
            viewModel.recipientList?.alternateTitleId
                ?: R.string.activity_title_select_search


        val title = IntentBuilder.getSearchName(intent.extras) ?: getString(titleId)

        ToolbarBuilder().title(title).build(this)

        // The fragment gets the values the view model parsed, not the raw extras.
        fragment = SelectSearchesFragment.newInstance(
            viewModel.searchId,
            viewModel.listMode,
            viewModel.lockingRecipientName,
            viewModel.chatEnabledOnly,
            viewModel.recipientListKey
        )

        addFragment(R.id.primary_content_layout, fragment)
        // Assigned before the observer is registered, because onListItems reads this lateinit
        // field.
        fabSearchChat = findViewById(R.id.fab_new_chat)
        viewModel.listItemsLive.observe(this, ::onListItems)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save_menu, menu)
        // Save appears only when the list is not browsable, i.e. when the user is selecting.
        menu.findItem(R.id.save)?.also { it.isVisible = !viewModel.listMode.isBrowsable }
        return true
    }

    /**
     * Save returns the recipient list key as RESULT_OK and closes; every other item is handled by
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.save) {
            val result = Intent(this,SelectSearchesActivity::class.java)
            result.putExtra(ARGS_RECIPIENT_LIST,viewModel.recipientListKey)
            setResult(Activity.RESULT_OK, result)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * Extra keys shared by IntentBuilder.build, its getters and the result intent built on
         * save.
         */
        const val ARGS_CHAT_ENABLED_ONLY =
            "CHAT_ENABLED_ONLY"
        const val ARGS_LOCKING_RECIPIENT_NAME =
            "LOCKING_RECIPIENT_NAME"
        const val ARGS_SEARCH_ID = "SEARCH_ID"
        const val ARGS_SEARCH_NAME = "SEARCH_NAME"
        const val ARGS_VIEW_MODE = "VIEW_MODE"
        const val ARGS_RECIPIENT_LIST = "RECIPIENT_LIST"

    }
}

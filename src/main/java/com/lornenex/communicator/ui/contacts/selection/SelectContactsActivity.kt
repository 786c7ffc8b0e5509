/*
 * Lets the user pick contacts for a recipient list and returns that list's key to the caller.
 * onCreate configures the view model from the intent extras first, because the title, subtitle and
 * fragment arguments are all read from it. Save is hidden in browsable modes. Pressing it finishes
 * with RESULT_OK and the list key under "RECIPIENT_LIST". IntentBuilder writes the extras the view
 * model reads.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

/**
 * Activity for selecting contacts of a recipient list.
 */
class SelectContactsActivity : BaseAuthenticatedActivity() {
    private lateinit var fragment: SelectContactsFragment
    private lateinit var viewModel: SelectContactsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_group)

        ConnectionFragment.Builder().build(this)

        viewModel = getViewModel(SelectContactsViewModel::class.java)
        viewModel.onCreate(intent.extras ?: Bundle())

        // also passes the possibly null alternateTitleId through, so the toolbar is always built;
        // null falls back to the default select-contacts title.
        viewModel.recipientList?.alternateTitleId.also {
            ToolbarBuilder()
                .title(it ?: R.string.activity_title_select_contacts)
                .build(this)
        }
        // A subtitle is set only when the view model has a directory name.
        viewModel.directoryName?.let {
            setSubtitle(it)
        }

        fragment = SelectContactsFragment.newInstance(
            viewModel.listMode,
            viewModel.chatEnabledOnly,
            viewModel.recipientListKey,
            viewModel.directoryId
        )
        addFragment(R.id.primary_content_layout, fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save_menu, menu)

        // The item is hidden rather than left uninflated, so the menu is still shown and true is
        // returned.
        if (viewModel.listMode.isBrowsable) {
            menu.findItem(R.id.save).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                val result = Intent(this, SelectContactsActivity::class.java)
                // The result carries the same list key the activity was opened with.
                result.putExtra("RECIPIENT_LIST", viewModel.recipientListKey)
                setResult(Activity.RESULT_OK, result)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The list key is required. chatEnabledOnly defaults to false and directoryId to null until
     * the setters change them.
     */
    class IntentBuilder(private val contactListKey: String) {
        private var chatEnabledOnly = false
        private var directoryId: String? = null

        fun build(context: Context): Intent {
            val intent = Intent(context, SelectContactsActivity::class.java)
            intent.putExtra("CHAT_ENABLED_ONLY", chatEnabledOnly)
            intent.putExtra("RECIPIENT_LIST", contactListKey)
            intent.putExtra("DIRECTORY_ID", directoryId)

            return intent
        }

        fun chatEnabledOnly(chatEnabledOnly: Boolean): IntentBuilder {
            this.chatEnabledOnly = chatEnabledOnly
            return this
        }

        fun directoryId(directoryId: String?): IntentBuilder {
            this.directoryId = directoryId
            return this
        }
    }
}

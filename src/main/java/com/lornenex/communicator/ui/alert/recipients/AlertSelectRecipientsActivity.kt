/*
 * Lets the user edit an alert's recipient list and hands the edited list back to the caller. The
 * caller builds the launch intent with newIntent. onCreate passes the intent extras to
 * AlertDetailsRecipientsViewModel and embeds an AlertDetailsRecipientsFragment in edit mode. Both
 * the floating add menu and the view model's addItemLive events go through onAddRecipientEvent,
 * which starts the contact, group or saved-search picker, each keyed by the view model's
 * recipientListKey. Pressing save converts the view model's recipientList to recipients and
 * returns them with RESULT_OK.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.recipient.getRecipientsExtra
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.ui.widget.viewMode
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.RecipientSettings
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu

class AlertSelectRecipientsActivity : BaseAuthenticatedActivity() {

    private lateinit var viewModel: AlertDetailsRecipientsViewModel
    private lateinit var recipientsFragment: AlertDetailsRecipientsFragment
    lateinit var appConfig: AppConfig

    companion object {
        const val ARGS_SENDER_ID = "SENDER_ID"
        const val ARGS_RECIPIENTS = "RECIPIENTS"
        const val ARGS_DIRECTORY_ID = "DIRECTORY_ID"
        const val ARGS_RECIPIENT_LIST = "RECIPIENT_LIST"

        const val ARGS_VIEW_MODE = "VIEW_MODE"

        const val ARGS_UNIQUE_COUNT = "UNIQUE_COUNT"

        /**
         * directoryId and listKey default to null, and onCreate reads an omitted value back as
         * null.
         */
        fun newIntent(
            context: Context?,
            senderId: Int,
            recipients: RecipientSettings,
            directoryId: String? = null,
            listKey: String? = null
        ): Intent {
            return Intent(context, AlertSelectRecipientsActivity::class.java).putRecipientsExtra(recipients)
                .putExtra(ARGS_SENDER_ID, senderId)
                .putExtra(ARGS_DIRECTORY_ID, directoryId)
                .putExtra(ARGS_RECIPIENT_LIST, listKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_recipients)
        ConnectionFragment.Builder().build(this)
        viewModel = getViewModel(AlertDetailsRecipientsViewModel::class.java).also {
            // The view model always receives a non-null Bundle, so a launch without extras still
            // initialises it, and savedInstanceState is passed along as well.
            it.onCreate(intent.extras ?: Bundle(), savedInstanceState)
        }

        // A value of -1 means the sender id extra was missing.
        val senderId = intent.getIntExtra(ARGS_SENDER_ID, -1)
        val recipients = intent.getRecipientsExtra(ARGS_RECIPIENTS)
        val directoryId = intent.getStringExtra(ARGS_DIRECTORY_ID)
        val recipientListKey = intent.getStringExtra(ARGS_RECIPIENT_LIST)

        // A recipient list with an alternate title overrides the default title, and any other case
        // falls back to the standard one.
        val titleId = viewModel.optionalRecipientList?.alternateTitleId ?: R.string.selected_recipient_activity_title
        ToolbarBuilder().title(titleId).build(this)
        // A subtitle is set only when the view model has a directory name.
        viewModel.directoryName?.let { setSubtitle(it) }

        // An absent recipients extra falls back to an empty RecipientSettings, so the fragment
        // always gets a settings object, possibly empty.
        recipientsFragment = AlertDetailsRecipientsFragment.newInstance(
            senderId = senderId,
            recipients = recipients ?: RecipientSettings(),
            viewMode = ViewMode.EDIT,
            directoryId = directoryId,
            listKey = recipientListKey
        )
        addFragment(R.id.recipient_fragment, recipientsFragment)

        setupAddMenu()

        // ifNotHandled yields an Int?, and a null value matches no branch in onAddRecipientEvent,
        // so nothing starts.
        viewModel.addItemLive.observe(this) { onAddRecipientEvent(it.ifNotHandled) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // The result is built from the view model's recipientList rather than from the
                // intent's original recipients, so edits made on this screen are what the caller
                // receives.
                val resultValue = viewModel.recipientList.toRecipients()
                setResult(Activity.RESULT_OK, Intent().putRecipientsExtra(resultValue))
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Null and any id other than the three add buttons are ignored.
     */
    private fun onAddRecipientEvent(id: Int?) {
        when (id) {
            R.id.button_add_search -> startSelectSearchActivity()
            R.id.button_add_group -> startSelectGroupActivity()
            R.id.button_add_contact -> startSelectContactActivity()
        }
    }

    private fun setupAddMenu() {
        val addMenu = findViewById<FloatingActionMenu>(R.id.menu_add_recipient)

        addMenu.setClosedOnTouchOutside(true)

        // viewMode records the menu state by hand, with 0 for closed and 1 for open, and each tap
        // flips both the menu and the flag.
        addMenu.setOnMenuButtonClickListener {
            if (addMenu.viewMode == 0) {
                addMenu.open(true)
                addMenu.viewMode = 1
            } else {
                addMenu.close(true)
                addMenu.viewMode = 0
            }
        }

        // saved searches are only offered when advanced recipient selection is enabled
        if (appConfig.isAlertsAdvancedRecipientSelectionEnabled) {
            findViewById<FloatingActionButton>(R.id.button_add_search).run {
                setVisible(true)
                setOnClickListener {
                    onAddRecipientEvent(R.id.button_add_search)
                    // Resetting viewMode to 0 makes the next menu-button tap take the open branch.
                    addMenu.toggle(true)
                    addMenu.viewMode = 0
                }
            }
        }

        findViewById<FloatingActionButton>(R.id.button_add_group).setOnClickListener {
            onAddRecipientEvent(R.id.button_add_group)
            addMenu.toggle(true)
            addMenu.viewMode = 0
        }

        findViewById<FloatingActionButton>(R.id.button_add_contact).setOnClickListener {
            onAddRecipientEvent(R.id.button_add_contact)
            addMenu.toggle(true)
            addMenu.viewMode = 0
        }
    }

    private fun startSelectContactActivity() {
        SelectContactsActivity.IntentBuilder(viewModel.recipientListKey)
            .directoryId(viewModel.selectedDirectoryId)
            .build(this)
            .run(::startActivity)
    }

    private fun startSelectGroupActivity() {
        SelectGroupsActivity.IntentBuilder(viewModel.recipientListKey)
            .directoryId(viewModel.selectedDirectoryId)
            .build(this)
            .run(::startActivity)
    }

    private fun startSelectSearchActivity() {
        // The flag is checked again here because addItemLive events reach onAddRecipientEvent
        // without passing through setupAddMenu's check.
        if (!appConfig.isAlertsAdvancedRecipientSelectionEnabled) {
            logger.w("startSelectSearchActivity not permitted in this environment")
            return
        }

        // Unlike the contact and group pickers, the search picker gets no directory id.
        SelectSearchesActivity.IntentBuilder(viewModel.recipientListKey)
            .build(this)
            .run(::startActivity)
    }
}

/*
 * Started through newIntent with a sender id and recipients, and hosts
 * AlertDetailsDirectoriesFragment in edit mode. On Save, the view model's recipientList is
 * converted back to RecipientSettings and put into an OK result before the activity finishes.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.getRecipientsExtra
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.tamarack.model.RecipientSettings

/**
 * Edits the recipients of an alert directory by directory, and returns the edited set to the
 * caller as the activity result when Save is tapped.
 */
class AlertSelectDirectoriesActivity : BaseAuthenticatedActivity() {

    /**
     * Save reads recipientList from this instance.
     */
    private lateinit var viewModel: AlertDetailsDirectoriesFragment.ViewModel

    companion object {
        private const val ARGS_SENDER_ID = "SENDER_ID"

        /**
         * Recipients and the sender id travel as extras; onCreate reads them back and uses -1 if
         * the id is missing.
         */
        fun newIntent(context: Context?, senderId: Int, recipients: RecipientSettings): Intent =
            Intent(context, AlertSelectDirectoriesActivity::class.java).putRecipientsExtra(recipients)
                .putExtra(ARGS_SENDER_ID, senderId)
    }

    /**
     * Gives the base class this layout's coordinator, the same one the connection fragment is
     * built on.
     */
    override fun getCoordinator() = findViewById<android.view.ViewGroup>(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_select_directories)
        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)

        ToolbarBuilder().title(R.string.selected_recipient_activity_title).build(this)

        viewModel = getViewModel(AlertDetailsDirectoriesFragment.ViewModel::class.java)

        // First creation only; a restored fragment keeps its own state.
        if (savedInstanceState == null) {
            val senderId = intent.getIntExtra(ARGS_SENDER_ID, -1)
            val recipients = intent.getRecipientsExtra()
            addFragment(
                R.id.directories_fragment,
                AlertDetailsDirectoriesFragment.newInstance(senderId, recipients, ViewMode.EDIT)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save -> {
                // Leaving any other way sets no result, so only Save returns the edits.
                setResult(Activity.RESULT_OK, Intent().putRecipientsExtra(viewModel.recipientList.toRecipients()))
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

/*
 * On first creation, picks one of three recipient fragments from the intent extras: the sent
 * status list, the directory view, or the plain recipient list. Pulling to refresh does not reload
 * anything here. It stops the spinner and posts an Event to refreshLive on the view model.
 * onPostCreate lets a sent status list add its menu.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.communicator.R
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.livedata.Event
import com.lornenex.tamarack.model.RecipientSettings

import javax.inject.Inject

/**
 * Shows the recipients of the alert named by the AlertIntent extras: the delivery status of each
 * recipient for a sent alert, otherwise the selected directories or recipients.
 */
class AlertDetailsRecipientsActivity : BaseAuthenticatedActivity() {

    @Inject
    lateinit var alertManager: AlertManager

    private lateinit var viewModel: AlertDetailsRecipientsViewModel
    private lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_details_recipients)

        ToolbarBuilder()
            .title(R.string.selected_recipient_activity_title)
            .build(this)

        ConnectionFragment.Builder().build(this)

        viewModel = getViewModel(AlertDetailsRecipientsViewModel::class.java)

        refreshLayout = findViewById(R.id.swipeRefreshLayout)
        refreshLayout.setOnRefreshListener { refresh(this) }

        // Runs on first creation only; after recreation the fragment manager restores the chosen
        // fragment.
        if (savedInstanceState == null) {
            val alert = AlertIntent.getAlertSettings(this, alertManager)
            // The alert's sender wins over the extra, and -1 is used when neither is present.
            val senderId = alert?.sender?.id ?: intent.getIntExtra(AlertIntent.SENDER_ID, -1)
            val recipients = alert?.recipients ?: RecipientSettings()
            // -1 when the alert gives no count.
            val uniqueCount = recipients.uniqueContactCount ?: -1
            // A sent alert always gets the status list. Otherwise any directory at all selects the
            // read-only directory view, so one directory plus ten contacts still shows
            // directories.
            val fragment = when {
                AlertIntent.isSent(this) -> AlertSentRecipientsFragment.newInstance(AlertIntent.getAlertId(this))
                !recipients.directories.isNullOrEmpty() ->
                    AlertDetailsDirectoriesFragment.newInstance(senderId, recipients, ViewMode.READ_ONLY, uniqueCount)
                else -> AlertDetailsRecipientsFragment.newInstance(senderId, recipients, ViewMode.VIEW, uniqueCount = uniqueCount)
            }
            addFragment(R.id.fragment_selected_recipients, fragment)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // the delivery status list brings its icon legend menu
        (supportFragmentManager.findFragmentById(R.id.fragment_selected_recipients) as? AlertSentRecipientsFragment)
            ?.configureMenu()
    }

    companion object {
        fun refresh(activity: AlertDetailsRecipientsActivity) {
            // The spinner stops at once; each pull posts a new Event for whatever observes
            // refreshLive.
            activity.refreshLayout.isRefreshing = false
            activity.viewModel.refreshLive.value = Event(true)
        }
    }
}

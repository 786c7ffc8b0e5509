/*
 * Builds AlertSentRecipientsViewModel through its generated factory, using the collaborators of a
 * StandInAlerts helper tied to a StandInServer. The server is started before and stopped after
 * each test. The test fetches the recipients of alert 3001 and waits for the list items to post.
 * It then checks the recipients' last names, the total count and the legend built from the channel
 * ids.
 */
package com.lornenex.communicator.ui.alert

import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel_Factory
import com.lornenex.stubs.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 4: a sent alert's recipients with their delivery status and the icon legend. */
@RunWith(RobolectricTestRunner::class)
class AlertRecipientsTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sentAlertRecipientsAreListedWithTheirChannels() {
        val app = RuntimeEnvironment.getApplication()
        val pat = StandInAlerts(server, app, "pat.lee@springfield.example")
        val viewModel = AlertSentRecipientsViewModel_Factory.newInstance(app, pat.scheduler, pat.analytics, pat.alerts)

        viewModel.fetchRecipients(3001, 1)
        // Only listItemsLive is waited on; the assertions below assume recipientsLive and
        // totalItemCountLive are already set by the time it is.
        until { viewModel.listItemsLive.value != null }
        assertEquals(listOf("Lee", "Nguyen", "Ortiz"), viewModel.recipientsLive.value!!.map { it.lastName })
        assertEquals(3, viewModel.totalItemCountLive.value)
        assertEquals(listOf(AlertSentRecipientsViewModel.EMAIL_ID, AlertSentRecipientsViewModel.MOBILE_ID, AlertSentRecipientsViewModel.TEXT_ID),
            viewModel.buildLegendItems())
    }
}

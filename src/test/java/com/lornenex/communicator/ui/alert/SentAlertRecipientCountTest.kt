/*
 * Counts the server's deliveries of alert 3001, then opens that alert from the Sent list. It waits
 * until the recipients row shows the formatted total for that count.
 */
package com.lornenex.communicator.ui.alert

import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.widget.DataItemTextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An alert the app did not make (seeded) shows on its details the number of people it went to. */
@RunWith(RobolectricTestRunner::class)
class SentAlertRecipientCountTest {
    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun aSeededSentAlertShowsHowManyPeopleItWentTo() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInSession.server
        // The count is taken under the server's lock, and it, rather than a fixed number, is the
        // expected total.
        val people = synchronized(server.state) { server.state.t("deliveries").count { it.get("alertId").asString == "3001" } }
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val details = openSentAlert("Boil water advisory")
        // A lambda, so each poll reads the row again; the row is null before the layout exists.
        val row = { details.findViewById<DataItemTextView>(R.id.recipients_details)?.textView?.text?.toString() }
        waitFor { row() == app.getString(R.string.alert_message_recipients_total, people) }
    }
}

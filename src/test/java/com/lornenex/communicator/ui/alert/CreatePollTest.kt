/*
 * Drives the alert create screen, opened from the landing page's second quick action, and checks
 * the poll parts of the form. The first test fills each row through CreateAlertScreen's pick and
 * type helpers and checks that Preview stays off until options arrive. It then sends the alert and
 * reads the stored alert and its deliveries back from StandInSession.server under its state lock.
 * The second test edits the options on their own screen through pickOn, then reads them from the
 * form's working alert.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.tamarack.model.RecipientSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: a poll for an incident event is previewed once it has its question and options, and is sent with them and the event. */
@RunWith(RobolectricTestRunner::class)
class CreatePollTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clears the shared singletons after each test so state built here is not seen by the next
     * test.
     */
    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun pollWithQuestionAndOptionsIsPreviewedAndSent() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 1)
        screen.pick(R.id.select_recipients, Intent().putRecipientsExtra(RecipientSettings().contactIds(mutableListOf(1002, 1003))))
        screen.pick(R.id.select_incident_v2, Intent().putExtra("INCIDENT_EVENT", """{"id": "ev-1", "name": "River flooding"}"""))
        // Waits until the picked event reaches the working alert, so later steps do not race the
        // form's handling of the pick.
        waitFor { screen.form.alertWorking.message?.incidentEvent?.id == "ev-1" }
        screen.type(R.id.enter_subject, "Sandbag crew")
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Sandbagging at the river tonight.</p>"))
        screen.type(R.id.enter_poll_question, "Can you help?")
        // With a question but no options, Preview must still be disabled.
        assertFalse(screen.canPreview)
        screen.pick(R.id.enter_poll_options, Intent().putStringArrayListExtra(CreateAlertViewModel.KEY_RESPONSE_LIST, arrayListOf("Yes", "No", "After 8 pm")))
        waitFor { screen.canPreview }

        screen.send()

        val server = StandInSession.server
        // Reads the JSON tables under the same lock the server holds, so they do not change while
        // they are filtered.
        synchronized(server.state) {
            // single fails if no alert, or more than one, carries this subject.
            val alert = server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Sandbag crew" }
            val poll = alert.getAsJsonObject("message").getAsJsonObject("poll")
            assertEquals("Can you help?", poll.get("question").asString)
            assertEquals(listOf("Yes", "No", "After 8 pm"), poll.getAsJsonArray("options").map { it.asJsonObject.get("value").asString })
            assertEquals("ev-1", alert.getAsJsonObject("message").getAsJsonObject("incidentEvent").get("id").asString)
            // The contacts 1002 and 1003 picked above must turn into deliveries to accounts 202
            // and 203; the set ignores delivery order and duplicates.
            assertEquals(setOf("202", "203"), server.state.t("deliveries").filter { it.get("alertId").asString == alert.get("id").asString }.map { it.get("accountId").asString }.toSet())
        }
    }

    @Test
    fun deletingTwoOptionsInARowRemovesTheTappedOnes() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 1)
        screen.pick(R.id.enter_poll_options, Intent().putStringArrayListExtra(CreateAlertViewModel.KEY_RESPONSE_LIST, arrayListOf("Yes", "No", "Maybe", "Later")))
        // pickOn taps the options row, builds the editor it starts, runs this block on it and
        // hands its result back to the form.
        screen.pickOn({ screen.tap(R.id.enter_poll_options) }) { options ->
            val list = options.findViewById<RecyclerView>(R.id.create_poll_responses_list)
            // Looks up the row by its text rather than its position, then idles the looper so the
            // list lays out again before the next lookup.
            fun delete(option: String) {
                (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<EditText>(R.id.item_text).text.toString() == option }
                    .findViewById<View>(R.id.delete_button).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            delete("Yes")
            delete("Maybe")
            shadowOf(options).clickMenuItem(R.id.save)
        }
        // Deleting Yes and then Maybe from Yes, No, Maybe, Later must leave No, Later, so the
        // second delete has to hit the tapped row and not a shifted position.
        assertEquals(listOf("No", "Later"), screen.form.alertWorking.message?.poll?.options?.map { it.value })
    }
}

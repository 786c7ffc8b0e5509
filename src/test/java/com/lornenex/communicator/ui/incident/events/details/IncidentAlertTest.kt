/*
 * Runs alert and poll creation for incident events through the app's screens under Robolectric,
 * with the test user signed in and on Incidents from the drawer. The first test opens the River
 * flooding event and uses its add-activity popup to start an alert and then a poll. It checks that
 * each form shows the event and that each stored message carries the event's id, then reopens the
 * event to find both in its list. The second test reports a new event from the events menu, drives
 * the type picker by hand and hands its result back to the form. sendTo and sent hold the shared
 * fill, send and read-back steps.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.CreateAlertScreen
import com.lornenex.communicator.ui.alert.afterClickGuard
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.tamarack.model.RecipientSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An alert or poll started for an incident event, and an alert reporting a new event, show the event on the form and are sent with it. */
@RunWith(RobolectricTestRunner::class)
class IncidentAlertTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun sendAlertAndSendPollFromAnEventShowTheEventAndAreSentWithIt() {
        val events = incidents()
        // A lambda, so each call finds the list again in the current view tree.
        val list = { events.findViewById<RecyclerView>(R.id.incidents_list) }
        // let gives null while the list is absent, so comparing with true keeps the wait going
        // instead of failing.
        waitFor { list()?.let { "River flooding" in textsOf(it, R.id.name) } == true }
        // Called twice, once before sending and once after. Each call taps the row whose name text
        // contains River flooding and launches the details screen from the intent that tap
        // started.
        val openEvent = {
            afterClickGuard()
            list().let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { "River flooding" in textsOf(it, R.id.name) }.performClick() }
            StandInSession.launch<IncidentDetailsActivity>(StandInSession.next(events))
        }
        val details = openEvent()
        // Waits until the details pager shows at least one item title before the add-activity
        // button is used.
        waitFor { textsOf(details.findViewById<ViewPager2>(R.id.view_pager), R.id.item_title).isNotEmpty() }
        // Each pair is the menu entry to choose and the subject to send with, so the alert and the
        // poll can later be found apart by subject.
        for ((choice, subject) in listOf(R.string.send_alert to "Levee breach", R.string.send_poll to "Levee crew")) {
            details.findViewById<View>(R.id.add_activity).performClick()
            // The popup's content is either the ListView or a container holding it as its first
            // child.
            val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
            // first throws if no entry matches the chosen string, failing the test at that point.
            val position = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(choice) }
            menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
            // nextStartedActivity removes the intent it returns, so each pass reads the intent its
            // own menu tap started.
            val create = CreateAlertScreen(app, shadowOf(details).nextStartedActivity)
            assertEquals("River flooding", create.activity.findViewById<DataItemView>(R.id.select_incident_v2).editTextView.text.toString())
            // Only the poll pass fills a question and hands in two options as a result intent
            // under KEY_RESPONSE_LIST.
            if (choice == R.string.send_poll) {
                create.type(R.id.enter_poll_question, "Can you help?")
                create.pick(R.id.enter_poll_options, Intent().putStringArrayListExtra(CreateAlertViewModel.KEY_RESPONSE_LIST, arrayListOf("Yes", "No")))
            }
            create.sendTo(subject)
            // The stored message must link to the event through its id, ev-1.
            assertEquals("ev-1", sent(subject).getAsJsonObject("incidentEvent").get("id").asString)
        }
        // the event's Activities list both
        val again = openEvent()
        // containsAll lets the list hold other titles alongside the two new ones.
        waitFor { textsOf(again.findViewById<ViewPager2>(R.id.view_pager), R.id.item_title).containsAll(listOf("Levee breach", "Levee crew")) }
    }

    @Test
    fun reportEventShowsThePickedTypeOnTheFormAndTheAlertIsSentWithIt() {
        val events = incidents()
        afterClickGuard()
        // The tap starts CreateAlertActivity; next returns that intent, which is used to build the
        // form.
        shadowOf(events).clickMenuItem(R.id.report_new)
        val create = Robolectric.buildActivity(CreateAlertActivity::class.java, StandInSession.next(events)).setup().visible().get()
        // the form opens the incident types at once; Flood is picked
        var started: Intent? = null
        // The form starts the type picker for a result at some point after it opens. The started
        // intent is captured inside the wait because it is needed below to route the picker's
        // result back.
        waitFor { shadowOf(create).nextStartedActivityForResult?.intent?.also { started = it }?.component?.className == IncidentSelectionActivity::class.java.name }
        // Drops intents still queued on the application so that a later lookup does not read them.
        shadowOf(app).clearNextStartedActivities()
        val selection = Robolectric.buildActivity(IncidentSelectionActivity::class.java, started).setup().visible().get()
        val types = selection.findViewById<RecyclerView>(R.id.types_list)
        waitFor { types.childCount > 0 }
        afterClickGuard()
        (0 until types.childCount).map { types.getChildAt(it) }.first { textsOf(it, R.id.incidents_item_name).single().startsWith("Flood") }.performClick()
        // A tap on a type must finish the picker straight away. Its result code and intent are
        // then handed to the form by hand, because the two separately built activities are not
        // linked.
        assertTrue(selection.isFinishing)
        shadowOf(create).receiveResult(started, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        val incident = create.findViewById<DataItemView>(R.id.select_incident_v2).editTextView
        // The form's incident row must show exactly the picked type's name.
        waitFor { incident.text.toString() == "Flood" }

        CreateAlertScreen(create).sendTo("Water over Route 9")
        // The sent message carries a new event whose type id is it-1, the type that was picked.
        assertEquals("it-1", sent("Water over Route 9").getAsJsonObject("incidentEvent").getAsJsonObject("incidentType").get("id").asString)
    }

    /** pat.lee signed in from the app's start, on Incidents opened from the drawer. */
    private fun incidents() = StandInSession.openScreenFromDrawer<IncidentEventsActivity>(app, "pat.lee@springfield.example", "/incident-events")

    /** Gives the form two contacts, [subject] and a message, previews it and sends it from the preview. */
    private fun CreateAlertScreen.sendTo(subject: String) {
        // Contact ids 1002 and 1003 arrive as the recipient picker's result.
        pick(R.id.select_recipients, Intent().putRecipientsExtra(RecipientSettings().contactIds(mutableListOf(1002, 1003))))
        type(R.id.enter_subject, subject)
        // The message body comes back from the editor as HTML under KEY_MESSAGE.
        pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Crews to the levee.</p>"))
        // send runs only once the screen reports that it can preview.
        waitFor { canPreview }
        send()
    }

    /** The message of the alert with [subject] as the stand-in holds it. */
    private fun sent(subject: String) = synchronized(StandInSession.server.state) {
        // single fails unless exactly one stored alert has the subject. The message is
        // deep-copied, so it can still be read after the lock is released.
        StandInSession.server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == subject }
            .getAsJsonObject("message").deepCopy()
    }
}

/*
 * Tests the activation screen for an incident event built in the test, with id "ev-1" and type
 * "Flood". The first test accepts the dialog that offers to activate the fitting template at once,
 * and checks the tasklist the server stores. The second test declines that dialog instead. It
 * edits the template in its form, adds an assignee through the users and contacts screens, and
 * activates the edited copy. Each child screen is built from the intent its parent recorded, and
 * results are passed back with receiveResult. Robolectric does neither of these on its own.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.contacts.selection.CombinedRecipientsAdapter
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.IncidentEvent
import com.lornenex.tamarack.model.IncidentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Tasklists activated from the templates that fit an incident, for the users the templates give each role. */
@RunWith(RobolectricTestRunner::class)
class TasklistActivationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StandInSession.server

    @After
    fun stop() = TestSingletons.reset()

    /**
     * The event is serialized with toGson and passed as EXTRA_INCIDENT; the screen takes its
     * incident from that extra.
     */
    private fun activation(): TasklistActivationActivity {
        val event = IncidentEvent().id("ev-1").name("River flooding").incidentType(IncidentType().id("it-1").name("Flood"))
        return Robolectric.buildActivity(TasklistActivationActivity::class.java, Intent(app, TasklistActivationActivity::class.java)
            .putExtra(TasklistActivationActivity.EXTRA_INCIDENT, event.toGson())).setup().visible().get()
    }

    /** Taps [item] past the app's double-tap guard. */
    private fun clickMenu(activity: Activity, item: Int) {
        // Advancing the paused main looper's clock by a second, and running what falls due in that
        // time, lets the guard's interval pass before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(item)
    }

    @Test
    fun templatesForAFloodAreActivatedForTheirAssignees() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val screen = activation()

        // the flood's template is complete, so the screen offers to activate it at once
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // A ViewModelProvider on the screen with the screen's own factory returns the instance the
        // activity already holds, so templatesLive shows what the screen shows.
        val model = ViewModelProvider(screen, screen.viewModelFactory)[TasklistActivationViewModel::class.java]
        assertEquals(listOf("Shelter opening checklist"), model.templatesLive.value!!.map { it.title })
        // The count is taken before confirming, so the wait below can spot the new tasklist.
        val created = server.state.t("tasklists").size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { server.state.t("tasklists").size > created }
        // The read of last() happens while holding server.state's monitor, so no writer that locks
        // the same object can change the list during the read.
        val tasklist = synchronized(server.state) { server.state.t("tasklists").last() }
        assertEquals("Shelter opening checklist", tasklist["title"].asString)
        assertEquals("ev-1", tasklist.getAsJsonObject("incidentEvent")["id"].asString)
        // The tasklist must have exactly one user, with id 203.
        assertEquals(listOf(203), tasklist.getAsJsonArray("users").map { it.asJsonObject["user"].asJsonObject["id"].asInt })
    }

    @Test
    fun aTemplateEditedInItsFormIsActivatedWithTheAssigneesChosenForTheRole() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        // Intents recorded on the application during sign-in are cleared, so they are not confused
        // with the screens this test starts.
        shadowOf(app).clearNextStartedActivities()
        val screen = activation()
        // After the offer dialog appears, the negative button declines it, and the screen stays on
        // its template list.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        // the template's row opens its form; the description is edited there
        val rows = screen.findViewById<RecyclerView>(R.id.list_view)
        // The wait ensures at least one row is bound before child 0 is tapped.
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        // The form is started for a result. Its intent is kept so the result can be delivered with
        // it later.
        val formIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(TasklistFormActivity::class.java, formIntent).setup().visible().get()
        form.findViewById<DataItemView>(R.id.description).editTextView.setText("Riverside school gym")

        // the assignees' screen holds the users the template makes assignees; one more is picked from the contacts
        form.findViewById<DataItemView>(R.id.select_assignees).rootLayout.performClick()
        // This intent is kept as well; receiveResult needs it to match the form's request.
        val usersIntent = shadowOf(form).nextStartedActivityForResult.intent
        val users = Robolectric.buildActivity(TasklistSelectUsersActivity::class.java, usersIntent).setup().visible().get()
        // (below the section of saved searches, past the rows the screen has room for)
        val assignees = users.findViewById<RecyclerView>(R.id.list_view).adapter as CombinedRecipientsAdapter
        // mapNotNull skips entries with no data or no name, such as section rows. The template's
        // own assignee must be the only named entry.
        waitFor { assignees.currentList.mapNotNull { it.data?.name } == listOf("Chen, Riley") }
        // the closed add menu lies over the list, which reaches down to the menu's bottom
        fun bottom(id: Int) = users.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        check(bottom(R.id.list_view) >= bottom(R.id.menu_add_recipient)) { "the closed add menu takes room from the list" }
        users.findViewById<View>(R.id.button_add_contact).performClick()
        val contacts = Robolectric.buildActivity(SelectContactsActivity::class.java, shadowOf(users).nextStartedActivity).setup().visible().get()
        contacts.findViewById<SearchView>(R.id.search_widget).setQuery("Ortiz", false)
        waitFor { textsOf(contacts.window.decorView, R.id.recipient_name) == listOf("Ortiz, Sam") }
        // findViewsWithText collects every view whose text contains the name. The one with id
        // recipient_name is chosen, and its grandparent row is clicked to select the contact.
        arrayListOf<View>().also { contacts.window.decorView.findViewsWithText(it, "Ortiz, Sam", View.FIND_VIEWS_WITH_TEXT) }
            .first { it.id == R.id.recipient_name }.let { (it.parent.parent as View).performClick() }
        // Contacts is saved before users. The users screen's result, which now holds the picked
        // contact, is handed to the form.
        clickMenu(contacts, R.id.save)
        clickMenu(users, R.id.save)
        shadowOf(form).receiveResult(usersIntent, Activity.RESULT_OK, shadowOf(users).resultIntent)

        // below the details the form lists the template's tasks
        val tasks = form.findViewById<RecyclerView>(R.id.list_view).apply { scrollToPosition(3) }
        // scrollToPosition(3) brings later rows into binding, so a task title further down the
        // list can appear among the bound children.
        waitFor { "Open registration desk" in textsOf(tasks, R.id.title) }

        // the form hands the edited template back, and the screen activates it
        clickMenu(form, R.id.update)
        // The form's result, the edited template, goes back to the activation screen. The screen
        // then activates that copy, not the original.
        shadowOf(screen).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        val created = server.state.t("tasklists").size
        clickMenu(screen, R.id.activate)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // only the edited copy is activated, in place of the template
        waitFor { ShadowDialog.getLatestDialog() !== confirm }
        // Exactly one more tasklist is expected, which shows the template itself was not also
        // activated.
        assertEquals(created + 1, server.state.t("tasklists").size)
        val tasklist = synchronized(server.state) { server.state.t("tasklists").last() }
        assertEquals("Riverside school gym", tasklist["description"].asString)
        // The users are kept in order: the template's assignee 203 first, then the picked contact
        // 202. Both are marked as assignees.
        assertEquals(listOf(203 to true, 202 to true), tasklist.getAsJsonArray("users").map { it.asJsonObject }
            .map { it["user"].asJsonObject["id"].asInt to it["isAssignee"].asBoolean })
    }
}

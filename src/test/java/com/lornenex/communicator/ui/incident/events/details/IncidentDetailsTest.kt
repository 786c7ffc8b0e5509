/*
 * Tests IncidentDetailsActivity under Robolectric after a full login of the test user, opening the
 * activity directly from an event id. The tab helper switches the ViewPager2 page and waits until
 * that page's fragment shows text. The first test uses it to walk all five tabs and then works the
 * tasks' status toggles. The second test starts an alert and a poll from the add-activity popup
 * and checks that CreateAlertActivity takes the event in. The third opens an unknown id and
 * expects a failure dialog whose button closes the screen. Chat data is put into ChatEngine before
 * the screen opens.
 */
package com.lornenex.communicator.ui.incident.events.details

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.IncidentEvent
import com.sendbird.android.internal.stub.ChatEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 2: an incident event's details screen and its tabs, signed in from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class IncidentDetailsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        // next moves the login on to its landing page, so every test starts signed in.
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
    }

    @After
    fun stop() = TestSingletons.reset()

    /**
     * Builds the activity for the event id and returns it once it is set up and visible.
     */
    private fun open(eventId: String) = Robolectric.buildActivity(IncidentDetailsActivity::class.java,
        IncidentDetailsActivity.Args.fromEventId(eventId).intent(app)).setup().visible().get()

    /** Shows tab [index] and waits for [id] texts in its page. */
    private inline fun <reified T : Fragment> IncidentDetailsActivity.tab(index: Int, id: Int): List<String> {
        // false switches the page without animation.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        // Reads the first fragment of type T. A missing fragment or one with no view yet gives an
        // empty list, so the wait below keeps going.
        val texts = { supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { textsOf(it, id) }.orEmpty() }
        // Waits for any non-empty text, so rows that are bound with empty text do not end the wait
        // early.
        waitFor { texts().any { it.isNotEmpty() } }
        return texts()
    }

    @Test
    fun tabsShowTheEventsActivitiesDetailsTasklistsTasksAndChats() {
        // The user and a channel tagged with eventId ev-1 exist before the screen opens, so both
        // the Activities tab and the Chats tab can list the chat.
        ChatEngine.upsertUser("201", "Pat Lee", null, null)
        // channel_url is the handle the metadata call below takes.
        val chat = ChatEngine.createChannel("201", "Flood crew", listOf("201"), listOf("201"), "7", null, false)["channel_url"].asString
        ChatEngine.updateMetaData(chat, mapOf("eventId" to "ev-1"))
        val activity = open("ev-1")

        // its chat, the alert sent for it and its tasklist, newest first
        assertEquals(listOf("Flood crew", "Boil water advisory", "Flood response"),
            activity.tab<IncidentDetailsActivitiesFragment>(0, R.id.item_title).take(3))
        // The first four rows of the event tab, in this order.
        assertEquals(listOf("River flooding", "Natural hazards", "Flood", "Active"),
            activity.tab<IncidentDetailsEventFragment>(1, R.id.item_text).take(4))
        assertEquals(listOf("Flood response"), activity.tab<IncidentDetailsTasklistsFragment>(2, R.id.title))
        assertEquals(listOf("Open Riverside Shelter", "Sandbag Main Street"), activity.tab<IncidentDetailsTasksFragment>(3, R.id.title))
        // the status toggles show their words and pick one status at a time
        val tasks = activity.supportFragmentManager.fragments.filterIsInstance<IncidentDetailsTasksFragment>().first().requireView()
        val toggles = tasks.findViewById<MaterialButtonToggleGroup>(R.id.toggle_layout)
        // Following the comment above, an empty list from wordless means no toggle lacks its
        // words.
        assertEquals(emptyList<String>(), StandInSession.wordless(toggles))
        // Checking complete swaps the two open tasks for the completed one.
        toggles.findViewById<View>(R.id.toggle_complete).performClick()
        waitFor { textsOf(tasks, R.id.title) == listOf("Notify residents") }
        toggles.findViewById<View>(R.id.toggle_open).performClick()
        // Only open stays checked after switching back, so the group holds one status at a time.
        assertEquals(listOf(R.id.toggle_open), toggles.checkedButtonIds)
        waitFor { textsOf(tasks, R.id.title) == listOf("Open Riverside Shelter", "Sandbag Main Street") }
        // The Chats tab's first title is the chat created at the start of the test.
        assertEquals("Flood crew", activity.tab<IncidentDetailsChatsFragment>(4, R.id.title).first())
    }

    @Test
    fun addActivityMenuStartsAnAlertAndAPollForTheEvent() {
        val activity = open("ev-1")
        waitFor { activity.findViewById<ViewPager2>(R.id.view_pager).let { textsOf(it, R.id.item_title).isNotEmpty() } }

        // Reopens the popup for every choice and returns the intent that choice started.
        fun choose(title: Int): Intent {
            activity.findViewById<View>(R.id.add_activity).performClick()
            val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == app.getString(title) }
            list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
            return shadowOf(activity).nextStartedActivity
        }

        val alert = choose(R.string.send_alert)
        assertEquals(CreateAlertActivity::class.java.name, alert.component!!.className)
        // The alert choice starts the default type, and the poll choice differs by starting POLL.
        assertEquals(AlertType.DEFAULT, AlertIntent.getAlertType(alert))
        // The event travels as JSON in the INCIDENT_EVENT extra.
        assertEquals("River flooding", GsonHelper.parseJson(alert.getStringExtra(AlertIntent.INCIDENT_EVENT)!!, IncidentEvent::class.java).name)
        assertEquals(AlertType.POLL, AlertIntent.getAlertType(choose(R.string.send_poll)))

        // the create screen takes the event in
        val create = Robolectric.buildActivity(CreateAlertActivity::class.java, alert).setup().get()
        // The activity is the owner and the activity's own factory is used, so this returns the
        // view model instance the screen uses.
        val form = ViewModelProvider(create, create.viewModelFactory)[CreateAlertViewModel::class.java]
        // alertConfig stays null until the form has taken in its intent.
        waitFor { form.alertConfig != null }
        assertEquals("ev-1", form.alertConfig!!.incidentEvent!!.id)
    }

    @Test
    fun unknownEventShowsTheFailureAndClosesTheScreen() {
        // ev-404 is an id the server has no event for.
        val activity = open("ev-404")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message must be the failed_event_details string.
        assertEquals(app.getString(R.string.failed_event_details), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the button's handling run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}

/*
 * Runs incident event summary screens under Robolectric after a full login of the test user
 * against StandInSession's server. The first test takes the first tasklist's embedded
 * incidentEvent from the server's JSON state. It converts that event to the summary JSON
 * IncidentSummaryActivity.Args takes, then checks the rows the screen shows once its fetch
 * completes. The second test edits the server's navigation and account data before signing in, so
 * the login lands on ContentSharedActivity. It then checks the banner's counts and that the
 * banner's popup opens IncidentEventsActivity.
 */
package com.lornenex.communicator.ui.incident.events

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.incident.toIncidentEventSummaryJson
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.content.ContentSharedActivity
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.IncidentEvent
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

/** Job 3: an incident event's read-only summary, and the landing page's banner of reported events and assigned tasklists. */
@RunWith(RobolectricTestRunner::class)
class IncidentSummaryTest {
    /**
     * A getter, so each use reads the session's current server rather than one captured when the
     * test object was built.
     */
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = StandInSession.installBrowser(app)

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun summaryOfATasklistsEventShowsItsFetchedDetails() {
        // next returns the intent the login's status screen starts. Here it only moves the login
        // on; the landing intent is not needed.
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        // the tasklist detail screen opens the summary of its event
        val event = GsonHelper.parseJson(synchronized(server.state) { server.state.t("tasklists").first()["incidentEvent"].toString() },
            IncidentEvent::class.java)
        // The summary is opened from the tasklist's embedded event rather than by id. That event
        // is read under the server state's lock and parsed into IncidentEvent first.
        val activity = Robolectric.buildActivity(IncidentSummaryActivity::class.java,
            IncidentSummaryActivity.Args(event.toIncidentEventSummaryJson()).intent(app)).setup().visible().get()

        // Severe appears only after the screen's fetch completes, so waiting for it makes sure the
        // rows are filled before their order is checked.
        waitFor { "Severe" in textsOf(activity.window.decorView, R.id.item_text) }
        assertEquals("River flooding", activity.findViewById<TextView>(R.id.incident_event_name).text.toString())
        // take(5) pins the order of the first five item_text rows and ignores any rows below them.
        assertEquals(listOf("Natural hazards", "Flood", "Active", "Severe", "Pat Lee"), textsOf(activity.window.decorView, R.id.item_text).take(5))
    }

    @Test
    fun bannerOnTheLandingPageCountsEventsAndTasklistsAndOpensTheEvents() {
        // a tenant whose landing page is the help library
        synchronized(server.state) {
            // Inside the same lock, the first navigation entry gets /content-v3 as its default
            // route, and its content element's route is pointed there too.
            val menu = server.state.t("navigation").first()
            menu.addProperty("defaultRoute", "/content-v3")
            menu.getAsJsonArray("navigationElements").map { it.asJsonObject }.first { it["name"].asString == "content" }
                .addProperty("route", "/content-v3")
            // Together with the route change, this permission on account 201 is what the
            // ContentSharedActivity assertion below relies on.
            server.state.t("accounts").first { it["id"].asInt == 201 }.getAsJsonArray("permissions").add("content-management.contentViewer")
        }
        val landing = StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        assertEquals(ContentSharedActivity::class.java.name, landing.component!!.className)
        val activity = Robolectric.buildActivity(ContentSharedActivity::class.java, landing).setup().visible().get()
        // The banner's expected text is the two formatted counts joined by "; ", here 2 reported
        // events and 1 active tasklist.
        val counts = app.getString(R.string.reported_events_count, 2) + "; " + app.getString(R.string.active_tasklists_count, 1)
        waitFor { textsOf(activity.window.decorView, R.id.active_count_text) == listOf(counts) }

        activity.findViewById<View>(R.id.active_view).performClick()
        // The popup's content view is either the ListView itself or a container whose first child
        // is the ListView; both shapes are handled.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        assertEquals(listOf(app.getString(R.string.reported_events), app.getString(R.string.assigned_tasks)),
            (0 until menu.adapter.count).map { menu.adapter.getItem(it).toString() })
        // Passing the adapter's own view and item id makes this act as a tap on entry 0, the
        // reported events entry.
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, menu.adapter.getItemId(0))
        val events = shadowOf(activity).nextStartedActivity
        assertEquals(IncidentEventsActivity::class.java.name, events.component!!.className)
        // A missing from_action extra reads as false and fails this check.
        assertTrue(events.getBooleanExtra("from_action", false))
    }
}

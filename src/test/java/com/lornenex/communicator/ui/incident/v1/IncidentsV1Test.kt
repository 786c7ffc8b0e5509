/*
 * Opens IncidentsV1Activity after a full login of the test user, with the EXTRA_STARTED_BY value
 * SEND_ALERT, and drives its two-page ViewPager2. The test checks the incident names on each page
 * and then returns to the first page. It finds the Winter Storm Ada row by a recursive search of
 * the view tree and taps it, expecting the activity to finish with RESULT_OK and the incident's id
 * in the result intent.
 */
package com.lornenex.communicator.ui.incident.v1

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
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

/** Job 4 (v1 picker): the alert form's incident row lists the tenant's incidents by priority, and a tap returns one. */
@RunWith(RobolectricTestRunner::class)
class IncidentsV1Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        // Every test starts signed in; the picker is then opened directly, without going through
        // the alert form.
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
    }

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun incidentsAreListedByPriorityAndTheTappedOneIsReturned() {
        // as the alert form starts it
        val activity = Robolectric.buildActivity(IncidentsV1Activity::class.java,
            Intent(app, IncidentsV1Activity::class.java).putExtra("EXTRA_STARTED_BY", "SEND_ALERT")).setup().visible().get()
        val root = activity.window.decorView
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        waitFor { textsOf(root, R.id.incidents_item_name).isNotEmpty() }
        // The first page lists exactly these two names, in this order.
        assertEquals(listOf("Chemical Spill Route 4", "Winter Storm Ada"), textsOf(root, R.id.incidents_item_name))
        pager.setCurrentItem(1, false)
        // Uses exact equality, so the wait ends only once the second page's row is the only name
        // under the root.
        waitFor { textsOf(root, R.id.incidents_item_name) == listOf("General Operations") }
        pager.setCurrentItem(0, false)
        waitFor { "Winter Storm Ada" in textsOf(root, R.id.incidents_item_name) }

        // A depth-first search. It returns the view itself if it is an incident_item row whose
        // name text equals Winter Storm Ada, otherwise the first match among its children, and
        // null for a leaf that does not match.
        fun row(at: View): View? = if (at.id == R.id.incident_item && at.findViewById<TextView>(R.id.incidents_item_name).text == "Winter Storm Ada") at
            else (at as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        // !! fails the test if no matching row is found.
        row(root)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The tapped row's incident comes back as inc-1 under EXTRA_INCIDENT_ID.
        assertEquals("inc-1", shadowOf(activity).resultIntent.getStringExtra(IncidentsV1Fragment.EXTRA_INCIDENT_ID))
    }
}

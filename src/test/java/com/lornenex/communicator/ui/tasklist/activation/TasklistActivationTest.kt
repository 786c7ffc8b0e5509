package com.lornenex.communicator.ui.tasklist.activation

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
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
import org.robolectric.shadows.ShadowDialog

/** Tasklists activated from the templates that fit an incident, for the users the templates give each role. */
@RunWith(RobolectricTestRunner::class)
class TasklistActivationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StandInSession.server

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun templatesForAFloodAreActivatedForTheirAssignees() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val event = IncidentEvent().id("ev-1").name("River flooding").incidentType(IncidentType().id("it-1").name("Flood"))
        val screen = Robolectric.buildActivity(TasklistActivationActivity::class.java, Intent(app, TasklistActivationActivity::class.java)
            .putExtra(TasklistActivationActivity.EXTRA_INCIDENT, event.toGson())).setup().visible().get()

        // the flood's template is complete, so the screen offers to activate it at once
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val model = ViewModelProvider(screen, screen.viewModelFactory)[TasklistActivationViewModel::class.java]
        assertEquals(listOf("Shelter opening checklist"), model.templatesLive.value!!.map { it.title })
        val created = server.state.t("tasklists").size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { server.state.t("tasklists").size > created }
        val tasklist = synchronized(server.state) { server.state.t("tasklists").last() }
        assertEquals("Shelter opening checklist", tasklist["title"].asString)
        assertEquals("ev-1", tasklist.getAsJsonObject("incidentEvent")["id"].asString)
        assertEquals(listOf(203), tasklist.getAsJsonArray("users").map { it.asJsonObject["user"].asJsonObject["id"].asInt })
    }
}

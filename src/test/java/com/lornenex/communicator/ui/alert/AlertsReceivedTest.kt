/*
 * Checks received alerts at two levels, stopping the server and resetting TestSingletons after
 * each test so state held in singletons does not carry over. The first test builds
 * AlertsReceivedViewModel from a StandInAlerts helper and a fresh otto Bus. It fetches the alerts,
 * opens one through AlertIntent, hides it and marks all read, checking each effect in the server's
 * delivery records for account 202. The second opens AlertsReceivedActivity after a StandInSession
 * login and browser install. It finds the subject views by text and watches their bold typeface
 * clear after the mark-as-read menu item.
 */
package com.lornenex.communicator.ui.alert

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel_Factory
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.stubs.server.StandInServer
import com.squareup.otto.Bus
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

/** Job 1: the received alerts and polls are listed, one opens, one is hidden, and all are marked read; their rows show it. */
@RunWith(RobolectricTestRunner::class)
class AlertsReceivedTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.stop()
        TestSingletons.reset()
    }

    @Test
    fun receivedAlertsAreListedOpenedHiddenAndMarkedRead() {
        val app = RuntimeEnvironment.getApplication()
        val s = StandInAlerts(server, app, "sam.ortiz@springfield.example")
        val viewModel = AlertsReceivedViewModel_Factory.newInstance(app, s.scheduler, s.analytics, AppConfig[app], s.prefs,
            s.alerts, s.alertManager, Bus())
        // A lambda, so each call rereads the live data; it yields null until the first fetch
        // posts.
        val subjects = { viewModel.receivedAlertsLive.value?.map { it.message?.basic?.subject } }

        viewModel.fetchAlerts()
        until { viewModel.alertListItemsLive.value != null }
        assertEquals(setOf("Quarterly drill availability", "Boil water advisory", "Night shift coverage"), subjects()!!.toSet())

        val advisory = viewModel.receivedAlertsLive.value!!.first { it.message?.basic?.subject == "Boil water advisory" }
        // Building the intent must register the alert in alertManager under its id, which the next
        // two assertions check.
        val intent = AlertIntent.Builder(advisory).build(app, s.alertManager)
        assertEquals(advisory.id, intent.getIntExtra(AlertIntent.ALERT_ID, -1))
        assertEquals(advisory, s.alertManager[advisory.id!!])

        viewModel.hideAlert(advisory)
        until { subjects()?.contains("Boil water advisory") == false }
        // single fails unless the server recorded exactly one delivery for this alert on account
        // 202.
        assertTrue(s.deliveries("202").single { it.get("alertId").asString == advisory.id.toString() }.get("hidden").asBoolean)

        viewModel.markAllAsRead()
        // Every delivery of account 202 must carry read true; a missing read field counts as not
        // yet read, so the wait keeps polling.
        until { s.deliveries("202").all { it.get("read")?.asBoolean == true } }
    }

    @Test
    fun rowsOfUnreadAlertsAreBoldUntilMarkedRead() {
        val app = RuntimeEnvironment.getApplication()
        StandInSession.installBrowser(app)
        val landing = Robolectric.buildActivity(AlertsReceivedActivity::class.java,
            StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))).setup().visible().get()
        // For each subject, collects views showing that text and keeps the one with id
        // subjectView. single throws until exactly one exists, which the runCatching wait below
        // relies on.
        fun rows() = landing.window.decorView.let { root ->
            listOf("Boil water advisory", "Night shift coverage").map { subject ->
                arrayListOf<View>().also { root.findViewsWithText(it, subject, View.FIND_VIEWS_WITH_TEXT) }.filterIsInstance<TextView>().single { it.id == R.id.subjectView }
            }
        }
        StandInSession.waitFor { runCatching { rows() }.isSuccess }
        assertTrue(rows().all { it.typeface?.style == Typeface.BOLD })

        shadowOf(landing).clickMenuItem(R.id.mark_as_read)
        StandInSession.waitFor { rows().none { it.typeface?.style == Typeface.BOLD } }
    }
}

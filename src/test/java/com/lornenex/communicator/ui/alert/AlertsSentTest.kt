/*
 * Builds AlertsSentViewModel from a StandInAlerts helper, fetches the sent alerts and keeps the
 * list object it posted. An AlertNotificationDispatcher is registered to forward each notification
 * to onNotification. A local broadcast then carries a serialized failure notice for alert 3001,
 * and the test waits for the update callback. The final check reads that same captured list, so it
 * expects onNotification to change the alert in place.
 */
package com.lornenex.communicator.ui.alert

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lornenex.communicator.notification.AlertNotification
import com.lornenex.communicator.notification.NotificationType
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.alert.sent.AlertNotificationDispatcher
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel_Factory
import com.lornenex.core.utility.toGson
import com.lornenex.stubs.server.StandInServer
import com.lornenex.tamarack.model.AlertStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 5: the sent alerts are listed and a status notification updates one of them live. */
@RunWith(RobolectricTestRunner::class)
class AlertsSentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sentAlertsAreListedAndTheirStatusFollowsNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val pat = StandInAlerts(server, app, "pat.lee@springfield.example")
        val viewModel = AlertsSentViewModel_Factory.newInstance(app, pat.scheduler, pat.analytics, pat.prefs, pat.alerts)

        viewModel.fetchAlerts()
        until { viewModel.alertListItemsLive.value != null }
        val alerts = viewModel.sentAlertsLive.value!!
        assertEquals(setOf("Quarterly drill availability", "Boil water advisory", "Night shift coverage"),
            alerts.map { it.message?.basic?.subject }.toSet())

        var updated = false
        // The callback sets updated, which the wait below polls. The dispatcher is unregistered
        // before asserting so its receiver does not outlive the test.
        val dispatcher = AlertNotificationDispatcher { viewModel.onNotification(it) { updated = true } }
        dispatcher.register(app)
        val failed = AlertNotification(NotificationType.ALERT_ACTIVE_COMPLETE, id = 3001, messageState = AlertStatus.AlertCompletionEnum.FAILED.value)
        // The action and extra key are literal strings here; they must match what the dispatcher
        // listens for, or the wait never ends.
        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("AlertNotificationHandler.ACTION_BROADCAST").putExtra("EXTRA_NOTIFICATION", failed.toGson()))
        until { updated }
        dispatcher.unregister(app)
        assertEquals(AlertStatus.AlertCompletionEnum.FAILED, alerts.first { it.id == 3001 }.completionStatus?.alertCompletion)
    }
}

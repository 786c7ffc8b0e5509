package com.lornenex.communicator.notification

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.widget.DataItemButtonView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A received alert that asks for confirmation is confirmed from its tapped notification. */
@RunWith(RobolectricTestRunner::class)
class AlertNotificationConfirmTest {

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun alertOpenedFromItsNotificationIsConfirmedWithItsButton() {
        val app = RuntimeEnvironment.getApplication()
        StandInSession.installBrowser(app)
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        // the push of the seeded alert 3001, as the stand-in queues it, is posted
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(AppFirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "activealert"); putString("id", "3001")
            putString("title", "Boil water advisory"); putString("message", "Boil tap water")
        }))
        shadowOf(Looper.getMainLooper()).idle()
        // the app's process ends before the tap, and with it the alert the push left in the alert cache
        AlertManager.getExisting()!!.clear(3001)

        // the tap opens the landing page, which opens the alert's details
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntents.last()
        @Suppress("UNCHECKED_CAST")
        val landing = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup().get()
        val details = Robolectric.buildActivity(AlertDetailsActivity::class.java, StandInSession.next(landing)).setup().visible().get()
        val confirm = { details.findViewById<DataItemButtonView>(R.id.acknowledgment_details)?.buttonView }
        waitFor { confirm()?.isShown == true }
        confirm()!!.performClick()

        val server = StandInSession.server
        waitFor { synchronized(server.state) { server.state.t("deliveries").single { it["alertId"].asString == "3001" && it["accountId"]?.asString == "201" }["confirm"]?.asBoolean == true } }
    }
}

/*
 * Drives the settings and about screens of a signed-in user against the StandInServer. Before each
 * test, the shared server is taken from StandInSession, a browser is installed and the login from
 * the start screen is followed; after each test, TestSingletons.reset runs. The first test walks
 * the settings in order: a test push round trip through the messaging service into a posted
 * notification, the disclaimer, shake feedback on and then off (each toggle restarting the
 * screen), and log out with confirmation. The second test checks the about screen's build label
 * and its licences page.
 */
package com.lornenex.communicator.ui.settings

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.notification.AppFirebaseService
import com.lornenex.communicator.notification.TestNotificationHandler
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.core.WebViewActivity
import com.lornenex.communicator.ui.core.WebViewFragment
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.stubs.server.StandInServer
import com.google.firebase.messaging.RemoteMessage
import com.linkedin.android.shaky.Shaky
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screen and about the app, signed in against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInSession.server
        StandInSession.installBrowser(app)
        // The sign-in runs in setup, so each test starts with a signed-in account.
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
    }

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun settingsSendATestPushOpenTheDisclaimerToggleShakeAndLogOut() {
        // the sign-in registered the device's push token; the test push goes to it and comes back to the app
        val prefs = SharedPrefManager.get(app)
        // The push token must be registered before the test push is sent, because the push is
        // addressed to that token. waitFor polls until the registration is recorded.
        StandInSession.waitFor { prefs.didRegisterDevice() }
        // Granting POST_NOTIFICATIONS lets the app post the notification checked below.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // An empty list from wordless over the whole decor view is the passing result.
        assertEquals(emptyList<String>(), StandInSession.wordless(activity.window.decorView))

        // The count is taken before the click, so the wait below detects a new push rather than an
        // older one.
        val pushes = server.state.t("pushes").size
        activity.findViewById<View>(R.id.settings_test_notification_container).performClick()
        StandInSession.waitFor { server.state.t("pushes").size > pushes }
        // last() is the push the click produced, since the list has just grown past its earlier
        // size.
        val push = server.state.t("pushes").last()
        assertEquals(prefs.registrationToken, push["token"].asString)
        // The push's data object becomes a Bundle of strings, which is the form RemoteMessage
        // takes, so the service receives the payload the server recorded.
        val data = Bundle().apply { push["data"].asJsonObject.entrySet().forEach { (key, value) -> putString(key, value.asString) } }
        // Calling onMessageReceived directly hands the message to the app without any messaging
        // transport.
        Robolectric.buildService(AppFirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the test channel holds no notification or more than one, so exactly one
        // must have been posted there.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == TestNotificationHandler.CHANNEL_ID }
        assertEquals(data.getString("title"), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        activity.findViewById<View>(R.id.settings_disclaimer_container).performClick()
        // nextStartedActivity also consumes the intent, so later checks see only screens started
        // after this one.
        assertEquals(DisclaimerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // shake-to-feedback on: the screen restarts and a shake offers the feedback mail; off again: a shake does nothing
        activity.findViewById<SwitchCompat>(R.id.settings_shake_feedback_toggle_button).performClick()
        // Toggling shake feedback starts a new SettingsActivity, and building it from that intent
        // brings up the restarted screen.
        val restarted = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        Shaky.shake()
        // With shake feedback on, a shake must start a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(restarted).nextStartedActivity.action)
        restarted.findViewById<SwitchCompat>(R.id.settings_shake_feedback_toggle_button).performClick()
        // Turning the toggle off restarts the screen again. Consuming that intent here means the
        // next assertion sees only what the shake starts.
        assertEquals(SettingsActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
        Shaky.shake()
        // Null means the shake after turning the toggle off started nothing.
        assertNull(shadowOf(restarted).nextStartedActivity)

        restarted.findViewById<View>(R.id.settings_logout_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout finishes asynchronously. peek waits without consuming the intent that the next
        // line reads.
        StandInSession.waitFor { shadowOf(restarted).peekNextStartedActivity() != null }
        assertEquals(SessionStatusActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutTheAppShowsTheBuildAndOpensTheLicences() {
        // The about screen is built without an intent and must still show every text.
        val activity = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), StandInSession.wordless(activity.window.decorView))
        // The label text must equal ApiConfig.getBuildInfo for this app.
        assertEquals(ApiConfig(app).getBuildInfo(), activity.findViewById<TextView>(R.id.version_label).text.toString())

        activity.findViewById<View>(R.id.third_party).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The licences page reaches the web view screen through the KEY_URL extra, as a file URL
        // into the app's assets.
        assertEquals("file:///android_asset/open_source_licenses.html", web.getStringExtra(WebViewFragment.KEY_URL))
        // the page is one of the app's assets and names the libraries the app is built with
        val notices = app.assets.open("open_source_licenses.html").reader().readText()
        // Reading the asset shows that the file named by that URL exists and lists a library
        // coordinate.
        assertTrue(notices.contains("com.squareup.retrofit2:retrofit:2.11.0"))
    }
}

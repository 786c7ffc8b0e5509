/*
 * Tests the session's end paths under Robolectric against the shared StandInSession.server: a
 * declined disclaimer, an expired refresh token, and support impersonation. Each test moves
 * through the activities by hand. It takes the intent an activity started with next, launches the
 * target, and feeds each browser redirect back through OAuthRedirectUriReceiverActivity to the
 * activity that waits for it. The server's state is a JSON store shared with the app's requests,
 * so edits to it are made inside synchronized(server.state). installBrowser runs before each test,
 * and TestSingletons.reset runs once before the class and after every test, so state held in
 * singletons such as Session does not carry over between tests.
 */
package com.lornenex.communicator.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.browserRedirect
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.loginFromStart
import com.lornenex.communicator.ui.StandInSession.next
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import net.openid.appauth.AuthorizationManagementActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The session after the sign-in: a declined disclaimer, an expired session, impersonation. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Getters rather than stored values, so each access reads StandInSession.server and the
     * application at that moment instead of capturing them when the test instance is built.
     */
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = StandInSession.installBrowser(app)

    @After
    fun stop() {
        // Clears what TestSingletons holds, including the signed-in session, so the next test
        // starts from a fresh sign-in.
        TestSingletons.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    /**
     * Throws if no dialog has been shown yet or the latest one is not an androidx AlertDialog.
     */
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Ends the end-session page the way the browser does: its redirect back to the app. */
    private fun playEndSession(from: Activity): Intent {
        // Builds the logout activity from the intent that from started, and setup runs it far
        // enough to start the end-session page.
        val logout = Robolectric.buildActivity(LogoutManagementActivity::class.java, next(from)).setup()
        // browserRedirect turns the page intent the logout activity started into the redirect back
        // to the app that the browser would send.
        val redirect = browserRedirect(next(logout.get()))
        // Pausing first matches the activity leaving the foreground while the browser shows the
        // page, so the redirect arrives as a new intent followed by resume.
        logout.pause()
        logout.newIntent(next(launch<OAuthRedirectUriReceiverActivity>(redirect))).resume()
        // Returns whatever the logout activity starts once it has handled the redirect.
        return next(logout.get())
    }

    @Test
    fun declinedDisclaimerLogsOut() {
        // Marking account 202 as not having accepted makes the sign-in continue to the disclaimer,
        // whose intent is the next one the status activity starts.
        synchronized(server.state) { server.state.find("accounts", "202").addProperty("disclaimerAccepted", false) }
        val status = loginFromStart(app, "sam.ortiz@springfield.example")
        val disclaimerIntent = next(status)
        val disclaimer = launch<DisclaimerActivity>(disclaimerIntent)
        val terms = disclaimer.findViewById<TextView>(R.id.disclaimer_text)
        val decline = disclaimer.findViewById<Button>(R.id.decline_button)
        // The position checks below need both a loaded text and a measured layout; before layout
        // the button height is 0 and every window position reads 0.
        StandInSession.waitFor { terms.text.isNotEmpty() && decline.height > 0 }
        // Accept and Decline, with their words, stand below the terms
        fun View.y() = IntArray(2).also { getLocationInWindow(it) }[1]
        // Decline's top must sit at or below the bottom of the terms, and Accept must share
        // Decline's top, so both buttons sit in one row under the text.
        assertTrue(decline.y() >= terms.y() + terms.height && disclaimer.findViewById<View>(R.id.accept_button).y() == decline.y())
        assertEquals(listOf(app.getString(com.lornenex.core.R.string.accept), app.getString(com.lornenex.core.R.string.decline)),
            listOf(disclaimer.findViewById<Button>(R.id.accept_button).text.toString(), decline.text.toString()))
        decline.performClick()
        // Declining asks for confirmation first, and the positive button confirms it.
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandInSession.waitFor { disclaimer.isFinishing }
        assertEquals(DisclaimerActivity.DISCLAIMER_RESULT_DECLINED, shadowOf(disclaimer).resultCode)
        // Results are not delivered automatically between activities built separately, so the
        // disclaimer's result code is handed to the status activity by hand.
        shadowOf(status).receiveResult(disclaimerIntent, shadowOf(disclaimer).resultCode, null)

        // the session ends at the auth host, then the login shows
        StandInSession.waitFor { shadowOf(status).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, playEndSession(status).component!!.className)
        assertFalse(Session.get(app).isAuthenticated)
        // No refresh token left for sub 202 on the server shows the session was also ended at the
        // auth host, not only on the device.
        assertTrue(server.state.t("refreshTokens").none { it["sub"].asString == "202" })
    }

    @Test
    fun anExpiredRefreshTokenShowsTheSessionExpiredDialog() {
        // Shortening the access token to 2 seconds applies only to tokens issued by the sign-in
        // below.
        val auth = server.state.find("config", "auth")
        auth.addProperty("accessTokenSeconds", 2)
        // The finally block puts back 3600 seconds even if the sign-in throws, so later sign-ins
        // against the shared server get the normal lifetime.
        val landing = try {
            next(loginFromStart(app, "pat.lee@springfield.example"))
        } finally {
            auth.addProperty("accessTokenSeconds", 3600)
        }
        // the auth host no longer knows the refresh token, and the access token runs out
        synchronized(server.state) { server.state.t("refreshTokens").removeIf { it["sub"].asString == "201" } }
        // 2.5 seconds outlasts the 2-second lifetime: a token issued at t=0 expires at t=2, and
        // the wait ends at t=2.5.
        Thread.sleep(2500)

        // The landing screen's class comes only as a name in the intent, so it is loaded by
        // reflection; the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(landing.component!!.className) as Class<Activity>, landing).setup()
        val expired = next()
        assertEquals(LogoutManagementActivity::class.java.name, expired.component!!.className)
        // Running the logout activity for an expired session shows a dialog instead of opening the
        // end-session page.
        val logout = launch<LogoutManagementActivity>(expired)
        val dialog = lastDialog()
        assertEquals(app.getString(R.string.logout_session_expired_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, next(logout).component!!.className)
        assertFalse(Session.get(app).isAuthenticated)
    }

    /** The browser's Custom Tabs service: it tells the app's tab session when a page has loaded. */
    private class Tabs : CustomTabsService() {
        /**
         * Set by newSession once the app binds this service and opens a tab session;
         * impersonationFromSettings sends navigation events through its callback, so it must not
         * be null by then.
         */
        var session: CustomTabsSessionToken? = null
        /**
         * The other overrides answer with fixed values; only newSession keeps any state.
         */
        override fun warmup(flags: Long) = true
        override fun newSession(token: CustomTabsSessionToken) = true.also { session = token }
        override fun mayLaunchUrl(token: CustomTabsSessionToken, url: Uri?, extras: Bundle?, others: MutableList<Bundle>?) = true
        override fun extraCommand(name: String, args: Bundle?): Bundle? = null
        override fun updateVisuals(token: CustomTabsSessionToken, bundle: Bundle?) = false
        override fun requestPostMessageChannel(token: CustomTabsSessionToken, origin: Uri) = false
        override fun postMessage(token: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
        override fun validateRelationship(token: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
        override fun receiveFile(token: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
    }

    /** Presses the impersonation button of the settings screen, plays the tab, and signs in again from the login. */
    private fun impersonationFromSettings(id: String?): Intent {
        val tabs = Tabs()
        val component = ComponentName("org.example.browser", "org.example.browser.Tabs")
        // Registering the service with an ACTION_CUSTOM_TABS_CONNECTION filter lets the app find a
        // Custom Tabs provider, and setComponentNameAndServiceForBindService makes binding to it
        // return tabs' binder.
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        shadowOf(app).setComponentNameAndServiceForBindService(component, tabs.onBind(Intent()))

        val settings = launch<SettingsActivity>(Intent(app, SettingsActivity::class.java))
        // A null id leaves the field as it is; the test's second call passes null to stop
        // impersonating.
        id?.let { settings.findViewById<EditText>(R.id.settings_impersonation_edit).setText(it) }
        settings.findViewById<Button>(R.id.settings_impersonation_button).performClick()
        // The intent settings started carries the URL of the impersonation page in its data.
        val page = next(settings)
        // Loads the page URL the way the browser would, without following redirects, so the server
        // sees only that one request; the response is closed unread.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page.data.toString()).build()).execute().close()
        // STARTED and then FINISHED, sent through the app's tab callback, report the page as
        // loaded.
        tabs.session!!.callback!!.onNavigationEvent(CustomTabsCallback.NAVIGATION_STARTED, null)
        tabs.session!!.callback!!.onNavigationEvent(CustomTabsCallback.NAVIGATION_FINISHED, null)

        // the login starts the sign-in by itself
        val login = launch<LoginActivity>(next(settings))
        // The sign-in round trip: the management activity opens the authorization page, the
        // browser redirect goes through the receiver, and the receiver's intent is handed back to
        // the management activity.
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, next(login)).setup()
        val receiver = launch<OAuthRedirectUriReceiverActivity>(browserRedirect(next(management.get())))
        management.newIntent(next(receiver)).resume()
        // Returns the intent the status activity starts after the new sign-in.
        return next(launch<SessionStatusActivity>(next(management.get())))
    }

    @Test
    fun supportImpersonatesAUserAndStops() {
        next(loginFromStart(app, "support@notifyco.example"))
        // Only requests logged after this mark count toward the directories check below.
        val mark = server.log.size
        impersonationFromSettings("203")
        val session = Session.get(app)
        assertEquals(203, session.user.id)
        // While impersonating, impersonationId holds the signed-in support account's id, 100,
        // which becomes the user id again once impersonation stops.
        assertEquals("100", session.impersonationId)
        // the profile load caches the impersonated user's directories under that user's tenant
        val directories = { server.log.drop(mark).filter { "/directories " in it } }
        StandInSession.waitFor { directories().isNotEmpty() }
        // The request's path carries tenant 7, so the directories were fetched under the
        // impersonated user's tenant rather than the support account's.
        assertEquals(listOf("GET /api/v1/7/directories 200"), directories())

        // No id is typed this time, so pressing the button stops impersonating and signs the
        // support account back in.
        impersonationFromSettings(null)
        assertEquals(100, session.user.id)
        assertFalse(session.isImpersonating)
    }
}

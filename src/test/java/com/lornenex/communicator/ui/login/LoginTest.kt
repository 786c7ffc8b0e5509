/*
 * Covers sign-in, disclaimer acceptance, sign-out and the email field through the app's activities
 * under Robolectric, against StandInSession's shared server. loginFromStart walks from the start
 * screen to the session status screen. next takes each intent an activity started, and launch
 * builds the activity an intent names; the tests chain these calls to follow the flow. Device
 * registration and refresh tokens are checked in the server's JSON tables. TestSingletons.reset
 * runs before the class as well as after each test.
 */
package com.lornenex.communicator.ui.login

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.browserRedirect
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.loginFromStart
import com.lornenex.communicator.ui.StandInSession.next
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login from a new install: legal terms, e-mail, the browser's sign-in at the stand-in, token exchange, profile, landing page. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = StandInSession.installBrowser(app)

    @After
    fun stop() {
        TestSingletons.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    @Test
    fun loginGoesThroughTheBrowserSignInToTheLandingPage() {
        // status is the session status activity the login ends on; next then takes the intent it
        // starts.
        val status = loginFromStart(app, "pat.lee@springfield.example")
        val landing = next(status)
        assertTrue(Session.get(app).isAuthenticated)
        assertEquals(201, Session.get(app).user.id)
        // The landing activity must be the class the drawer maps its route extra to; !! fails if
        // the route maps to no class.
        assertEquals(DrawerMenuManager.classFromRoute(landing.getStringExtra("route"))!!.java.name, landing.component!!.className)
        // the sign-in registers the device's push token at the stand-in
        val prefs = SharedPrefManager[app]
        // Registration happens only after sign-in, so the test waits for the flag before reading
        // the device table.
        StandInSession.waitFor { prefs.didRegisterDevice() }
        // single fails if the device's unique id is listed zero times or more than once.
        val device = synchronized(server.state) { server.state.t("devices").single { it["DeviceUId"].asString == prefs.getUniqueDeviceId() } }
        assertEquals(prefs.registrationToken, device["DeviceToken"].asString)
        // The device is tied to the signed-in user's id, 201.
        assertEquals(201, device["CredentialsId"].asInt)

        // a second start with the stored session goes straight to the landing page
        val again = next(launch<SplashActivity>(Intent(app, SplashActivity::class.java)))
        // Compared by component, so both starts must land on the same activity class.
        assertEquals(landing.component, again.component)
    }

    @Test
    fun acceptedDisclaimerGoesOnToTheLandingPage() {
        val status = loginFromStart(app, "sam.ortiz@springfield.example")
        // For this user the login's next step is the disclaimer, not the landing page.
        val disclaimerIntent = next(status)
        assertEquals(DisclaimerActivity::class.java.name, disclaimerIntent.component!!.className)
        val disclaimer = launch<DisclaimerActivity>(disclaimerIntent)
        // The accept button is pressed only once the disclaimer text has loaded.
        StandInSession.waitFor { disclaimer.findViewById<TextView>(R.id.disclaimer_text).text.isNotEmpty() }
        disclaimer.findViewById<Button>(R.id.accept_button).performClick()
        StandInSession.waitFor { disclaimer.isFinishing }
        // The accepted result is delivered by hand, because the separately built disclaimer does
        // not hand its result to status; status then starts the landing page.
        shadowOf(status).receiveResult(disclaimerIntent, DisclaimerActivity.DISCLAIMER_RESULT_ACCEPTED, null)

        val landing = next(status)
        assertEquals(DrawerMenuManager.classFromRoute(landing.getStringExtra("route"))!!.java.name, landing.component!!.className)
    }

    @Test
    fun logoutEndsTheSessionAtTheAuthHostAndReturnsToTheLogin() {
        next(loginFromStart(app, "pat.lee@springfield.example"))
        val prefs = SharedPrefManager[app]
        StandInSession.waitFor { prefs.didRegisterDevice() }
        val device = prefs.getUniqueDeviceId()
        // Starts the session status screen in its logout mode.
        val status = launch<SessionStatusActivity>(SessionStatusActivity.Args(SessionAction.LOGOUT).intent(app))
        // the end-session page opens a second after the session data is cleared
        StandInSession.waitFor { shadowOf(status).peekNextStartedActivity() != null }
        // Kept as a controller so its lifecycle can be driven by hand. It is paused while the
        // browser is out, then given the redirect as a new intent and resumed.
        val logoutController = Robolectric.buildActivity(LogoutManagementActivity::class.java, next(status)).setup()
        val browserIntent = next(logoutController.get())
        logoutController.pause()
        // browserRedirect builds the redirect back to the app from the browser intent; the
        // receiver's next intent is then handed to the controller.
        val receiver = launch<OAuthRedirectUriReceiverActivity>(browserRedirect(browserIntent))
        logoutController.newIntent(next(receiver)).resume()

        assertEquals(LoginActivity::class.java.name, next(logoutController.get()).component!!.className)
        assertFalse(Session.get(app).isAuthenticated)
        // No refresh token with subject 201 may remain at the server.
        assertTrue(server.state.t("refreshTokens").none { it["sub"].asString == "201" })
        // the device is unregistered at the stand-in
        assertTrue(synchronized(server.state) { server.state.t("devices").none { it["DeviceUId"].asString == device } })
    }

    @Test
    fun theKeyboardsDoneKeyOnTheEmailLeavesTheLoginOpen() {
        val login = StandInSession.openLogin(app)
        val email = login.findViewById<TextView>(R.id.email_text_view)
        // The text is set directly rather than typed, so only the editor action below acts on it.
        email.text = "pat.lee@springfield.example"
        // the keyboard's Done key comes with no key event
        email.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Done on a filled-in address must neither close the login nor start any screen.
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}

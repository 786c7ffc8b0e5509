package com.lornenex.communicator.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.splash.SplashActivity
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

/** Login from a new install: legal terms, e-mail, the browser's sign-in at the stand-in, token exchange, profile, landing page. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // a browser the sign-in can open
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    @After
    fun stop() {
        TestSingletons.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    private fun next(from: Activity? = null): Intent {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started; requests=${server.log}")
    }

    private inline fun <reified T : Activity> launch(intent: Intent): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** Starts the app and signs in as [user]; returns the session screen that finishes the sign-in. */
    private fun signIn(user: String): SessionStatusActivity {
        val splashIntent = Intent(app, SplashActivity::class.java)
        SplashActivity.Args.addEndPointExtras(splashIntent, server.host(), server.host(), server.host(), server.host(), server.host(), server.host())
        val splash = launch<SplashActivity>(splashIntent)
        val login = launch<LoginActivity>(next(splash))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<TextView>(R.id.email_text_view).text = user
        // Next opens the browser once the sign-in is warmed up
        val loginModel = ViewModelProvider(login, login.viewModelFactory)[LoginViewModel::class.java]
        StandInSession.waitFor { loginModel.warmupEvent.value != null }
        login.findViewById<Button>(R.id.next_button).performClick()

        // AppAuth opens the browser through its management activity
        val management = next(login)
        assertEquals(AuthorizationManagementActivity::class.java.name, management.component!!.className)
        val managementController = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, management).setup()
        val browserIntent = next(managementController.get())
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browserIntent.data.toString()).build()).execute().header("Location")!!
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location))
        val receiver = launch<OAuthRedirectUriReceiverActivity>(redirect)
        managementController.newIntent(next(receiver)).resume()
        return launch<SessionStatusActivity>(next(managementController.get()))
    }

    @Test
    fun loginGoesThroughTheBrowserSignInToTheLandingPage() {
        val status = signIn("pat.lee@springfield.example")
        val landing = next(status)
        assertTrue(Session.get(app).isAuthenticated)
        assertEquals(201, Session.get(app).user.id)
        assertEquals(DrawerMenuManager.classFromRoute(landing.getStringExtra("route"))!!.java.name, landing.component!!.className)

        // a second start with the stored session goes straight to the landing page
        val again = next(launch<SplashActivity>(Intent(app, SplashActivity::class.java)))
        assertEquals(landing.component, again.component)
    }

    @Test
    fun acceptedDisclaimerGoesOnToTheLandingPage() {
        val status = signIn("sam.ortiz@springfield.example")
        val disclaimerIntent = next(status)
        assertEquals(DisclaimerActivity::class.java.name, disclaimerIntent.component!!.className)
        val disclaimer = launch<DisclaimerActivity>(disclaimerIntent)
        StandInSession.waitFor { disclaimer.findViewById<TextView>(R.id.disclaimer_text).text.isNotEmpty() }
        disclaimer.findViewById<Button>(R.id.accept_button).performClick()
        StandInSession.waitFor { disclaimer.isFinishing }
        shadowOf(status).receiveResult(disclaimerIntent, DisclaimerActivity.DISCLAIMER_RESULT_ACCEPTED, null)

        val landing = next(status)
        assertEquals(DrawerMenuManager.classFromRoute(landing.getStringExtra("route"))!!.java.name, landing.component!!.className)
    }

    @Test
    fun logoutEndsTheSessionAtTheAuthHostAndReturnsToTheLogin() {
        next(signIn("pat.lee@springfield.example"))
        val status = launch<SessionStatusActivity>(SessionStatusActivity.Args(SessionAction.LOGOUT).intent(app))
        // the end-session page opens a second after the session data is cleared
        StandInSession.waitFor { shadowOf(status).peekNextStartedActivity() != null }
        val logoutController = Robolectric.buildActivity(LogoutManagementActivity::class.java, next(status)).setup()
        val browserIntent = next(logoutController.get())
        logoutController.pause()
        val location = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(browserIntent.data.toString()).build()).execute().header("Location")!!
        val receiver = launch<OAuthRedirectUriReceiverActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(location)))
        logoutController.newIntent(next(receiver)).resume()

        assertEquals(LoginActivity::class.java.name, next(logoutController.get()).component!!.className)
        assertFalse(Session.get(app).isAuthenticated)
        assertTrue(server.state.t("refreshTokens").none { it["sub"].asString == "201" })
    }
}

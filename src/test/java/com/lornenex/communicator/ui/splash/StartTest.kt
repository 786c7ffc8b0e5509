/*
 * Exercises the start of a new install. The splash is launched with every endpoint extra set to
 * the server's host, and launchSplash idles the main looper until the splash or the app starts the
 * next screen. After that start, the tests check three things: the hosts saved in preferences and
 * the token endpoint, how the drawer maps routes and the user's permissions to items, and how the
 * host settings screen switches environment, overrides the auth host and clears the stored auth
 * configuration. Shared singletons are reset before the class and after each test.
 */
package com.lornenex.communicator.ui.splash

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.user.User
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.login.LoginActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.NavigationMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the splash with host extras, OpenID discovery, then the login screen of a new install. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        TestSingletons.reset()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    /**
     * Polls for at most 60 seconds of wall time. Each round idles the main looper and returns the
     * first intent started by the application or the splash; otherwise it sleeps 20 ms so
     * background work can proceed. On timeout, the server's request log goes into the error.
     */
    private fun launchSplash(): Intent {
        val intent = Intent(app, SplashActivity::class.java)
        // All six endpoint extras point at the same server host.
        SplashActivity.Args.addEndPointExtras(intent, server.host(), server.host(), server.host(), server.host(), server.host(), server.host())
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Both the application and the splash are checked, because either context can record
            // the next screen.
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started; requests=${server.log}")
    }

    @Test
    fun newInstallGoesFromTheSplashToTheLoginWithTheHostsOfItsExtras() {
        val next = launchSplash()

        // The expected screen for a new install is the login.
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val prefs = SharedPrefManager.get(app)
        // The extras are stored as the admin host and the auth host.
        assertEquals(server.host(), prefs.adminHost)
        assertEquals(server.host(), prefs.authHost)
        assertEquals("https://${server.host()}/api", ApiConfig(app).adminUri().toString())
        // The token endpoint in the stored auth configuration carries the auth host from the
        // extras.
        assertEquals("https://${server.host()}/connect/token",
            AuthStateManager.get(app).current.authorizationServiceConfiguration!!.tokenEndpoint.toString())
    }

    @Test
    fun drawerRoutesTheUsersNavigationMenu() {
        launchSplash()
        // The user holds only chat.participate, which decides which menu items are kept.
        Session.get(app).user = User.fromJson("""{"id": 201, "permissions": ["chat.participate"]}""")
        val prefs = SharedPrefManager.get(app)
        prefs.saveNavigationMenu(GsonHelper.parseJson("""{"defaultRoute": "/secure-chat", "navigationElements": [
            {"name": "communicate", "displayText": "Communicate", "type": "header", "elements": [
                {"displayText": "Secure Chat", "route": "/secure-chat", "type": "item"},
                {"displayText": "Sent", "route": "/communication-sent", "type": "item"}]},
            {"displayText": "Settings", "route": "/settings", "type": "item"}]}""", NavigationMenu::class.java))
        // getExisting returns the drawer manager made during the start, and !! fails the test if
        // none was made.
        val drawer = DrawerMenuManager.getExisting()!!

        // classFromRoute matches /Secure_Chat?x=1 to the chat screen, so the route's case, its
        // underscore and its query string do not change the match.
        assertEquals(ChatSharedActivity::class, DrawerMenuManager.classFromRoute("/Secure_Chat?x=1"))
        // "communication-sent" needs quick-alert.create, which the user lacks
        assertEquals(listOf("communicate", "secure-chat", "settings"), drawer.menuItems.map { it.itemId })
        // The menu's default route /secure-chat is used over the passed AlertsSentActivity, and
        // the route goes into the intent's route extra.
        val landing = drawer.landingPageIntent(app, AlertsSentActivity::class.java)
        assertEquals(ChatSharedActivity::class.java.name, landing.component!!.className)
        assertEquals("/secure-chat", landing.getStringExtra("route"))
        // findItemById looks items up by the same IDs listed above.
        assertEquals(SettingsActivity::class.java, drawer.findItemById("settings")!!.activityClass)
    }

    @Test
    fun apiConfigScreenSavesTheHostsAndDropsTheSignIn() {
        launchSplash()
        val screen = Robolectric.buildActivity(ApiConfigActivity::class.java).setup().get()
        val model = ViewModelProvider(screen, screen.viewModelFactory)[ApiConfigViewModel::class.java]
        // Before any change, the admin host in the form is the one the splash saved.
        assertEquals(server.host(), model.uiState.value.hostItems.first { it.id == ApiConfig.ADMIN }.host)

        // reset(Staging) fills in the staging hosts, and then only the auth host is overridden.
        model.reset(ApiConfig.Env.Staging)
        model.onHostUpdated(ApiConfig.AUTH, "login.example.org:8443")
        model.onSave()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        val config = ApiConfig(app)
        // detectEnv reports Staging even with the auth host overridden.
        assertEquals(ApiConfig.Env.Staging, config.detectEnv())
        assertEquals("https://admin.staging.notifyco.io.example/api", config.adminUri().toString())
        // The overridden host keeps its port and gets https with no path.
        assertEquals("https://login.example.org:8443", config.authUri().toString())
        // After saving hosts, no authorization service configuration is stored.
        assertNull(AuthStateManager.get(app).current.authorizationServiceConfiguration)
    }
}


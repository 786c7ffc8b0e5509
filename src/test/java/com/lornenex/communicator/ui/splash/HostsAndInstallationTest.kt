/*
 * Checks two things the app's start handles before a session: changing hosts through the host
 * settings, and an install whose core drawable is missing. The first test opens the host settings
 * with a long press on the login logo, points every host at localhost on the server's port and
 * saves. It then starts the splash again to check that the sign-in and API URLs use that host. The
 * second test uses a Resources shadow that fails on one drawable, and expects the splash to finish
 * and route to the invalid installation screen. TestSingletons.reset runs once before the class
 * and after each test.
 */
package com.lornenex.communicator.ui.splash

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.launch
import com.lornenex.communicator.ui.StandInSession.next
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel
import com.lornenex.communicator.ui.core.InvalidInstallationActivity
import com.lornenex.communicator.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** What the start checks before the session: the install's resources, and the hosts the app talks to. */
@RunWith(RobolectricTestRunner::class)
class HostsAndInstallationTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        TestSingletons.reset()
    }

    /**
     * Resetting before the class as well keeps state left by earlier test classes in the same
     * process out of these tests.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun clean() = TestSingletons.reset()
    }

    @Test
    fun theHostSettingsPointTheNextStartAtOtherHosts() {
        val login = StandInSession.openLogin(app)
        // a long press on the logo, drawn with a size, opens the host settings
        val logo = login.findViewById<View>(R.id.logo_view)
        // Idling lets layout run so the logo has a measured size. The size check below needs a
        // laid-out logo.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logo.isShown && logo.width > 0 && logo.height > 0)
        logo.performLongClick()
        // next(login) is the intent the long press started, and launch brings up the host settings
        // from it.
        val screen = launch<ApiConfigActivity>(next(login))
        // With the screen as owner, the provider returns the model instance kept for that screen,
        // so onSave acts on the screen's own state.
        val model = ViewModelProvider(screen, screen.viewModelFactory)[ApiConfigViewModel::class.java]
        val other = "localhost:${server.port()}"
        // Every host entry gets the same value, so all endpoints point at the one server.
        model.uiState.value.hostItems.forEach { model.onHostUpdated(it.id, other) }
        model.onSave()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving finishes the screen.
        assertTrue(screen.isFinishing)

        // the next start configures the sign-in at the other host
        assertEquals(LoginActivity::class.java.name, next(launch<SplashActivity>(Intent(app, SplashActivity::class.java))).component!!.className)
        assertEquals("https://$other/connect/token", AuthStateManager.get(app).current.authorizationServiceConfiguration!!.tokenEndpoint.toString())
        assertEquals("https://$other/api", ApiConfig(app).adminUri().toString())
    }

    /** An install whose resources lack the core drawables. */
    @Implements(Resources::class)
    class IncompleteResources : ShadowResources() {
        /**
         * The real Resources behind this shadow, needed to reach the unshadowed method.
         */
        @RealObject
        lateinit var real: Resources

        /**
         * Only stop_error throws NotFoundException. Every other ID reaches the real method through
         * the reflector's Direct call, which bypasses this shadow and so does not call back into
         * it.
         */
        @Implementation
        fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? =
            if (id == com.lornenex.core.R.drawable.stop_error) throw Resources.NotFoundException("stop_error")
            else reflector(Original::class.java, real).getDrawable(id, theme)

        @ForType(Resources::class)
        interface Original {
            @Direct
            fun getDrawable(id: Int, theme: Resources.Theme?): Drawable?
        }
    }

    @Test
    @Config(shadows = [IncompleteResources::class])
    fun anIncompleteInstallationGoesToTheInvalidInstallationScreen() {
        val splash = launch<SplashActivity>(Intent(app, SplashActivity::class.java))
        // The splash finishes at once instead of going on to a session.
        assertTrue(splash.isFinishing)
        val invalid = launch<InvalidInstallationActivity>(next(splash))
        assertEquals(emptyList<String>(), StandInSession.wordless(invalid.window.decorView))
        // its button opens the app's store page to install it again
        invalid.findViewById<View>(R.id.invalid_button_play_store).performClick()
        // The button's intent carries a market details URI for the app's package.
        assertEquals("market://details?id=com.civicplus.civicready", shadowOf(invalid).nextStartedActivity.dataString)
    }
}

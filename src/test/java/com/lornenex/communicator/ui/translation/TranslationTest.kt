/*
 * Runs with the "es" resource qualifier, so the app's resources resolve to Spanish. Before each
 * test a browser is installed and a sign-in from the app's start is queued. The test opens the
 * details of alert 3001, waits for its English subject, and taps the translate menu item. The
 * subject must change to the Spanish text and the attribution must name the source language. The
 * attribution must also carry a right-hand drawable, and the server log must show the provider's
 * attribution request.
 */
package com.lornenex.communicator.ui.translation

import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.core.AlertIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** A received alert translated into the device's language, with the provider's attribution, signed in from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es")
class TranslationTest {
    private val server get() = StandInSession.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInSession.installBrowser(app)
        // The session returned by loginFromStart is passed to next before any screen is built.
        StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
    }

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun translateMenuTranslatesTheAlertAndShowsTheProvidersAttribution() {
        val activity = Robolectric.buildActivity(AlertDetailsActivity::class.java, AlertIntent.Builder().alertId(3001).build(app))
            .setup().visible().get()
        val root = activity.window.decorView
        StandInSession.waitFor { textsOf(root, R.id.message_subject) == listOf("Boil water advisory") }

        shadowOf(activity).clickMenuItem(TranslationHelper.TRANSLATION_MENU_ITEM_ID)
        // The subject line must change from the English subject to the translated text.
        StandInSession.waitFor { textsOf(root, R.id.message_subject) == listOf("Hierva agua aviso") }
        val attribution = activity.findViewById<TextView>(R.id.translation_attribution_text)
        // displayLanguage names English in the JVM's default locale, and the translated_from
        // string is filled with that name.
        assertEquals(app.getString(R.string.translated_from, Locale("en").displayLanguage), attribution.text.toString())
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the drawable on the
        // right.
        assertNotNull(attribution.compoundDrawables[2])
        // A log entry beginning with this request line and status 200 shows the attribution was
        // fetched.
        StandInSession.waitFor { server.log.any { it.startsWith("GET /api/v1/providers/Microsoft/attribution 200") } }
    }
}

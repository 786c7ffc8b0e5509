/*
 * Opens the settings through the drawer, follows its feedback and about rows into their screens,
 * and checks that each screen shows its text resource. Each row click records a started intent,
 * which nextStartedActivity consumes to build the next screen. For this reason the feedback screen
 * is built before the about row is clicked.
 */
package com.lornenex.communicator.ui.settings

import android.view.View
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The feedback and about screens, opened from the settings the drawer opens, show their texts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTextsTest {

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun feedbackAndAboutShowTheirTexts() {
        // openFromDrawer returns the intent for the /settings route, which the test then builds
        // into the activity itself.
        val intent = StandInSession.openFromDrawer(RuntimeEnvironment.getApplication(), "pat.lee@springfield.example", "/settings")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        settings.findViewById<View>(R.id.settings_send_feedback_container).performClick()
        val feedback = Robolectric.buildActivity(SendFeedbackActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // An empty result from unwritten is the pass for send_feedback_message on this screen.
        assertEquals(emptyList<String>(), StandInSession.unwritten(feedback.window.decorView, R.string.send_feedback_message))

        settings.findViewById<View>(R.id.settings_about_container).performClick()
        val about = Robolectric.buildActivity(AboutAppActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The same check applies to the about screen with third_party_notices_description.
        assertEquals(emptyList<String>(), StandInSession.unwritten(about.window.decorView, R.string.third_party_notices_description))
    }
}

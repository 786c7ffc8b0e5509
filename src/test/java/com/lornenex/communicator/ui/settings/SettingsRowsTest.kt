/*
 * Opens the settings screen through the drawer as the support user and checks its layout: three
 * label/value pairs must stack vertically, the email value must show that user's address, and
 * after scrolling to the bottom the username row must be fully in view. TestSingletons.reset runs
 * after each test.
 */
package com.lornenex.communicator.ui.settings

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings rows of the support user (the longest list), on the default 470dp screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun eachLabelStandsAboveItsValueAndTheLastRowScrollsIntoSight() {
        // The screen is reached through the drawer's /settings route for this account, and the
        // result is used directly as the activity.
        val settings = StandInSession.openScreenFromDrawer<SettingsActivity>(app, "support@notifyco.example", "/settings")
        fun view(id: Int) = settings.findViewById<View>(id)
        // bottom <= top requires each label to end at or above the point where its value starts.
        // For example, a label bottom of 48 and a value top of 48 passes, while 50 against 48
        // fails as an overlap.
        listOf(R.id.settings_email_tv to R.id.settings_email, R.id.settings_username_tv to R.id.settings_username,
            R.id.settings_shake_feedback_toggle_text to R.id.settings_shake_feedback_toggle_button)
            .forEach { (label, value) -> assertTrue(view(label).bottom <= view(value).top) }
        // the user's email, from the contact the user answer carries
        assertEquals("support@notifyco.example", (view(R.id.settings_email) as TextView).text.toString())

        val scroll = settings.findViewById<ScrollView>(R.id.settings_scrollable)
        // Scrolling by the child's full height asks for more than the maximum scroll, and
        // ScrollView clamps it, so the view lands at the bottom of its content.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // Idling the main looper runs the scroll and any pending layout before visibility is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        val row = view(R.id.settings_username_container)
        val seen = Rect()
        // getGlobalVisibleRect is true when any part of the row is visible. Requiring the visible
        // height to equal the row's full height demands the whole row, not a clipped sliver.
        assertTrue(row.getGlobalVisibleRect(seen) && seen.height() == row.height)
    }
}

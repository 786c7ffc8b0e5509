/*
 * Signs in, opens a sent alert from the Sent list and checks two layout rules: the reply/forward
 * menu's right and bottom edges meet its parent's, and the channels screen lists exactly the
 * alert's four rows in order. The channels screen is reached by clicking the channels row and
 * launching the intent that click starts.
 */
package com.lornenex.communicator.ui.alert

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sent alert's screens, opened from the Sent list: the reply/forward menu sits bottom right, the channels screen shows only the alert's channels. */
@RunWith(RobolectricTestRunner::class)
class AlertLayoutTest {
    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun replyMenuSitsBottomRightAndChannelsShowOnlyTheAlertsPanels() {
        val app = RuntimeEnvironment.getApplication()
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
        val details = openSentAlert("Boil water advisory")
        // The channels row showing marks the alert's details as loaded.
        waitFor { details.findViewById<View>(R.id.channels_details)?.isShown == true }
        val menu = details.findViewById<View>(R.id.rarf_send_options)
        val parent = menu.parent as ViewGroup
        // The menu's right edge equals the parent's width and its bottom equals the parent's
        // height, so it sits flush in the bottom-right corner with no margin.
        assertEquals(listOf(parent.width, parent.height), listOf(menu.right, menu.bottom))

        details.findViewById<View>(R.id.channels_details).performClick()
        val channels = StandInSession.launch<AlertChannelsActivity>(StandInSession.next(details))
        // Only shown item_text views count, in tree order, so a hidden panel's title is left out.
        fun titles(root: View): List<String> = when {
            !root.isShown -> emptyList()
            root.id == R.id.item_text && root is TextView -> listOf(root.text.toString())
            root is ViewGroup -> (0 until root.childCount).flatMap { titles(root.getChildAt(it)) }
            else -> emptyList()
        }
        // The four titles must appear in exactly this order, and no others may be shown.
        assertEquals(listOf(R.string.request_acknowledgment, R.string.channel_push, R.string.channel_email, R.string.channel_text_message).map(app::getString),
            titles(channels.window.decorView))
    }
}

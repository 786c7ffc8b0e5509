/*
 * Checks chat screen layouts after a sign-in made before each test. channel seeds the chat engine
 * with two users and a channel whose metadata links an alert and an incident event. touch sends
 * full touch sequences through the window, so swipe and click handling run as they do on a device.
 * The first test checks that list rows have opaque surfaces, where the participants title sits and
 * the name field's hint. The second taps the alert and event chips and opens the chat details. It
 * then swipes the second participant's row open and checks that Remove is the only button shown.
 */
package com.lornenex.communicator.ui.chat

import android.graphics.PixelFormat
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.sendbird.android.internal.stub.ChatEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screens' layouts: rows hide their swipe buttons, the chat name field says what it is, the chips lie side by side. */
@RunWith(RobolectricTestRunner::class)
class ChatLayoutTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
    }

    /** A channel of Pat (201) and Sam (202) linked to the alert 3001 and the incident ev-1. */
    private fun channel(): String {
        ChatEngine.upsertUser("201", "Pat Lee", null, null)
        ChatEngine.upsertUser("202", "Sam Ortiz", null, null)
        // Makes both users members; the channel_url of the returned JSON names the channel for the
        // metadata call and for the caller.
        val url = ChatEngine.createChannel("201", "Boil water follow-up", listOf("201", "202"), listOf("201"), "7", null, false)["channel_url"].asString
        // These keys carry the alert id 3001 and event ev-1 that the chips are expected to open.
        ChatEngine.updateMetaData(url, mapOf("alertId" to "3001", "alertType" to "Default", "eventId" to "ev-1"))
        return url
    }

    /**
     * A row covers its swipe buttons only if its surface background is fully opaque; a missing
     * background counts as not opaque.
     */
    private fun opaque(row: View) = row.findViewById<View>(R.id.surface).background?.opacity == PixelFormat.OPAQUE

    private fun nameField(activity: ChatSharedActivity) = activity.findViewById<DataItemView>(R.id.chat_name)

    /**
     * A finger on [view], delivered to the window as a touch screen delivers it: a tap at its middle, or a drag across it
     * from [from] to [to] of its width.
     */
    private fun touch(view: View, from: Float = 0.5f, to: Float = from) {
        // Window coordinates, because the events go to the root view, not to the view itself.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        // A tap is DOWN then UP (one step); a drag is DOWN, nine MOVEs and UP (ten steps), each 10
        // ms after the last.
        val steps = if (from == to) 1 else 10
        (0..steps).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; steps -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // x moves in a straight line; with from 0.9 and to 0.1 on a 1000 px view at x 0, step
            // 5 lands at 0.9 - 0.8 * 5 / 10 = 0.5, that is 500 px.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, action, at[0] + view.width * (from + (to - from) * i / steps), y, 0))
        }
        // Runs the handlers the touches posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chatRowsCoverTheirButtonsAndANewChatsNameFieldSaysWhatItIs() {
        channel()
        val list = Robolectric.buildActivity(ChatSharedActivity::class.java, ChatSharedActivity.Args().intent(app)).setup().visible().get()
        val channels = list.findViewById<RecyclerView>(R.id.channels_list)
        waitFor { channels.childCount > 0 }
        assertTrue(opaque(channels.getChildAt(0)))

        list.findViewById<View>(R.id.fab_new_chat).performClick()
        // Names show last name first; this waits for the contacts to load on the new chat screen.
        waitFor { "Lee, Pat" in StandInSession.textsOf(list.window.decorView, R.id.recipient_name) }
        val participants = list.findViewById<RecyclerView>(R.id.recipients_list)
        assertTrue(opaque(participants.getChildAt(0)))
        // the participants' title heads their list
        assertTrue(list.findViewById<View>(R.id.text_participants_title).bottom <= participants.top)
        assertEquals(app.getString(R.string.chat_name_hint), nameField(list).editTextView.hint?.toString())
    }

    @Test
    fun chipsLieSideBySideAndEachOpensItsOwnScreen() {
        val activity = Robolectric.buildActivity(ChatSharedActivity::class.java,
            ChatSharedActivity.Args(channelId = channel()).intent(app)).setup().visible().get()
        waitFor { activity.findViewById<View>(R.id.related_alert)?.isShown == true }

        // A real touch at the chip's middle rather than performClick, so the chip's touch handling
        // runs.
        touch(activity.findViewById(R.id.related_alert))
        val alert = shadowOf(activity).nextStartedActivity
        // Pairs the class with the ALERT_ID extra so one assertion checks both; -1 stands for a
        // missing extra.
        assertEquals(AlertDetailsActivity::class.java.name to 3001, alert.component!!.className to alert.getIntExtra("ALERT_ID", -1))
        touch(activity.findViewById(R.id.related_event))
        assertEquals(IncidentDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the chat's details name their name field
        shadowOf(activity).clickMenuItem(R.id.menu_chat_details)
        waitFor { nameField(activity)?.isShown == true }
        assertEquals(app.getString(R.string.chat_name), nameField(activity).titleView.text.toString())

        // Sam's row, swiped open, offers Remove alone: no Required button that does nothing
        waitFor { activity.findViewById<RecyclerView>(R.id.recipients_list)?.adapter?.itemCount == 2 }
        val participants = activity.findViewById<RecyclerView>(R.id.recipients_list)
        // Brings the second participant's row into view so that it is laid out among the list's
        // children.
        participants.scrollToPosition(1)
        waitFor { "Ortiz, Sam" in StandInSession.textsOf(participants, R.id.recipient_name) }
        val sam = (0 until participants.childCount).map { participants.getChildAt(it) }
            .first { StandInSession.textsOf(it, R.id.recipient_name) == listOf("Ortiz, Sam") }
        // A right-to-left drag from 90% to 10% of the row's width, which must open the swipe
        // layout.
        touch(sam, from = 0.9f, to = 0.1f)
        assertEquals(SwipeLayout.Status.Open, sam.findViewById<SwipeLayout>(R.id.swipe).openStatus)
        val buttons = sam.findViewById<ViewGroup>(R.id.bottom)
        // Hidden buttons stay in the group, so only the shown ones are counted.
        assertEquals(listOf(app.getString(R.string.remove)),
            (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.filter { it.isShown }.map { it.text.toString() })
    }
}

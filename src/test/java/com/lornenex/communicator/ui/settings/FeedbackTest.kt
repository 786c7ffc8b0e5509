/*
 * Tests the feedback screen and the account deletion request, both posted to the feedback table of
 * StandInSession.server. Before each test the account is signed in. posted reads that table live,
 * so comparing its size before and after an action shows whether anything was sent. A blank text
 * sends nothing and keeps the screen open. A deletion request needs a confirmation, is posted with
 * a deleteAccount request type, and then leads to the session status screen.
 */
package com.lornenex.communicator.ui.settings

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Feedback and the account deletion request, both posted to the admin stand-in's MobileFeedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access returns the server's current feedback list rather than a snapshot.
     */
    private val posted get() = server.state.t("feedback")

    @Before
    fun start() {
        server = StandInSession.server
        StandInSession.signIn(server, app, "sam.ortiz@springfield.example")
    }

    @Test
    fun blankFeedbackIsNotSentAndTextIs() {
        val activity = Robolectric.buildActivity(SendFeedbackActivity::class.java).setup().get()
        val text = activity.findViewById<EditText>(R.id.send_feedback_text)
        val before = posted.size
        // Text made only of spaces counts as blank.
        text.setText("   ")
        shadowOf(activity).clickMenuItem(R.id.send)
        StandInSession.waitFor { true }
        assertEquals(before, posted.size)
        // The screen stays open after a rejected send so the user can type again.
        assertFalse(activity.isFinishing)

        text.setText("The map is slow to load")
        shadowOf(activity).clickMenuItem(R.id.send)
        StandInSession.waitFor { activity.isFinishing }
        assertEquals("The map is slow to load", posted.last()["feedbackText"].asString)
    }

    @Test
    fun accountDeletionIsPostedAsFeedbackAndLogsOut() {
        val activity = Robolectric.buildActivity(AccountDeleteActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), StandInSession.unwritten(activity.window.decorView, R.string.account_delete_message))
        activity.findViewById<EditText>(R.id.send_feedback_text).setText("Please remove my account")
        shadowOf(activity).clickMenuItem(R.id.send)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandInSession.waitFor { activity.isFinishing }

        // The newest entry in the table is this request.
        val request = posted.last()
        assertEquals("Please remove my account", request["feedbackText"].asString)
        assertEquals("deleteAccount", request["extras"].asJsonObject["requestType"].asString)
        // After the deletion request the app starts the session status screen, which is how the
        // account is logged out.
        assertEquals(SessionStatusActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

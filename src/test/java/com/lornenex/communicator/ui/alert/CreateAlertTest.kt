package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.tamarack.model.RecipientSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 6: the create screen refuses an alert without a recipient or a subject; a complete one is previewed and sent. */
@RunWith(RobolectricTestRunner::class)
class CreateAlertTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun alertWithoutRecipientOrSubjectIsRefusedAndACompleteOneIsPreviewedAndSent() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        screen.type(R.id.enter_subject, "Water main break")
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Avoid 3rd Street until noon.</p>"))
        // no recipient: Preview is off, and a preview asked for anyway is refused
        assertFalse(screen.canPreview)
        shadowOf(screen.activity).clickMenuItem(R.id.preview_alert)
        waitFor { screen.form.showToastEvent.value != null }
        assertEquals(app.getString(R.string.alert_incomplete_error), screen.form.showToastEvent.value?.peek())
        screen.pick(R.id.select_recipients, Intent().putRecipientsExtra(RecipientSettings().contactIds(mutableListOf(1002))))
        screen.type(R.id.enter_subject, "")
        assertFalse(screen.canPreview)
        screen.type(R.id.enter_subject, "Water main break")
        waitFor { screen.canPreview }

        val preview = screen.preview()
        waitFor { shadowOf(preview).optionsMenu.findItem(R.id.send).isEnabled }
        shadowOf(preview).clickMenuItem(R.id.send)
        waitFor { shadowOf(preview).resultCode == Activity.RESULT_OK }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.send_alert_success), done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.isFinishing)

        val server = StandInSession.server
        synchronized(server.state) {
            val alert = server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Water main break" }
            assertEquals("Avoid 3rd Street until noon.", alert.getAsJsonObject("message").getAsJsonObject("basic").get("message").asString)
            assertEquals(listOf("202"), server.state.t("deliveries").filter { it.get("alertId").asString == alert.get("id").asString }.map { it.get("accountId").asString })
        }
    }
}

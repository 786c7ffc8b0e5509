/*
 * Runs the create-alert flow end to end through CreateAlertScreen over StandInSession's server,
 * resetting TestSingletons after each test. Tests edit the server's JSON state under its lock
 * before opening the screen. They drive child screens through pickOn or pick, then read the stored
 * alerts, deliveries and pushes back under the same lock. Because the form updates asynchronously,
 * UI steps are followed by waitFor or a main-looper idle, and afterClickGuard is called between
 * taps. A private click helper finds a view by its exact text and taps its nearest clickable
 * ancestor.
 */
package com.lornenex.communicator.ui.alert

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.lornenex.communicator.notification.AlertNotificationHandler
import com.lornenex.communicator.notification.AppFirebaseService
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonPrimitive
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.domain.recipient.putRecipientsExtra
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.textsOf
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.tamarack.model.RecipientSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.gson.JsonParser
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lornenex.communicator.ui.files.FileBrowserActivity
import com.lornenex.communicator.ui.widget.DataItemView
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.view.ViewGroup
import java.net.URI
import com.lornenex.core.utility.toGson
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 6: the create screen refuses an alert without a recipient or a subject; a complete one, with SMS set on the channels screen, is previewed and sent.
 * A template picked on the templates screen, with priority, SMS and voice messages and a file picked from the library, goes to a group of more than 50 after a confirm.
 * A template's map selection stays in the form, and the recipients row opens the directories stored at the start.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAlertTest {
    /**
     * A getter, so each test reads the application of its own Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun alertWithoutRecipientOrSubjectIsRefusedAndACompleteOneIsPreviewedAndSent() {
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        // each row of the form shows its words
        assertEquals(emptyList<String>(), StandInSession.wordless(screen.activity.window.decorView))
        screen.type(R.id.enter_subject, "Water main break")
        screen.pick(R.id.enter_message, Intent().putExtra(AlertMessageEditorActivity.Args.KEY_MESSAGE, "<p>Avoid 3rd Street until noon.</p>"))
        // no recipient: Preview is off, and a preview asked for anyway is refused
        assertFalse(screen.canPreview)
        // Preview is tapped even though it is off, to reach the refusal path; the error text is
        // read from the toast event with peek.
        shadowOf(screen.activity).clickMenuItem(R.id.preview_alert)
        waitFor { screen.form.showToastEvent.value != null }
        assertEquals(app.getString(R.string.alert_incomplete_error), screen.form.showToastEvent.value?.peek())
        // Two contact ids go in as recipients; the deliveries asserted later are for accounts 201
        // and 202.
        screen.pick(R.id.select_recipients, Intent().putRecipientsExtra(RecipientSettings().contactIds(mutableListOf(1001, 1002))))
        // the channels screen adds SMS to the primary mobile
        screen.pickOn({ screen.tap(R.id.channels) }) { channels ->
            listOf(R.string.channel_text_message, R.string.channel_text_message_primary).forEach { click(channels.window.decorView, app.getString(it)) }
            shadowOf(channels).clickMenuItem(R.id.save)
        }
        // Clearing and then retyping the subject shows Preview follows it: Preview must turn off,
        // then back on, each time after the form's delayed menu refresh.
        screen.type(R.id.enter_subject, "")
        // the form refreshes its menu half a second after a change
        waitFor { !screen.canPreview }
        screen.type(R.id.enter_subject, "Water main break")
        // Device registration is also awaited, because the push check at the end looks up this
        // device's registration token.
        waitFor { screen.canPreview && SharedPrefManager[app].didRegisterDevice() }

        val preview = screen.send()
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.send_alert_success), done.findViewById<TextView>(android.R.id.message)!!.text.toString())
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(preview.isFinishing)

        val server = StandInSession.server
        // server.state is read only while holding its monitor, so the server cannot change it
        // mid-read.
        synchronized(server.state) {
            val alert = server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Water main break" }
            assertEquals("Avoid 3rd Street until noon.", alert.getAsJsonObject("message").getAsJsonObject("basic").get("message").asString)
            // The account ids are compared as an ordered list, so the deliveries must be stored in
            // this order.
            assertEquals(listOf("201", "202"), server.state.t("deliveries").filter { it.get("alertId").asString == alert.get("id").asString }.map { it.get("accountId").asString })
            assertTrue(alert.getAsJsonObject("channels").getAsJsonObject("textMessage")["primary"].asBoolean)
        }
        // the stand-in pushes the alert to Pat's device, registered at sign-in; the app posts it in the alerts channel
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Takes the latest push addressed to this device's token. Its data entries are copied into
        // a Bundle as strings, since RemoteMessage is built from a Bundle.
        val push = synchronized(server.state) { server.state.t("pushes").last { it["token"].asString == SharedPrefManager[app].registrationToken } }
        val data = Bundle().apply { push["data"].asJsonObject.entrySet().forEach { (key, value) -> putString(key, value.asString) } }
        // The service is created by Robolectric and handed the message directly; idling the looper
        // lets the handler post before notifications are read.
        Robolectric.buildService(AppFirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()
        // single needs exactly one notification in the alerts channel; the permission grant above
        // allows it to be posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == AlertNotificationHandler.CHANNEL_ID }
        assertEquals("Water main break", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun templateAlertWithPrioritySmsVoiceAndLibraryFileGoesToALargeGroupAfterAConfirm() {
        val server = StandInSession.server
        // template 403 (Road Closure) sends to group 104 (two seeded members), which these 51 residents join
        synchronized(server.state) {
            // a form without the incident field, whose incident would set the priority
            server.state.find("alertForms", "Default").getAsJsonArray("fields").removeAll { it.asJsonObject["name"].asString == "incident-v2" }
            // The 51 contacts get ids 9000 to 9050 and all join group 104. Together with its two
            // seeded members that makes the 53 deliveries asserted at the end, more than the 50
            // that brings up the confirm.
            repeat(51) { server.state.t("contacts").add(JsonParser.parseString("""{"id": ${9000 + it}, "tenantId": 7, "firstName": "Resident", "lastName": "$it",
                "emails": [{"address": "r$it@mail.example"}], "phones": [], "groupIds": ["104"]}""").asJsonObject) }
        }
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        // the template is picked in its folder on the templates screen
        screen.pickOn({ screen.tap(R.id.choose_template) }) { templates ->
            click(templates.window.decorView, "Operations")
            click(templates.window.decorView, "Road Closure")
        }
        // The template is named "Road Closure", but its subject is "Road closure"; the wait is for
        // the template's subject to reach the form.
        waitFor { screen.form.alertWorking.message?.basic?.subject == "Road closure" }

        screen.activity.findViewById<DataItemView>(R.id.select_priority).rootLayout.performClick()
        // Priority is picked from a bottom sheet, which is the latest dialog once the row is
        // tapped.
        click((ShadowDialog.getLatestDialog() as BottomSheetDialog).window!!.decorView, app.getString(R.string.emergency))
        // The channels result is given as raw JSON under KEY_ALERT, turning on email, SMS and
        // voice with confirmation off.
        screen.pick(R.id.channels, Intent().putExtra("KEY_ALERT", """{"requestConfirmation": false, "channels": {"email": {"send": true},
            "textMessage": {"send": true}, "voice": {"send": true}}}"""))
        // Each child screen is saved through the activity menu, and counts as closed once the
        // form's priority row exists again.
        fun save() {
            afterClickGuard()
            shadowOf(screen.activity).clickMenuItem(R.id.save)
            waitFor { screen.activity.findViewById<View>(R.id.select_priority) != null }
        }
        // the SMS text is customised on its own screen
        screen.activity.findViewById<DataItemView>(R.id.text_message).rootLayout.performClick()
        waitFor { screen.activity.findViewById<View>(R.id.customize_switch) != null }
        screen.activity.findViewById<CompoundButton>(R.id.customize_switch).isChecked = true
        screen.activity.findViewById<TextView>(R.id.edit_view).text = "Main St closed, use Elm St"
        save()
        // the voice call plays a recording from the file library
        screen.activity.findViewById<DataItemView>(R.id.voice_message).rootLayout.performClick()
        // Two audio files must be listed first. Index 1 is chosen by calling the item listener
        // directly with the adapter's view, and the stored voice file is later expected to be
        // road-closure.mp3.
        waitFor { screen.activity.findViewById<AutoCompleteTextView>(R.id.audio_files_dropdown)?.adapter?.count == 2 }
        screen.activity.findViewById<AutoCompleteTextView>(R.id.audio_files_dropdown).run {
            onItemClickListener.onItemClick(null, adapter.getView(1, null, parent as ViewGroup), 1, 1)
        }
        save()
        // the library's files are listed; detour.pdf is picked
        screen.pickOn({ shadowOf(screen.activity).clickMenuItem(R.id.public_attachments) }) { browser ->
            assertEquals(FileBrowserActivity::class.java.name, browser.javaClass.name)
            click(browser.window.decorView, "detour.pdf")
            afterClickGuard()
            shadowOf(browser).clickMenuItem(R.id.done)
        }
        waitFor { screen.canPreview }
        val preview = screen.preview()
        // Send is tapped only once the preview has enabled it.
        waitFor { shadowOf(preview).optionsMenu.findItem(R.id.send).isEnabled }
        shadowOf(preview).clickMenuItem(R.id.send)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // The confirm must carry the many-recipients message; accepting it lets the send go ahead,
        // after which the preview returns RESULT_OK.
        assertEquals(app.getString(R.string.confirm_many_recipients_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(preview).resultCode == Activity.RESULT_OK }

        synchronized(server.state) {
            val alert = server.state.t("alerts").single { it.getAsJsonObject("message").getAsJsonObject("basic").get("subject").asString == "Road closure" }
            val message = alert.getAsJsonObject("message")
            assertEquals("Emergency", message.get("priority").asString)
            assertEquals("detour.pdf", message.getAsJsonArray("files").single().asJsonObject.get("fileName").asString)
            val channels = alert.getAsJsonObject("channels")
            assertEquals("Main St closed, use Elm St", channels.getAsJsonObject("textMessage").get("message").asString)
            assertEquals("road-closure.mp3", channels.getAsJsonObject("voice").getAsJsonObject("audioFile").get("FileName").asString)
            val sent = server.state.t("deliveries").filter { it.get("alertId").asString == alert.get("id").asString }
            // 53 deliveries: the 51 added contacts plus the group's two seeded members.
            assertEquals(53, sent.size)
            // Only the first delivery's channels are checked for sms and voice.
            assertTrue(sent.first().getAsJsonObject("channels").run { has("sms") && has("voice") })
        }
    }

    @Test
    fun aTemplatesMapSelectionStaysAndTheRecipientsRowOpensTheStoredDirectories() {
        val server = StandInSession.server
        // template 404 targets a drawn area and the staff directory's layer within it
        synchronized(server.state) {
            // Template 404 is added to the server state. Its single geofence feature holds both
            // the saved area and the selected Staff layer of directory dir-1.
            server.state.t("templates").add(JsonParser.parseString("""{"id": 404, "name": "Flood Zone", "alertType": "Default", "action": "Preview",
                "alertSettings": {"alertType": "Default", "brandId": 2, "channels": {"email": {"send": true}}, "message": {"basic": {"subject": "Flood zone"}},
                "recipients": {"featureLayers": [{"name": "Staff", "featuresSource": "MultiDirectoryUsers", "directoryId": "dir-1"}],
                "geofences": {"type": "FeatureCollection", "features": [{"type": "Feature", "geometry": {"type": "Point", "coordinates": [-89.65, 39.78]},
                "properties": {"sourceRecords": [{"Label": "Staff", "Selected": true, "DirectoryId": "dir-1", "LayerDef": {"featuresSource": "MultiDirectoryUsers"}}],
                "savedContext": {"Areas": [{"Name": "Riverside", "Id": "area-1"}]}}}]}}}}""").asJsonObject)
        }
        val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
        // TEMPLATE_ID comes back as the templates screen's result, so the form loads template 404
        // by id.
        screen.pick(R.id.choose_template, Intent().putExtra("TEMPLATE_ID", 404))
        waitFor { screen.form.alertWorking.message?.basic?.subject == "Flood zone" }
        assertTrue(screen.activity.findViewById<View>(R.id.select_geofences).isShown)
        // The area name comes from savedContext in the template's geofence properties.
        assertEquals(listOf("Riverside"), screen.form.mapSelectionLive.value!!.areas!!.map { it.name })

        // the start stored the tenant's directories, so the recipients row opens the directory picker
        waitFor { SharedPrefManager[app].getDirectories() != null }
        // With directories stored, tapping the recipients row starts the directory picker for a
        // result; the started intent is read back below.
        screen.activity.findViewById<DataItemView>(R.id.select_recipients).rootLayout.performClick()
        val picked = shadowOf(screen.activity).nextStartedActivityForResult.intent
        assertEquals(AlertSelectDirectoriesActivity::class.java.name, picked.component!!.className)
        // The picker is built from that same intent and must list the three directory titles in
        // this order.
        val picker = Robolectric.buildActivity(AlertSelectDirectoriesActivity::class.java, picked).setup().visible().get()
        waitFor { textsOf(picker.window.decorView, R.id.title) == listOf("Community", "Internal", "Staff") }
    }

    @Test
    fun theSenderScreensResetBringsBackTheCallerIdItOpenedWith() {
        val server = StandInSession.server
        // Pat may send under the tenant's brands
        val permissions = synchronized(server.state) {
            // getAsJsonArray returns the array held in server state itself, so adding to it
            // changes the account's permissions on the server.
            server.state.t("accounts").single { it.get("email").asString == "pat.lee@springfield.example" }.getAsJsonArray("permissions")
        }
        synchronized(server.state) { permissions.add("branding.send.feature") }
        // The finally removes the added permission even if an assertion fails, so it does not
        // remain in the server state.
        try {
            val screen = CreateAlertScreen(app, "pat.lee@springfield.example", 0)
            // the tenant's brands are in, so reset applies the default brand, which has no caller ID of its own
            waitFor { screen.form.tenantBrandsLive.value != null }
            // Captured after the brands load, so this is the caller id the form opened with,
            // possibly null.
            val callerId = screen.form.alertWorking.sender?.callerId
            screen.pickOn({ screen.tap(R.id.select_sender) }) { sender ->
                val fields = (sender as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AlertSenderFragment>().single().viewModel
                fields.updateCallerId("(217) 555-0123")
                // Reset comes between the edit and the save; the form's caller id must then equal
                // the captured one, so reset discards the typed number.
                shadowOf(sender).clickMenuItem(R.id.reset)
                shadowOf(sender).clickMenuItem(R.id.save)
            }
            assertEquals(callerId, screen.form.alertWorking.sender?.callerId)
        } finally {
            synchronized(server.state) { permissions.remove(JsonPrimitive("branding.send.feature")) }
        }
    }

    /** Taps the view showing [text] under [root], once it shows. */
    private fun click(root: View, text: String) {
        // Depth-first search for a TextView whose text equals the given text exactly; returns the
        // first match in child order, or null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Waits because the text may show only after the screen loads its data.
        waitFor { find(root) != null }
        var v = find(root)!!
        // Climbs parents to the nearest clickable view, since the matching TextView itself may not
        // take clicks.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        // Idles the main looper so work posted by the click runs before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

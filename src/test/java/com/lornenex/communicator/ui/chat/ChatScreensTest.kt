/*
 * Drives the chat screens of ChatSharedActivity under Robolectric, with a signed-in session
 * started before each test and channels, users and messages seeded straight on ChatEngine before a
 * screen opens. Each test builds the activity, polls with waitFor until asynchronous work shows in
 * the view tree or on ChatEngine, and then checks ChatEngine's JSON or the intents the screen
 * starts. The helpers reach through the nav host to the messages fragment and turn the
 * RecyclerView's attached children into MessageViewHolders. Because seeding happens before open,
 * the first load of a screen already sees the seeded data.
 */
package com.lornenex.communicator.ui.chat

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.waitFor
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.ui.chat.messagetypes.MessageViewHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyImageFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyLocationMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.MyVideoFileMessageHolder
import com.lornenex.communicator.ui.chat.messagetypes.OtherLocationMessageHolder
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.map.MapActivity
import com.lornenex.core.utility.GsonHelper
import com.google.gson.JsonParser
import com.sendbird.android.internal.stub.ChatEngine
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The chat screens under the app's own graph, after a sign-in from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ChatScreensTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Runs before every test, so each screen opens signed in. The helpers treat user 201 as
        // this account: its sent message binds as MyMessageHolder in the read-receipt test.
        StandInSession.startSignedIn(app, "pat.lee@springfield.example")
    }

    /** A channel of Pat (201) and Sam (202) made on the chat server, with [meta] as its metadata. */
    private fun channel(name: String, meta: Map<String, String> = emptyMap()): String {
        // Both users must exist on ChatEngine before createChannel lists them as members, or the
        // rows would have no nickname to show.
        ChatEngine.upsertUser("201", "Pat Lee", null, null)
        ChatEngine.upsertUser("202", "Sam Ortiz", null, null)
        // createChannel answers with channel JSON; its channel_url is the id that
        // ChatSharedActivity.Args and every later ChatEngine call take.
        val url = ChatEngine.createChannel("201", name, listOf("201", "202"), listOf("201"), "7", null, false)["channel_url"].asString
        // Metadata is only written when given, so plain channels carry none and show no chips.
        if (meta.isNotEmpty()) ChatEngine.updateMetaData(url, meta)
        return url
    }

    /**
     * setup() runs the activity through create, start and resume; visible() attaches its window so
     * views lay out and isShown and performClick behave as on screen.
     */
    private fun open(url: String) = Robolectric.buildActivity(ChatSharedActivity::class.java,
        ChatSharedActivity.Args(channelId = url).intent(app)).setup().visible().get()

    /**
     * The messages screen is the primary navigation fragment of the NavHostFragment in
     * fragment_container; the cast throws ClassCastException if another destination is current.
     */
    private fun messages(activity: ChatSharedActivity) = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment as ChatMessagesFragment

    /**
     * Only children currently attached to the RecyclerView are seen, so counts reflect laid-out
     * rows rather than adapter size, and the as? cast drops any holder that is not a
     * MessageViewHolder.
     */
    private fun rows(activity: ChatSharedActivity): List<MessageViewHolder> = activity.findViewById<RecyclerView>(R.id.messages_list)
        .let { list -> (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? MessageViewHolder } }

    @Test
    fun shareMyLocationInAChannel() {
        // Both location permissions are granted and the GPS provider enabled before the attachment
        // flow starts, so the flow finds location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val url = channel("Flood response")
        val activity = open(url)
        // The attachment menu is used only once the fragment's chat provider reports a connection,
        // so the send has a connected provider.
        waitFor { messages(activity).chatProvider.isConnected() }

        activity.findViewById<View>(R.id.chat_attachment).performClick()
        // The attachment button opens a popup window; its content is a ListView of menu labels.
        val menu = shadowOf(app).latestPopupWindow.contentView as ListView
        // The item is found by its label rather than its position; first throws
        // NoSuchElementException if no item carries that label.
        val item = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == app.getString(R.string.chat_attachment_menu_location) }
        menu.performItemClick(null, item, menu.adapter.getItemId(item))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // These coordinates are the ones expected back in the message's data string below.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.7817; longitude = -89.6501 }
        // The fix is simulated again on every poll, so it reaches the location request whenever
        // that request starts listening; the loop ends once ChatEngine holds a message.
        waitFor { locations.simulateLocation(here); ChatEngine.messagesJson(url, 10).isNotEmpty() }

        // single() also asserts that the repeated fixes produced exactly one message, not one per
        // poll.
        val sent = ChatEngine.messagesJson(url, 10).single()
        assertEquals("location/coordinate", sent["custom_type"].asString)
        // The data is compared as an exact string, so key order (lat before lon) and number
        // formatting both matter.
        assertEquals("""{"lat":39.7817,"lon":-89.6501}""", sent["data"].asString)
        // The check passes once a location row carries a nonzero message id, not just once a row
        // appears.
        waitFor { rows(activity).any { it is MyLocationMessageHolder && it.messageModel.sourceObject.messageId != 0L } }
    }

    @Test
    fun readReceiptsOfMyMessageUpdateWhileTheChatIsOpen() {
        // User 201 sends before the screen opens, so the message is already in the channel with
        // 202 not having read it.
        val url = channel("Shift swap")
        ChatEngine.sendUserMessage(url, "201", "Can you swap Friday?", null, null)
        val activity = open(url)
        // A lambda so each call re-reads the current rows after rebinds; singleOrNull gives null
        // when there are zero or several MyMessageHolders.
        val unread = { rows(activity).filterIsInstance<MyMessageHolder>().singleOrNull()?.unreadText }
        // The unread label must be VISIBLE and read "1", one member yet to read; comparing with
        // true turns a null from no row into false.
        waitFor { unread()?.let { it.visibility == View.VISIBLE && it.text.toString() == "1" } == true }

        // Marking the channel read as 202 while the screen stays open; the label must then stop
        // being VISIBLE without reopening.
        ChatEngine.markAsRead(url, "202")
        waitFor { unread()?.visibility != View.VISIBLE }
    }

    @Test
    fun attachmentsOpenInTheirViewers() {
        val url = channel("Levee inspection")
        // A location message from the other user, so its row binds as OtherLocationMessageHolder
        // and the later tap opens the map.
        ChatEngine.sendUserMessage(url, "202", "Location", "location/coordinate", """{"lat":39.8,"lon":-89.64}""")
        val activity = open(url)
        val screen = messages(activity)
        // The seeded row must be bound first so the row counts below start from one.
        waitFor { rows(activity).size == 1 }
        // sent is 0 for the image and 1 for the video, so the wait expects 2 and then 3 rows.
        listOf("levee.jpg" to "image/jpeg", "levee.mp4" to "video/mp4").forEachIndexed { sent, (name, type) ->
            val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
            // createParamsForFile returns a nullable value, so !! fails the test at once if no
            // params are made.
            screen.viewModel.sendMessage(AttachmentHelper.createParamsForFile(file, type)!!, null)
            // Each send must be settled, its row present and no row with message id 0, before the
            // next file is sent.
            waitFor { rows(activity).size == sent + 2 && rows(activity).none { it.messageModel.sourceObject.messageId == 0L } }
        }
        // Maps each file name to the URL ChatEngine recorded for it; the viewers are expected to
        // open these URLs, not the local cache files.
        val files = ChatEngine.messagesJson(url, 10).filter { it.has("file") }.associate { it["file"].asJsonObject.let { f -> f["name"].asString to f["url"].asString } }

        // Clicks the first row of the given holder class and returns the next intent the activity
        // started; first throws if no such row is attached.
        fun tap(kind: Class<*>) = rows(activity).first { kind.isInstance(it) }.itemView.performClick().let { shadowOf(activity).nextStartedActivity }
        val image = tap(MyImageFileMessageHolder::class.java)
        assertEquals(ImageViewerActivity::class.java.name, image.component!!.className)
        assertEquals(files["levee.jpg"], ImageViewerActivity.Args.deserializeFrom(image).uri.toString())
        val video = tap(MyVideoFileMessageHolder::class.java)
        // The deserialized Args must equal one built from the recorded video URL and 0.
        assertEquals(MediaPlayerActivity.Args(files["levee.mp4"]!!, 0), MediaPlayerActivity.Args.deserializeFrom(video))
        val map = tap(OtherLocationMessageHolder::class.java)
        assertEquals(MapActivity::class.java.name, map.component!!.className)
        // The map intent carries the sender's nickname and the location as JSON; the 0.0 delta
        // makes the latitude compare exact.
        assertEquals("Sam Ortiz", map.getStringExtra("USER_NAME"))
        assertEquals(39.8, GsonHelper.parseJson(map.getStringExtra("LOCATION")!!, LocationModel::class.java).latitude, 0.0)
    }

    @Test
    fun theChatListShowsItsChipsAndOpensANewChat() {
        // The channel's metadata names a poll alert and an event; these are what the list has to
        // show as chips.
        channel("Poll follow-up", mapOf("alertId" to "41", "alertType" to "Poll", "eventId" to "ev-1"))
        // Args() carries no channel id, so the activity opens on the channel list instead of a
        // chat.
        val list = Robolectric.buildActivity(ChatSharedActivity::class.java, ChatSharedActivity.Args().intent(app)).setup().visible().get()
        // the loading row may show before the channels' rows
        waitFor { list.findViewById<View>(R.id.poll_item) != null }
        // Both chips of the seeded channel must be shown, not just present in the view tree.
        assertTrue(list.findViewById<View>(R.id.poll_item).isShown && list.findViewById<View>(R.id.incident_item).isShown)
        // a new chat starts with its creator among the participants
        list.findViewById<View>(R.id.fab_new_chat).performClick()
        // The new-chat screen lists the signed-in user as a recipient, with names in "Last, First"
        // form.
        waitFor { "Lee, Pat" in StandInSession.textsOf(list.window.decorView, R.id.recipient_name) }
    }

    @Test
    fun theChatListOpensANewChatAfterARotation() {
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // new-chat button must still work on the rebuilt instance.
        val list = Robolectric.buildActivity(ChatSharedActivity::class.java, ChatSharedActivity.Args().intent(app)).setup().visible().recreate().get()
        list.findViewById<View>(R.id.fab_new_chat).performClick()
        // Same check as after a plain open: the creator appears among the recipients.
        waitFor { "Lee, Pat" in StandInSession.textsOf(list.window.decorView, R.id.recipient_name) }
    }

    @Test
    fun chipsLinkTheChatToItsPollAndIncident() {
        val url = channel("Poll follow-up", mapOf("alertId" to "41", "alertType" to "Poll", "eventId" to "ev-1"))
        ChatEngine.sendUserMessage(url, "202", "On my way", null, null)
        val activity = open(url)
        // The chip and the message rows load asynchronously, so both are awaited together.
        waitFor { activity.findViewById<View>(R.id.related_poll).visibility == View.VISIBLE && rows(activity).isNotEmpty() }
        // With alertType Poll the alertId surfaces through related_poll, while related_alert stays
        // GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.related_alert).visibility)
        // StandInSession.wordless must report nothing for the open screen.
        assertEquals(emptyList<String>(), StandInSession.wordless(activity.window.decorView))
        // Sam's message shows once: its translation line stays hidden until it is translated
        assertFalse(activity.findViewById<View>(R.id.cell_text_translation).isShown)

        activity.findViewById<View>(R.id.related_poll).performClick()
        val poll = shadowOf(activity).nextStartedActivity
        assertEquals(AlertDetailsActivity::class.java.name, poll.component!!.className)
        // The alertId stored as the string "41" arrives as the int extra 41; -1 would mean the
        // extra was missing.
        assertEquals(41, poll.getIntExtra("ALERT_ID", -1))
        activity.findViewById<View>(R.id.related_event).performClick()
        val incident = shadowOf(activity).nextStartedActivity
        assertEquals(IncidentDetailsActivity::class.java.name, incident.component!!.className)
        // The eventSummary extra is JSON whose id is the channel's eventId.
        assertEquals("ev-1", JsonParser.parseString(incident.getStringExtra("eventSummary")).asJsonObject["id"].asString)

        // the chat's details list both participants
        shadowOf(activity).clickMenuItem(R.id.menu_chat_details)
        // The ?.let treats a details list not yet inflated as not ready; itemCount 2 means both
        // members, and childCount above 0 means rows are laid out.
        waitFor { activity.findViewById<RecyclerView>(R.id.recipients_list)?.let { it.childCount > 0 && it.adapter!!.itemCount == 2 } == true }
    }
}

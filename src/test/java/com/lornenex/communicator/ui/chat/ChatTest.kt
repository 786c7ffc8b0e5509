/*
 * Exercises the chat view models and data sources without screens, against ChatEngine and one
 * StandInServer, using StandInChat to wire the app's objects. The server starts lazily on first
 * use and is shared by all tests of the class; each test gets a fresh StandInChat, whose
 * constructor clears ChatEngine, and closes its provider afterwards. Tests seed channels and
 * messages on ChatEngine, drive a view model, poll with until, then compare LiveData values or
 * ChatEngine's JSON. sharedViewModel is called first where a test needs the provider authenticated
 * and connected.
 */
package com.lornenex.communicator.ui.chat

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.fileUrl
import com.lornenex.communicator.domain.chat.getSenderName
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.chat.messagetypes.AttachmentHelper
import com.lornenex.communicator.ui.chat.messagetypes.OtherUserMessageHolder
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.stubs.server.StandInServer
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.BaseMessageCreateParams
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat jobs against the chat stand-in, through the app's data sources and view models. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Reassigned before every test, so no chat objects carry over between tests.
     */
    private lateinit var chat: StandInChat
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // A new StandInChat per test resets ChatEngine, so channels made in an earlier test do not
        // show up here.
        chat = StandInChat(server, app)
    }

    @After
    fun stop() = chat.provider.close()

    companion object {
        // lazy, so the server starts when the first test's start reads it and is then shared by
        // every test in the class.
        private val server by lazy { StandInServer.start() }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A LiveData without a value yet gives an empty list instead of null.
     */
    private fun titles(list: ChatChannelsViewModel) = list.inMemoryChannels.value.orEmpty().map { it.getTitle() }

    /**
     * blockingGet waits for the fetch, so the returned model is ready to pass to the shared view
     * model.
     */
    private fun open(url: String): ChannelModel = chat.dataSource.fetchChannel(url).blockingGet()

    @Test
    fun channelListSearchHideAndLeave() {
        // The signed-in user 201 is a member of all three channels; only flood and shelter are
        // later hidden or left.
        val flood = chat.channel("Flood response", "202", "201", "202")
        val shelter = chat.channel("Shelter logistics", "203", "201", "203")
        chat.channel("Road closures", "202", "201", "202", "203")
        val shared = chat.sharedViewModel()
        val list = chat.channelsViewModel().apply { startListening() }

        list.fetch(true)
        until { titles(list).size == 3 }
        // The filter matches case-insensitively: lowercase "shelter" keeps the title "Shelter
        // logistics" and drops the other two.
        list.filter("shelter")
        until { titles(list) == listOf("Shelter logistics") }

        // An empty filter brings back all three channels.
        list.filter("")
        until { titles(list).size == 3 }
        // Hiding drops the channel from the list, and ChatEngine records is_hidden for user 201.
        shared.hideChannel(open(shelter).sourceObject, null)
        until { titles(list).size == 2 }
        assertTrue(ChatEngine.channelJson(shelter, "201")!!["is_hidden"].asBoolean)

        // After leaving, 201 is no longer a member, so membership is read from 202's view of the
        // channel.
        shared.leaveChannel(open(flood).sourceObject, null)
        // Only the channel that was neither hidden nor left remains.
        until { titles(list) == listOf("Road closures") }
        assertFalse(ChatEngine.channelJson(flood, "202")!!.getAsJsonArray("members").any { it.asJsonObject["user_id"].asString == "201" })
    }

    @Test
    fun createAChatWithChosenContacts() {
        // Authenticates and connects the provider before the create view model uses it.
        chat.sharedViewModel()
        val create = ChatCreateViewModel_Factory.newInstance(chat.provider, chat.dataSource, chat.scheduler, PolicyManager.get(app),
            chat.session, chat.analytics)

        // Only 202 and 203 are chosen; the creator 201 is expected to be added as a member without
        // being listed.
        create.createChatChannel("Bridge inspection",
            listOf(ContactRecipient.fromMember(202, "Sam", "Ortiz"), ContactRecipient.fromMember(203, "Riley", "Chen")))
        until { create.getChannelModelLive().value != null }

        // The created model's id is the channel URL that channelJson takes.
        val created = ChatEngine.channelJson(create.getChannelModelLive().value!!.id, "201")!!
        assertEquals("Bridge inspection", created["name"].asString)
        assertEquals(setOf("201", "202", "203"), created.getAsJsonArray("members").map { it.asJsonObject["user_id"].asString }.toSet())
        // The channel metadata records the creator's id as ownerId, and the creator's own role is
        // operator.
        assertEquals("201", created.getAsJsonObject("metadata")["ownerId"].asString)
        assertEquals("operator", created["my_role"].asString)
    }

    @Test
    fun sendAndReceiveMessagesInOrder() {
        val url = chat.channel("Flood response", "201", "201", "202")
        // Sent before the view model exists, so the first fetch has to load it.
        ChatEngine.sendUserMessage(url, "202", "Water is rising on Elm St", null, null)
        val shared = chat.sharedViewModel()
        val messages = chat.messagesViewModel()
        // An empty observer keeps the LiveData observed, so its value stays current while the test
        // reads it.
        messages.inMemoryMessages.observeForever { }
        // The order matters: onCreate binds the channel, startListening takes live events, and
        // fetch loads the history.
        messages.onCreate(shared, url, false)
        messages.startListening()
        messages.fetch(true)
        until { messages.inMemoryMessages.value?.size == 1 }

        messages.sendUserMessage("Sandbags are on the way")
        // The list is newest first, so it[0] is the sent message; the wait ends once it carries a
        // nonzero id.
        until { messages.inMemoryMessages.value.orEmpty().let { it.size == 2 && it[0].sourceObject.messageId != 0L } }
        val photo = File(app.cacheDir, "levee.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val params: BaseMessageCreateParams = AttachmentHelper.createParamsForFile(photo, "image/jpeg")!!
        // Before upload, the params' fileUrl is the local file's Uri.
        assertEquals(Uri.fromFile(photo).toString(), params.fileUrl)
        messages.sendMessage(params, null)
        until { messages.inMemoryMessages.value.orEmpty().let { it.size == 3 && it[0].sourceObject.messageId != 0L } }
        ChatEngine.sendUserMessage(url, "202", "Thanks, I will meet the truck", null, null)
        until { messages.inMemoryMessages.value?.size == 4 }

        // Reversed to oldest first, matching the order in which the messages were sent.
        val shown = messages.inMemoryMessages.value!!.reversed()
        // A file message is shown by its file name, other messages by their original text.
        assertEquals(listOf("Water is rising on Elm St", "Sandbags are on the way", "levee.jpg", "Thanks, I will meet the truck"),
            shown.map { (it.sourceObject as? FileMessage)?.name ?: it.originalString })
        assertEquals(listOf("Sam Ortiz", "Pat Lee", "Pat Lee", "Sam Ortiz"), shown.map { it.sourceObject.getSenderName() })
        // ChatEngine holds all four messages, both sent ones included.
        assertEquals(4, ChatEngine.messagesJson(url, 10).size)
    }

    @Test
    fun translateAMessage() {
        val url = chat.channel("Refugio", "202", "201", "202")
        // The text is seeded in Spanish; the test expects its English translation from the
        // translation services.
        ChatEngine.sendUserMessage(url, "202", "el refugio es cerrada", null, null)
        chat.sharedViewModel()
        val channel = open(url).sourceObject
        // A bare activity only supplies a themed context to inflate the row layout.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.item_chat_message_user_other, FrameLayout(activity), false)
        val helper = chat.translationHelper()
        val holder = OtherUserMessageHolder(view, null)
        // The holder is bound to the channel's last message, the Spanish text.
        holder.bind(MessageModel(channel.lastMessage!!), channel, helper, true, false, false)

        var translated = false
        // The subscription flips the flag once a translated model arrives; until polls for it.
        helper.rxTranslateView(holder).subscribe { model -> translated = model.isTranslated }
        until { translated }
        // Rebinding after translation shows the original text and the translation in separate
        // views.
        holder.bindTranslatable(helper, false)
        assertEquals("el refugio es cerrada", holder.messageText.text.toString())
        assertEquals("the shelter is closed", holder.translationText.text.toString())
    }

    @Test
    fun initialsOfASenderWhoseNicknameEndsWithASpace() {
        val url = chat.channel("Flood response", "202", "201", "202")
        // The nickname is changed to one ending in a space after the channel is made and before
        // the message is sent.
        ChatEngine.upsertUser("202", "Sam ", null, null)
        ChatEngine.sendUserMessage(url, "202", "Water is rising on Elm St", null, null)
        chat.sharedViewModel()
        val channel = open(url).sourceObject
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.item_chat_message_user_other, FrameLayout(activity), false)
        val holder = OtherUserMessageHolder(view, null)
        holder.bind(MessageModel(channel.lastMessage!!), channel, chat.translationHelper(), true, false, false)
        // The trailing space must not yield a second initial: "Sam " gives only "S".
        assertEquals("S", holder.initialsText.text.toString())
    }

    @Test
    fun channelDetailsParticipantsAndAdminRights() {
        // Three members, with 201 as creator.
        val url = chat.channel("Shelter logistics", "201", "201", "202", "203")
        val shared = chat.sharedViewModel()
        val participants = chat.participantsViewModel()
        val details = ChatDetailsViewModel_Factory.newInstance(chat.provider, chat.dataSource, chat.analytics, chat.scheduler)

        // onCreate starts loading the channel's participants into the participants view model.
        details.onCreate(shared, participants, open(url))
        // All three members are listed, the signed-in user included.
        until { participants.pagedContacts.size == 3 }
        // Names come in "Last, First" form; compared as a set since order is not checked.
        assertEquals(setOf("Lee, Pat", "Chen, Riley", "Ortiz, Sam"), participants.pagedContacts.map { it.name }.toSet())

        participants.grantAdminPrivileges(participants.pagedContacts.first { it.name == "Ortiz, Sam" })
        // Granting admin makes 202's role on ChatEngine operator; the grant is asynchronous, so it
        // is polled.
        until { ChatEngine.channelJson(url, "202")!!["my_role"].asString == "operator" }
    }
}

/*
 * Runs the chat SDK against the in-process ChatEngine: the engine issues user tokens, and the SDK
 * initializes, connects as bob, creates a group channel and exchanges messages with alice, whom
 * the engine drives directly. Each asynchronous callback feeds a queue that the test polls for at
 * most five seconds, so a callback that never fires fails the test rather than hanging it.
 */
package com.sendbird.android

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatEngineTest {

    /**
     * Returns the first item that start adds within five seconds. On a timeout, poll gives null
     * and checkNotNull throws with the message no callback. The cast is unchecked, so a wrongly
     * typed item fails where the caller stores it, not here.
     */
    private fun <T> await(start: (LinkedBlockingQueue<Any>) -> Unit): T {
        val queue = LinkedBlockingQueue<Any>()
        start(queue)
        @Suppress("UNCHECKED_CAST")
        return checkNotNull(queue.poll(5, TimeUnit.SECONDS)) { "no callback" } as T
    }

    @Test
    fun twoUsersExchangeMessagesAndChannelsSerialize() {
        ChatEngine.reset()
        ChatEngine.issueToken("alice", "Alice Adams", null)
        val bobToken = ChatEngine.issueToken("bob", "Bob Brown", null)

        val init: String = await { q ->
            SendbirdChat.init(InitParams("app", RuntimeEnvironment.getApplication(), false), object : InitResultHandler {
                override fun onInitSucceed() { q.add("ok") }
                override fun onInitFailed(e: SendbirdException) { q.add(e.toString()) }
                override fun onMigrationStarted() {}
            })
        }
        assertEquals("ok", init)
        // If e were null, e!! would throw inside the callback, nothing would be queued, and await
        // would fail with no callback.
        val refused: SendbirdException = await { q -> SendbirdChat.connect("bob", "wrong") { _, e -> q.add(e!!) } }
        assertEquals(400302, refused.code)
        // Success queues the user and failure queues the exception, so a failed connect shows up
        // as a ClassCastException on the next line.
        val bob: Any = await { q -> SendbirdChat.connect("bob", bobToken) { u, e -> q.add(u ?: e!!) } }
        assertEquals("Bob Brown", (bob as com.sendbird.android.user.User).nickname)
        assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState())

        // Each message is paired with the thread that delivered it, so the test can check that
        // delivery happens off the test thread.
        val received = LinkedBlockingQueue<Pair<Thread, BaseMessage>>()
        SendbirdChat.addChannelHandler("test", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                received.add(Thread.currentThread() to message)
            }
        })
        val channel: GroupChannel = await { q ->
            GroupChannel.createChannel(GroupChannelCreateParams().apply { name = "Ops"; userIds = listOf("alice") }) { ch, e -> q.add(ch ?: e!!) }
        }
        // Only alice is listed, yet the count is 2, so the connected user bob is counted as a
        // member too.
        assertEquals(2, channel.memberCount)

        ChatEngine.sendUserMessage(channel.url, "alice", "hello bob", null, null)
        val (thread, incoming) = checkNotNull(received.poll(5, TimeUnit.SECONDS))
        assertNotEquals(Thread.currentThread(), thread)
        assertEquals("hello bob", (incoming as UserMessage).message)
        assertEquals("alice", incoming.sender?.userId)

        val results = LinkedBlockingQueue<UserMessage>()
        val pending = channel.sendUserMessage(UserMessageCreateParams("hi alice")) { m, _ -> results.add(m!!) }
        // The returned pending copy has id 0 until the send completes. The completed message gets
        // an id above alice's message and keeps the same requestId, which links the two.
        assertEquals(0L, pending.messageId)
        val sent = checkNotNull(results.poll(5, TimeUnit.SECONDS))
        assertTrue(sent.messageId > incoming.messageId)
        assertEquals(pending.requestId, sent.requestId)

        // refresh reports only an error, so a null error is queued as ok.
        val refreshed: Any = await { q -> channel.refresh { e -> q.add(e ?: "ok") } }
        assertEquals("ok", refreshed)
        val bytes = channel.serialize()
        // Undoes the mask on the serialized bytes: each byte is XORed with the low eight bits of
        // its index, so byte 300 is XORed with 44. The result is Base64 text of JSON.
        val plain = ByteArray(bytes.size) { (bytes[it].toInt() xor (it and 0xff)).toByte() }
        val json = JsonParser.parseString(String(Base64.decode(plain, Base64.DEFAULT))).asJsonObject
        assertEquals("group", json.get("channel_type").asString)
        val copy = BaseChannel.buildFromSerializedData(bytes) as GroupChannel
        assertEquals(channel.url, copy.url)
        assertEquals("Ops", copy.name)
        assertEquals("hi alice", (copy.lastMessage as UserMessage).message)
        assertEquals(1, copy.getUnreadMemberCount(copy.lastMessage!!))
        val message = BaseMessage.buildFromSerializedData(sent.serialize())
        assertNotNull(message)
        assertEquals(sent.messageId, message!!.messageId)

        // getDeclaredField throws NoSuchFieldException when the field is absent, so these lines
        // pin the field names; assertNotNull itself cannot fail here.
        assertNotNull(GroupChannel::class.java.getDeclaredField("lastMessage"))
        assertNotNull(FileMessageCreateParams::class.java.getDeclaredField("mFileUrlOrFile"))
        val gson = Gson()
        val member = gson.fromJson(gson.toJson(copy.members.first { it.userId == "alice" }), Member::class.java)
        assertEquals("Alice Adams", member.nickname)
    }
}

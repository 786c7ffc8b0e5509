// Stand-in for the Sendbird SDK's client session: the connected user and the worker threads that run requests and callbacks.
package com.sendbird.android.internal.stub

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.ThreadOption
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal object Session {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "sb-worker").apply { isDaemon = true } }

    private val attached = AtomicBoolean()

    /** One channel object per URL, as the SDK's channel cache keeps them; each answer and event updates it. */
    private val channels = ConcurrentHashMap<String, GroupChannel>()

    @Volatile
    var userId: String? = null
        set(value) {
            // the objects hold the former user's view of their channels
            if (value != field) channels.clear()
            field = value
        }

    fun attach() {
        if (attached.compareAndSet(false, true)) ChatEngine.listeners.add(::onEvent)
    }

    private fun onEvent(e: ChatEngine.Event) {
        val me = userId ?: return
        val handlers = SendbirdChat.channelHandlers.values.toList()
        if (me !in e.recipients || handlers.isEmpty()) return
        deliver {
            if (e.type == "channel_deleted") {
                channels.remove(e.channelUrl)
                handlers.forEach { it.onChannelDeleted(e.channelUrl, ChannelType.GROUP) }
                return@deliver
            }
            val channel = channel(ChatEngine.channelJson(e.channelUrl, me) ?: return@deliver)
            handlers.forEach {
                when (e.type) {
                    "message" -> BaseMessage.create(e.message!!)?.let { m -> it.onMessageReceived(channel, m) }
                    "channel_hidden" -> it.onChannelHidden(channel)
                    "read" -> it.onReadStatusUpdated(channel)
                    "typing" -> it.onTypingStatusUpdated(channel)
                    "user_joined" -> it.onUserJoined(channel, Member(e.user!!))
                    "user_left" -> it.onUserLeft(channel, User(e.user!!))
                }
                if (e.type == "message" || e.type == "channel_changed") it.onChannelChanged(channel)
            }
        }
    }

    fun deliver(block: () -> Unit) {
        // Any option but UI_THREAD runs the block on the worker pool, so the handler given with
        // the HANDLER option goes unused, unlike the SDK, which posts callbacks to that handler.
        if (SendbirdChat.Options.threadOption == ThreadOption.UI_THREAD) Handler(Looper.getMainLooper()).post(block)
        else executor.execute(block)
    }

    fun <T> run(work: () -> T, done: (T?, SendbirdException?) -> Unit) {
        executor.execute {
            val result = try {
                Result.success(work())
            } catch (e: Exception) {
                Result.failure(e as? SendbirdException ?: SendbirdException(e, 0))
            }
            val callback = { done(result.getOrNull(), result.exceptionOrNull() as SendbirdException?) }
            if (SendbirdChat.Options.threadOption == ThreadOption.UI_THREAD) deliver(callback) else callback()
        }
    }

    /** The channel object of [json]'s URL, updated from [json]. */
    fun channel(json: JsonObject): GroupChannel =
        channels.compute(Json.str(json, "channel_url")) { _, held -> held?.apply { read(json) } ?: GroupChannel(json) }!!

    fun me(): String = userId ?: throw SendbirdException("Connection must be made.", 800101)

    fun channelJson(url: String): JsonObject {
        val me = me()
        val json = ChatEngine.channelJson(url, me) ?: throw SendbirdException("Channel not found.", 400201)
        if (ChatEngine.isMember(url, me) != true) throw SendbirdException("Not authorized.", 400108)
        return json
    }
}

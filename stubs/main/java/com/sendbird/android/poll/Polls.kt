// Stand-in for the Sendbird Chat SDK's poll types.
package com.sendbird.android.poll

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.internal.stub.Json

class PollVoteEvent internal constructor(internal val json: JsonObject) {
    val pollId: Long get() = Json.long(json, "poll_id")
    val messageId: Long get() = Json.long(json, "message_id")
}

class PollUpdateEvent internal constructor(internal val json: JsonObject) {
    val pollId: Long get() = Json.long(json, "poll_id")
    val messageId: Long get() = Json.long(json, "message_id")
}

/** A poll attached to a message; update and vote events replace its fields. */
class Poll internal constructor(json: JsonObject) {
    internal var json: JsonObject = json
        private set
    val id: Long get() = Json.long(json, "id")
    val messageId: Long get() = Json.long(json, "message_id")
    val updatedAt: Long get() = Json.long(json, "updated_at")

    internal fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        if (event.pollId != id) return false
        json = json.deepCopy().apply { event.json.getAsJsonObject("poll")?.entrySet()?.forEach { (k, v) -> add(k, v) } }
        return true
    }

    internal fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (event.pollId != id) return false
        json = json.deepCopy().apply { event.json.entrySet().filter { it.key != "poll_id" }.forEach { (k, v) -> add(k, v) } }
        return true
    }

    companion object {
        internal fun newInstance(context: SendbirdContext, pollManager: PollManager, json: JsonObject) =
            Poll(json).also { pollManager.put(it) }
    }
}

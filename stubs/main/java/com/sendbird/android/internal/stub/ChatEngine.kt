// Stand-in for the Sendbird chat server: users, group channels, members, roles, messages, read state and events, in process.
package com.sendbird.android.internal.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object ChatEngine {
    internal class Event(
        val type: String,
        val channelUrl: String,
        val recipients: Set<String>,
        val message: JsonObject? = null,
        val user: JsonObject? = null
    )

    private class UserRec(val id: String) {
        var nickname = id
        var profileUrl = ""
        val metaData = LinkedHashMap<String, String>()
        var online = false
        var lastSeenAt = 0L
        val tokens = HashSet<String>()
        val pushTokens = LinkedHashSet<String>()
    }

    private class MemberRec(val userId: String) {
        var operator = false
        var invitedAt = 0L
        var inviterId: String? = null
        var readAt = 0L
        var hidden = false
        var joinedAt = 0L
    }

    private class ChannelRec(val url: String, val createdAt: Long) {
        var name = ""
        var coverUrl = ""
        var customType = ""
        var data = ""
        var isSuper = false
        var isDistinct = false
        val members = LinkedHashMap<String, MemberRec>()
        val metaData = LinkedHashMap<String, String>()
        val messages = ArrayList<JsonObject>()
        val typing = LinkedHashMap<String, Long>()
        var seq = 0L
        var changedAt = 0L
    }

    private class Removal(val seq: Long, val at: Long, val url: String, val userId: String?)

    private val lock = Any()
    private val users = HashMap<String, UserRec>()
    private val channels = LinkedHashMap<String, ChannelRec>()
    private val removals = ArrayList<Removal>()
    private var seq = 0L
    private var lastTime = 0L
    private var nextMessageId = 1L
    internal val listeners = CopyOnWriteArrayList<(Event) -> Unit>()

    private fun now(): Long {
        val t = System.currentTimeMillis()
        lastTime = if (t > lastTime) t else lastTime + 1
        return lastTime
    }

    private fun touch(c: ChannelRec) {
        c.seq = ++seq
        c.changedAt = now()
    }

    private fun fire(e: Event) = listeners.forEach { it(e) }

    private fun user(id: String): UserRec = users.getOrPut(id) { UserRec(id) }

    private fun recipients(c: ChannelRec) = c.members.keys.toSet()

    @JvmStatic
    fun reset() = synchronized(lock) {
        users.clear()
        channels.clear()
        removals.clear()
    }

    @JvmStatic
    fun issueToken(userId: String, nickname: String?, metaData: Map<String, String>?): String = synchronized(lock) {
        upsertUser(userId, nickname, null, metaData)
        UUID.randomUUID().toString().also { user(userId).tokens.add(it) }
    }

    @JvmStatic
    fun upsertUser(userId: String, nickname: String?, profileUrl: String?, metaData: Map<String, String>?): JsonObject =
        synchronized(lock) {
            val u = user(userId)
            nickname?.let { u.nickname = it }
            profileUrl?.let { u.profileUrl = it }
            metaData?.let { u.metaData.putAll(it) }
            userJson(u)
        }

    internal fun checkToken(userId: String, token: String?): Boolean = synchronized(lock) {
        token != null && users[userId]?.tokens?.contains(token) == true
    }

    internal fun setOnline(userId: String, online: Boolean): JsonObject = synchronized(lock) {
        val u = user(userId)
        u.online = online
        u.lastSeenAt = if (online) 0 else System.currentTimeMillis()
        userJson(u)
    }

    internal fun registerPushToken(userId: String, token: String, register: Boolean) = synchronized(lock) {
        if (register) user(userId).pushTokens.add(token) else user(userId).pushTokens.remove(token)
    }

    @JvmStatic
    fun createChannel(
        creatorId: String?,
        name: String?,
        userIds: List<String>,
        operatorIds: List<String>?,
        customType: String?,
        data: String?,
        isSuper: Boolean
    ): JsonObject {
        val (json, events) = synchronized(lock) {
            val c = ChannelRec("sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", ""), now())
            c.name = name.orEmpty()
            c.customType = customType.orEmpty()
            c.data = data.orEmpty()
            c.isSuper = isSuper
            channels[c.url] = c
            val ids = LinkedHashSet<String>()
            creatorId?.let { ids.add(it) }
            ids.addAll(userIds)
            operatorIds?.let { ids.addAll(it) }
            for (id in ids) {
                user(id)
                c.members[id] = MemberRec(id).apply {
                    operator = operatorIds?.contains(id) == true
                    joinedAt = c.createdAt
                }
            }
            touch(c)
            channelJson(c, creatorId) to ids.map { Event("user_joined", c.url, recipients(c), user = memberJson(c, c.members[it]!!)) }
        }
        events.forEach(::fire)
        return json
    }

    @JvmStatic
    fun channelJson(url: String, forUserId: String?): JsonObject? = synchronized(lock) {
        channels[url]?.let { channelJson(it, forUserId) }
    }

    @JvmStatic
    fun allChannelsJson(forUserId: String?): List<JsonObject> = synchronized(lock) {
        channels.values.sortedByDescending { lastActivity(it) }.map { channelJson(it, forUserId) }
    }

    @JvmStatic
    fun updateChannel(url: String, name: String?, isSuper: Boolean?, data: String?): JsonObject? =
        updateChannel(url, name, null, null, data, isSuper)

    internal fun updateChannel(url: String, name: String?, coverUrl: String?, customType: String?, data: String?, isSuper: Boolean?) =
        update(url) { c ->
            name?.let { c.name = it }
            coverUrl?.let { c.coverUrl = it }
            customType?.let { c.customType = it }
            data?.let { c.data = it }
            isSuper?.let { c.isSuper = it }
        }

    private fun update(url: String, block: (ChannelRec) -> Unit): JsonObject? {
        val c = synchronized(lock) {
            val c = channels[url] ?: return null
            block(c)
            touch(c)
            c
        }
        fire(Event("channel_changed", url, recipients(c)))
        return channelJson(url, null)
    }

    @JvmStatic
    fun deleteChannel(url: String): Boolean {
        val c = synchronized(lock) {
            val c = channels.remove(url) ?: return false
            removals.add(Removal(++seq, now(), url, null))
            c
        }
        fire(Event("channel_deleted", url, recipients(c)))
        return true
    }

    @JvmStatic
    fun addMembers(url: String, userIds: List<String>, inviterId: String?): Boolean {
        val events = synchronized(lock) {
            val c = channels[url] ?: return false
            val added = userIds.filter { it !in c.members }
            if (added.isEmpty()) return true
            val t = now()
            added.forEach { id ->
                user(id)
                c.members[id] = MemberRec(id).apply { joinedAt = t; invitedAt = t; this.inviterId = inviterId }
            }
            val admin = adminMessage(c, names(added) + " joined.")
            touch(c)
            added.map { Event("user_joined", url, recipients(c), user = memberJson(c, c.members[it]!!)) } +
                Event("message", url, recipients(c), message = admin)
        }
        events.forEach(::fire)
        return true
    }

    @JvmStatic
    fun removeMembers(url: String, userIds: List<String>): Boolean {
        val events = synchronized(lock) {
            val c = channels[url] ?: return false
            val gone = userIds.mapNotNull { c.members[it] }
            if (gone.isEmpty()) return true
            val before = recipients(c)
            val t = now()
            val left = gone.map { m ->
                val json = memberJson(c, m)
                c.members.remove(m.userId)
                removals.add(Removal(++seq, t, url, m.userId))
                json
            }
            val admin = adminMessage(c, names(gone.map { it.userId }) + " left.")
            touch(c)
            left.map { Event("user_left", url, before, user = it) } + Event("message", url, recipients(c), message = admin)
        }
        events.forEach(::fire)
        return true
    }

    internal fun setOperators(url: String, userIds: List<String>, operator: Boolean): Boolean =
        update(url) { c -> userIds.forEach { c.members[it]?.operator = operator } } != null

    internal fun hide(url: String, userId: String): Boolean {
        synchronized(lock) {
            val m = channels[url]?.members?.get(userId) ?: return false
            m.hidden = true
        }
        fire(Event("channel_hidden", url, setOf(userId)))
        return true
    }

    @JvmStatic
    fun updateMetaData(url: String, map: Map<String, String>): Map<String, String>? {
        update(url) { c -> c.metaData.putAll(map) } ?: return null
        return synchronized(lock) { LinkedHashMap(channels[url]!!.metaData) }
    }

    @JvmStatic
    fun metaData(url: String): Map<String, String>? = synchronized(lock) { channels[url]?.metaData?.let { LinkedHashMap(it) } }

    internal fun isMember(url: String, userId: String): Boolean? = synchronized(lock) {
        channels[url]?.let { it.members[userId] != null }
    }

    @JvmStatic
    fun sendUserMessage(url: String, senderId: String, text: String, customType: String?, data: String?): JsonObject? =
        postMessage(url, senderId, "MESG", text, customType, data, null, null, null)

    internal fun postMessage(
        url: String,
        senderId: String,
        type: String,
        text: String,
        customType: String?,
        data: String?,
        requestId: String?,
        file: JsonObject?,
        thumbnails: JsonArray?
    ): JsonObject? {
        val (m, c) = synchronized(lock) {
            val c = channels[url] ?: return null
            val sender = c.members[senderId] ?: return null
            val m = messageBase(c, type, text, customType, data)
            m.addProperty("req_id", requestId.orEmpty())
            m.add("user", userJson(user(senderId)))
            file?.let { m.add("file", it) }
            thumbnails?.let { m.add("thumbnails", it) }
            c.messages.add(m)
            sender.readAt = m.get("created_at").asLong
            c.typing.remove(senderId)
            c.members.values.forEach { it.hidden = false }
            touch(c)
            m to c
        }
        fire(Event("message", url, recipients(c) - senderId, message = m))
        return m
    }

    @JvmStatic
    fun markAsRead(url: String, userId: String) {
        val c = synchronized(lock) {
            val c = channels[url] ?: return
            c.members[userId]?.readAt = now()
            c
        }
        fire(Event("read", url, recipients(c)))
    }

    internal fun typing(url: String, userId: String, on: Boolean) {
        val c = synchronized(lock) {
            val c = channels[url] ?: return
            if (on) c.typing[userId] = now() else c.typing.remove(userId)
            c
        }
        fire(Event("typing", url, recipients(c) - userId))
    }

    @JvmStatic
    fun messagesJson(url: String, limit: Int): List<JsonObject> = synchronized(lock) {
        channels[url]?.messages?.takeLast(limit)?.map { it.deepCopy() }.orEmpty()
    }

    /** Messages created before [before] (exclusive), newest [limit] of them, oldest first. */
    internal fun messagesBefore(url: String, before: Long, limit: Int): List<JsonObject>? = synchronized(lock) {
        channels[url]?.messages?.filter { it.get("created_at").asLong < before }?.takeLast(limit)?.map { it.deepCopy() }
    }

    internal fun myChannels(userId: String, includeHidden: Boolean): List<JsonObject> = synchronized(lock) {
        channels.values.filter { c -> c.members[userId]?.let { includeHidden || !it.hidden } == true }
            .sortedByDescending { lastActivity(it) }
            .map { channelJson(it, userId) }
    }

    /** Channels of [userId] changed after [afterSeq] or [afterTime], and urls the user lost since then; last is the new token. */
    internal fun changeLogs(userId: String, afterSeq: Long?, afterTime: Long?): Triple<List<JsonObject>, List<String>, Long> =
        synchronized(lock) {
            fun after(s: Long, t: Long) = if (afterSeq != null) s > afterSeq else t > (afterTime ?: 0)
            val updated = channels.values.filter { it.members[userId] != null && after(it.seq, it.changedAt) }
                .map { channelJson(it, userId) }
            val deleted = removals.filter { (it.userId == null || it.userId == userId) && after(it.seq, it.at) }
                .map { it.url }.distinct().filter { channels[it]?.members?.get(userId) == null }
            Triple(updated, deleted, seq)
        }

    private fun lastActivity(c: ChannelRec) = c.messages.lastOrNull()?.get("created_at")?.asLong ?: c.createdAt

    private fun names(ids: List<String>): String {
        val n = ids.map { user(it).nickname }
        return if (n.size == 1) n[0] else n.dropLast(1).joinToString(", ") + " and " + n.last()
    }

    private fun messageBase(c: ChannelRec, type: String, text: String, customType: String?, data: String?): JsonObject {
        val t = now()
        return JsonObject().apply {
            addProperty("message_id", nextMessageId++)
            addProperty("type", type)
            addProperty("message", text)
            addProperty("custom_type", customType.orEmpty())
            addProperty("data", data.orEmpty())
            addProperty("channel_url", c.url)
            addProperty("channel_type", "group")
            addProperty("created_at", t)
            addProperty("updated_at", 0L)
        }
    }

    private fun adminMessage(c: ChannelRec, text: String): JsonObject =
        messageBase(c, "ADMM", text, "SENDBIRD:AUTO_EVENT_MESSAGE", null).also { c.messages.add(it) }

    private fun userJson(u: UserRec) = JsonObject().apply {
        addProperty("user_id", u.id)
        addProperty("nickname", u.nickname)
        addProperty("profile_url", u.profileUrl)
        add("metadata", JsonObject().apply { u.metaData.forEach { (k, v) -> addProperty(k, v) } })
        addProperty("is_online", u.online)
        addProperty("last_seen_at", u.lastSeenAt)
    }

    private fun memberJson(c: ChannelRec, m: MemberRec) = userJson(user(m.userId)).apply {
        addProperty("role", if (m.operator) "operator" else "none")
        // Every member is reported as joined and not muted in this stub. Sendbird reports invited
        // and muted members as they stand.
        addProperty("state", "joined")
        addProperty("is_muted", false)
    }

    private fun channelJson(c: ChannelRec, forUserId: String?): JsonObject = JsonObject().apply {
        val me = forUserId?.let { c.members[it] }
        addProperty("channel_url", c.url)
        // Only group channels exist in this stub. Sendbird also has open channels.
        addProperty("channel_type", "group")
        addProperty("name", c.name)
        addProperty("cover_url", c.coverUrl)
        addProperty("custom_type", c.customType)
        addProperty("data", c.data)
        addProperty("is_super", c.isSuper)
        // Channels are never public in this stub. On Sendbird, public group channels can be joined
        // without an invitation.
        addProperty("is_public", false)
        // Nothing in this stub ever sets isDistinct, so createChannel always makes a new channel.
        // Sendbird can instead return the existing distinct channel for the same members.
        addProperty("is_distinct", c.isDistinct)
        addProperty("created_at", c.createdAt)
        addProperty("member_count", c.members.size)
        addProperty("joined_member_count", c.members.size)
        add("members", JsonArray().apply { c.members.values.forEach { add(memberJson(c, it)) } })
        add("operators", JsonArray().apply { c.members.values.filter { it.operator }.forEach { add(userJson(user(it.userId))) } })
        c.messages.lastOrNull()?.let { add("last_message", it.deepCopy()) }
        addProperty("unread_message_count", me?.let { m ->
            c.messages.count { it.get("created_at").asLong > m.readAt && it.getAsJsonObject("user")?.get("user_id")?.asString != m.userId }
        } ?: 0)
        addProperty("my_role", if (me?.operator == true) "operator" else "none")
        addProperty("my_member_state", if (me == null) "none" else "joined")
        addProperty("invited_at", me?.invitedAt ?: 0L)
        me?.inviterId?.let { add("inviter", userJson(user(it))) }
        addProperty("is_hidden", me?.hidden == true)
        add("metadata", JsonObject().apply { c.metaData.forEach { (k, v) -> addProperty(k, v) } })
        add("read_receipt", JsonObject().apply { c.members.values.forEach { addProperty(it.userId, it.readAt) } })
        add("typing_users", JsonArray().apply { c.typing.keys.forEach { add(userJson(user(it))) } })
    }
}

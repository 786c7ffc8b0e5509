// Stand-in for the Sendbird Chat SDK's BaseChannel and GroupChannel, backed by the in-process ChatEngine.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.channel.query.ChannelSortOrder
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.caching.LatestMessageInfo
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.internal.stub.ChatEngine
import com.sendbird.android.internal.stub.Files
import com.sendbird.android.internal.stub.Json
import com.sendbird.android.internal.stub.Session
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.query.PreviousMessageListQuery
import com.sendbird.android.message.thumbnailsJson
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import com.sendbird.android.user.query.MemberListQuery
import java.util.UUID

abstract class BaseChannel internal constructor() {
    internal var json = JsonObject()

    val url: String get() = Json.str(json, "channel_url")
    val name: String get() = Json.str(json, "name")
    val coverUrl: String get() = Json.str(json, "cover_url")
    val customType: String get() = Json.str(json, "custom_type")
    val data: String get() = Json.str(json, "data")
    val createdAt: Long get() = Json.long(json, "created_at")
    val cachedMetaData: Map<String, String> get() = Json.map(json, "metadata")
    abstract val channelType: ChannelType

    internal var _dbRowId: Long? = null

    internal open fun read(json: JsonObject) {
        this.json = json
    }

    internal fun isMessageCacheSupported() = this is GroupChannel && !isSuper

    internal fun summarizedToString() = "${javaClass.simpleName}(url='$url')"

    internal open fun toJson(): JsonObject = json.deepCopy()

    fun serialize(): ByteArray = Json.encode(toJson().apply { addProperty("version", "4.26.0") })

    fun getAllMetaData(handler: MetaDataHandler) = getMetaData(null, handler)

    fun getMetaData(keys: List<String>?, handler: MetaDataHandler) {
        Session.run({
            read(Session.channelJson(url))
            cachedMetaData.filterKeys { keys == null || it in keys }
        }) { map, e -> handler.onResult(map, e) }
    }

    fun updateMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler) {
        Session.run({
            Session.channelJson(url)
            ChatEngine.updateMetaData(url, metaDataMap)
            read(Session.channelJson(url))
            cachedMetaData.filterKeys { it in metaDataMap }
        }) { map, e -> handler.onResult(map, e) }
    }

    override fun equals(other: Any?) = other is BaseChannel && other.url == url

    override fun hashCode() = url.hashCode()

    override fun toString() = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? = Json.decode(data)?.let { createInstanceFromJson(it) }

        internal fun createInstanceFromSerializedData(data: ByteArray?) = buildFromSerializedData(data)

        internal fun createInstanceFromJson(json: JsonObject): BaseChannel? = when (Json.str(json, "channel_type").ifEmpty { "group" }) {
            ChannelType.GROUP.value -> GroupChannel(json)
            ChannelType.FEED.value -> FeedChannel(json)
            ChannelType.OPEN.value -> OpenChannel(json)
            else -> null
        }
    }
}

class GroupChannel internal constructor(json: JsonObject) : BaseChannel() {
    var lastMessage: BaseMessage? = null
        private set
    var isSuper = false
        private set
    var memberCount = 0
        private set
    var members: List<Member> = emptyList()
        private set
    var unreadMessageCount = 0
        private set
    var myRole = Role.NONE
        private set
    var invitedAt = 0L
        private set
    var inviter: User? = null
        private set
    var typingUsers: List<User> = emptyList()
        private set
    var isHidden = false
        private set
    private var readReceipts: Map<String, Long> = emptyMap()
    internal var messageChunk: MessageChunk? = null
    internal val latestMessage: LatestMessageInfo? get() = lastMessage?.let { LatestMessageInfo(it.messageId, it.createdAt) }
    internal val myMemberState: MemberState
        get() = when (Json.str(json, "my_member_state")) {
            "joined" -> MemberState.JOINED
            "invited" -> MemberState.INVITED
            else -> MemberState.NONE
        }
    internal val myMutedState: MutedState get() = if (Json.bool(json, "is_muted")) MutedState.MUTED else MutedState.UNMUTED
    internal val isPublic: Boolean get() = Json.bool(json, "is_public")
    internal val isExclusive: Boolean get() = Json.bool(json, "is_exclusive")
    internal val messageOffsetTimestamp: Long get() = Json.long(json, "ts_message_offset")

    internal fun getMember(userId: String): Member? = members.firstOrNull { it.userId == userId }

    /** Merges [chunk] into the current range; false when they do not touch. */
    internal fun updateMessageChunk(chunk: MessageChunk): Boolean {
        val current = messageChunk ?: return true.also { messageChunk = chunk }
        return current.merge(chunk)
    }

    internal fun resetMessageChunk(chunk: MessageChunk) {
        messageChunk = chunk
    }

    internal fun fillByDb(oldestTs: Long, latestTs: Long, prevSyncDone: Boolean) {
        messageChunk = MessageChunk(oldestTs, latestTs, prevSyncDone)
    }

    internal fun invalidSync() {
        messageChunk = null
    }

    internal fun fillContentValue(values: android.content.ContentValues) =
        com.sendbird.android.internal.caching.ContentValuesSetter(values).invoke(this)

    internal fun canUpdateLastMessageTo(message: BaseMessage) = message.createdAt >= (lastMessage?.createdAt ?: 0L)

    /** Takes [message] as the last message when it is newer; returns whether it did. */
    internal fun setLastMessageByCreatedAt(message: BaseMessage): Boolean {
        if (!canUpdateLastMessageTo(message)) return false
        lastMessage = message
        return true
    }

    /** Orders this channel against a channel given by its sort values, as [order] sorts them. */
    internal fun compareTo(
        dbRowId: Long?,
        createdAt: Long,
        lastMessage: BaseMessage?,
        name: String,
        order: GroupChannelListQueryOrder,
        sortOrder: ChannelSortOrder
    ): Int {
        val sign = if (sortOrder == ChannelSortOrder.ASC) 1 else -1
        val cmp = when (order) {
            GroupChannelListQueryOrder.CHRONOLOGICAL -> this.createdAt.compareTo(createdAt)
            GroupChannelListQueryOrder.LATEST_LAST_MESSAGE ->
                (this.lastMessage?.createdAt ?: this.createdAt).compareTo(lastMessage?.createdAt ?: createdAt)
            else -> this.name.compareTo(name, ignoreCase = true)
        }
        return if (cmp != 0) cmp * sign else (_dbRowId ?: 0L).compareTo(dbRowId ?: 0L)
    }

    override val channelType get() = ChannelType.GROUP

    init {
        read(json)
    }

    override fun read(json: JsonObject) {
        super.read(json)
        lastMessage = Json.obj(json, "last_message")?.let { BaseMessage.create(it) }
        isSuper = Json.bool(json, "is_super")
        members = Json.objs(json, "members").map { Member(it) }
        memberCount = if (json.has("member_count")) Json.int(json, "member_count") else members.size
        unreadMessageCount = Json.int(json, "unread_message_count")
        myRole = if (Json.str(json, "my_role") == "operator") Role.OPERATOR else Role.NONE
        invitedAt = Json.long(json, "invited_at")
        inviter = Json.obj(json, "inviter")?.let { User(it) }
        typingUsers = Json.objs(json, "typing_users").map { User(it) }
        isHidden = Json.bool(json, "is_hidden")
        readReceipts = Json.obj(json, "read_receipt")?.entrySet()?.associate { it.key to it.value.asLong }.orEmpty()
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        remove("last_message")
        lastMessage?.let { add("last_message", it.toJson()) }
    }

    fun getUnreadMemberCount(message: BaseMessage): Int {
        val senderId = (message as? UserMessage)?.sender?.userId ?: (message as? FileMessage)?.sender?.userId
        return members.count { it.userId != senderId && (readReceipts[it.userId] ?: 0L) < message.createdAt }
    }

    fun refresh(handler: CompletionHandler?) = complete(handler) { read(Session.channelJson(url)) }

    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelCallbackHandler?) {
        Session.run({
            Session.channelJson(url)
            ChatEngine.updateChannel(url, params.name, params.coverUrl, params.customType, params.data, null)
            read(Session.channelJson(url))
            this
        }) { ch, e -> handler?.onResult(ch, e) }
    }

    fun invite(userIds: List<String>, handler: CompletionHandler?) = complete(handler) {
        Session.channelJson(url)
        ChatEngine.addMembers(url, userIds, Session.me())
    }

    fun addOperators(userIds: List<String>, handler: CompletionHandler?) = operators(userIds, true, handler)

    fun removeOperators(userIds: List<String>, handler: CompletionHandler?) = operators(userIds, false, handler)

    private fun operators(userIds: List<String>, on: Boolean, handler: CompletionHandler?) = complete(handler) {
        if (Json.str(Session.channelJson(url), "my_role") != "operator") throw SendbirdException("Not authorized.", 400108)
        ChatEngine.setOperators(url, userIds, on)
    }

    fun hide(handler: CompletionHandler?) = complete(handler) {
        Session.channelJson(url)
        ChatEngine.hide(url, Session.me())
    }

    fun leave(handler: CompletionHandler?) = complete(handler) {
        Session.channelJson(url)
        ChatEngine.removeMembers(url, listOf(Session.me()))
    }

    fun markAsRead(handler: CompletionHandler?) = complete(handler) {
        Session.channelJson(url)
        ChatEngine.markAsRead(url, Session.me())
    }

    fun startTyping() = typing(true)

    fun endTyping() = typing(false)

    private fun typing(on: Boolean) = Session.run({ ChatEngine.typing(url, Session.me(), on) }) { _, _ -> }

    fun createMemberListQuery(params: MemberListQueryParams) = MemberListQuery(this, params)

    fun createPreviousMessageListQuery(params: PreviousMessageListQueryParams) = PreviousMessageListQuery(this, params)

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val pending = pending("MESG", params.message, params.customType, params.data)
        Session.run({
            Session.channelJson(url)
            ChatEngine.postMessage(url, Session.me(), "MESG", params.message, params.customType, params.data, pending.requestId, null, null)
                ?: throw SendbirdException("Not authorized.", 400108)
        }) { json, e -> handler?.onResult(json?.let { UserMessage(it) }, e) }
        return pending as UserMessage
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        val pending = pending("FILE", "", params.customType, params.data)
        Session.run({
            Session.channelJson(url)
            val file = Files.store(params)
            val fileUrl = file.get("url").asString
            ChatEngine.postMessage(url, Session.me(), "FILE", "", params.customType, params.data, pending.requestId, file,
                params.thumbnailSizes?.thumbnailsJson(fileUrl)) ?: throw SendbirdException("Not authorized.", 400108)
        }) { json, e -> handler?.onResult(json?.let { FileMessage(it) }, e) }
        return pending as FileMessage
    }

    private fun pending(type: String, text: String, customType: String?, data: String?): BaseMessage =
        BaseMessage.create(JsonObject().apply {
            addProperty("message_id", 0L)
            addProperty("req_id", UUID.randomUUID().toString())
            addProperty("type", type)
            addProperty("message", text)
            addProperty("custom_type", customType.orEmpty())
            addProperty("data", data.orEmpty())
            addProperty("channel_url", url)
            addProperty("channel_type", "group")
            addProperty("created_at", System.currentTimeMillis())
            com.sendbird.android.SendbirdChat.getCurrentUser()?.let { add("user", it.toJson()) }
        })!!

    private fun complete(handler: CompletionHandler?, work: () -> Unit) =
        Session.run({ work() }) { _, e -> handler?.onResult(e) }

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            Session.run({ Session.channel(Session.channelJson(channelUrl)) }) { ch, e -> handler.onResult(ch, e) }
        }

        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) {
            Session.run({
                val me = Session.me()
                val json = ChatEngine.createChannel(me, params.name, params.userIds, params.operatorUserIds, params.customType,
                    params.data, params.isSuper)
                params.coverUrl?.let { ChatEngine.updateChannel(Json.str(json, "channel_url"), null, it, null, null, null) }
                Session.channel(Session.channelJson(Json.str(json, "channel_url")))
            }) { ch, e -> handler.onResult(ch, e) }
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams) = GroupChannelListQuery(params)
    }
}

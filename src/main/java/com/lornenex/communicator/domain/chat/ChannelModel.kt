/*
 * Wraps a Sendbird group channel as a chat-list entry that can be translated and checked against
 * access policy. The companion `from` works out the type, admin rights, one-on-one and unread
 * flags from the channel and passes them through `Builder`, whose fields the constructor copies
 * once. The title, last message text and last message time are mutable, and `setLastMessage`
 * replaces all three together. Owner, alert, event, incident and poll ids are read from the
 * channel's cached metadata on each call, so they follow whatever the channel currently holds.
 */
package com.lornenex.communicator.domain.chat

import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.PolicySecurable
import com.lornenex.tamarack.model.AlertType
import com.lornenex.zitan.model.TranslateElement
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import org.joda.time.DateTime

class ChannelModel(builder: Builder) : Translatable(), PolicySecurable {
    val sourceObject: GroupChannel = builder.sourceObject
    val id = builder.id

    private var title = builder.title
    private var lastMessage = builder.lastMessage
    /**
     * The message model's update time takes precedence; the builder's `lastMessageReceivedAt` is
     * used only when there is no model or its update is null.
     */
    private var lastMessageReceivedAt: DateTime? = builder.messageModel?.update ?: builder.lastMessageReceivedAt

    private var lastMessageModel: MessageModel? = builder.messageModel

    val type: Type = builder.type
    var isAdminPrivileges: Boolean = builder.isAdminPrivileges
    val isOneOnOne: Boolean = builder.isOneOnOne
    val isFromCache: Boolean = builder.isFromCache
    val isUnread: Boolean = builder.isUnread

    /**
     * Null means the channel is not translated; `isTranslated` depends only on this field.
     */
    private var translationKey: String? = null

    override fun getTranslationKey() = translationKey

    override fun setTranslationKey(value: String?) {
        translationKey = value
    }

    override val resource: PolicyResource
        get() = PolicyResource("ChannelModel", id, this)

    override fun buildTranslationKey() = buildKey(this)

    /**
     * Pushes this channel's translation state down to the last message model, but only once this
     * channel has a key; does nothing when there is no last message.
     */
    fun cacheTranslatableChild() {
        lastMessageModel?.let {
            if (isTranslated) cache.copyStateFromParent(this, it)
        }
    }

    /**
     * Adds the title as returned by `getTitle` under the "title" key as plain text, on top of
     * whatever the base class collects.
     */
    override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
        val map = super.collectElementsForTranslation(keyPrefix)
        putElement(map, "title", getTitle(), TranslateElement.ContentTypeEnum.PLAIN)
        return map
    }

    override fun getTranslatableChildren(keyPrefix: String?): MutableMap<String, Translatable> {
        val map = mutableMapOf<String, Translatable>()
        putTranslatableChild(map, keyPrefix, lastMessageModel)
        return map
    }

    override val isTranslated: Boolean get() = translationKey != null

    /**
     * Equality and hash use only `id`, the channel URL. Two models of the same channel with
     * different content compare equal, so use `sameContents` to detect visible changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelModel) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Compares the fields a list row shows. A null argument gives false.
     */
    fun sameContents(other: ChannelModel?): Boolean {
        other ?: return false
        return id == other.id &&
                getTitle() == other.getTitle() &&
                getLastMessageForList() == other.getLastMessageForList() &&
                lastMessageReceivedAt == other.lastMessageReceivedAt &&
                isUnread == other.isUnread &&
                getRelatedAlertId() == other.getRelatedAlertId() &&
                getRelatedEventId() == other.getRelatedEventId() &&
                getRelatedIncidentId() == other.getRelatedIncidentId()
    }

    enum class Type {
        Small,
        Large
    }

    // Translated title when available, otherwise the original one
    fun getTitle(): String? = getTranslatableValue(title) ?: title

    /**
     * Text from the message model wins over the stored string.
     */
    fun getLastMessage(): String? = lastMessageModel?.getString() ?: lastMessage

    /**
     * For an admin message, uses the collapsed text with the part from the last '.' onward
     * dropped, so "Alert sent." becomes "Alert sent". Text without a dot is kept whole. Falls back
     * to `getLastMessage` for other message types or when the collapsed text is null.
     */
    fun getLastMessageForList(): String? {
        lastMessageModel?.let { model ->
            (model.baseMessage as? AdminMessage)?.let { message ->
                message.collapsedMessage(0)?.let { return it.substringBeforeLast('.', it) }
            }
        }
        return getLastMessage()
    }

    fun getLastMessageReceivedAt() = lastMessageReceivedAt

    fun getLastMessageModel() = lastMessageModel

    /**
     * True when the channel's cached metadata map is empty.
     */
    fun getNeedsFetch(): Boolean = sourceObject.cachedMetaData.isEmpty()

    /**
     * The `as String?` cast throws if the stored value is non-null and not a String; the same
     * holds for the getters below.
     */
    fun getOwnerId(): String? = sourceObject.cachedMetaData["ownerId"] as String?

    fun getRelatedAlertType(): String? = sourceObject.cachedMetaData["alertType"] as String?

    fun getRelatedAlertId(): String? = sourceObject.cachedMetaData["alertId"] as String?

    fun getRelatedAlertIsPoll(): Boolean = getRelatedAlertType() == AlertType.POLL.value

    fun getRelatedEventId(): String? = sourceObject.cachedMetaData["eventId"] as String?

    fun getRelatedIncidentId(): String? = sourceObject.cachedMetaData["incidentId"] as String?

    fun getRelatedPollOptionId(): String? = sourceObject.cachedMetaData["pollOptionId"] as String?

    fun setLastMessage(model: MessageModel, received: DateTime) {
        // The model, its text and the timestamp are replaced together so that the getters stay
        // consistent.
        lastMessageModel = model
        lastMessage = model.getString()
        lastMessageReceivedAt = received
    }

    companion object {
        fun from(
            channel: GroupChannel,
            lastMessage: BaseMessage? = channel.lastMessage,
            currentUserId: String?,
            fromCache: Boolean = false,
        ): ChannelModel {
            val lastMessageModel = lastMessage?.let { MessageModel(it) }
            val channelType = if (channel.isSuper) Type.Large else Type.Small
            // Admin if the user is an operator or the "ownerId" metadata matches the user. A null
            // `currentUserId` is compared as an empty string.
            val isAdminPrivileges = channel.myRole == Role.OPERATOR || channel.cachedMetaData["ownerId"] == (currentUserId ?: "")
            // One-on-one means a non-super channel with at most two members: two members gives
            // true, three gives false.
            val isOneOnOne = channel.memberCount <= 2 && channel.isSuper.not()
            val unread = channel.unreadMessageCount > 0

            return Builder(
                sourceObject = channel,
                id = channel.url,
                messageModel = lastMessageModel,
                type = channelType,
                isAdminPrivileges = isAdminPrivileges,
                isOneOnOne = isOneOnOne,
                isFromCache = fromCache,
                isUnread = unread,
            ).title(channel.name)
                .lastMessageReceivedAt(DateTime(channel.invitedAt))
                .build().apply {
                    // Runs after build and overwrites the message and time with the message's
                    // `createdAt`. The `invitedAt` time remains only when there is no last
                    // message.
                    lastMessage?.let { setLastMessage(MessageModel(it), DateTime(it.createdAt)) }
                }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    class Builder(
        internal var sourceObject: GroupChannel,
        internal var id: String,
        internal var messageModel: MessageModel?,
        internal var type: Type,
        internal var isAdminPrivileges: Boolean,
        internal var isOneOnOne: Boolean,
        internal var isFromCache: Boolean = false,
        internal var isUnread: Boolean = false,
    ) {
        /**
         * These start null and are set through the chained setters, or directly by code in the
         * same module.
         */
        internal var title: String? = null
        internal var lastMessage: String? = null
        internal var lastMessageReceivedAt: DateTime? = null

        fun title(title: String?) = apply { this.title = title }

        fun lastMessageReceivedAt(lastMessageReceivedAt: DateTime?) =
            apply { this.lastMessageReceivedAt = lastMessageReceivedAt }

        /**
         * The constructor copies the builder's values at this moment, so later builder changes do
         * not reach the built model.
         */
        fun build() = ChannelModel(this)
    }
}

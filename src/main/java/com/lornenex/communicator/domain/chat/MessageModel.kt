/*
 * Wraps a SendBird message as a translatable chat entry. The constructor derives the identifier,
 * display text, byte size and creation time once. Translation goes through the Translatable base:
 * collectElementsForTranslation offers the original text for translating, and getString returns
 * the translated value when one exists. Equality and hashing use only the identifier.
 */
package com.lornenex.communicator.domain.chat

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.util.AppResources
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.zitan.model.TranslateElement
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.BaseMessageCreateParams
import org.joda.time.DateTime

/** Wrapper around SendBird message entities. */
class MessageModel(message: BaseMessage) : Translatable() {

    /** Source message. */
    val sourceObject: BaseMessage = message

    /** Unique identifier. */
    val id: String
    /** Original, untranslated string. */
    val originalString: String
    /** Translation key. */
    private var translationKey: String? = null
    /** Size of original strings in bytes. */
    private val size: Int
    /** Timestamp. */
    val update: DateTime
    /** Parameters used to resend the message. */
    var retryParams: BaseMessageCreateParams? = null

    /**
     * True as soon as any translation key is set, even if getString still has no translated value
     * to return.
     */
    override val isTranslated: Boolean get() {
        return translationKey != null
    }

    init {
        val name = message.getSenderName() ?: ""
        // Goes through the companion messageText so location, image, video and file messages get a
        // label from resources instead of the raw body; a null result becomes an empty string.
        val text = messageText(message.getMessageType(), message.safeMessage, message.subType) ?: ""

        // Unconfirmed temp messages are keyed by requestId and confirmed ones by messageId, so a
        // temp message and its sent copy are not equal.
        id = if (message.isTempMessage()) { message.requestId } else { message.messageId.toString() }
        originalString = text
        // Counts the bytes of the text plus the sender name; for example "hé" (3 bytes) and "Al"
        // (2 bytes) give 5.
        size = text.toByteArray().size + name.toByteArray().size
        update = DateTime(message.createdAt)
    }

    override fun getTranslationKey() = translationKey

    override fun setTranslationKey(value: String?) {
        translationKey = value
    }

    override fun buildTranslationKey(): String {
        return Translatable.buildKey(this)
    }

    override fun collectElementsForTranslation(keyPrefix: String?): MutableMap<String, TranslateElement> {
        // Keeps the base class's elements and adds the original text as plain content under the
        // key "string".
        val elements = super.collectElementsForTranslation(keyPrefix)

        putElement(elements, "string", originalString, TranslateElement.ContentTypeEnum.PLAIN)
        return elements
    }

    /**
     * Allow equality checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageModel) return false

        return id == other.id
    }

    /**
     * Allow unique keys.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Return the associated string.
     */
    fun getString(): String {
        // Falls back to the untranslated text when no translated value is found.
        return getTranslatableValue(originalString) ?: originalString
    }

    companion object {
        /**
         * Calculate the display text.
         */
        fun messageText(baseMessage: BaseMessage): String? {
            return messageText(baseMessage.getMessageType(), baseMessage.safeMessage, baseMessage.subType)
        }

        /**
         * Calculate the display text from portions.
         */
        fun messageText(messageType: String?, message: String?, subType: String? = null): String? {
            var text = message

            // Check for non-text messages.
            when (messageType) {
                // User message.
                "MESG" -> {
                    // Check for generated attachment text.
                    if (subType?.contains("location", ignoreCase = true) == true) {
                        text = AppResources.getString(R.string.attachment_location)
                    }
                }
                // File message.
                "FILE" -> {
                    // Every FILE message shows a label; image is checked before video, and
                    // anything else gets the generic file label.
                    text = if (MediaUtil.isImage(subType)) {
                        AppResources.getString(R.string.attachment_image)
                    } else if (MediaUtil.isVideo(subType)) {
                        AppResources.getString(R.string.attachment_video)
                    } else {
                        AppResources.getString(R.string.attachment_file)
                    }
                }
            }

            // Other types, and MESG messages without a location subtype, return the message body
            // unchanged, which may be null.
            return text
        }
    }
}

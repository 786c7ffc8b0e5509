/*
 * Caches a chat channel and its most recent messages in a data file kept per user and channel, one
 * Base64 record per line, with the channel on the first line and messages after it. save builds
 * the whole text in memory and writes it only when its MD5 differs from the hash stored in a
 * companion file. Failures are logged and never thrown. loadChannel and loadMessages read the same
 * file back through SendbirdWrapper and return null or an empty list when it is absent or
 * unreadable, so a missing cache looks like an empty one.
 */
package com.lornenex.communicator.data

import android.app.Application
import android.content.Context
import android.util.Base64
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.md5hash
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min

/**
 *  Manages incremental channel save to file feature
 */
class MessagesStore constructor(
        application: Application,
        private val sendbird: SendbirdWrapper
) {

    private val appContext: Context = application

    @Suppress("BlockingMethodInNonBlockingContext")
    fun loadChannel(userId: String, channelId: String): ChannelModel? {
        try {
            val datafile = datafile(appContext, userId, channelId)
            // Only the first line, the channel record, is read; an empty file yields null.
            val line = datafile.bufferedReader().use { it.readLine() } ?: return null
            val data = Base64.decode(line, Base64.NO_WRAP)
            val c = sendbird.buildChannel(data) ?: return null
            return ChannelModel.from(c, currentUserId = userId, fromCache = true)
        } catch (ex: Exception) {
            // A missing file only means nothing was cached yet, so it is not logged.
            if (ex !is FileNotFoundException) {
                logger.w("loadChannel error", ex)
            }
        }
        return null
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun loadMessages(userId: String, channelId: String): List<MessageModel> {
        val channels = mutableListOf<MessageModel>()
        try {
            val datafile = datafile(appContext, userId, channelId)
            val buffer = ChannelsStore.loadFromFile(datafile)
            // Trailing empty strings from a final newline are dropped, e.g. "a\nb\n" gives two
            // lines, not three.
            val lines = buffer.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // the first line holds the channel, messages follow
            for (i in 1 until lines.size) {
                val data = Base64.decode(lines[i], Base64.NO_WRAP)
                val message = sendbird.buildMessage(data)
                // Records that cannot be rebuilt or carry messageId 0 are skipped, matching
                // appendModel, which never writes id 0.
                if (message == null || message.messageId == 0L) continue
                channels.add(MessageModel(message))
            }
        } catch (ex: Exception) {
            if (ex !is FileNotFoundException) {
                logger.w("loadMessages error", ex)
            }
        }
        logger.d("loaded: ${channels.size}")
        return channels
    }

    fun save(channel: ChannelModel, messages: List<MessageModel>, userId: String) {
        try {
            val buffer = StringBuilder()
            ChannelsStore.appendModel(buffer, channel)
            // The cap counts input messages before zero-id ones are skipped, so 150 messages with
            // 5 zero-id entries among the first 100 write 95 records.
            val maxi = min(messages.size, MAX_CACHED)
            for (i in 0 until maxi) appendModel(buffer, messages[i])
            val str = buffer.toString()
            val hash = str.md5hash()
            val hashfile = hashFile(appContext, userId, channel.id)
            val datafile = datafile(appContext, userId, channel.id)
            // A missing or unreadable hash file counts as a mismatch, so the data is rewritten.
            if (try { hash == ChannelsStore.loadFromFile(hashfile) } catch (ignored: IOException) { false }) {
                logger.d("save not necessary: $hash")
                return
            }
            // The hash is only updated after the data write returns without throwing.
            ChannelsStore.saveToFile(datafile, str)
            ChannelsStore.saveToFile(hashfile, hash)
            logger.d("saved: ${messages.size}")
        } catch (ex: Exception) {
            logger.w("save error", ex)
        }
    }

    companion object {
        private const val MAX_CACHED = 100

        private val logger = AppLogger.get(this)

        fun hashFile(appContext: Context, userId: String, channelId: String): File {
            return ChannelsStore.cacheFile(appContext, userId, channelId, "hash")
        }

        fun datafile(appContext: Context, userId: String, channelId: String): File {
            return ChannelsStore.cacheFile(appContext, userId, channelId, "data")
        }

        fun appendModel(sb: StringBuilder, model: MessageModel) {
            val b = model.baseMessage ?: return
            if (b.messageId == 0L) return
            // The separator goes only between records, so this method never adds a leading or
            // trailing blank line.
            if (sb.isNotEmpty()) sb.append("\n")
            sb.append(Base64.encodeToString(b.serialize(), Base64.NO_WRAP))
        }
    }
}

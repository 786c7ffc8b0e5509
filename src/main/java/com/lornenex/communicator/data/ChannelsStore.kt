/*
 * Caches up to 100 chat channels per user as Base64 lines in a file under the app cache directory,
 * and rebuilds them through SendbirdWrapper when loaded. save serializes each model's group
 * channel, hashes the text with MD5 and skips writing when the hash matches the stored hash file.
 * load reads the same file back and marks each rebuilt model as coming from the cache. Both files
 * are named from an MD5 of the user id plus a fixed key, so each user gets separate files.
 */
package com.lornenex.communicator.data

import android.app.Application
import android.content.Context
import android.util.Base64
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.domain.chat.setLastMessageExt
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.md5hash
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min

class ChannelsStore(
    application: Application,
    private val sendBird: SendbirdWrapper
) {

    private val appContext: Context = application

    fun load(userId: String): List<ChannelModel> {
        val result = mutableListOf<ChannelModel>()
        try {
            // Each non-empty line holds one serialized channel. Any exception ends the loop early,
            // but channels already added to result are still returned.
            loadFromFile(datafile(appContext, userId))
                .split("\n".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .forEach { line ->
                    val bytes = Base64.decode(line, Base64.NO_WRAP)
                    // A null from buildChannel drops just that line and does not stop the loop.
                    val channel = sendBird.buildChannel(bytes)
                    channel?.also {
                        result.add(ChannelModel.from(it, currentUserId = userId, fromCache = true))
                    }
                }
        } catch (e: Exception) {
            // A missing file only means nothing has been cached yet for this user, so it is not
            // logged.
            if (e !is FileNotFoundException) {
                logger.w("load error", e)
            }
        }
        logger.d("loaded: ${result.size}")
        return result
    }

    fun save(channels: List<ChannelModel>, userId: String) {
        try {
            val sb = StringBuilder()
            // Only the first 100 channels are kept. For example, a list of 150 saves indices 0 to
            // 99.
            val n = min(channels.size, MAX_CACHED)
            (0 until n).forEach { i ->
                appendModel(sb, channels[i])
            }
            val data = sb.toString()
            val hash = data.md5hash()

            val hashFile = hashFile(appContext, userId)
            val dataFile = datafile(appContext, userId)
            try {
                // An identical hash means the file already holds this exact text, so the disk
                // write is skipped.
                if (hash == loadFromFile(hashFile)) {
                    logger.d("save not necessary: $hash")
                    return
                }
            } catch (e: IOException) {
                // no stored hash yet, save anyway
            }
            // The data is written before the hash. If the data write throws, the old hash stays,
            // and the next save compares against it and writes again.
            saveToFile(dataFile, data)
            saveToFile(hashFile, hash)
            logger.d("saved: ${channels.size}")
        } catch (e: Exception) {
            logger.w("save error", e)
        }
    }

    companion object {
        private val logger = AppLogger.get(this)
        private const val MAX_CACHED = 100

        fun appendModel(sb: StringBuilder, model: ChannelModel) {
            // Models without a group channel add nothing to the output.
            val channel = model.groupChannel ?: return
            var lastMessage = channel.lastMessage
            if (lastMessage == null) {
                // When the channel has no last message, the model's own last message model is used
                // instead.
                lastMessage = model.getLastMessageModel()?.baseMessage
            }
            channel.setLastMessageExt(lastMessage)
            // A newline goes only between entries, so load's split yields exactly one line per
            // channel.
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
            val bytes = channel.serialize()
            val s = Base64.encodeToString(bytes, Base64.NO_WRAP)
            sb.append(s)
        }

        fun cacheDir(appContext: Context): File {
            val cache = File(appContext.cacheDir, "sendbird")
            cache.mkdirs()
            return cache
        }

        fun cacheFile(
            appContext: Context, userId: String, id: String, ext: String
        ): File {
            // For example, user "u1" gets md5("u1 channel list") with ".data" or ".hash" appended,
            // so both files share one base name.
            val name = "$userId $id".md5hash()
            return File(cacheDir(appContext), "$name.$ext")
        }

        fun datafile(appContext: Context, userId: String): File {
            return cacheFile(appContext, userId, "channel list", "data")
        }

        fun hashFile(appContext: Context, userId: String): File {
            return cacheFile(appContext, userId, "channel list", "hash")
        }

        @Throws(IOException::class)
        fun loadFromFile(file: File): String {
            return file.readText()
        }

        @Throws(IOException::class)
        fun saveToFile(file: File, data: String) {
            // The full text goes to a temp file first and is then renamed onto the target. A
            // failed rename throws, and save's outer catch logs it.
            val tempFile = File.createTempFile("sendbird", "temp")
            tempFile.writeText(data)
            if (!tempFile.renameTo(file)) {
                throw IOException("Error to rename file to ${file.absolutePath}")
            }
        }
    }

}

/*
 * Helpers for reading, finding and deleting files, and for formatting sizes and rewinding streams.
 * getFileBytes is the main path for reading. It reads file, content and resource URIs through the
 * content resolver. It downloads http(s) URIs through a New Relic–instrumented OkHttp call. Any
 * failure is logged and returned as null. The directory helpers search, purge or delete, and they
 * log failures without stopping.
 */
package com.lornenex.core.utility

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.text.DecimalFormat
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * getFileBytes reads these schemes locally instead of downloading them.
 */
fun Uri.isAndroidContent(): Boolean = "file" == scheme || "content" == scheme || "android.resource" == scheme

fun Uri.isHttp(): Boolean = "http" == scheme || "https" == scheme

object FileHelper {

    const val DEFAULT_LANGUAGE = "en"
    const val DEFAULT_LOCALE = "en_US"

    const val SCHEME_HTTP = "http"
    const val SCHEME_HTTPS = "https"

    private val logger = AppLogger[FileHelper::class.java]

    @JvmOverloads
    fun findDirectory(dir: File, searchDir: String?, ignoreCase: Boolean = false): File? {
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach {
                if (it.isDirectory && searchDir.equals(it.name, ignoreCase)) {
                    return it
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    private fun downloadFile(client: OkHttpClient, uri: Uri): ByteArray {
        // The request is built and the call is made through the New Relic OkHttp wrapper, so the
        // traffic is instrumented.
        val request =
            OkHttp3Instrumentation.build(Request.Builder().url(uri.toString()))

        val response: Response =
            OkHttp3Instrumentation.newCall(client, request).execute()
        // A non-2xx response is closed before the throw so its connection is released.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("failed to download file: " + response.code + " " + response.message)
        }

        // bytes() reads the whole body into memory and closes it; a missing body is reported as an
        // IOException.
        return response.body?.bytes() ?: throw IOException("null response body")
    }

    fun closeInputStream(dataIS: InputStream?) {
        if (dataIS != null) {
            try {
                dataIS.close()
            } catch (e: IOException) {
                logger.w("closeInputStream", e)
            }
        }
    }

    fun findFile(dir: File, searchFile: String, ignoreCase: Boolean): File? {
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach {
                // Matches regular files only, using the same search order and null results as
                // findDirectory.
                if (it.isFile && searchFile.equals(it.name, ignoreCase)) {
                    return it
                }
            }
        }
        return null
    }

    fun getFileBytes(context: Context, client: OkHttpClient?, uri: Uri): ByteArray? {
        return try {
            // An http(s) URI is downloaded only when a client is given. Any other scheme, or
            // http(s) without a client, yields null.
            if (!uri.isAndroidContent()) {
                if (uri.isHttp() && client != null) downloadFile(client, uri) else null
            } else {
                // A null stream from openInputStream makes the result null. The buffer starts at
                // the larger of 8192 bytes and available(), and grows as needed.
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    ByteArrayOutputStream(Math.max(8192, stream.available()))
                        .also {
                            stream.copyTo(it)
                        }
                        .toByteArray()
                }
            }
        } catch (e: Throwable) {
            logger.w("attachment error", e)
            null
        }
    }

    fun getFileSizeFromLength(size: Double?): String {
        // Null or zero gives an empty string.
        if (size == null || size == 0.0) return ""
        val df = DecimalFormat("0.00")
        val sizeKb = 1024.0f
        val sizeMb = sizeKb * sizeKb
        val sizeGb = sizeMb * sizeKb
        // The thresholds are 1024, 1048576 and 1073741824. For example, 1536.0 gives 1536/1024 =
        // "1.50 K", and 512.0 gives "512.0 Bytes". A gigabyte or more gives an empty string.
        return when {
            size < sizeKb -> "$size Bytes"
            size < sizeMb -> df.format(size / sizeKb) + " K"
            size < sizeGb -> df.format(size / sizeMb) + " M"
            else -> ""
        }
    }

    @SuppressLint("WrongConstant")
    fun grantPersistablePermission(uri: Uri?, context: Context, intent: Intent) {
        // Keeps only the intent's read and write grant bits, the flags
        // takePersistableUriPermission accepts.
        val takeFlags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            // uri must be non-null: the NullPointerException from !! is not caught here.
            context.contentResolver.takePersistableUriPermission(uri!!, takeFlags)
        } catch (e: SecurityException) {
            logger.w("Failed to grant persistable permission", e)
        }
    }

    fun isAndroidContent(uri: Uri): Boolean = uri.isAndroidContent()

    fun isHttp(uri: Uri): Boolean = uri.isHttp()

    @SuppressLint("UsableSpace")
    fun isStorageLow(context: Context): Boolean {
        val cacheDir = context.cacheDir
        // True when usable space is at most 10 percent of the total. For example, 5 GB free of 64
        // GB gives 500/64 = 7 by integer division, so the result is true.
        return cacheDir.usableSpace * 100 / cacheDir.totalSpace <= 10
    }

    fun purgeDirectory(dir: File?) {
        // Children are deleted depth first, so each directory is empty before its own delete.
        // Failed deletes are logged and the walk continues; dir itself is deleted last.
        if (dir != null && dir.exists()) {
            dir.listFiles()?.forEach {
                if (it.isDirectory) {
                    purgeDirectory(it)
                }
                if (!it.delete()) {
                    logger.d("purgeDirectory failed for ${it.name}")
                }
            }
            if (!dir.delete()) {
                logger.d("purgeDirectory failed for ${dir.name}")
            }
        }
    }

    interface FileApi {
        @GET
        fun filesDownloadFileByUrl(@Url uri: String): Single<ResponseBody>
    }

    fun resetInputStream(dataIS: InputStream?) {
        if (dataIS != null) {
            try {
                // File streams rewind by setting the channel position to 0. Other streams use
                // reset(), which goes back to the last mark; when marking is unsupported or no
                // mark exists, the IOException is logged.
                if (dataIS is FileInputStream) {
                    dataIS.channel.position(0)
                } else {
                    dataIS.reset()
                }
            } catch (e: IOException) {
                logger.w("resetInputStream", e)
            }
        }
    }

    /**
     * Returns null when the file is absent or deleted. Otherwise it returns what Files.delete
     * threw, for example when a directory is not empty.
     */
    fun tryDeleteFile(file: File) : Exception? {
        var err : Exception? = null
        if (file.exists()) {
            try {
                Files.delete(file.toPath())
            } catch(e: Exception) {
                err = e
                logger.w("tryDeleteFile error - path=${file.absolutePath}", e)
            }
        }
        return err
    }
}

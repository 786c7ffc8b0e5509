/*
 * Opens a URI in another app through an ACTION_VIEW intent. When no app resolves the URI and
 * FileHelper reports it as HTTP, it downloads the URI into the app cache first. download fetches
 * the body through a Retrofit service built on the lazily created client. The body goes to
 * saveBody on success and to onDownloadFailed on error, and each of these ends by invoking the
 * matching optional callback. After a successful download, openUri calls itself again with a
 * FileProvider content URI for the cached copy.
 */
package com.lornenex.communicator.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.ToastHelper

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream

import kotlin.io.copyTo

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

object OpenHelper {

    private val logger = AppLogger.get(this)

    interface FileApi {

        @GET
        fun filesDownloadFileByUrl(
            @Url uri: String,
        ): Single<ResponseBody>
    }

    // Downloads use absolute URLs, so the base URL is only a placeholder
    private val client by lazy {
        ApiClient(
            "http://localhost",
        )
    }

    /**
     * Streams the body into targetFile, and use closes both streams. Any exception while writing
     * runs the failure callback instead of the success one.
     */
    private fun saveBody(
        fileLabel: String,
        successCallback: (() -> Unit)?,
        failureCallback: (() -> Unit)?,
        targetFile: String,
        body: ResponseBody,
    ) {
        try {
            body.byteStream().use { input ->
                FileOutputStream(File(targetFile)).use { output ->
                    input.copyTo(output)
                }
            }
            logger.d("downloaded file successfully: $fileLabel")
            successCallback?.invoke()
        } catch (e: Exception) {
            logger.w("failed to save file: $fileLabel", e)
            failureCallback?.invoke()
        }
    }

    private fun onDownloadFailed(
        fileLabel: String,
        failureCallback: (() -> Unit)?,
        e: Throwable,
    ) {
        logger.w("failed to download file: $fileLabel", e)
        failureCallback?.invoke()
    }

    /**
     * The url doubles as the log label in both handlers. The returned Disposable lets callers
     * cancel the download; openUri ignores it.
     */
    fun download(
        url: String,
        path: String,
        success: (() -> Unit)?,
        failed: (() -> Unit)?,
    ): Disposable {
        val api = client.createService(FileApi::class.java)
        val rxScheduler = RxScheduler()
        return api.filesDownloadFileByUrl(url)
            .compose(rxScheduler.singleIo())
            .subscribe(
                { body -> saveBody(url, success, failed, path, body) },
                { onDownloadFailed(url, failed, it) },
            )
    }

    /**
     * The authority is the package id plus ".fileprovider" and must match the provider the app
     * declares. FileProvider rejects files outside that provider's configured roots.
     */
    fun getContentUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            "${AppConfig.getPackageId()}.fileprovider",
            file,
        )
    }

    /**
     * Does nothing on a null context or uri. fileName, when given, overrides the URI's last path
     * segment as the cache file name.
     */
    fun openUri(context: Context?, uri: Uri?, mimeType: String?, fileName: String? = null) {
        if (context == null) return
        if (uri == null) return

        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Lets the receiving app read content URIs such as the FileProvider one passed on the
            // retry.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (mimeType != null) {
                setDataAndTypeAndNormalize(uri, mimeType)
            }
        }

        // Checking for a resolving activity first avoids the ActivityNotFoundException that
        // startActivity throws when no app matches.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else if (FileHelper.isHttp(uri)) {
            // No app handles the remote URI, so download it to the cache and open the local copy
            val lastSegment = fileName ?: uri.lastPathSegment.toString()
            val tempFile = File(context.cacheDir, lastSegment)
            // Rejects names that escape the cache. For example, fileName "../x" canonicalizes to a
            // sibling of the cache directory.
            if (!isInsideDir(context.cacheDir, tempFile)) {
                toastNoAppsAvailable(context)
                return
            }

            ToastHelper.showToast(context, R.string.downloading, Toast.LENGTH_SHORT)
            download(
                uri.toString(),
                tempFile.absolutePath,
                {
                    // Retries with a content URI, since the cached file is private to this app.
                    openUri(context, getContentUri(context, tempFile), mimeType, fileName)
                },
                {
                    toastNoAppsAvailable(context)
                }
            )
        } else {
            toastNoAppsAvailable(context)
        }
    }

    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalFile
        val target = file.canonicalFile
        // The separator suffix rejects the directory itself and look-alike siblings such as
        // "cache2" for base "cache".
        return target.path.startsWith(base.path + File.separator)
    }

    fun toastNoAppsAvailable(context: Context) {
        ToastHelper.showToast(context, com.lornenex.core.R.string.no_apps_available)
    }
}

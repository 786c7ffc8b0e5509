package com.lornenex.communicator.ui.chat.messagetypes

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.util.MediaInfo
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.R
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ToastHelper
import com.lornenex.tamarack.model.FileDetails
import com.sendbird.android.message.ThumbnailSize
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * handler for the various message attachment types
 */
abstract class AttachmentHelper(
    val id: Int,
    fragment: Fragment,
    var listener: Listener?,
    val requestedPermissions: List<String> = emptyList(),
    val permissionsCode: Int = id * 2,
    val actionCode: Int = id * 3,
) {
    private val fragmentRef = WeakReference(fragment)
    val fragment: Fragment?
        get() = fragmentRef.get()
    var resultData: Intent? = null

    // most of the time we require all permissions that were passed in
    var requireAllPermissions = true

    /**
     * AndroidX requires result registration before the fragment is started, so this helper must be
     * constructed while the fragment is being created.
     */
    val resultPermissions: ActivityResultLauncher<Array<String>> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // handle the response on the UI thread
        onPermissionsResult(permissionsCode, result.keys.toTypedArray(), intArrayOf())
    }

    val resultAction: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // handle the response on the UI thread
        onActionResult(actionCode, result.resultCode, result.data)
    }

    /**
     * the UI thread from the fragment
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * cleanup callback references
     */
    open fun clear() {
        listener = null
        fragmentRef.clear()
    }

    /**
     * are we set up to handle this permissions result?
     */
    open fun canRespondToPermissionsResult(requestCode: Int): Boolean = requestCode == permissionsCode

    /**
     * are we set up to handle this action result?
     */
    open fun canRespondToActionResult(requestCode: Int): Boolean = requestCode == actionCode

    /**
     * compose the message parameters based on calling specialization and composeMessage
     */
    open fun requestSend(): Boolean {
        if (listener == null) return false
        val activity = activity ?: return false

        // Returns true as handled; onPermissionsResult calls requestSend again once the
        // permissions are granted.
        if (!hasPermissions()) {
            requestPermissions()
            return true
        }

        // If composeMessage gives nothing and no action result is pending, the picker is launched.
        // A returned result suppresses a relaunch. resultData is reset after every attempt, so
        // each result is used once.
        handler.post {
            val messageParams = composeMessage()
            if (messageParams != null) {
                listener?.sendMessage(messageParams, null)
            } else if (resultData == null) {
                launchAction()
            }
            resultData = null
        }
        return true
    }

    /**
     * check if we have enough permissions to proceed
     */
    fun hasPermissions(vararg permissions: String = requestedPermissions.toTypedArray()): Boolean {
        val activity = activity ?: return false

        val permissionList = permissions.toMutableList().filterNot { permissionString ->
            permissionString.isEmpty()
        }.toMutableList()

        // After blank entries are dropped, an empty list means nothing is required.
        if (permissionList.isEmpty()) return true

        // Check for permission to write to external storage
        if (permissionList.size == 1
            && permissionList.first() == permission.WRITE_EXTERNAL_STORAGE
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            // we don't need to write to external storage for Q+
            return true
        }

        // When all are required, one denial fails the check; otherwise one grant is enough.
        if (requireAllPermissions) {
            // all permissions on the list must be set
            if (permissionList.isNotEmpty()) {
                permissionList.forEach {
                    if (ContextCompat.checkSelfPermission(activity, it)
                        != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
        } else if (permissionList.isEmpty()) {
            return false
        } else {
            // only 1 permission needs to be granted
            return permissionList.any {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }
        }
        return true
    }

    /**
     * check for and request appropriate permissions before hand
     */
    fun requestPermissions(
        requestCode: Int? = permissionsCode,
        permissions: List<String> = requestedPermissions,
    ) {
        requestCode?.let {
            activity ?: return
            resultPermissions.launch(permissions.toTypedArray())
        }
    }

    /**
     * send intent for action such as image capture or file selection
     */
    open fun launchAction(
        intent: Intent? = createIntent(),
        requestCode: Int? = actionCode,
    ) {
        val activity = activity ?: return
        requestCode?.let {
            intent?.let {
                handler.post {
                    // With no app able to handle the intent, a toast is shown instead of
                    // launching.
                    when (intent.resolveActivity(activity.packageManager)) {
                        null -> ToastHelper.showToast(activity, R.string.no_apps_available)
                        else -> resultAction.launch(intent)
                    }
                }
            }
        }
    }

    open fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        val activity = activity ?: return
        if (!canRespondToPermissionsResult(requestCode)) return

        if (hasPermissions()) {
            requestSend()
        } else {
            ToastHelper.showToast(activity, com.lornenex.communicator.R.string.permission_denied_title, 0)
        }
    }

    open fun onActionResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (!canRespondToActionResult(requestCode)) return false
        // resultCode == RESULT_OK
        if (resultCode != Activity.RESULT_OK) return true
        // An empty Intent stands in for missing data so resultData is non-null, marking that the
        // action returned.
        resultData = data ?: Intent()
        requestSend()
        return true
    }

    /**
     * attach whatever is necessary to the intent param
     */
    abstract fun createIntent(): Intent?

    /**
     * get the message params for sending directly
     */
    abstract fun composeMessage(): BaseMessageCreateParams?

    /**
     * get the activity reference, typically cast by you
     */
    val activity: BaseActivity?
        get() = fragment?.activity as? BaseActivity

    /**
     * base listener type for callbacks from the original caller
     */
    interface Listener {
        fun sendMessage(
            params: BaseMessageCreateParams,
            failedRequestId: String?,
        )

        /**
         * tell listener to indicate sending actions are blocked
         */
        fun onAttachmentBusy(busy: Boolean)
    }

    /**
     * helpers
     */
    @Throws(IOException::class)
    fun composeFileParams(file: File): FileMessageCreateParams? {
        // A missing or empty file throws, while a file over the size limit returns null after a
        // toast.
        if (!file.exists() || file.length() == 0L) throw FileNotFoundException("media file does not exist")
        return when {
            checkFileSize(activity, file) -> createParamsForFile(file)
            else -> null
        }
    }

    companion object {
        // List standard user generated media attachments user can choose from - using the ID as an index
        const val CAMERA_IMAGE_ID = 2001
        const val CAMERA_VIDEO_ID = 2002
        const val GALLERY_ID = 2003
        const val STORAGE_ID = 2004
        const val LOCATION_ID = 2005

        const val THUMB_SIZE = 320
        private val logger: AppLogger = AppLogger.get(AttachmentHelper)

        /**
         * check if file size is valid and make params for it
         */
        fun checkFileSize(context: Context?, file: File): Boolean {
            return checkFileSize(context, file.name, file.length(), MediaUtil.getMimeType(file.absolutePath))
        }
        fun checkFileSize(context: Context?, fileDetails: FileDetails): Boolean {
            // An unknown length counts as 0 bytes and so passes the size check.
            return checkFileSize(context, fileDetails.fileName, fileDetails.length?.toLong() ?: 0L, fileDetails.contentType)
        }

        fun checkFileSize(context: Context?, mediaInfo: MediaInfo): Boolean {
            return checkFileSize(context, mediaInfo.name, mediaInfo.size ?: 0L, mediaInfo.mime)
        }
        fun checkFileSize(context: Context?, fileName: String?, fileSize: Long, mimeType: String?): Boolean {
            if (context != null) {
                // 1048576 bytes is 1 MiB, so 5242880 bytes logs as 5.0MB.
                logger.d("attachment file: name=$fileName size=${fileSize / 1048576f}MB")
                val isVideo = mimeType?.startsWith("video") == true
                // The limit is 25 MiB (26214400 bytes) for video and 10 MiB (10485760 bytes)
                // otherwise; a size exactly at the limit passes.
                val sMax = if (isVideo) 25 else 10
                val maxBytes = sMax * 1048576
                when {
                    fileSize > maxBytes -> {
                        logger.e("composeFileParams error - max file size exceeded - file=$fileName size=$fileSize")
                        ToastHelper.showToast(context, context.getString(com.lornenex.communicator.R.string.attach_file_too_big, sMax.toString()))
                        return false
                    }
                    else -> return true
                }
            }
            // Without a context the file is always rejected and no toast is shown.
            return false
        }

        /**
         * create params for File
         */
        fun createParamsForFile(file: File, mime: String? = null): FileMessageCreateParams? =
            FileMessageCreateParams(file).also { params ->
                params.fileName = file.name
                params.fileSize = file.length().toInt()
                params.mimeType = mime ?: MediaUtil.getMimeType(file.absolutePath)
                params.thumbnailSizes = thumbSizes(params.mimeType)
            }

        private fun thumbSizes(mime: String?): List<ThumbnailSize>? =
            if (mime?.startsWith("image") == true || mime?.startsWith("video") == true) {
                // Images and videos get a single 320x320 thumbnail; other types get none.
                listOf(ThumbnailSize(THUMB_SIZE, THUMB_SIZE))
            } else {
                null
            }

        /**
         * create params for mediaInfo
         */
        fun createParamsForMediaInfo(info: MediaInfo, path: String): FileMessageCreateParams? =
            FileMessageCreateParams(File(path)).also { params->
                info.also { mediaInfo ->
                    params.fileName = mediaInfo.name ?: File(path).name
                    // The size from mediaInfo takes precedence over the file's length on disk.
                    params.fileSize = mediaInfo.size?.toInt() ?: File(path).length().toInt()
                    params.mimeType = mediaInfo.mime ?: MediaUtil.getMimeType(path)
                    params.thumbnailSizes = thumbSizes(params.mimeType)
                }
            }

        /**
         * create params for url instead of a file
         */
        fun createParamsForUrl(
            url: String,
            mime: String,
        ): FileMessageCreateParams =
            FileMessageCreateParams(url).also { params ->
                params.mimeType = mime
                params.thumbnailSizes = thumbSizes(params.mimeType)
            }
    }
}

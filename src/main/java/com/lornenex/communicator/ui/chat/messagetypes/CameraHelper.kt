/*
 * Captures a photo or video with the system camera and turns the captured file into message
 * params. createIntent delegates to createCameraIntent, which creates the target file, stores it
 * in mediaFileRef and points EXTRA_OUTPUT at a content URI for it, so the reference is set before
 * the camera app runs. After a result arrives, requestSend registers the file with the media
 * scanner and may compress a still image, swapping the reference to the compressed copy before
 * deferring to the base implementation. composeMessage reads whatever file the reference holds at
 * that moment, together with the inherited resultData and activity.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.fragment.app.Fragment

import com.lornenex.communicator.R
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.OpenHelper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ToastHelper
import com.sendbird.android.params.BaseMessageCreateParams

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Produces
 * [BaseMessageCreateParams][com.sendbird.android.params.BaseMessageCreateParams] objects
 *
 * for [ACTION_IMAGE_CAPTURE][android.provider.MediaStore.ACTION_IMAGE_CAPTURE] or
 * [ACTION_VIDEO_CAPTURE][android.provider.MediaStore.ACTION_VIDEO_CAPTURE] Intents.
 *
 * This helper requests [WRITE_EXTERNAL_STORAGE][android.Manifest.permission.WRITE_EXTERNAL_STORAGE].
 *
 * @param fragment Required to support [startActivityForResult].
 * @param listener Handler for attachment results and errors.
 */
class CameraHelper(
    fragment: Fragment,
    listener: AttachmentHelper.Listener,
    private val typeId: Int
) : AttachmentHelper(
    id = typeId,
    fragment = fragment,
    listener = listener,
    requestedPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
) {
    /**
     * Any typeId other than CAMERA_IMAGE_ID is treated as video, which picks the video error
     * strings, the video file and the recording limits.
     */
    private val isImage: Boolean get() = typeId == AttachmentHelper.CAMERA_IMAGE_ID

    // Internal state for the product of an Intent
    private val mediaFileRef = AtomicReference<File?>(null)

    /**
     * Returns null when there is no result, no stored file or no activity, without showing
     * anything to the user.
     */
    override fun composeMessage(): BaseMessageCreateParams? {
        val resultData = this.resultData ?: return null
        val mediaFile = this.mediaFileRef.get() ?: return null
        val activity = this.activity ?: return null

        val errorResId =
            if (isImage) R.string.camera_sender_not_found else R.string.video_sender_not_found

        // A missing file is thrown as FileNotFoundException, a subclass of IOException, so it goes
        // through the same log and toast path below as a read failure and yields null.
        return try {
            if (mediaFile.exists()) composeFileParams(mediaFile)
            else throw FileNotFoundException("media file does not exist")
        } catch (e: IOException) {
            logger.e("composeMessage error", e)
            ToastHelper.showToast(activity, errorResId)
            null
        }
    }

    /**
     * Besides building the Intent, this overwrites mediaFileRef with a freshly created file, so
     * each capture writes to a new target.
     */
    override fun createIntent(): Intent? {
        val activity = this.activity ?: return null
        return createCameraIntent(activity, mediaFileRef, isImage)
    }

    /**
     * Every branch ends in super.requestSend(); this override only adds scanning and optional
     * compression when a result and a file exist.
     */
    override fun requestSend(): Boolean {
        // Use default implementation if there are no results to handle
        if (resultData == null) return super.requestSend()
        // Use default implementation if there is no media file or activity
        val mediaFile = this.mediaFileRef.get() ?: return super.requestSend()
        val activity = this.activity ?: return super.requestSend()
        val mediaUri = Uri.fromFile(mediaFile)
        val mediaType = MediaUtil.getMimeType(activity, mediaUri)
        // Let the media scanner pick up the new file
        MediaUtil.scanMediaFile(activity, mediaFile, mediaType)

        // This is true for any type MediaUtil.isImage accepts except GIF, so a PNG counts as well.
        val isJpeg = MediaUtil.isImage(mediaType) && !MediaUtil.isGifImage(mediaType)

        // Only captured still images other than GIFs are compressed
        val needsCompression = isImage && isJpeg

        // Compression writes to a new temp file, and the reference moves there only when
        // compressImage reports success. If openInputStream returns null or compression fails, the
        // original capture is sent.
        if (needsCompression) {
            val compressedFile = MediaUtil.createTempFile(activity, mediaType)
            val contentResolver = activity.contentResolver

            contentResolver.openInputStream(mediaUri)?.use { inputStream ->
                val compressed = MediaUtil.compressImage(inputStream, compressedFile)
                if (compressed) {
                    this.mediaFileRef.set(compressedFile)
                }
            }
        }

        return super.requestSend()
    }

    companion object {
        private val logger = AppLogger.get(CameraHelper::class.java)

        private const val VIDEO_QUALITY_LOW = 0
        /**
         * 25 * 1024 * 1024 = 26,214,400 bytes.
         */
        private const val VIDEO_SIZE_LIMIT = 25 * 1024 * 1024 // 25 MB
        private const val VIDEO_DURATION_LIMIT = 30 // seconds

        /**
         * The reference is set only after the file and its content URI were both obtained, so a
         * failure leaves it holding its previous value.
         */
        fun createCameraIntent(
            context: Context,
            mediaFileRef: AtomicReference<File?>,
            isImage: Boolean
        ): Intent? {
            return try {
                val mediaFile =
                    if (isImage) MediaUtil.createImageFile(context)
                    else MediaUtil.createVideoFile(context)
                val mediaType =
                    if (isImage) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE
                val fileUri = OpenHelper.getContentUri(context, mediaFile)

                mediaFileRef.set(mediaFile)

                Intent(mediaType)
                    .putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    .also { cameraIntent ->
                        // Apply limits if recording video
                        if (!isImage) {
                            cameraIntent.putExtra(
                                MediaStore.EXTRA_VIDEO_QUALITY,
                                VIDEO_QUALITY_LOW
                            )
                            cameraIntent.putExtra(
                                MediaStore.EXTRA_DURATION_LIMIT,
                                VIDEO_DURATION_LIMIT
                            )
                            // EXTRA_SIZE_LIMIT is read as a long, hence the conversion from the
                            // Int constant.
                            cameraIntent.putExtra(
                                MediaStore.EXTRA_SIZE_LIMIT,
                                VIDEO_SIZE_LIMIT.toLong()
                            )
                        }
                    }
            } catch (ioException: IOException) {
                // On an IOException the user gets a camera failure toast and the caller receives
                // null, so no activity is launched.
                val errorMsgId =
                    if (isImage) R.string.camera_sender_camera_failure else R.string.video_sender_camera_failure
                ToastHelper.showToast(context, errorMsgId)
                logger.e("createIntent error: unable to start the camera")
                null
            }
        }
    }
}

/*
 * Turns camera, gallery and storage picks into FileDetails and hands them to a listener. Each
 * start method checks the storage permission and either returns an Intent for the caller to launch
 * or requests the permission with its own request code. The caller then passes the result to the
 * matching on... method, which resolves each Uri's MIME type, compresses non-GIF images into a
 * temp file and calls onFileSelected once per item. On the camera path, mediaFileRef is passed to
 * the intent builder and read back by onCaptureImageFromCamera. The activity is held weakly, so
 * instance methods return null or do nothing once it has been collected.
 */
package com.lornenex.communicator.ui.files

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.FileDetailsBuilder
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.chat.messagetypes.CameraHelper
import com.lornenex.communicator.ui.chat.messagetypes.GalleryHelper
import com.lornenex.communicator.ui.chat.messagetypes.StorageHelper
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.model.FileDetails

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

class FilesSelectionHelper(activity: BaseActivity, private val listener: FilesSelectionListener) {

    /**
     * A weak reference does not keep the activity alive; every instance method re-reads it and
     * returns early when it has been cleared.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Links captureImageFromCamera to onCaptureImageFromCamera; while it is null the latter
     * returns without reporting anything.
     */
    private val mediaFileRef = AtomicReference<File?>(null)

    companion object {

        // Distinct codes let the activity's permission callback tell which action asked for
        // WRITE_EXTERNAL_STORAGE.
        const val REQUEST_CAMERA_IMAGE = 201
        const val REQUEST_GALLERY_IMAGE = 202
        const val REQUEST_PUBLIC_ATTACHMENTS = 203
        const val REQUEST_STORAGE_FILE = 204

        // On Android 10 (API 29, Q) and later this is always true and nothing is checked; below
        // that it needs a non-null activity and a granted WRITE_EXTERNAL_STORAGE.
        fun hasStoragePermission(activity: Activity?): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return true
            } else {
                (activity != null) &&
                        (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            }
        }

        // Does nothing for a null activity; the grant result arrives in the activity's permission
        // callback tagged with requestCode.
        fun requestStoragePermission(activity: Activity?, requestCode: Int) {
            if (activity == null) return
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
        }

        private val logger = AppLogger.get(this)

        private val fileTypes = arrayOf(
            "jpg", "jpeg", // JPEGs
            "png", // Portable Network Graphics
            "gif", // GIFs
            "webp", // WebP
            "tiff", // Tagged Image File Formats
            "psd", // Adobe Photoshop documents
            "raw", // Raw Camera Files
            "bmp", // Bitmap Files
            "svg", "ai", "eps", // Vector based images
            "mp4", "m4p", "m4v", // MP4 video formats
            "mpg", "mpeg", "avi", "wmv", "mov", "qt", // General video formats
            "webm", // WebM Videos
            "wav", "ogg", // Audio formats
            "mp3", "m4a", "aac", "pcm", // MP3, AAC and PCM formats
            "pages", // Pages Documents
            "numbers", // Numbers Documents
            "keynote", "key", // Keynote Presentations
            "doc", "docx", // Word Documents
            "xls", "xlsx", // Excel Spreadsheets
            "ppt", "pptx", // PowerPoint Presentations
            "pdf", // Adobe PDFs
            "rtf", // Rich Text Files
            "txt", "csv", // Plain Text Files
            "xml", "json", // XML and JSON Files
            "epub", // EPUB Ebooks
            "odt", "ods", "odp" // Open Document Formats
        )

        // Looks up each extension in the platform MimeTypeMap and drops the ones it does not know,
        // so the array can be shorter than fileTypes and depends on the device's table.
        private fun fileMimeTypes(): Array<String> = fileTypes.mapNotNull {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }.toTypedArray()

    }

    /**
     * Returns null once the activity is gone; if the stream can't be opened or compressImage
     * reports false, the details are built from the original uri instead of the temp file.
     */
    private fun getFileDetails(uri: Uri, mime: String?): FileDetails? {
        val context = activityRef.get() ?: return null
        var fileUri = uri
        // Non-GIF images are compressed into a temp file before upload
        if (MediaUtil.isImage(mime) && !MediaUtil.isGifImage(mime)) {
            val outputFile = MediaUtil.createTempFile(context, mime.orEmpty())
            // openInputStream can return null, which the elvis turns into false; use closes the
            // stream even if compression throws.
            val compressed = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                MediaUtil.compressImage(inputStream, outputFile)
            } ?: false
            if (compressed) fileUri = Uri.fromFile(outputFile)
        }
        return FileDetailsBuilder(fileUri).build(context)
    }

    /**
     * Called once per picked item; the argument is null whenever getFileDetails returns null.
     */
    interface FilesSelectionListener {
        fun onFileSelected(file: FileDetails?)
    }

    /**
     * Returns an Intent only when permission is held; otherwise it requests permission with
     * REQUEST_CAMERA_IMAGE and returns null, and nothing is launched here.
     */
    fun captureImageFromCamera(): Intent? {
        activityRef.get()?.run {
            if (hasStoragePermission(this)) {
                // Because run is inline, this return exits captureImageFromCamera itself, not just
                // the lambda.
                return CameraHelper.createCameraIntent(this, mediaFileRef, true)
            } else {
                requestStoragePermission(this, REQUEST_CAMERA_IMAGE)
            }
        }
        return null
    }

    /**
     * Call after the camera finishes; mediaFileRef is not cleared here, so a second call reports
     * the same file again.
     */
    fun onCaptureImageFromCamera() {
        val activity = activityRef.get() ?: return
        val file = mediaFileRef.get() ?: return
        logger.i("onCaptureImageFromCamera")
        val uri = Uri.fromFile(file)
        val mime = MediaUtil.getMimeType(activity, uri)
        MediaUtil.scanMediaFile(activity, file, mime)
        listener.onFileSelected(getFileDetails(uri, mime))
    }

    /**
     * A picker result may carry one uri in data and several in clipData; both are read and, unlike
     * the gallery handler, nothing is deduplicated.
     */
    fun onSelectFileFromStorage(intent: Intent?) {
        val context = activityRef.get() ?: return
        intent ?: return
        logger.i("onSelectFileFromStorage")

        // Any exception stops processing and shows a single error dialog, but items reported
        // before it stay reported.
        try {
            intent.data?.let { uri ->
                val mime = MediaUtil.getMimeType(context, uri)
                listener.onFileSelected(getFileDetails(uri, mime))
            }
            intent.clipData?.let { items ->
                for (i in 0 until items.itemCount) {
                    val uri = items.getItemAt(i).uri
                    val mime = MediaUtil.getMimeType(context, uri)
                    listener.onFileSelected(getFileDetails(uri, mime))
                }
            }
        } catch (error: Exception) {
            ErrorUtil.buildGenericDialog(
                context,
                context.getString(R.string.attachments),
                context.getString(R.string.storage_error)
            ).show()
        }

    }

    fun onSelectImageFromGallery(intent: Intent?) {
        val context = activityRef.get() ?: return
        intent ?: return
        logger.i("onSelectImageFromGallery")

        // For data = A and clipData = [A, B], the listener is called twice: once for A, then once
        // for B.
        val uniqueUris = mutableSetOf<Uri>()
        try {
            intent.data?.let { uri ->
                if (!uniqueUris.contains(uri)) {
                    uniqueUris.add(uri)
                    val mime = MediaUtil.getMimeType(context, uri)
                    listener.onFileSelected(getFileDetails(uri, mime))
                }
            }
            intent.clipData?.let { items ->
                for (i in 0 until items.itemCount) {
                    val uri = items.getItemAt(i).uri
                    if (uniqueUris.contains(uri)) continue
                    uniqueUris.add(uri)
                    val mime = MediaUtil.getMimeType(context, uri)
                    listener.onFileSelected(getFileDetails(uri, mime))
                }
            }
        } catch (e: Exception) {
            ErrorUtil.buildGenericDialog(
                context,
                context.getString(R.string.attachments),
                context.getString(R.string.gallery_error)
            ).show()
        }
    }

    /**
     * Same permission pattern as the camera path, using REQUEST_STORAGE_FILE and a default chooser
     * title.
     */
    fun selectFileFromStorage(@StringRes chooserTitleId: Int = R.string.select_file): Intent? {
        activityRef.get()?.run {
            if (hasStoragePermission(this)) {
                return StorageHelper.createStorageIntent(this, chooserTitleId)
            } else {
                requestStoragePermission(this, REQUEST_STORAGE_FILE)
            }
        }
        return null
    }

    /**
     * Same permission pattern, using REQUEST_GALLERY_IMAGE; the resulting Intent is handled by
     * onSelectImageFromGallery.
     */
    fun selectImageFromGallery(@StringRes chooserTitleId: Int = R.string.attach_select_image): Intent? {
        activityRef.get()?.run {
            if (hasStoragePermission(this)) {
                return GalleryHelper.createPhotoLibraryIntent(this, chooserTitleId)
            } else {
                requestStoragePermission(this, REQUEST_GALLERY_IMAGE)
            }
        }
        return null
    }

}

/*
 * Turns picked or captured media URIs into local files with metadata, optionally downscales
 * images, and publishes finished images and videos to the device gallery. getFileInfo is the main
 * path: for content URIs it reads name, size and type through resolveMediaInfo, then copyFile
 * streams the data into a cache temp file, trying compressImage first for non-GIF images and
 * falling back to a raw copy. File URIs are described in place without copying. scanMediaFile
 * picks MediaStore insertion on Android Q and later, or the legacy scanner on older releases.
 * createImageFile, createVideoFile and createTempFile build timestamped names from the shared
 * formatter.
 */
package com.lornenex.communicator.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.annotation.StringRes
import androidx.exifinterface.media.ExifInterface

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.google.common.net.MediaType

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtil {

    private val logger = AppLogger.get(this::class.java)

    const val MAX_IMAGE_SIZE = 1280 // max width and height of the compressed image

    // size in MB (Megabyte)
    const val FILE_SIZE_LIMIT_MB = 10L

    // size in bytes
    const val FILE_SIZE_LIMIT_BYTES = FILE_SIZE_LIMIT_MB * 1024 * 1024 // 10MB

    // size in MB (Megabyte)
    const val VIDEO_SIZE_LIMIT_MB = 25L

    // size in bytes (8-bits)
    const val VIDEO_SIZE_LIMIT_BYTES = VIDEO_SIZE_LIMIT_MB * 1024 * 1024 // 25MB

    // video max duration limit
    const val VIDEO_DURATION_LIMIT = 30

    // bytes in 1MB
    const val MB_BYTES = 1024f * 1024f

    fun getMimeType(context: Context, uri: Uri): String =
        context.contentResolver.getType(uri) ?: getMimeType(uri.path.orEmpty())

    /**
     * The extension comes from the URL string alone, so "clip.mp4" gives "video/mp4"; an extension
     * with no known mapping falls back to application/octet-stream.
     */
    fun getMimeType(url: String): String {
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        return ext?.run { MimeTypeMap.getSingleton().getMimeTypeFromExtension(this) }
            ?: MediaType.OCTET_STREAM.toString()
    }

    @Throws(IOException::class)
    private fun copyFile(inStream: InputStream, outFile: File, compress: Boolean, mime: String) {
        // GIFs and non-images are copied byte for byte; only other images go through JPEG
        // re-encoding.
        val compressImage = compress && isImage(mime) && !isGifImage(mime)
        // The whole input is buffered in memory so it can be read twice: once by compressImage
        // and, if that fails, again from the start for the raw copy.
        val source = if (compressImage) ByteArrayInputStream(inStream.readBytes()) else inStream
        FileOutputStream(outFile).use { stream ->
            if (!compressImage || !compressImage(source, outFile)) {
                // ByteArrayInputStream.reset returns to position 0 because no mark was set, which
                // undoes the bytes compressImage already consumed.
                if (compressImage) source.reset()
                source.copyTo(stream)
            }
        }
    }

    /**
     * Returns null for a null uri, an empty cursor or any failure; a missing name or size column
     * gives null in that field, and mime can be null if the resolver has no type.
     */
    private fun resolveMediaInfo(context: Context, uri: Uri?): MediaInfo? {
        if (uri == null) return null
        return try {
            val mime = context.contentResolver.getType(uri)
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val displayName =
                        if (displayNameIndex >= 0) cursor.getString(displayNameIndex) else null
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    val size = if (sizeIndex == -1) null else cursor.getLong(sizeIndex)
                    MediaInfo(uri, uri.path.orEmpty(), displayName, mime, size)
                } else {
                    null
                }
            }
        } catch (ex: Exception) {
            logger.e("resolveMediaInfo error for uri=$uri", ex)
            null
        }
    }

    /**
     * Produces year, month, day, an underscore, then hour, minute and second; Locale.ROOT keeps
     * the digits ASCII whatever the device language.
     */
    private val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT)

    private const val FILE_SCHEME = "file"
    private const val CONTENT_SCHEME = "content"

    @Suppress("DEPRECATION")
    private fun scanMediaLegacy(context: Context, file: File, mime: String) {
        // Indexes the file where it already is; the callback runs later, and a null uri there
        // means the scan did not register the file.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(mime)
        ) { _, uri ->
            logger.d("scanMedia ${mime} ${file.name} success=${uri != null}")
        }
    }

    /**
     * On Q and later, the file's bytes are copied into a new MediaStore row rather than indexed in
     * place, so the source file stays where it was.
     */
    private fun scanMediaModern(context: Context, file: File, mime: String) {
        val video = isVideo(mime)

        val collection = if (video) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Images.Media.getContentUri("external")
        }

        // The path resolves to "Pictures/LorneNex" for images and "Movies/LorneNex" for
        // videos.
        val relativePath =
            "${if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES}/LorneNex"

        val resolver = context.contentResolver

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // IS_PENDING=1 keeps the new row hidden from other apps while its content is still
            // being written; it is cleared in the second step below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // Declared outside the try so both catch blocks can delete a row that was inserted but not
        // completed.
        var uri: Uri? = null
        try {
            // If insert returns null, nothing was created and the method returns without writing
            // or cleaning up.
            uri = resolver.insert(collection, contentValues) ?: return
            uri?.let {
                resolver.openOutputStream(it)?.use { stream ->
                    FileInputStream(file).use { input -> input.copyTo(stream) }
                }
            }
        } catch (ex: Exception) {
            logger.w("scanMedia error", ex)
            uri?.let {
                resolver.delete(it, null, null)
            }
            return
        } // sort of rollback

        // mark file as complete since creation above wrote to file
        try {
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // uri cannot be null here, because a null insert result already returned above.
            resolver.update(uri!!, contentValues, null, null)

            logger.d("scanMedia ${mime} ${file.name} success=true")
        } catch (ex: Exception) {
            logger.w("scanMedia error", ex)
            uri?.let {
                resolver.delete(it, null, null)
            }
        } // sort of rollback
    }

    /**
     * Compresses an image from the given input stream and writes the result to the specified output file.
     * This function preserves the image's orientation metadata if available.
     *
     * @param inStream The input stream containing the image data.
     * @param outFile The output file to write the compressed image.
     * @return True if the compression was successful, false otherwise.
     */
    fun compressImage(inStream: InputStream, outFile: File): Boolean {
        // The stream is read once into bytes, so the EXIF reader and the bitmap decoder each get
        // their own fresh ByteArrayInputStream.
        return try {
            // take orientation from original file
            val bytes = inStream.readBytes()
            // Orientation is captured before re-encoding because Bitmap.compress writes no EXIF
            // data; it is copied onto the output afterwards.
            val orientation = ExifInterface(ByteArrayInputStream(bytes)).getAttribute(ExifInterface.TAG_ORIENTATION)

            val result = FileOutputStream(outFile).use { stream ->
                // decode subsampled bitmap => compress to output
                val bitmap = DrawableHelper.decodeBitmap(ByteArrayInputStream(bytes), MAX_IMAGE_SIZE)
                // JPEG quality 85; if decoding yields null, the result is false and the truncated
                // outFile is left for copyFile's raw fallback.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 85, stream) ?: false
            }
            if (result) {
                // apply orientation to output file
                if (orientation != null) {
                    ExifInterface(outFile).run {
                        setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                        saveAttributes()
                    }
                }

                // log file size of compressed image
                val length = outFile.length()
                // For example, 524288 bytes / MB_BYTES (1048576) logs as 0.500MB.
                logger.d("downscaled image to: ${String.format("%.3f", length / MB_BYTES)}MB")
            }
            result
        } catch (ex: Exception) {
            logger.w("compressImage error", ex)
            false
        }
    }

    fun computeFileSize(path: String): Long {
        val file = File(path)
        // A missing file reports 0 instead of throwing, so callers cannot tell it apart from an
        // empty file.
        return if (file.exists()) file.length() else 0L
    }

    // video duration in milliseconds
    fun computeVideoDuration(uri: Uri, mime: String): Long {
        // Non-video types return 0 without opening the source; any failure in setDataSource or
        // metadata extraction is logged and also gives 0.
        if (isVideo(mime)) {
            try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(KxApp.app, uri)
                    val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // The duration metadata is a string of milliseconds; an absent or non-numeric
                    // value becomes 0.
                    return time?.toLongOrNull() ?: 0L
                } finally {
                    // Runs on both the return and the exception path, so the native retriever is
                    // always released.
                    retriever.release()
                }
            } catch (e: Exception) {
                logger.w("computeVideoDuration error: path=$uri", e)
            }
        }
        return 0L
    }

    fun createImageChooserIntent(context: Context, @StringRes titleId: Int = R.string.attach_select_image): Intent {
        // creates the chooser title
        val title = context.getString(titleId)

        // ACTION_PICK on the gallery images collection is tried first; if no installed app handles
        // it, the ACTION_GET_CONTENT intent below is used with the same title.
        val intent = Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        return if (intent.resolveActivity(context.packageManager) != null) {
            // return the chooser intent with the title
            Intent.createChooser(intent, title)
        } else {
            val intent2 = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // return the chooser intent with the title
            Intent.createChooser(intent2, title)
        }
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // generate the image file
        val storageDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the app-specific Pictures folder is used; older releases use the
            // shared public Pictures folder. A null folder becomes an IOException.
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } ?: throw IOException("Pictures directory not found")
        // The mkdirs result is ignored; a folder that already exists is fine.
        storageDir.mkdirs()

        // create the file with generated name
        return createTempFile(context, MediaType.JPEG.toString(), storageDir)
    }

    fun createTempFile(context: Context, mime: String, folder: File = context.cacheDir): File {
        // timestamp embedded into the file's name
        val searchTimeStamp = formatter.format(Date())
        val prefix = when {
            // For "image/jpeg" this gives a prefix "IMG_<timestamp>_" and suffix ".jpg"; a type
            // with no known extension gets ".unknown".
            isImage(mime) -> "IMG_${searchTimeStamp}_"

            isVideo(mime) -> "VID_${searchTimeStamp}_"

            else -> "TMP_${searchTimeStamp}_"
        }
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        val suffix = ".${ext ?: "unknown"}"

        // File.createTempFile inserts random characters between prefix and suffix, so two calls in
        // the same second still get different names.
        return File.createTempFile(prefix, suffix, folder)
    }

    // create temporary file for video capture
    @Throws(IOException::class)
    fun createVideoFile(context: Context): File {

        // generate the video file
        val storageDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Same folder choice as createImageFile, using Movies and an MP4 type, so the file
            // ends in ".mp4".
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        } ?: throw IOException("Movies directory not found")
        storageDir.mkdirs()

        return createTempFile(context, MediaType.MP4_VIDEO.toString(), storageDir)
    }

    /*
    * get file metadata and make local copy of its content
    * */
    fun getFileInfo(
        context: Context,
        uri: Uri,
        compress: Boolean = true,
        mimeType: String? = null
    ): MediaInfo? {
        // The scheme match ignores case; schemes other than content and file return null.
        return if (CONTENT_SCHEME.equals(uri.scheme, true)) {
            val media = resolveMediaInfo(context, uri)
            // Type precedence: the caller's mimeType, then the resolver's type, and JPEG if
            // neither exists.
            val mime = mimeType ?: media?.mime ?: MediaType.JPEG.toString()
            try {
                // If openInputStream returns null, the whole result is null and no temp file is
                // created.
                context.contentResolver.openInputStream(uri)?.use { stream ->
                    val file = createTempFile(context, mime)
                    copyFile(stream, file, compress, mime)
                    // The result keeps the original uri but points at the local copy, with the
                    // copy's length, which after compression can differ from the size the resolver
                    // reported.
                    MediaInfo(uri, file.path, media?.name, mime, file.length())
                }
            } catch (ex: Exception) {
                logger.e("getFileInfo error for uri:=$uri", ex)
                null
            }
        } else if (FILE_SCHEME.equals(uri.scheme, true)) {
            // File URIs are not copied; a null path gives null.
            uri.path?.let { path ->
                MediaInfo(
                    uri,
                    path,
                    getFileName(path),
                    getMimeType(path),
                    computeFileSize(path)
                )
            }
        } else null
    }

    /**
     * Strips the fragment, then the query, then everything up to the last slash:
     * "/a/b/pic.png?x=1#top" becomes "pic.png".
     */
    fun getFileName(path: String): String {
        if (path.isEmpty()) {
            return path
        }

        var result = path

        var idx = path.lastIndexOf('#')
        // Checking idx > 0 rather than >= 0 keeps a '#' or '?' at position 0 as part of the name.
        if (idx > 0) {
            result = path.substring(0, idx)
        }

        idx = result.lastIndexOf('?')
        if (idx > 0) {
            result = result.substring(0, idx)
        }

        idx = result.lastIndexOf('/')
        if (idx >= 0) {
            result = result.substring(idx + 1)
        }

        return result
    }

    /**
     * Only the top-level type prefix is checked, so "audio/mpeg" matches, and so does any string
     * beginning with "audio".
     */
    fun isAudio(mime: String?) = mime != null && mime.startsWith(MediaType.ANY_AUDIO_TYPE.type())

    /**
     * Matches when an image type ends in "gif", as in "image/gif".
     */
    fun isGifImage(mime: String?) = isImage(mime) && mime != null && mime.endsWith(MediaType.GIF.subtype())

    fun isImage(mime: String?) = mime != null && mime.startsWith(MediaType.ANY_IMAGE_TYPE.type())

    fun isVideo(mime: String?) = mime != null && mime.startsWith(MediaType.ANY_VIDEO_TYPE.type())

    fun scanMediaFile(context: Context?, file: File?, mime: String?) {
        // A null context, a null file or a missing file returns silently without logging.
        if (file == null || !file.exists() || context == null) return

        // With no type given, the type is looked up from the file's own URI, falling back to its
        // extension.
        val resolvedMime = mime ?: getMimeType(context, Uri.fromFile(file))

        // Only images and videos are published, because scanMediaModern can target only the Images
        // or Video collection.
        if (!isImage(resolvedMime) && !isVideo(resolvedMime)) {
            logger.w("scanMediaFile error - unsupported mime type: $resolvedMime")
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scanMediaModern(context, file, resolvedMime)
        } else {
            scanMediaLegacy(context, file, resolvedMime)
        }
    }
}

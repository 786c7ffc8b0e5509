/*
 * Gathers a file's name, size and MIME type from a file or content Uri and returns them with the
 * Uri as a FileDetails. build fills the private fields through the same chained setters that
 * callers can use, then copies them across. Any field that no step sets stays null.
 */
package com.lornenex.communicator.domain.alert

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns.DISPLAY_NAME
import android.provider.OpenableColumns.SIZE
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.extension.toURI
import com.lornenex.tamarack.model.FileDetails
import java.io.File

class FileDetailsBuilder(private val uri: Uri) {
  private var contentType: String? = null
  private var fileName: String? = null
  private var length: Double? = null


  private fun fromContentUri(builder: FileDetailsBuilder, uri: Uri, context: Context) {
    // The query can return null. `use` closes the cursor on every path.
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
      if (cursor.moveToFirst()) {
        val nameIndex = cursor.getColumnIndex(DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(SIZE)
        // The size is read as a Double to match the length field.
        builder.fileName(cursor.getString(nameIndex))
          .length(cursor.getDouble(sizeIndex))
          .contentType(context.contentResolver.getType(uri))
      }
    }
  }

  private fun fromFileUri(builder: FileDetailsBuilder, uri: Uri) {
    // Throws IllegalStateException when the Uri has no path.
    val file = File(checkNotNull(uri.path))

    builder.fileName(file.name)

    // When the file is missing, only the name is set. Length and content type keep any values
    // given earlier.
    if (file.exists()) {
      builder.length(file.length().toDouble())
        .contentType(MediaUtil.getMimeType(file.path))
    }
  }

  fun build(context: Context): FileDetails {
    // Any other scheme skips both lookups, so only values set through the setters reach the
    // result.
    when (uri.scheme) {
      ContentResolver.SCHEME_FILE -> fromFileUri(this, uri)
      ContentResolver.SCHEME_CONTENT -> fromContentUri(this, uri, context)
    }

    // The fields stay set after build, so a second call returns the same values unless a lookup
    // changes them.
    return FileDetails()
      .contentType(contentType)
      .fileName(fileName)
      .length(length)
      .uri(uri.toURI())
  }


  fun contentType(contentType: String?): FileDetailsBuilder {
    this.contentType = contentType

    return this
  }

  fun fileName(fileName: String?): FileDetailsBuilder {
    this.fileName = fileName

    return this
  }

  fun length(length: Double?): FileDetailsBuilder {
    this.length = length

    return this
  }
}

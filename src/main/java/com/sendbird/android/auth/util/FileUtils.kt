/*
 * Builds a multipart form body for a file upload and hands it to FixedLengthMultipartRequestBody
 * as two parallel lists. Text fields from additionalInfo come first, then the file part, then
 * optional thumbnail size fields. The file's MIME type comes from a URL connection opened on the
 * file itself.
 */
package com.sendbird.android.auth.util

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.api.FixedLengthMultipartRequestBody
import com.sendbird.android.auth.network.commands.api.ProgressHandler
import com.sendbird.android.exception.SendbirdException
import java.io.File
import java.io.IOException
import java.net.URLConnection
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object FileUtils {

}

internal fun File.toRequestBody(
    additionalInfo: HashMap<String, String>,
    fileKey: String,
    filterList: List<Pair<Int, Int>>? = emptyList(),
    fileName: String? = null,
    progressHandler: ProgressHandler? = null
): FixedLengthMultipartRequestBody {
    // The header at each index describes the body at the same index, so every step must add to
    // both lists together.
    val headers = arrayListOf<Headers>()
    val bodies = arrayListOf<RequestBody>()

    val mime: String = try {
        val connection: URLConnection = this.toURI().toURL().openConnection()
        val contentType = connection.getContentType()
        connection.getInputStream().close()
        contentType
    } catch (e: IOException) {
        // A failure opening or reading the file becomes SendbirdException code 800220. A
        // StringIndexOutOfBoundsException instead falls back to the generic binary type.
        throw SendbirdException(e, 800220)
    } catch (e: StringIndexOutOfBoundsException) {
        "application/octet-stream"
    }

    val textType = "text/plain".toMediaTypeOrNull()
    val octetType = mime.toMediaTypeOrNull()
    val encoding = "binary"

    for (entry in additionalInfo) {
        headers.add(headersOf("Content-Disposition", "form-data; name=\"${entry.key}\""))
        bodies.add(entry.value.toRequestBody(textType))
    }

    Logger.dev("File: $this")
    Logger.dev("Mime: $mime")

    headers.add(
        headersOf(
            "Content-Disposition",
            "form-data; name=\"$fileKey\"; filename=\"${this.name.urlEncodeUtf8()}\"",
            "Content-Transfer-Encoding", encoding
        )
    )
    bodies.add(this.asRequestBody(octetType))

    if (filterList != null) {
        // Each size pair becomes a field named from a one-based index. For example, (100, 200) at
        // index 0 is sent as thumbnail1 = "100,200". A null or empty list adds no fields.
        for ((idx, pair) in filterList.withIndex()) {
            headers.add(headersOf("Content-Disposition", "form-data; name=\"thumbnail${idx + 1}\""))
            val dimens = "${pair.first},${pair.second}"
            bodies.add(dimens.toRequestBody(textType))
        }
    }

    return FixedLengthMultipartRequestBody(headers, bodies, fileName, progressHandler)
}

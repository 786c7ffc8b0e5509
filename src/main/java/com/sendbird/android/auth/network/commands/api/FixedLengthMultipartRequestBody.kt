/*
 * Turns index-paired header lists and request bodies into a multipart/form-data body that gives
 * every part an explicit Content-Length and reports upload progress. contentLength() adds up the
 * exact bytes of the boundaries, headers and bodies and stores the sum in totalToSend. writeTo()
 * then writes the same layout through a counting sink that adds each chunk to totalSent. Progress
 * totals therefore reflect the most recent contentLength() call, and stay zero if it was never
 * made.
 */
package com.sendbird.android.auth.network.commands.api

import java.util.UUID
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSink
import okio.buffer

// Multipart form body that writes a Content-Length for every part and reports upload progress.
class FixedLengthMultipartRequestBody(headers: List<Headers>, bodies: List<RequestBody>, private val requestId: String?, private val progressHandler: ProgressHandler?) : RequestBody() {
    /**
     * A random UUID string gives a 36-byte boundary that is fixed for the instance, so the
     * computed length and the written bytes use the same boundary.
     */
    private val boundary = UUID.randomUUID().toString().encodeUtf8()
    private val contentType: MediaType = "$FORM; boundary=${boundary.utf8()}".toMediaType()
    /**
     * Copies of the caller's lists; parts are read by position, so bodies needs at least as many
     * entries as headers.
     */
    private val partHeaders: List<Headers> = ArrayList(headers)
    private val partBodies: List<RequestBody> = ArrayList(bodies)

    /**
     * Bytes written so far in the current writeTo() and the total from the last contentLength(),
     * both passed to the progress handler.
     */
    private var totalSent = 0L
    private var totalToSend = 0L

    companion object {
        private val FORM = "multipart/form-data".toMediaType()
        private val COLONSPACE = byteArrayOf(':'.code.toByte(), ' '.code.toByte())
        private val CRLF = byteArrayOf('\r'.code.toByte(), '\n'.code.toByte())
        private val DASHDASH = byteArrayOf('-'.code.toByte(), '-'.code.toByte())
    }

    override fun contentLength(): Long {
        var result: Long = 0
        for (i in 0 until partHeaders.size) {
            val headers = partHeaders[i]
            val body = partBodies[i]
            val l = body.contentLength()
            // One body of unknown length makes the whole length unknown, so -1 is returned at once
            // and totalToSend keeps its previous value.
            if (l == -1L) return -1
            result += DASHDASH.size.toLong() + boundary.size.toLong() + CRLF.size.toLong()
            for (j in 0 until headers.size) {
                result += headers.name(j).toByteArray().size.toLong() + COLONSPACE.size.toLong() + headers.value(j).toByteArray().size.toLong() + CRLF.size.toLong()
            }
            val contentType = body.contentType()
            if (contentType != null) {
                result += "Content-Type: ".toByteArray().size.toLong() + contentType.toString().toByteArray().size.toLong() + CRLF.size.toLong()
            }
            val contentLength = "Content-Length: ".toByteArray().size + l.toString().toByteArray().size + CRLF.size
            // Example: one part with no headers, no content type and a 5-byte body costs 40 for
            // the opening boundary line, 19 for "Content-Length: 5" and its CRLF, and 9 for the
            // blank line, body and trailing CRLF, so 68; the closing line adds 42, giving 110.
            result += contentLength.toLong() + (CRLF.size + l + CRLF.size)
        }
        result += DASHDASH.size.toLong() + boundary.size.toLong() + DASHDASH.size.toLong() + CRLF.size.toLong()

        totalToSend = result
        return result
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // Reset so that writing the same body a second time counts from zero.
        totalSent = 0L
        // Counts the bytes passed to the underlying sink and reports them to the progress handler
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)

                totalSent += byteCount
                progressHandler?.onProgress(requestId, byteCount, totalSent, totalToSend)
            }
        }.buffer()

        for (i in 0 until partHeaders.size) {
            val headers = partHeaders[i]
            val body = partBodies[i]
            countingSink.write(DASHDASH)
            countingSink.write(boundary)
            countingSink.write(CRLF)
            var j = 0
            val headersSize = headers.size
            while (j < headersSize) {
                countingSink
                        .writeUtf8(headers.name(j))
                        .write(COLONSPACE)
                        .writeUtf8(headers.value(j))
                        .write(CRLF)
                j++
            }
            val contentType = body.contentType()
            if (contentType != null) {
                countingSink
                        .writeUtf8("Content-Type: ")
                        .writeUtf8(contentType.toString())
                        .write(CRLF)
            }
            val contentLength = body.contentLength()
            if (contentLength != -1L) {
                countingSink
                        .writeUtf8("Content-Length: ")
                        .writeUtf8(contentLength.toString())
                        .write(CRLF)
            }
            // This empty line ends the part headers; the body follows, then a CRLF before the next
            // boundary.
            countingSink.write(CRLF)
            body.writeTo(countingSink)
            countingSink.write(CRLF)
        }
        countingSink.write(DASHDASH)
        countingSink.write(boundary)
        countingSink.write(DASHDASH)
        countingSink.write(CRLF)
        // The buffered wrapper holds bytes until it is flushed; without this the tail of the body
        // never reaches sink and the final progress callback is not made.
        countingSink.flush()
    }
}

/*
 * Compresses request bodies with gzip and marks them with Content-Encoding: gzip. Requests without
 * a body, or that already declare an encoding, pass through unchanged. Compression is streamed
 * while OkHttp writes the body, through a wrapping RequestBody.
 */
package com.lornenex.core.api.interceptors

import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * interceptor for compressing api requests using gzip.
 */
@Instrumented
class GzipInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        if (originalRequest.body == null) {
            return chain.proceed(originalRequest)
        }
        // An existing Content-Encoding means the body is already encoded or deliberately sent as
        // is. Compressing it again would make the header wrong.
        if (originalRequest.header(CONTENT_ENCODING) != null) {
            return chain.proceed(originalRequest)
        }

        // The catch covers the whole downstream call, not just compression. So any IOException
        // from the compressed attempt leads to one more, uncompressed send of the original
        // request.
        try {
            return chain.proceed(
                originalRequest.newBuilder()
                    .header(CONTENT_ENCODING, GZIP)
                    .method(originalRequest.method, gzip(originalRequest.body!!))
                    .build()
            )
        } catch (e: IOException) {
            logger.w("gzip error", e)
            return chain.proceed(originalRequest)
        }
    }

    /**
     * gzip compresses source request body using gzip compression
     *
     * @param body Request Body
     * @return Request Body object with gzip compression
     */
    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            /**
             * The compressed size is unknown until the body has been written, so -1 reports the
             * length as unknown rather than passing on the uncompressed length.
             */
            override fun contentLength(): Long {
                return -1
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                // Closing the gzip sink writes the gzip trailer. Without it the server would
                // receive an incomplete stream.
                gzipSink.close()
            }
        }
    }

    companion object {
        /**
         * response and request header names
         */
        const val CONTENT_ENCODING: String = "Content-Encoding"
        /**
         * use default gzip compression
         */
        const val GZIP: String = "gzip"

        private val logger = AppLogger.get(this)
    }
}

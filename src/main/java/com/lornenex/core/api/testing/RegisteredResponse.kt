/*
 * Describes one canned HTTP reply keyed by method and path; the secondary constructor builds it
 * from a CapturedResponse, and dispatchUrl is the only mutable field.
 */
package com.lornenex.core.api.testing

import android.net.Uri
import okhttp3.HttpUrl

/**
 * Holds the registered response details for a specific endpoint.
 */
data class RegisteredResponse(
    val method: String,
    val path: String,
    val body: String,
    val code: Int = 200,
    val headers: Map<String, String> = emptyMap(),
    val delayMs: Long = 0,
    val contentType: String = "application/json",
    val captured: CapturedResponse? = null,
    var dispatchUrl: HttpUrl? = null,
) {
    constructor(captured: CapturedResponse) : this(
        method = captured.method,
        path = Uri.parse(captured.url).encodedPath ?: "",
        body = captured.decodedResponse,
        code = captured.responseCode,
        headers = captured.responseHeaders,
        delayMs = captured.durationMillis,
        contentType = captured.responseContentType,
        captured = captured,
    )
}

/*
 * Holds one captured request and response exchange, with Gson mapping the hyphenated JSON keys
 * onto properties. Computed properties convert the microsecond duration to milliseconds and decode
 * the base64 payloads into UTF-8 text, which decodeTo and tryDecodeTo then parse as JSON.
 */
package com.lornenex.core.api.testing

import android.util.Base64
import com.lornenex.core.utility.GsonHelper
import com.google.gson.annotations.SerializedName
import java.nio.charset.StandardCharsets

/**
 * Models a captured traffic "response" together with its request.
 */
data class CapturedResponse(
    @SerializedName("duration-microseconds")
    val durationMicros: Long,
    val method: String,
    @SerializedName("request-content-type")
    val requestContentType: String,
    @SerializedName("request-headers")
    val requestHeaders: Map<String, String>,
    @SerializedName("request-payload-base64")
    val requestPayloadBase64: String,
    @SerializedName("response-code")
    val responseCode: Int,
    @SerializedName("response-content-type")
    val responseContentType: String,
    @SerializedName("response-headers")
    val responseHeaders: Map<String, String>,
    @SerializedName("response-payload-base64")
    val responsePayloadBase64: String,
    @SerializedName("stack-trace")
    val stackTrace: String,
    val threads: String,
    val transport: String,
    val url: String
) {
    /**
     * Integer division truncates, so 1999 microseconds gives 1 millisecond.
     */
    val durationMillis: Long
        get() = durationMicros / 1000L

    /**
     * An empty payload returns an empty string without calling the decoder.
     */
    val decodedResponse: String
        get() = if (this.responsePayloadBase64.isNotEmpty()) {
            Base64.decode(this.responsePayloadBase64, Base64.DEFAULT)
                .toString(StandardCharsets.UTF_8)
        } else ""

    val decodedRequest: String
        get() = if (this.requestPayloadBase64.isNotEmpty()) {
            Base64.decode(this.requestPayloadBase64, Base64.DEFAULT)
                .toString(StandardCharsets.UTF_8)
        } else ""

    /**
     * Parses the decoded response body, not the request.
     */
    fun <T> decodeTo(classOfT: Class<T>): T = GsonHelper.parseJson(decodedResponse, classOfT)

    /**
     * Same input as decodeTo, but goes through GsonHelper.tryParseJson with a nullable result
     * type.
     */
    fun <T> tryDecodeTo(classOfT: Class<T>): T? = GsonHelper.tryParseJson(decodedResponse, classOfT)
}

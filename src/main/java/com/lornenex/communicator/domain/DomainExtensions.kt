/*
 * Reads a failed HTTP call's JSON error body as a ResponseStatus and exposes its error code,
 * message and serialized messages, and builds the current AppVersion from the app instance. The
 * status accessors hold no cache, so each read parses the body again.
 */
package com.lornenex.communicator.domain

import com.lornenex.communicator.KxApp
import com.lornenex.core.utility.AppVersion
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.toHttpResponseJson
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.ResponseStatus
import com.google.gson.JsonObject

val AppVersion.Companion.current get() = AppVersion(KxApp.app)

/**
 * Parses the HTTP error body as a [ResponseStatus], falling back to a nested "ResponseStatus" object.
 */
val Throwable.toResponseStatus: ResponseStatus?
    get() {
        // Gives null at once when toHttpResponseJson yields no body.
        val message = toHttpResponseJson ?: return null

        // A top-level parse counts only with a non-empty errorCode. For example,
        // {"ResponseStatus":{"ErrorCode":"X"}} has no top-level code, so it falls through to the
        // nested read below.
        GsonHelper.tryParseJson(message, ResponseStatus::class.java)?.let {
            if (!it.errorCode.isNullOrEmpty()) {
                return it
            }
        }

        // A missing "ErrorCode" or "Message" key leaves that field null.
        GsonHelper.tryParseJson(message, JsonObject::class.java)?.let {
            (it["ResponseStatus"] as? JsonObject)?.let { nestedStatus ->
                return ResponseStatus()
                    .errorCode(nestedStatus["ErrorCode"]?.asString)
                    .errorMessage(nestedStatus["Message"]?.asString)
            }
        }

        // Null when the body matches neither shape.
        return null
    }

val Throwable.statusErrorCode: String? get() = toResponseStatus?.errorCode

val Throwable.statusErrorMessage: String? get() = toResponseStatus?.errorMessage

/**
 * The status messages serialized as JSON.
 */
val Throwable.statusErrorDetails: String?
    get() = toResponseStatus?.messages?.toGson()

package com.lornenex.core.utility

import com.lornenex.core.logger.LoggerPrintWriter
import io.reactivex.exceptions.OnErrorNotImplementedException
import retrofit2.HttpException
import java.io.StringWriter

val Throwable.httpCode: Int? get() = if (this is HttpException) code() else null

val Throwable.httpMessage: String? get() = if (this is HttpException) message() else null

val Throwable.runtimeCause: Throwable? get() = (this as? RuntimeException)?.cause

/**
 * string() reads the error body, which OkHttp lets be consumed only once, so read this once per
 * exception.
 */
val Throwable.toHttpResponseJson: String? get() = if (this is HttpException) response()?.errorBody()?.string() else null

/**
 * Exceptions that are not HttpException have no code, so they return false.
 */
fun Throwable.isHttp4xx(): Boolean = httpCode.let { it != null && it in 400..499 }

fun Throwable.isHttpError(): Boolean = this is HttpException

fun Throwable.isHttpForbidden(): Boolean = httpCode == 403

fun Throwable.isHttpNotFound(): Boolean = httpCode == 404

fun Throwable.isNetworkError(): Boolean = NetworkEx.isNetworkError(this)

fun Throwable.loggableStack(message: String?): String {
    val sw = StringWriter()
    LoggerPrintWriter(sw, false, 256).let { pw ->
        if (message != null) {
            pw.println(message)
        }
        printStackTrace(pw)
        pw.flush()
    }
    return sw.toString()
}

/**
 * Unwraps one level only, and only when a cause exists; a wrapper without a cause is returned as
 * is.
 */
val Throwable.wrappedException: Throwable get() =
    if (this is OnErrorNotImplementedException && cause != null) {
        cause!!
    } else if (this is RuntimeException && cause != null) {
        cause!!
    } else {
        this
    }

fun Throwable.filterStack(includePrefix: String?, excludePrefix: String? = null) {
   // With both prefixes null or empty the trace is left untouched.
   if (includePrefix.isNullOrEmpty() && excludePrefix.isNullOrEmpty()) {
       return
   }
    var list = stackTrace.toList()
    includePrefix?.let {
        list = list.filter { it.className.startsWith(includePrefix, true) }
    }
    excludePrefix?.let {
        list = list.filter { !it.className.startsWith(excludePrefix, true) }
    }
    // If filtering drops every frame, the original trace is kept rather than emptied.
    if (list.isNotEmpty()) {
        stackTrace = list.toTypedArray()
    }
}

/**
 * Only a RuntimeException's cause is taken; other throwables come back unchanged.
 */
fun Throwable.removeWrapper(): Throwable = runtimeCause ?: this

fun Throwable.sanitizedStack(): Array<StackTraceElement> = stackTrace.map {
    // The longer prefix must be replaced first: "com.lornenex.communicator.Main" becomes
    // "app.Main"; in reverse order it would become "communicator.Main".
    val className = it.className.replace("com.lornenex.communicator", "app", false)
        .replace("com.lornenex.", "", false)
    StackTraceElement(className, it.methodName, it.fileName, it.lineNumber)
}.toTypedArray()

fun Throwable.toGson(): String = ErrorHelper.errorGson.toJson(this)

package com.lornenex.core.utility

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.lornenex.core.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lornenex.core.logger.LoggerPrintWriter
import io.reactivex.exceptions.OnErrorNotImplementedException
import retrofit2.HttpException
import java.io.StringWriter

/**
 * Helper class for generating error information
 */
object ErrorHelper {

    // The package's main prefix used for filtering out irrelevant stack lines.
    const val STACK_PREFIX = "com.lornenex"

    /**
     * 10 seconds; Snackbar reads a positive duration as milliseconds.
     */
    private const val DEFAULT_SNACK_DURATION = 10 * 1000

    /** Gson instance with the custom Throwable type adapters */
    val errorGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(ThrowableAdapterFactory())
            .create()
    }

    /**
     * Build an error snackbar using the provided parameters
     * @param parent The parent view used to construct the snack
     * @param resId The resource id
     * @param message optional message, otherwise the resId is used
     * @param duration The length of time to display
     * @param listener an optional listener if a retry capability is available
     */
    fun buildErrorSnackbar(
        parent: View,
        @StringRes resId: Int,
        message: String?,
        duration: Int = DEFAULT_SNACK_DURATION,
        listener: (() -> Unit)?
    ): Snackbar {
        // A null or empty message falls back to the text of resId.
        val msg = if (message.isNullOrEmpty()) parent.resources.getText(resId) else message
        val snack = Snackbar.make(parent, msg, duration)

        if (listener != null) {
            // The retry action only exists when a listener is given.
            snack.setAction(parent.context.getString(R.string.retry)) {
                listener()
            }
        }
        // Allow snackbar to exceed the safe drawing area
        snack.isGestureInsetBottomIgnored = true

        // Change the snackbar retry colors
        val retryColor = parent.context.getColor(R.color.snackbar_retry_action)
        val snackLayout = snack.view
        // Assumes the first child of the snackbar view is a SnackbarContentLayout; any other
        // layout throws ClassCastException here.
        val snackContentLayout = (snackLayout as ViewGroup).getChildAt(0) as SnackbarContentLayout
        val snackActionView = snackContentLayout.actionView
        snackActionView.setTextColor(retryColor)
        val snackBackground = parent.context.getColor(R.color.snackbar_retry_background)
        snackLayout.backgroundTintList = ColorStateList.valueOf(snackBackground)
        val snackText = parent.context.getColor(R.color.snackbar_retry_text)
        val snackTextView = snackContentLayout.messageView
        snackTextView.setTextColor(snackText)
        return snack
    }

    /**
     * Build an error snackbar from the provided [info]
     * @param parent The parent view used to construct the snack
     * @param info the RetryInfo source
     */
    fun buildErrorSnackbar(
        parent: View,
        info: RetryInfo,
    ): Snackbar {
        // The default duration is always used for RetryInfo.
        return buildErrorSnackbar(
            parent = parent,
            message = info.message,
            resId = info.messageResId,
            duration = DEFAULT_SNACK_DURATION,
            listener = info.listener
        )
    }

    /**
     * Generate a random API exception. This is intended for development debugging.
     */
    fun randomApiError(includeNetwork: Boolean = true, onlyRetryable: Boolean = false): Throwable {
        val set = mutableSetOf<ExProvider>()
        // With onlyRetryable, HTTP errors are limited to codes 500 and up; network errors are
        // still added when includeNetwork is true.
        val httpEx = HttpEx.list.filter { if (onlyRetryable) (it.code >= 500) else true }
        set.addAll(httpEx)
        if (includeNetwork)
            set.addAll(NetworkEx.List)
        // random() throws NoSuchElementException if the set is empty.
        return set.random().toException()
    }
}

val Throwable.httpCode: Int? get() = if (this is HttpException) code() else null

fun Throwable.getHttpMessage(): String? = if (this is HttpException) message() else null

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
fun Throwable.getWrappedException(): Throwable =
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

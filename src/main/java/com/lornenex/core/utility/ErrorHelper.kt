package com.lornenex.core.utility

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.StringRes
import com.lornenex.core.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder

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
        snack.gestureInsetBottomIgnored = true

        // Change the snackbar retry colors
        val retryColor = parent.context.getColor(R.color.snackbar_retry_action)
        val snackLayout = snack.view
        // Assumes the first child of the snackbar view is a SnackbarContentLayout; any other
        // layout throws ClassCastException here.
        val snackContentLayout = snackLayout.getChildAt(0) as SnackbarContentLayout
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
        val set = mutableSetOf<ExProvider<out Throwable>>()
        // With onlyRetryable, HTTP errors are limited to codes 500 and up; network errors are
        // still added when includeNetwork is true.
        val httpEx = HttpEx.list.filter { if (onlyRetryable) (it.code >= 500) else true }
        set.addAll(httpEx)
        if (includeNetwork)
            set.addAll(NetworkEx.list)
        // random() throws NoSuchElementException if the set is empty.
        return set.random().toException()
    }
}

/*
 * Shows toasts while holding back a repeat of the same message from the same context within a
 * debounce window, which is 10 seconds by default. The resource-id overload turns the id into a
 * string and passes it to the string overload. That overload checks the shared timestamp map, then
 * either shows the toast right away on the main thread or posts it to the UI thread. Non-System
 * styles inflate a custom layout with a colored, rounded background, and if building or showing
 * fails, the System style is tried once instead. A timestamp is stored only after show() returns
 * without throwing.
 */
package com.lornenex.core.utility

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes

import com.lornenex.core.R
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.logger.instanceId

import java.util.WeakHashMap

object ToastHelper {
    private val logger = AppLogger.get(this)

    private const val DEBOUNCE_PERIOD = 10_000L
    private val toastTimes = LinkedHashMap<String, Long>()
    private val toastRefs = WeakHashMap<String, Toast>()

    fun showToast(
        context: Context?,
        @StringRes messageId: Int?,
        length: Int = Toast.LENGTH_LONG,
        style: ToastStyleEnum = ToastStyleEnum.Dark,
        debounce: Long = DEBOUNCE_PERIOD,
    ): Toast? {
        // A null or 0 id counts as no resource, so nothing is shown and null is returned.
        return if ((messageId == null) || (messageId == 0)) {
            null
        } else {
            val message = if (context == null) {
                null
            } else {
                context.tryGetString(messageId)
            }

            showToast(
                context,
                message,
                length,
                style,
                debounce,
            )
        }
    }

    fun showToast(
        context: Context?,
        message: String?,
        length: Int = Toast.LENGTH_LONG,
        style: ToastStyleEnum = ToastStyleEnum.Dark,
        debounce: Long = DEBOUNCE_PERIOD,
    ): Toast? {
        return if (context == null || message == null) {
            null
        } else {
            // The debounce key comes from the context via instanceId with the message added, so
            // each context and message pair is debounced on its own.
            val toastId = context.instanceId(true, additional = message)
            // A key that has never been shown reads as 0L, so it passes the check below.
            val toastLast = synchronized(toastTimes) { toastTimes[toastId] } ?: 0L
            // Example: with the default 10000 ms, a toast shown at t=5000 blocks the same key
            // until t=15000, and a request at t=12000 gives 7000 < 10000 and is dropped.
            if ((System.currentTimeMillis() - toastLast) < debounce) {
                logger.w("toast debounced: $toastId: $message")
                null
            } else if (ExecutorsHelper.isMainThread()) {
                context.showToastConfirmed(toastId, length, style, message)
            } else {
                // The toast is only posted here, so the caller gets null even if it is shown
                // later.
                ExecutorsHelper.uiThread { context.showToastConfirmed(toastId, length, style, message) }
                null
            }
        }
    }

    private fun configure(
            toastView: ViewGroup,
            style: ToastStyleEnum,
            message: String,
    ) {
        val context = toastView.context
        // Only non-System styles reach this point, so Light uses the grey background with the
        // normal font color, while Error and Dark share the light foreground.
        val (bg, fontColorId) = when (style) {
            ToastStyleEnum.Error -> context.getColor(R.color.toast_bg_error) to context.getColor(
                R.color.toast_fg_light)
            ToastStyleEnum.Dark -> context.getColor(R.color.toast_bg_dark) to context.getColor(
                R.color.toast_fg_light)
            else -> context.getColor(R.color.as_grey_regular) to context.getColor(R.color.fontNormal)
        }

        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(bg)
        gradientDrawable.cornerRadius = 4.dpToPx()
        toastView.background = gradientDrawable

        // set message text
        val messageView: TextView? = toastView.findViewById(R.id.toast_message)
        messageView?.setTextColor(fontColorId)
        messageView?.text = message
    }

    private fun Context.showToastConfirmed(
            toastId: String,
            length: Int,
            style: ToastStyleEnum,
            message: String,
    ): Toast? {
        return try {
            makeToast(this, message, length, style).apply {
                show()
                // Stored after show() returns, so an attempt that throws does not start the
                // debounce window.
                synchronized(toastTimes) { toastTimes[toastId] = System.currentTimeMillis() }
                toastRefs[toastId] = this
            }
        } catch (e: Exception) {
            logger.w("failed to show ${style.name} toast: $e")
            // The fallback recurses at most once, because a failure in the System style returns
            // null.
            if (style == ToastStyleEnum.System) null
            else this.showToastConfirmed(toastId, length, ToastStyleEnum.System, message)
        }
    }

    fun makeToast(
            context: Context,
            message: String,
            length: Int,
            style: ToastStyleEnum,
    ): Toast {
        // System uses the platform's standard toast view, while every other style inflates
        // view_toast with a themed context.
        return if (style == ToastStyleEnum.System) {
            Toast.makeText(context, message, length)
        } else {
            val toast = Toast(context)
            toast.duration = length

            val toastView =
                    LayoutInflater.from(ContextHelper.getThemedContext(context)).inflate(R.layout.view_toast, null)
            // If the inflated root is not a ViewGroup, this cast throws, and showToastConfirmed
            // catches it and falls back to System.
            toastView as ViewGroup
            toast.view = toastView
            configure(toastView, style, message)
            return toast
        }
    }
}

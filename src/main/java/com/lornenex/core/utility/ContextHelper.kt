package com.lornenex.core.utility

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import com.lornenex.core.logger.AppLogger
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object ContextHelper {

    private val logger = AppLogger.get(this)

    /**
     * Stays 0 until configure is called.
     */
    private val themeResId = AtomicInteger()

    fun configure(appThemeId: Int) {
        themeResId.set(appThemeId)
    }

    fun getLocaleContext(context: Context, locale: Locale = Locale.ROOT): Context {
        // Copies the configuration so the passed context keeps its own locale.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getThemedContext(context: Context): Context {
        // already has a theme, likely an activity context
        if (context is Activity || context is ContextThemeWrapper || context is android.view.ContextThemeWrapper) {
            return context
        }

        // the application context doesn't contain a theme
        // apply one
        else {
            // Reads whatever theme was last set through configure.
            val resId = themeResId.get()
            logger.d("wrapping app context with theme: $resId")
            return ContextThemeWrapper(context, resId)
        }
    }
}

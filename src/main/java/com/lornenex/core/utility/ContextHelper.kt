/*
 * Gathers context helpers: a holder for the app theme used to wrap contexts that lack one,
 * locale-specific contexts, and extensions that read raw resources, assets, package info, version
 * data and resource ids. configure must run before getThemedContext for the wrap to use the
 * intended theme; until then the stored id is 0. The text readers return an empty string when
 * reading fails, and the try-get helpers return null for absent ids.
 */
package com.lornenex.core.utility

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import com.lornenex.core.logger.AppLogger
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object ContextHelper {

    private val logger = AppLogger.get(this)

    private val themeResId = AtomicInteger()

    fun configure(appThemeId: Int) {
        themeResId.set(appThemeId)
    }

    fun getLocaleContext(context: Context, locale: Locale = Locale.ROOT): Context {
        // Copying the configuration leaves the caller's context unchanged; only the returned
        // context uses the new locale.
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
            val resId = themeResId.get()
            logger.d("wrapping app context with theme: $resId")
            return ContextThemeWrapper(context, resId)
        }
    }
}

// reads the entire contents of a raw resource file as text
fun Resources.rawAsString(rawId: Int): String {
    // use closes the stream and the text is decoded as UTF-8; an IOException yields an empty
    // string.
    return try {
        openRawResource(rawId).use { input: InputStream ->
            BufferedReader(InputStreamReader(input, Charsets.UTF_8)).readText()
        }
    } catch (ex: IOException) {
        ""
    }
}

fun Context.rawAsString(rawId: Int): String {
    return resources.rawAsString(rawId)
}

// reads the entire contents of an asset file as text
fun Context.assetAsString(path: String): String {
    return assets.openAsString(path)
}

fun Context.getApp(): Context = applicationContext

// lowercase form of the package name
fun Context.getAppId(): String = getPackageId().lowercase(Locale.ROOT)

// v<versionName> (<versionCode>)
fun Context.getDisplayVersion(): String = "v${getVersionName()} ($versionCode)"

/**
 * Queried from the package manager on each access, with no flags.
 */
val Context.info: PackageInfo get() = packageManager.getPackageInfo(packageName, 0)

fun Context.getPackageId(): String = packageName

fun Context.getResourceString(name: String, defaultValue: String? = name): String? {
    // An id of 0 means no string exists for that key. defaultValue then applies, and it falls back
    // to the name itself unless the caller passes another value.
    val id = ResourceHelper.getStringId(getApp(), name.toResourceKey())
    return if (id != 0) {
        getApp().getString(id)
    } else {
        defaultValue
    }
}

/**
 * From API 28 the long version code is truncated to Int; older versions read the deprecated int
 * field.
 */
val Context.versionCode: Int get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode

fun Context.getVersionName(): String = checkNotNull(info.versionName)

/**
 * A missing applicationInfo counts as 0 flags, so the result is false.
 */
fun isDebug(context: Context): Boolean = ((context.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE) != 0

// reads the entire contents of an asset file as text
fun AssetManager.openAsString(path: String): String {
    return try {
        open(path).use { input: InputStream ->
            BufferedReader(
                InputStreamReader(
                    input,
                    Charsets.UTF_8
                )
            ).readText()
        }
    } catch (ex: IOException) {
        ""
    }
}

fun Context.tryGetColor(@ColorRes resId: Int?): Int? {
    // Null, ResourcesCompat.ID_NULL (0) and -1 all count as no color.
    return if (resId != null && resId != ResourcesCompat.ID_NULL && resId != -1) {
        getColor(resId)
    } else {
        null
    }
}

fun Context.tryGetString(@StringRes resId: Int): String? {
    // takeIf yields null for ids -1 and 0, so getString runs only for other ids.
    return takeIf { resId != -1 && resId != 0 }?.getString(resId)
}

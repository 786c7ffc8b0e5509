/*
 * Reports which package installed the app, and checks that the app's own drawable resources can be
 * loaded, recording the installer source when they cannot.
 */
package com.lornenex.core.utility

import android.app.Activity
import android.content.Context
import android.os.Build
import com.lornenex.core.R
import com.lornenex.core.analytics.CoreAnalytics
import com.lornenex.core.logger.AppLogger

object InstallationHelper {
    private val logger = AppLogger[this]
    const val SOURCE_AMAZON = "com.amazon.venezia"
    const val SOURCE_GOOGLE = "com.android.vending"
    const val SOURCE_HUAWEI = "com.huawei.appmarket"
    const val SOURCE_SAMSUNG = "com.sec.android.app.samsungapps"
    const val SOURCE_SIDELOAD = "com.google.android.packageinstaller"
    const val SOURCE_UNKNOWN = "null"

    /**
     * Uses getInstallSourceInfo on API 30 and later and the deprecated getInstallerPackageName
     * before that. A thrown error or a null result both become SOURCE_UNKNOWN, which is the
     * literal string "null".
     */
    fun installerSource(context: Context): String = context.packageManager.run {
        val pkg = context.packageName
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getInstallSourceInfo(pkg).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                getInstallerPackageName(pkg)
            }
        } catch (ex: Throwable) { null } ?: SOURCE_UNKNOWN
    }

    /**
     * Loading R.drawable.stop_error serves as the check. If it throws, the error is recorded with
     * the installer source attached, and false is returned instead of the exception propagating.
     */
    fun isValidInstallation(activity: Activity, analytics: CoreAnalytics) =
        try { with (activity.resources) {
            getDrawable(R.drawable.stop_error, null) != null
        } } catch (ex: Exception) {
            analytics.recordError(logger.tag, "Drawable resources missing", ex, hashMapOf(
                "installer" to installerSource(activity)
            )); false
        }
}

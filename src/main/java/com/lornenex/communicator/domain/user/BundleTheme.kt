/*
 * Holds an app theme, either parsed from JSON by Gson through fromJson or built by fromDefaults,
 * and turns the stored background color string into packed color ints on demand. Each color getter
 * fills its private cache field on first call and returns the cached int afterwards, with a cached
 * 0 counting as not yet computed. The primary, dark and secondary colors all derive from
 * backgroundColor and fall back to the whiteLabelPrimary resource. A change to backgroundColor
 * only takes effect after reset clears the caches.
 */
package com.lornenex.communicator.domain.user

import android.content.Context
import android.graphics.Color

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ColorHelper
import com.lornenex.core.utility.GsonHelper

/*
    This class is used to override the default theme and logo for an app given an external theme.
 */

class BundleTheme {
    var appLogoFile: String? = null
    /**
     * Cached packed ARGB ints, where 0 is the marker each getter checks to decide whether to
     * compute.
     */
    private var colorPrimary = 0
    private var colorPrimaryDark = 0
    private var colorPrimaryText = 0
    private var colorSecondary = 0
    var showPocketGuide = false
    var backgroundColor: String? = null
    /**
     * Writable only inside the class; other code sets it through setIsDefaultTheme in the
     * companion.
     */
    var isDefaultTheme = false
        private set
    var showBigAlertIconOnDrawer = false

    private fun setColorPrimary(context: Context, colorString: String?) {
        colorPrimary = safeParseColor(context, colorString, R.color.whiteLabelPrimary)
    }

    private fun setColorPrimaryDark(context: Context) {
        // Goes through the getter so the primary color is computed and cached first when needed.
        val color = getColorPrimary(context)
        colorPrimaryDark = ColorHelper.darken(color)
    }

    private fun setColorSecondary(context: Context) {
        // Parses backgroundColor again instead of reading the cached primary, so it gets the same
        // fallback without depending on call order; 0.4 is passed to tintColor as given.
        colorSecondary = ColorHelper.tintColor(
            safeParseColor(context, backgroundColor, R.color.whiteLabelPrimary),
            0.4
        )
    }

    fun getColorPrimary(context: Context): Int {
        if (colorPrimary == 0) setColorPrimary(context, backgroundColor)
        return colorPrimary
    }

    fun getColorPrimaryDark(context: Context): Int {
        if (colorPrimaryDark == 0) setColorPrimaryDark(context)
        return colorPrimaryDark
    }

    fun getColorPrimaryText(context: Context): Int {
        if (colorPrimaryText == 0) {
            // Always the colorPrimaryText resource, so unlike the other colors it ignores
            // backgroundColor.
            colorPrimaryText = context.getColor(R.color.colorPrimaryText)
        }
        return colorPrimaryText
    }

    fun getColorSecondary(context: Context): Int {
        if (colorSecondary == 0) setColorSecondary(context)
        return colorSecondary
    }

    fun reset() {
        colorPrimary = 0
        colorPrimaryDark = 0
        colorPrimaryText = 0
        colorSecondary = 0
    }

    companion object {
        private val defaultLogoPath: String
            get() = "android.resource://" + AppConfig.getPackageId() + "/drawable/logo_splash_screen"

        fun fromDefaults(context: Context): BundleTheme {
            val bundleTheme = BundleTheme()
            // The resource color is stored as a string so the lazy getters parse it the same way
            // as JSON input.
            bundleTheme.backgroundColor = AppTheme.getColorResString(R.color.whiteLabelPrimary, context)
            bundleTheme.showBigAlertIconOnDrawer = false
            bundleTheme.isDefaultTheme = true
            return bundleTheme
        }

        private val gson = GsonHelper.buildGson(true)
        private val logger = AppLogger.get(this)

        fun fromJson(json: String, prefs: SharedPrefManager): BundleTheme {
            val bundleTheme = gson.fromJson<BundleTheme>(json, BundleTheme::class.java)
            // A default theme carries no custom logo, so any logo file from the JSON is dropped
            // before the legacy adjustment runs.
            if (bundleTheme.isDefaultTheme) bundleTheme.appLogoFile = null //Clear Logo
            AppTheme.fixLegacyCpTheme(bundleTheme, prefs)
            return bundleTheme
        }

        /**
         * Returns the parsed color, or the defaultColor resource when the string is null or
         * Color.parseColor throws; for example "#FF0000" yields opaque red, while "not-a-color"
         * yields whiteLabelPrimary when that is the default passed.
         */
        fun safeParseColor(context: Context, colorString: String?, defaultColor: Int): Int {
            if (colorString == null) return context.getColor(defaultColor)

            var color: Int
            try {
                color = Color.parseColor(colorString)
            } catch (e: Exception) {
                color = context.getColor(defaultColor)
            }
            return color
        }

        fun setIsDefaultTheme(theme: BundleTheme, isDefault: Boolean) {
            theme.isDefaultTheme = isDefault
        }
    }
}

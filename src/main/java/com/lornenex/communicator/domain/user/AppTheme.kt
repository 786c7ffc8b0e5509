/*
 * Holds a UI theme's colors, logo, branding and support info, and turns its hex color strings into
 * Android color ints that are cached after first use. Companion factories build a theme from a
 * settings Theme (by a JSON round trip), from a BundleTheme, or from the app's color resources.
 * The settings and bundle paths run fixLegacyCpTheme before initLazyValues, so the cached ints
 * come from the corrected strings. Color parsing falls back to a color resource when a string is
 * null or fails to parse.
 */
package com.lornenex.communicator.domain.user

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.AtomicsHelper
import com.lornenex.core.utility.ColorHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.getLazy
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.NavigationElement
import com.lornenex.tamarack.model.SupportInfo
import com.lornenex.tamarack.model.Theme
import com.google.gson.annotations.SerializedName

data class AppTheme(
    var primaryColor: String? = null,
    var primaryTextColor: String? = null,
    var secondaryColor: String? = null,
    var isRedSendAlert: Boolean? = false,
    @SerializedName("theme")
    var themeType: Theme.ThemeEnum = Theme.ThemeEnum.DEFAULT,
    var logoUri: String? = null,
    var brandName: String? = null,
    var navigationElements: List<NavigationElement>? = null,
    var publicSupport: SupportInfo? = null,
    var internalSupport: SupportInfo? = null,
    var isDefault: Boolean = false,
) {
    // Color values computed once on first access
    private val primaryColorInt = AtomicsHelper.lazyInt()
    private val primaryTextColorInt = AtomicsHelper.lazyInt()
    /**
     * Has no field of its own; it is derived from the primary color int by darkening it.
     */
    private val primaryDarkColorInt = AtomicsHelper.lazyInt()
    private val secondaryColorInt = AtomicsHelper.lazyInt()
    /**
     * The two send-alert colors do not depend on any theme field, including isRedSendAlert.
     */
    private val customSendAlertBackground = AtomicsHelper.lazyInt()
    private val customSendAlertForeground = AtomicsHelper.lazyInt()

    /**
     * Returns white whatever the theme holds; the context parameter is not read.
     */
    fun getCustomSendAlertBackground(unused: Context): Int {
        return customSendAlertBackground.getLazy { Color.WHITE }
    }

    /**
     * Taken from the as_red resource through the application context, not from isRedSendAlert.
     */
    fun getCustomSendAlertForeground(context: Context): Int {
        return customSendAlertForeground.getLazy { context.getApp().getColor(R.color.as_red) }
    }


    /**
     * A null or unparsable primaryColor falls back to the whiteLabelPrimary resource, which is
     * safeParseColor's default.
     */
    fun getPrimaryColorInt(context: Context): Int {
        return primaryColorInt.getLazy { safeParseColor(primaryColor, context = context.getApp()) }
    }

    /**
     * Calls getPrimaryColorInt first, so the primary int is computed and cached before it is
     * darkened.
     */
    fun getPrimaryDarkColorInt(context: Context): Int {
        return primaryDarkColorInt.getLazy { ColorHelper.darken(getPrimaryColorInt(context.getApp())) }
    }

    /**
     * Unlike primary and secondary, this falls back to colorPrimaryText rather than
     * whiteLabelPrimary.
     */
    fun getPrimaryTextColorInt(context: Context): Int {
        return primaryTextColorInt.getLazy {
            safeParseColor(
                primaryTextColor,
                R.color.colorPrimaryText,
                context.getApp()
            )
        }
    }

    fun getSecondaryColorInt(context: Context): Int {
        return secondaryColorInt.getLazy { safeParseColor(secondaryColor, context = context.getApp()) }
    }

    /**
     * Compares only the constructor properties, so the cached color ints never affect equality: a
     * theme whose caches are filled equals one whose caches are empty.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppTheme) return false

        if (primaryColor != other.primaryColor) return false
        if (primaryTextColor != other.primaryTextColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (isRedSendAlert != other.isRedSendAlert) return false
        if (themeType != other.themeType) return false
        if (logoUri != other.logoUri) return false
        if (brandName != other.brandName) return false
        if (navigationElements != other.navigationElements) return false
        if (publicSupport != other.publicSupport) return false
        if (internalSupport != other.internalSupport) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal themes hash alike; each null field adds 0 before
     * the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = primaryColor?.hashCode() ?: 0
        result = 31 * result + (primaryTextColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + (isRedSendAlert?.hashCode() ?: 0)
        result = 31 * result + themeType.hashCode()
        result = 31 * result + (logoUri?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (navigationElements?.hashCode() ?: 0)
        result = 31 * result + (publicSupport?.hashCode() ?: 0)
        result = 31 * result + (internalSupport?.hashCode() ?: 0)
        result = 31 * result + isDefault.hashCode()
        return result
    }

    /**
     * Calls every getter once so each cache is filled up front, always through the application
     * context.
     */
    fun initLazyValues(context: Context) {
        // Init lazy property values
        getPrimaryColorInt(context.getApp())
        getPrimaryTextColorInt(context.getApp())
        getPrimaryDarkColorInt(context.getApp())
        getSecondaryColorInt(context.getApp())
        getCustomSendAlertBackground(context.getApp())
        getCustomSendAlertForeground(context.getApp())
    }

    companion object {
        private const val HASH = "#"

        /**
         * The two orange values are matched lowercase and without '#', and are rewritten to
         * CP_RED.
         */
        const val CP_RED = "cc0020"
        const val CP_ORANGE_1 = "be4c00"
        const val CP_ORANGE_2 = "be4b00"
        const val CP_LOGO_FILE = "cp.png"

        private val logger: AppLogger = AppLogger.get(this)

        /**
         * Fix legacy app theme
         *
         * @param theme The [AppTheme] to fix
         */
        fun fixLegacyCpTheme(theme: AppTheme) {
            // Example: "#BE4C00" becomes "BE4C00" after the '#', then "be4c00", which matches, so
            // primaryColor becomes "#cc0020". A value without '#' is compared whole, because
            // substringAfter returns the full string when the delimiter is missing. The theme is
            // changed in place, and the change is only logged.
            var changed = false
            theme.primaryColor?.substringAfter('#')?.lowercase()?.let { primaryColor ->
                if (primaryColor == CP_ORANGE_1 || primaryColor == CP_ORANGE_2) {
                    theme.primaryColor = "$HASH$CP_RED"
                    changed = true
                }
            }
            // The match uses endsWith, so any path ending in "cp.png" has its logo cleared.
            theme.logoUri?.let { logoUri ->
                if (logoUri.endsWith(CP_LOGO_FILE)) {
                    theme.logoUri = null
                    changed = true
                }
            }
            if (changed) {
                logger.d("fixLegacyCpTheme: updated theme")
            }
        }

        /**
         * Fix legacy API theme
         *
         * @param theme The [Theme] to fix
         */
        fun fixLegacyCpTheme(theme: Theme) {
            // Same rewrite as the AppTheme overload, but on the API model, again mutated in place
            // and not saved.
            var changed = false
            theme.primaryColor?.substringAfter('#')?.lowercase()?.let { primaryColor ->
                if (primaryColor == CP_ORANGE_1 || primaryColor == CP_ORANGE_2) {
                    theme.primaryColor = "$HASH$CP_RED"
                    changed = true
                }
            }
            theme.logoUri?.let { logoUri ->
                if (logoUri.endsWith(CP_LOGO_FILE)) {
                    theme.logoUri = null
                    changed = true
                }
            }
            if (changed) {
                logger.d("fixLegacyCpTheme: updated theme")
            }
        }

        /**
         * Fix legacy [BundleTheme] theme
         *
         * @param theme The [BundleTheme] to fix
         */
        fun fixLegacyCpTheme(theme: BundleTheme, prefs: SharedPrefManager?) {
            // Replace legacy CP orange with CP red
            var changed = false
            // Checks backgroundColor rather than a primary color, and calls reset() on the bundle
            // theme right after replacing it.
            theme.backgroundColor?.substringAfter('#')?.lowercase()?.let { primaryColor ->
                if (primaryColor == CP_ORANGE_1 || primaryColor == CP_ORANGE_2) {
                    theme.backgroundColor = "$HASH$CP_RED"
                    theme.reset()
                    changed = true
                }
            }
            // Here the logo name must equal "cp.png" exactly, unlike the endsWith check in the
            // other overloads.
            if (theme.appLogoFile == CP_LOGO_FILE) {
                theme.appLogoFile = null
                changed = true
            }
            if (changed) {
                logger.d("fixLegacyCpTheme: updated theme")
                // Persists only when something changed and prefs is non-null; otherwise the fix
                // lives only in this object.
                prefs?.saveBundleTheme(theme)
            }
        }

        fun fromJson(json: String?): AppTheme? {
            // A null or empty string returns null without invoking the parser.
            return if (json.isNullOrEmpty()) {
                null
            } else GsonHelper.tryParseJson(json, AppTheme::class.java)
        }

        fun fromSettingsTheme(settingsTheme: Theme?, context: Context): AppTheme {
            val app = context.getApp()
            if (settingsTheme == null) return fromDefaults(app)
            // Converts Theme to AppTheme by serializing and reparsing, so fields carry over by
            // matching JSON names; themeType reads the "theme" key via SerializedName.
            val settingsThemeJson = settingsTheme.toGson()
            // The legacy fix runs on the parsed copy, not on settingsTheme; if parsing gives null,
            // the shared default theme is returned.
            return fromJson(settingsThemeJson)?.also {
                fixLegacyCpTheme(it)
                it.initLazyValues(app)
            } ?: fromDefaults(app)
        }

        fun fromBundleTheme(bundleTheme: BundleTheme?, context: Context): AppTheme {
            val app = context.getApp()
            if (bundleTheme == null) return fromDefaults(app)
            // Colors are read as ints from the bundle and stored back as "#rrggbb" strings, so any
            // alpha in the bundle colors is dropped.
            return AppTheme().apply {
                primaryColor = getColorIntString(bundleTheme.getColorPrimary(app))
                primaryTextColor = getColorIntString(bundleTheme.getColorPrimaryText(app))
                secondaryColor = getColorIntString(bundleTheme.getColorSecondary(app))
                isRedSendAlert = bundleTheme.showBigAlertIconOnDrawer
                logoUri = bundleTheme.appLogoFile
                isDefault = bundleTheme.isDefaultTheme
                // Fix legacy CP theme values
                fixLegacyCpTheme(this)
                initLazyValues(app)
            }
        }

        /**
         * Returns the app default theme, created once from the app's color resources
         *
         * @param context
         * @return
         */
        fun fromDefaults(context: Context): AppTheme {
            // Built once and kept in lazyDefaultTheme; later calls return that stored theme
            // regardless of the context passed.
            val app = context.getApp()
            return lazyDefaultTheme.getLazy {
                AppTheme().apply {
                    primaryColor = getColorResString(R.color.whiteLabelPrimary, app)
                    primaryTextColor = getColorResString(R.color.colorPrimaryText, app)
                    // The secondary color is the parsed default primary color tinted with a factor
                    // of 0.4, then written back as a hex string.
                    secondaryColor = getColorIntString(
                        ColorHelper.tintColor(safeParseColor(primaryColor, context = app), 0.4)
                    )
                    isDefault = true
                    initLazyValues(app)
                }
            }
        }

        private val lazyDefaultTheme = AtomicsHelper.lazyRef<AppTheme>()

        /**
         * Reads a color resource and formats it like getColorIntString, e.g. an opaque resource
         * becomes "#rrggbb".
         */
        fun getColorResString(res: Int, context: Context) =
            getColorIntString(context.getApp().getColor(res))

        @ColorInt
        fun safeParseColor(
            colorString: String?,
            defaultColorId: Int = R.color.whiteLabelPrimary,
            context: Context
        ): Int {
            return if (colorString == null) {
                // fall back to the default color resource
                context.getApp().getColor(defaultColorId)
            } else {
                // A bare hex string gets a '#' prefix: "cc0020" becomes "#cc0020" and parses. A
                // value such as "xyz" becomes "#xyz", makes Color.parseColor throw, and falls back
                // to defaultColorId.
                val colorStrParsable = if (!colorString.startsWith("#")) "#$colorString" else colorString
                try {
                    Color.parseColor(colorStrParsable)
                } catch (e: Exception) {
                    context.getApp().getColor(defaultColorId)
                }
            }
        }

        /**
         * Example: 0xFFCC0020 gives "ffcc0020"; dropping the first two (alpha) characters leaves
         * "cc0020", and the result is "#cc0020".
         */
        fun getColorIntString(colorInt: Int) =
            Integer.toHexString(colorInt).substring(2).let { HASH + it }
    }

}

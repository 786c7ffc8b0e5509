/*
 * Holds the app's current AppTheme and picks its source: a settings theme when the session user
 * has the "hickory.mobile-theme-api" permission, otherwise a bundle theme, both saved through
 * SharedPrefManager. The constructor loads the saved theme for the active source. The updateTheme
 * overloads always save the new theme but replace the in-memory theme only when that source is
 * active, writing under the companion's lock. The applyTo overloads and applyToAll read the
 * current colors on each call and tint views by type. It also resolves content directories under
 * the app's files directory, and instances come from the companion's get.
 */
package com.lornenex.communicator.config

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.core.view.iterator

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.user.AppTheme
import com.lornenex.communicator.domain.user.BundleTheme
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.R
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.getApp
import com.lornenex.core.view.getEditText
import com.lornenex.core.view.setTextAppearance
import com.lornenex.tamarack.model.Theme
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.tabs.TabLayout

import java.io.File

/** Manages client-specific theming, and provides access to related bundle content. */
class ThemeManager private constructor(builder: Builder)
{
    private val context: Context = builder.context.getApp()
    private val prefManager: SharedPrefManager = builder.prefManager
    private val session: Session = builder.session
    
    /**
     * Starts from defaults and keeps them when nothing is saved for the active source; only this
     * class can reassign it.
     */
    var theme: AppTheme = AppTheme.fromDefaults(context) 
        private set
    /**
     * Set only from a bundle theme, so it stays false while the settings theme is in use.
     */
    var showPocketGuideMenuItem = false 
        private set


    init
    {
        // The permission is checked once here, so the theme loaded at construction depends on the
        // user at that moment.
        if (useSettingsTheme)
        {
            prefManager.settingsTheme?.let { theme = AppTheme.fromSettingsTheme(it, context) }
        }
        else
        {
            prefManager.bundleTheme?.let { bundleTheme ->
                showPocketGuideMenuItem = bundleTheme.showPocketGuide
                theme = AppTheme.fromBundleTheme(bundleTheme, context)
            }
        }
    }


    //
    // Theme UI Management
    //
    
    /** Applies theme colors to a [TabLayout]. */
    fun applyTo(tabLayout: TabLayout)
    {
        // The "white-theme" tag inverts the style: white background, primary-colored selected text
        // and indicator. Without it the bar takes the primary color and tab text colors are left
        // unchanged.
        if (tabLayout.tag == "white-theme")
        {
            tabLayout.setBackgroundColor(android.graphics.Color.WHITE)
            tabLayout.setTabTextColors(
                context.getColor(R.color.fontLight),
                colorPrimary
            )
            tabLayout.setSelectedTabIndicatorColor(colorPrimary)
            tabLayout.elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
        }
        else 
        {
            tabLayout.setBackgroundColor(colorPrimary)
            tabLayout.setSelectedTabIndicatorColor(android.graphics.Color.WHITE)
            tabLayout.elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
        }
    }

    /** Applies a [bundleTheme] to the app. */
    fun updateTheme(bundleTheme: BundleTheme)
    {
        // Runs before saving so that the stored theme already carries its adjustments.
        AppTheme.fixLegacyCpTheme(bundleTheme, prefManager)
        if (!bundleTheme.isDefaultTheme)
        {
            // If not default theme, resolve absolute path to logo file
            bundleTheme.appLogoFile = bundleTheme.appLogoFile?.let { File(imageDirectory, it).absolutePath }
            prefManager.saveBundleTheme(bundleTheme)
        }
        else
        {
            // A default theme is not stored, so a later construction falls back to AppTheme
            // defaults.
            prefManager.clearBundleTheme()
        }

        BundleResources.getInstance(context, true)

        // The theme is saved either way, but it only takes effect now when bundle themes are the
        // active source.
        if (!useSettingsTheme)
        {
            // Both fields change together under the shared lock, the same lock clearTheme and the
            // settings update use.
            synchronized(lock)
            {
                showPocketGuideMenuItem = bundleTheme.showPocketGuide
                theme = AppTheme.fromBundleTheme(bundleTheme, context)
            }
        }
    }

    /** Applies theme colors to a [ProgressBar]. */
    fun applyTo(progress: ProgressBar)
    {
        // The "no-theme" tag opts a bar out of tinting.
        if (progress.tag == "no-theme") 
            return
        
        // Progress bars use the dark primary color, not the primary.
        progress.indeterminateDrawable = 
            DrawableHelper.tintDrawable(progress.indeterminateDrawable, colorPrimaryDark)
        progress.progressDrawable = 
            DrawableHelper.tintDrawable(progress.progressDrawable, colorPrimaryDark)
    }

    /** Applies a [settingsTheme] to the app. */
    fun updateTheme(settingsTheme: Theme)
    {
        AppTheme.fixLegacyCpTheme(settingsTheme)
        prefManager.saveSettingsTheme(settingsTheme)

        // Same rule as the bundle overload: always saved, applied in memory only when the settings
        // source is active.
        if (useSettingsTheme)
        {
            synchronized(lock)
            {
                theme = AppTheme.fromSettingsTheme(settingsTheme, context)
            }
        }
    }

    /** Applies theme colors to a [View]. */
    fun applyTo(view: View)
    {
        view.setBackgroundColor(colorPrimary)
    }

    /** Applies theme colors to a [Toolbar]. */
    fun applyTo(toolbar: Toolbar)
    {
        toolbar.setBackgroundColor(colorPrimary)
        toolbar.setTitleTextColor(colorPrimaryText)
    }

    /** Applies theme colors to a [SearchView]. */
    fun applyTo(searchBar: SearchView, useDefaultBackground: Boolean = false)
    {
        // The search and close icons get a fixed grey that ignores the theme.
        searchBar.findViewById<ImageView>(com.civicplus.civicready.R.id.search_mag_icon)
            .setColorFilter(context.getColor(R.color.as_grey_light))
        searchBar.findViewById<ImageView>(com.civicplus.civicready.R.id.search_close_btn)
            .setColorFilter(context.getColor(R.color.as_grey_light))
        searchBar.setTextAppearance(R.style.Font_Normal)
        // The inner EditText goes through the TextView overload so its cursor and selection
        // handles take the primary color.
        searchBar.getEditText()?.let { applyTo(it) }
        // The plate turns white unless the caller passes true or the view carries the
        // "theme-default-background" tag.
        if (!useDefaultBackground && searchBar.tag != "theme-default-background")
        {
            val searchPlate: View = searchBar.findViewById(com.civicplus.civicready.R.id.search_plate)
            searchPlate.setBackgroundColor(context.getColor(R.color.white))
        }
    }

    /** Applies custom view colors to a [TextView]. */
    fun applyTo(textView: TextView)
    {
        // These handle and cursor drawable accessors exist only from API 29, so older releases
        // skip tinting. `?: it` keeps the original drawable when tinting returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            val color = colorPrimary
            textView.textSelectHandle?.let {
                textView.textSelectHandle = DrawableHelper.tintDrawable(it, color) ?: it
            }
            textView.textSelectHandleLeft?.let {
                textView.textSelectHandleLeft = DrawableHelper.tintDrawable(it, color) ?: it
            }
            textView.textSelectHandleRight?.let {
                textView.textSelectHandleRight = DrawableHelper.tintDrawable(it, color) ?: it
            }
            textView.textCursorDrawable?.let {
                textView.textCursorDrawable = DrawableHelper.tintDrawable(it, color) ?: it
            }
        }
    }

    /**
     * Branch order matters. BottomAppBar is a Toolbar, so it is checked first to leave it
     * untouched. Toolbar, TabLayout and SearchView are ViewGroups, so they are themed as a whole
     * and their children are not visited. Other groups recurse through applyToAll.
     */
    private fun applyToView(view: View)
    {
        when (view)
        {
            is BottomAppBar -> return
            is Toolbar -> applyTo(view)
            is TabLayout -> applyTo(view)
            is ProgressBar -> applyTo(view)
            is SearchView -> applyTo(view)
            is TextView -> applyTo(view)
            is ViewGroup -> applyToAll(view)
            else -> {}
        }
    }

    /**
     * Evaluated on every access, so later checks follow the current user's permissions.
     */
    private val useSettingsTheme get() = session.user.isPermitted("hickory.mobile-theme-api")

    /** Applies theme colors to every view in a view hierarchy. */
    fun applyToAll(view: View?)
    {
        // Null does nothing. A plain view is themed directly. For a group, only its direct
        // children are dispatched, nested groups recurse, and the root group itself is not themed.
        if (view == null) return
        val vg: ViewGroup? = if (view is ViewGroup) view else null
        if (vg == null) applyToView(view)
        else for (child in vg) applyToView(child)
    }

    /** Reverts the app to use the default theme. */
    fun clearTheme()
    {
        // Both saved themes are removed, so the next construction also starts from defaults.
        prefManager.clearBundleTheme()
        prefManager.clearSettingsTheme()

        synchronized(lock)
        {
            showPocketGuideMenuItem = false
            theme = AppTheme.fromDefaults(context)
        }
    }

    /** Deletes all themed content managed by [ThemeManager]. */
    fun delete()
    {
        // Images, pocket guide, incidents and severity assessment content all live under the
        // bundle directory, so they are purged too. The in-memory theme is not reset.
        FileHelper.purgeDirectory(bundleDirectory)
        FileHelper.purgeDirectory(cmsRootDirectory)
    }

    /** Gets the URI for the custom app logo. */
    val appLogoUri: Uri? get()
    {
        theme.logoUri.let {
            // Returns null when there is no logo string or the theme is the default one.
            if (it.isNullOrEmpty() || theme.isDefault) return null
            return Uri.parse(it)
        }
    }

    /** Gets a root [File] object pointing to the CMS bundle directory. */
    val bundleDirectory: File get() = File(context.filesDir, BUNDLE_DIRECTORY)

    /** Gets the [File] object of the directory containing localized CMS files. */
    val cmsDirectory: File? get() = BundleResources.getLocalizedDirectory(cmsRootDirectory)

    /** Gets a root [File] object pointing to the CMS content directory. */
    val cmsRootDirectory: File get() = File(context.filesDir, CMS_DIRECTORY)

    /**
     * Each getter reads the current theme, so callers see the latest update without caching.
     */
    @get:ColorInt val colorPrimary get() = theme.getPrimaryColorInt(context)
    @get:ColorInt val colorPrimaryDark get() = theme.getPrimaryDarkColorInt(context)
    @get:ColorInt val colorPrimaryText get() = theme.getPrimaryTextColorInt(context)

    /**
     * The positional arguments are primary, primaryVariant, secondary and secondaryVariant, so the
     * dark primary fills the last three. The remaining colors come from the file-level constants.
     */
    val composeColors get() = lightColors(
        Color(colorPrimary),
        Color(colorPrimaryDark),
        Color(colorPrimaryDark),
        Color(colorPrimaryDark),
        background = background,
        surface = surface,
        onBackground = onBackground,
        onSurface = onSurface,
    )

    /** Gets a [File] object for the images content directory. */
    val imageDirectory: File get() = File(context.filesDir, IMAGE_FOLDER_PATH)

    /** Gets the [File] object of the directory containing localized incidents content. */
    val incidentsDirectory: File? get() = BundleResources.getLocalizedDirectory(
        File(context.filesDir, INCIDENTS_PATH)
    )

    /** Gets the [File] object of the directory containing localized pocket guide content. */
    val pocketGuideDirectory: File? get() = BundleResources.getLocalizedDirectory(
        File(context.filesDir, POCKET_GUIDE_PATH)
    )

    /** Gets the [File] object of the directory containing localized SA content. */
    val severityAssessmentDirectory: File? get() = BundleResources.getLocalizedDirectory(
        File(context.filesDir, SEVERITY_ASSESSMENT_PATH)
    )

    /** Immutable constructor parameters for [ThemeManager]. */
    class Builder(val context: Context, val prefManager: SharedPrefManager, val session: Session)
    
    
    /**
     * The private constructor leaves get below as the way to obtain an instance.
     */
    companion object: SingletonHolder<ThemeManager, ThemeManager.Builder>(::ThemeManager)
    {
        /** Used to synchronize changes to theme. */
        private val lock = Any()

        const val BUNDLE_DIRECTORY = "bundle"
        const val CMS_DIRECTORY = "bcp"

        // Paths are relative to filesDir, e.g. "bundle/PocketGuide".
        const val POCKET_GUIDE_PATH = "$BUNDLE_DIRECTORY/PocketGuide"
        const val SEVERITY_ASSESSMENT_PATH = "$BUNDLE_DIRECTORY/SeverityAssessment"

        private const val IMAGE_FOLDER_PATH = "$BUNDLE_DIRECTORY/images"
        private const val INCIDENTS_PATH = "$BUNDLE_DIRECTORY/Incidents"

        /** Gets the [ThemeManager] singleton. */
        operator fun get(context: Context): ThemeManager
        {
            // Always passes the application context along with the SharedPrefManager and Session
            // obtained for that context.
            return getInstance(Builder(
                context.applicationContext, 
                SharedPrefManager[context],
                Session[context]
            ))
        }
    }
}

// Compose colors
val background = Color(0xFFFAFAFA)
val onBackground = Color(0xFF001B3D)
/**
 * The copy argument is alpha, so secondary text is onBackground at 60% opacity.
 */
val onBackgroundSecondary = onBackground.copy(.6f)
/**
 * Surface and its content color reuse the background pair, so both surfaces look the same.
 */
val surface = background
val onSurface = onBackground
val onSurfaceSecondary = onSurface.copy(.6f)

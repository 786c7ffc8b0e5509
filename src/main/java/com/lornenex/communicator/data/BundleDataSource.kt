/*
 * Downloads the user's theme and CMS bundles as zip archives, unzips them into the app's files
 * directory and saves each bundle's version in shared preferences, so later checks can tell
 * whether an update is due. Each download is a Maybe that completes empty when the user has no
 * such bundle or the stored version is current. downloadBundles combines both Maybes through
 * whenAllMaybes on the io scheduler. The theme path also parses settings.json from the unzipped
 * folder and passes the theme to the theme manager before its version is saved.
 */
package com.lornenex.communicator.data

import android.content.Context
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.content.PocketGuideFile
import com.lornenex.communicator.domain.user.BundleTheme
import com.lornenex.communicator.domain.user.isCmsBundleUpdateAvailable
import com.lornenex.communicator.domain.user.isThemeBundleUpdateAvailable
import com.lornenex.communicator.domain.user.isUpdateAvailable
import com.lornenex.communicator.util.ZipUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.whenAllMaybes
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.util.ExceptionHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URL

class BundleDataSource(
    private val appContext: Context,
    private val prefManager: SharedPrefManager,
    private val themeManager: ThemeManager,
    private val session: Session
) {
    /**
     * The Single fails with IllegalStateException when the directory is null, when list() returns
     * null, or when it has no entries.
     */
    fun extractPocketGuide(): Single<PocketGuideFile> = Single.fromCallable {
        themeManager.pocketGuideDirectory
            ?.takeIf { it.list()?.isNotEmpty() == true }
            ?.let { PocketGuideFile(it) }
            ?: throw IllegalStateException("A valid pocket guide cannot be found.")
    }

    fun isUpdateAvailable(): Boolean {
        // Compares the user's bundles against both stored versions at once; the rule for what
        // counts as newer lives in isUpdateAvailable.
        return session.user.isUpdateAvailable(prefManager.getThemeBundleVersion(), prefManager.getCmsBundleVersion())
    }

    fun downloadBundles(scheduler: RxScheduler): Single<Boolean> {
        return listOf(downloadThemeBundle(), downloadCmsBundle()).whenAllMaybes(
            scheduler.io()
        )
    }

    fun downloadCmsBundle(): Maybe<File> {
        val user = session.user
        val cmsBundle = user.getCmsBundle()

        // The bundle and version checks run when this method is called, not on subscription; only
        // the unzip inside fromCallable waits until subscription.
        return when {
            cmsBundle == null -> {
                logger.i("User does not have a CMS bundle.")
                Maybe.empty()
            }
            !user.isCmsBundleUpdateAvailable(prefManager.getCmsBundleVersion()) -> {
                logger.i("CMS bundle is current.")
                Maybe.empty()
            }
            else -> {
                val filesDir = appContext.filesDir
                // The version is stored only after the unzip succeeds, so a failed download keeps
                // the old version and the next check still reports an update.
                Maybe.fromCallable { ZipUtil.unzip(URL(cmsBundle.uri), filesDir!!) }
                    .doOnSuccess { prefManager.setCmsBundleVersion(cmsBundle.version!!) }
                    .doOnError { e -> logger.e("Failed to download CMS bundle: ${e.message}") }
            }
        }
    }

    fun downloadThemeBundle(): Maybe<BundleTheme> {
        val user = session.user
        val themeBundle = user.getThemeBundle()

        return when {
            themeBundle == null -> {
                logger.i("User does not have a theme bundle.")
                Maybe.empty()
            }
            !user.isThemeBundleUpdateAvailable(prefManager.getThemeBundleVersion()) -> {
                logger.i("Theme bundle is current.")
                Maybe.empty()
            }
            else -> {
                val filesDir = appContext.filesDir
                // Here the version is stored only after the unzip, the theme parse and updateTheme
                // have all succeeded.
                Maybe.fromCallable { ZipUtil.unzip(URL(themeBundle.uri), filesDir!!) }
                    .map { file: File ->
                        try {
                            loadUserTheme(file).also { theme -> themeManager.updateTheme(theme) }
                        } catch (e: IOException) {
                            // wrapOrThrow returns the IOException wrapped in a RuntimeException,
                            // which is thrown here so the Maybe fails with the IOException as its
                            // cause.
                            throw ExceptionHelper.wrapOrThrow(e)
                        }
                    }
                    .doOnSuccess { prefManager.setThemeBundleVersion(themeBundle.version!!) }
                    .doOnError { e -> logger.e("Failed to download theme bundle: ${e.message}") }
            }
        }
    }

    // Reads the theme settings from the "bundle" folder of the unzipped theme.
    private fun loadUserTheme(bundleDir: File): BundleTheme {
        val themeBundleDir = File(bundleDir, "bundle")
        // FileNotFoundException is an IOException, so this failure and the one below reach the
        // catch in downloadThemeBundle.
        if (!themeBundleDir.exists() || !themeBundleDir.isDirectory) {
            throw FileNotFoundException("Theme bundle directory does not exist or is not a directory. { bundleDir: '$themeBundleDir' }")
        }

        // A missing file or a null result from fromJson both end in the FileNotFoundException
        // below.
        return FileHelper.findFile(themeBundleDir, "settings.json", true)
            ?.readText()
            ?.let { BundleTheme.fromJson(it, prefManager) }
            ?: throw FileNotFoundException("Theme bundle settings.json not found. { bundleDir: '$themeBundleDir' }")
    }

    companion object {
        private val logger: AppLogger = AppLogger.get(this)
    }
}

/*
 * Loads a CMS menu from a JSON file in a content directory and turns file-style menu URLs into
 * file URIs under that directory. When a context is present, getMenu first resets the directory
 * from ThemeManager's cmsDirectory, or from filesDir when that is null. Parsing is deferred until
 * the returned Single is subscribed.
 */
package com.lornenex.communicator.data

import android.content.Context
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.content.CmsMenuModel
import com.lornenex.communicator.util.ContentLinkHelper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.File
import java.io.FilenameFilter
import java.net.URI
import java.nio.charset.StandardCharsets

class CmsDataSource(
    private var dir: File,
    private val appContext: Context?
) {

    private fun readMenu(): List<CmsMenuModel> {
        return if (dir.exists() && dir.isDirectory) {
            // Only the first match in listFiles order is read. The name check ignores case, so
            // "Menu.BCP.JSON" also matches.
            val jsonFile = dir
                .listFiles(FilenameFilter { _, name ->
                    name.lowercase().endsWith(".bcp.json")
                })?.firstOrNull()
            if (jsonFile == null) {
                logger.w("No .bcp.json files found in ${dir.absolutePath}")
                return emptyList()
            }
            val data: String = jsonFile.readBytes().toString(StandardCharsets.UTF_8)
            val collectionType = TypeToken.getParameterized(List::class.java, CmsMenuModel::class.java).type
            // The whole file is parsed by Gson as a JSON array of CmsMenuModel.
            gson.fromJson(data, collectionType)
        } else {
            logger.w("No bcp directory found.")
            emptyList()
        }
    }

    private fun updateRootDir() {
        appContext?.also { ctx ->
            dir = getRootDir(ctx)
        }
    }

    fun getMenu(): Single<List<CmsMenuModel>> {
        // The directory is chosen when getMenu is called, not when the Single runs, and resolveUrl
        // later uses that same directory.
        updateRootDir()
        return Single.fromCallable { readMenu() }
    }

    fun resolveUrl(menu: CmsMenuModel): String {
        return if (ContentLinkHelper.isFileUrl(menu.url)) {
            URI(menu.url).run {
                File(dir, path).toURI().toString()
            }
        } else {
            return menu.url
        }
    }

    companion object {
        private val logger = AppLogger.get<CmsDataSource>()
        private val gson = GsonHelper.buildGson(true)

        fun getRootDir(context: Context): File = ThemeManager.get(context).cmsDirectory
            ?: context.filesDir
    }

}

package com.lornenex.communicator.util

import android.content.Context
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.LocaleHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap
import java.util.Locale

/**
 * Reads *incidents.json* from the incidents directory and maps each item's id to its name.
 */
class BundleResources private constructor(
    private val jsonProvider: JsonProvider
) {
    private val bundledStringMap = HashMap<String, String>()
    /**
     * Read-only view of the live map, so later reloads show through it.
     */
    internal val bundledStrings: Map<String, String> get() = bundledStringMap

    /**
     * A null object or one without "items" yields an empty map, so loading then clears earlier
     * strings. A repeated id keeps the last name.
     */
    private fun parseResources(incidents: JsonObject?): Map<String, String> {
        val result = HashMap<String, String>()
        val items: JsonArray? = incidents?.takeIf { it.has("items") }?.getAsJsonArray("items")
        items?.forEach {
            val obj = it.asJsonObject
            result[obj["id"].asString] = obj["name"].asString
        }
        return result
    }

    private fun putStrings(strings: Map<String, String>) {
        // Clear and refill happen under one lock so another putStrings cannot interleave with this
        // one.
        synchronized(bundledStringMap) {
            bundledStringMap.clear()
            bundledStringMap.putAll(strings)
        }
    }

    /**
     * Defaults to the key itself, so an unknown key comes back unchanged; an explicit null default
     * gives "".
     */
    fun getString(key: String?, defaultValue: String? = key): String =
        getStringOptional(key) ?: defaultValue ?: ""

    fun getStringOptional(key: String?): String? = bundledStringMap[key]

    fun hasKey(key: String?): Boolean {
        if (key == null) return false
        return bundledStringMap.containsKey(key)
    }

    @Throws(FileNotFoundException::class)
    internal fun loadResources(context: Context) {
        val json = jsonProvider.getJsonFromResources(context)
        val strings = parseResources(json)
        putStrings(strings)
    }

    class JsonProvider {
        @Throws(FileNotFoundException::class)
        internal fun getJsonFromResources(context: Context?): JsonObject? {
            if (context == null) return null
            val incidentsDir = ThemeManager.get(context).incidentsDirectory ?: return null
            val incidentsFile = File(incidentsDir, "incidents.json")
            if (!incidentsFile.exists()) return null
            return incidentsFile.bufferedReader().use {
                JsonParser.parseReader(it).asJsonObject
            }
        }
    }

    companion object {
        private val lock = Any()

        private var singleInstance: BundleResources? = null
        private val logger = AppLogger.get(this)

        /**
         * Returns the BundleResources singleton or creates it if needed. An option is available
         * to force a reload of the resources.
         */
        fun getInstance(
            context: Context = KxApp.app,
            force: Boolean = false,
            provider: JsonProvider = JsonProvider()
        ): BundleResources {
            synchronized(lock) {
                val shouldLoadResources = singleInstance == null || force
                // With force, the existing instance is reloaded and the given provider is ignored;
                // provider only applies on first creation.
                val instance = singleInstance ?: BundleResources(provider)
                if (shouldLoadResources) {
                    logger.d("Loading resources from bundle - force=$force")
                    // Published before loading, so a failed load still leaves an instance that
                    // later calls reuse without reloading.
                    singleInstance = instance
                    try {
                        instance.loadResources(context)
                    } catch (e: FileNotFoundException) {
                        logger.w("Unable to load incident resources.", e)
                    }
                }
                return instance
            }
        }

        fun reset() {
            // The next getInstance then builds a new instance and loads again.
            synchronized(lock) { singleInstance = null }
        }

        /**
         * Finds a sub-directory matching the Android system's current locale.
         *
         * Tries, in order: the full locale, its legacy form, the language only, the legacy
         * form of the language, then the "en_US" and "en" folders.
         *
         * @param dir The parent directory to search in
         * @return The localized directory if found, or null
         */
        fun getLocalizedDirectory(dir: File): File? {
            // The first directory found wins; later candidates are only tried when earlier ones
            // fail.
            val locale = Locale.getDefault()

            // Android system locale format: "en_US"
            var localized = FileHelper.findDirectory(dir, locale.toString(), true)
            if (localized != null) return localized

            // Legacy form of the full locale
            localized = FileHelper.findDirectory(dir, LocaleHelper.toLegacy(locale.toString()), true)
            if (localized != null) return localized

            // Try language only: "en"
            localized = FileHelper.findDirectory(dir, locale.language, true)
            if (localized != null) return localized

            // Legacy form of the language only
            localized = FileHelper.findDirectory(dir, LocaleHelper.toLegacy(locale.language), true)
            if (localized != null) return localized

            // Fallback to "en_US" default locale folder
            localized = FileHelper.findDirectory(dir, "en_US", true)
            if (localized != null) return localized

            // Fallback to "en" default locale folder
            localized = FileHelper.findDirectory(dir, "en", true)
            if (localized != null) return localized

            return null
        }
    }
}

/*
 * Keeps translation results in a size-bounded, in-memory cache keyed by each Translatable's key,
 * with one shared instance managed by the companion's SingletonHolder. setTranslationResponse
 * turns a TranslateResponse into a state map and stores it. That map holds original-to-translated
 * text, attribution text, and optionally an attribution image file or resource id, and the item is
 * marked translated before the map is stored. The lookup methods read that map back, and a
 * composite key falls back to its leading part. checkIsTranslated brings the item's own translated
 * flag in line with whether cached state exists, and resetting the singleton empties the cache.
 */
package com.lornenex.communicator.service.translation

import android.content.Context
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.util.BundleResources
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.zitan.model.TranslateResponse
import com.lornenex.zitan.model.TranslateResponseElement
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import java.io.File
import java.util.HashMap
import java.util.Locale

class TranslationCache private constructor(builder: Builder) {

    companion object : SingletonHolder<TranslationCache, Builder>(::TranslationCache) {

        /**
         * Caps the number of cached state maps; Guava evicts entries once this count is exceeded.
         */
        private const val CACHE_SIZE = 16384L

        /**
         * Keys inside each cached state map, written by setTranslationResponse and read by the
         * getters.
         */
        private const val KEY_TRANSLATIONS = "translations"
        private const val KEY_ATTR_IMAGE = "attr_image"
        private const val KEY_ATTR_IMAGE_ID = "attr_image_id"
        private const val KEY_ATTR_TEXT = "attr_text"

        @JvmOverloads
        operator fun get(context: Context = KxApp.app): TranslationCache {
            return getInstance(Builder(context))
        }

        /**
         * Entries of an existing instance are invalidated and cleaned up before the base reset;
         * when no instance exists, only the base reset runs.
         */
        override fun onReset() {
            getExisting()?.let {
                it.translated.invalidateAll()
                it.translated.cleanUp()
            }
            super.onReset()
        }

        fun providerFromResponse(response: TranslateResponse?): String {
            // A null response, a null providerName and an empty providerName all give "Microsoft".
            return response?.providerName?.takeIf{ !it.isNullOrEmpty() } ?: "Microsoft"
        }

    }

    private val appContext = builder.context.applicationContext

    private val bundleResources = BundleResources.getInstance(builder.context.applicationContext)

    /**
     * Values are the maps built in setTranslationResponse or shared from a parent by
     * copyStateFromParent.
     */
    private val translated: Cache<String, MutableMap<String, Any?>>

    class Builder(val context: Context) {
    }

    /**
     * Resolution order: a string found by bundleResources wins, then the cached translation of
     * original, then original itself unchanged.
     */
    fun getTranslatableValue(key: String, original: String?): String? {
        return bundleResources.getStringOptional(original)
                ?: (getTranslatedState(key)?.get(KEY_TRANSLATIONS) as? MutableMap<String, Any?>)?.get(original) as? String
                ?: original
    }

    /**
     * Models that are not Translatable are keyed through Translatable.buildKey.
     */
    fun getTranslatedState(model: Any): MutableMap<String, Any?>? {
        return getTranslatedState(
                if (model is Translatable) model.parentKey
                else Translatable.buildKey(model))
    }

    fun hasTranslatableValue(key: String, original: String?): Boolean {
        // Null or empty original, missing state or a missing translations map all yield false.
        return original?.takeIf { it.isNotEmpty() }?.run {
            (getTranslatedState(key)?.get(KEY_TRANSLATIONS) as? MutableMap<String, Any?>)?.containsKey(this)
                    ?: false
        }
                ?: false
    }

    // Composite keys fall back to the state cached under their leading part.
    fun getTranslatedState(key: String): MutableMap<String, Any?>? {
        // The leading-part lookup only runs when the key contains "::", and only after the exact
        // key misses.
        return translated.getIfPresent(key)
                ?: if (key.contains("::")) translated.getIfPresent(key.split(Translatable.DELIM_REG_EX).first() as Any?)
                else null
    }

    fun getTranslatableValue(data: Translatable, original: String?): String? {
        return getTranslatableValue(data.parentKey, original)
    }

    fun hasTranslatableValue(data: Translatable, original: String?): Boolean {
        return hasTranslatableValue(data.parentKey, original)
    }

    fun checkIsTranslated(data: Translatable): Boolean {
        return getTranslatedState(data).let {
            when {
                // If the flag is set but no state exists, the flag is cleared and the result is
                // false. If the flag is unset but state exists, the flag is set and the result is
                // true.
                data.isTranslated -> if (it != null) true else data.clearTranslated(this@TranslationCache).let { false }
                it != null -> data.setTranslated().let { true }
                else -> false
            }
        }
    }

    fun clearTranslation(data: Translatable) {
        // Only the entry under this item's own translation key is removed; a parent entry reached
        // through the composite-key fallback stays cached.
        data.buildTranslationKey().let(translated::invalidate)
        data.clearTranslated(this)
    }

    fun copyStateFromParent(parent: Translatable, child: Translatable) {
        val state = getTranslatedState(parent.parentKey) ?: return

        // The child receives the parent's map object itself, not a copy, and only when no state is
        // already found for the child's key, including through the fallback.
        if (getTranslatedState(child.buildTranslationKey()) == null) {
            translated.put(child.buildTranslationKey(), state)
        }
    }

    fun getAttributionFile(key: String): File? = getTranslatedState(key)?.get(KEY_ATTR_IMAGE) as File?

    fun getAttributionImageId(key: String): Int = getTranslatedState(key)?.let { it[KEY_ATTR_IMAGE_ID] as Int? } ?: 0

    fun getAttributionText(key: String): String? = (getTranslatedState(key)?.get(KEY_ATTR_TEXT)) as String?


    fun getAttributionTextFromResponse(response: TranslateResponse?) : String {

        // A null response, or null or empty data, gives the generic translated string.
        val attributionText = response?.data?.takeIf{ it.isNotEmpty() } ?.let { elements ->

            val countMap = HashMap<String,Int>()
            val successMap : MutableList<TranslateResponseElement> = mutableListOf()

            elements.forEach{
                if(it.value.success == true) successMap.add(it.value)
            }

            var from = ""
            // When an element has no source, from keeps the previous element's source. Characters
            // of result text are summed per source, skipping elements whose source equals the
            // target. Example: en→de with 10 chars and fr→de with 4 chars give {en=10, fr=4}.
            successMap.forEach { element ->
                if(element.from != null){
                    from = element.from.toString()
                }
                if(from != element.to) {
                    countMap[from] = (countMap[from] ?: 0) + (element.resultText?.length ?: 0)
                }
            }
            var maxCount = 0
            // The strictly largest count wins, so ties keep the first key iterated; in the example
            // en wins, and two sources select translated_from_others.
            countMap.keys.forEach { language ->
                val count = countMap[language] ?: -1
                if (count > maxCount){
                    from = language
                    maxCount = count
                }
            }

            // Drops any region part, so "pt-BR" becomes "pt".
            val fromLanguage = from.split(Regex("-")).first()
            val translateFrom = Locale(fromLanguage)
            val translateFromName = translateFrom.displayLanguage

            // Locale returns the code itself as the display name when it has no name for it, and
            // that case falls back to the generic string.
            if(fromLanguage.compareTo(translateFromName) != 0) {
                val translateTo = translateFrom.displayLanguage
                appContext.getString(if (countMap.size > 1) R.string.translated_from_others else R.string.translated_from, translateTo)
            }else
                appContext.getString(R.string.translated)
        }?: appContext.getString(R.string.translated)

        return attributionText
    }

    fun setTranslationResponse(data: Translatable, response: TranslateResponse?, service : TranslationProvider?) {
        if (response != null && response.data != null) {
            val key = data.buildTranslationKey()
            val map = HashMap<String, Any?>()
            val translations = HashMap<String, String>()
            var imageFile : File? = null
            // Maps each response key to the element whose text is the original string.
            val elementsToTranslate = data.collectElementsForTranslation(null)

            response.data!!.forEach {
                if (!response.data!!.containsKey(it.key)) return@forEach

                val text = elementsToTranslate[it.key]?.text ?: return@forEach

                val item = response.data!![it.key] ?: return@forEach
                val translated = item.resultText ?: return@forEach

                // Translations are keyed by original text, so repeated originals collapse to one
                // entry.
                if(item.success == true) translations[text] = translated
            }

            map[KEY_TRANSLATIONS] = translations

            val attributionText = getAttributionTextFromResponse(response)

            map[KEY_ATTR_TEXT] = attributionText

            val provider = providerFromResponse(response)

            if (service != null) {
                imageFile = service.getAttributionImage(provider)
                // The image file is stored only if it exists on disk.
                if(imageFile != null && imageFile.exists()) map[KEY_ATTR_IMAGE] = imageFile
            }

            val imageId = if(service != null) service.getAttributionImageId(provider) else 0
            if(imageId != 0) map[KEY_ATTR_IMAGE_ID] = imageId

            // The provider name is appended to the attribution text only when there is neither an
            // existing image file nor an image id.
            if((imageFile == null || !imageFile.exists()) && imageId == 0 && provider.isNotEmpty()) map[KEY_ATTR_TEXT] = "$attributionText $provider"

            // The flag is set before the map is cached.
            data.setTranslated()
            translated.put(key, map)
        }
    }

    init {
        // No expiry is configured; entries leave only by size eviction, invalidation or reset.
        translated = CacheBuilder.newBuilder()
                .maximumSize(CACHE_SIZE).build()
    }

}

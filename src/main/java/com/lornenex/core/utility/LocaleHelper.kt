package com.lornenex.core.utility

import kotlin.text.Regex

object LocaleHelper {
    const val DEFAULT_EN = "en"

    const val NEW_HEB = "he"
    const val OLD_HEB = "iw"
    const val NEW_IND = "id"
    const val OLD_IND = "in"
    const val NEW_YID = "yi"
    const val OLD_YID = "ji"

    private val codesOldToNew = hashMapOf(
        OLD_IND to NEW_IND,
        OLD_HEB to NEW_HEB,
        OLD_YID to NEW_YID,
    )
    /**
     * The old-to-new mapping is one-to-one, so reversing it loses no key.
     */
    private val codesNewToOld = hashMapOf<String, String>().apply {
        codesOldToNew.forEach {
            this[it.value] = it.key
        }
    }

    /**
     * Only a lowercase two-letter prefix counts. "iw-IL" becomes "he-IL"; uppercase input is
     * returned unchanged.
     */
    private val langRegex = Regex("^[a-z]{2}(?![a-z])")

    private fun convertWithMap(map: Map<String, String>, localeString: String): String {
        val tagMatch = langRegex.find(localeString)?.value ?: return localeString
        val mappedLang = map[tagMatch] ?: return localeString
        // The pattern is anchored, so only the leading language code is replaced.
        return langRegex.toPattern().matcher(localeString).replaceFirst(mappedLang)
    }

    fun fromLegacy(localeString: String) = convertWithMap(codesOldToNew, localeString)
    fun toLegacy(localeString: String) = convertWithMap(codesNewToOld, localeString)
}

/*
 * Converts language codes between legacy Java forms (iw, in, ji) and current ones (he, id, yi),
 * and adds locale helpers for list separators, weighted language priority strings and Chinese
 * detection.
 */
package com.lornenex.core.utility

import kotlin.text.Regex
import androidx.core.os.LocaleListCompat
import java.text.DecimalFormatSymbols
import java.util.Locale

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
     * Reverse of codesOldToNew, built from it so both maps stay in step.
     */
    private val codesNewToOld = hashMapOf<String, String>().apply {
        codesOldToNew.forEach {
            this[it.value] = it.key
        }
    }

    /**
     * Two lowercase letters at the start not followed by another lowercase letter, so "iw_IL" and
     * "iw-IL" match "iw" but "iwx" does not.
     */
    private val langRegex = Regex("^[a-z]{2}(?![a-z])")

    private fun convertWithMap(map: Map<String, String>, localeString: String): String {
        val tagMatch = langRegex.find(localeString)?.value ?: return localeString
        val mappedLang = map[tagMatch] ?: return localeString
        // For example fromLegacy("iw_IL") gives "he_IL"; strings whose leading code is not in the
        // map come back unchanged.
        return langRegex.toPattern().matcher(localeString).replaceFirst(mappedLang)
    }

    fun fromLegacy(localeString: String) = convertWithMap(codesOldToNew, localeString)
    fun toLegacy(localeString: String) = convertWithMap(codesNewToOld, localeString)
}

fun Locale.getListSeparator(): String = when {
    // Locales with a comma decimal separator get "; " so list items are not confused with numbers.
    DecimalFormatSymbols.getInstance(this).decimalSeparator == ',' -> "; "
    else -> ", "
}

fun getListSeparator() = Locale.getDefault().getListSeparator()

@Suppress("Unused")
fun LocaleListCompat.buildLanguagePriority(): String {
    val builder = StringBuilder()
    // Weights fall by 0.1 per non-empty tag down to 0.1, so [en-US, fr] gives "en-US;q=1.0,
    // fr;q=0.9"; Locale.ROOT keeps the dot in each weight.
    var quality = 1.0F
    for (i in 0 until size()) {
        val tag = get(i)?.toLanguageTag()
        if (!tag.isNullOrEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append("$tag;q=" + String.format(Locale.ROOT, "%.1f", quality))
            quality = (quality - 0.1F).coerceAtLeast(0.1F)
        }
    }
    return if (builder.isNotEmpty()) builder.toString() else "en"
}

fun Locale.getIso2Letter(): String = LocaleHelper.fromLegacy(language)

/**
 * Matches any language code starting with "zh".
 */
fun Locale.isChinese(): Boolean = language.startsWith(Locale.CHINESE.language)
fun isChineseLocale() = Locale.getDefault().isChinese()

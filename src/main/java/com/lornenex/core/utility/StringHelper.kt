package com.lornenex.core.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import com.lornenex.core.logger.AppLogger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

private val logger = AppLogger["StringHelper"]

object StringHelper {
    val ALL_NEWLINES_PATTERN = Regex("\r\n|[\r\n\u2028\u2029\u0085]")
    val ALL_WHITESPACE_PATTERN = Regex("\\s")
    val NON_NEWLINE_WHITESPACE_PATTERN = Regex("[^\\S\n]")
    val SPACES_AROUND_NEWLINES_PATTERN = Regex(" *\n *")
    val MULTIPLE_NEWLINES_PATTERN = Regex("\n{3,}")
    val MULTIPLE_SPACES_PATTERN = Regex(" {2,}")
}

/**
 * Replaces the first span running from searchBegin through the end of the first searchEnd found at
 * or after it. An empty or missing searchEnd replaces only searchBegin itself.
 */
fun StringBuilder.replaceInline(searchBegin: String, searchEnd: String, replacement: String): StringBuilder {
    if (searchEnd.isEmpty()) {
        return replaceInline(searchBegin, replacement)
    }

    val startIndex = indexOf(searchBegin)
    if (startIndex < 0) return this

    val endIndex = indexOf(searchEnd, startIndex)
    if (endIndex < 0) {
        return replaceInline(searchBegin, replacement)
    }

    return replace(startIndex, endIndex + searchEnd.length, replacement)
}

fun StringBuilder.replaceInline(search: String, replacement: String): StringBuilder {
    // An empty search would match at index 0 and insert the replacement at the front, so it is
    // ignored instead.
    if (search.isEmpty()) return this

    val startIndex = indexOf(search)
    if (startIndex < 0) return this

    // Only the first occurrence is replaced.
    return replace(startIndex, startIndex + search.length, replacement)
}

fun String.capitalized(locale: Locale = Locale.getDefault()): String = if (isNotEmpty()) buildString {
    val first = this@capitalized[0]
    val firstLowercase = if (first.isLowerCase()) first.toString().uppercase(locale).let { str ->
        if (str.length > 1) {
            if (first != '\u0149') str[0] + str.substring(1).lowercase() else str
        } else {
            if (str == first.toString().uppercase()) first.titlecaseChar().toString() else str
        }
    } else {
        first.toString()
    }

    append(firstLowercase)
    append(this@capitalized.substring(1))
} else {
    this@capitalized
}

fun String.collapseWhitespace() = StringHelper.ALL_WHITESPACE_PATTERN
        .replace(this, " ")
        .run { StringHelper.MULTIPLE_SPACES_PATTERN.replace(this, " ") }
        .trim()

fun String.copyToClipboard(context: Context): Boolean {
    // Gets a handle to the clipboard service.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    // A missing clipboard service reports failure instead of throwing.
                    as? ClipboardManager
            ?: return false

    return try {
        // Creates a new text clip to put on the clipboard
        clipboard.setPrimaryClip(ClipData.newPlainText("comment", this@copyToClipboard))
        true
    } catch (e: Exception) {
        logger.w("failed to update clipboard with text", e)
        false
    }
}

/**
 * Attempts to format a phone number according to the locale's international calling conventions.
 *
 * @param locale the [Locale], defaults to system locale
 * @return the formatted number or `this` if formatting fails
 */
fun String.formattedPhoneNumber(locale: Locale = Locale.getDefault()): String {
    // The country is passed only when it is a two-letter code. Locales without one pass null.
    val country = if (locale.country.length == 2) locale.country else null
    // A null result fails the !! check and falls through to returning the input unchanged.
    return try { PhoneNumberUtils.formatNumber(this, country)!! }
    catch (ignored: Exception) { this }
}

val String.Companion.empty: String get() = ""

fun String.highlightSubstring(substring: String?, style: StyleSpan = StyleSpan(Typeface.BOLD)): SpannableString {
    val highlighted = SpannableString(this)
    // A null or empty substring gives an unstyled copy. Only the first match is styled.
    if (substring == null || substring.isEmpty()) return highlighted

    val startIndex = this.indexOf(substring)
    if (startIndex < 0) return highlighted
    highlighted.setSpan(style, startIndex, startIndex + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return highlighted
}

/**
 * Determines whether the content of `this` is a valid URL with a scheme and host
 */
fun String.isValidUrl(): Boolean {
    if (!Patterns.WEB_URL.matcher(this).matches()) return false // looks to be not a URL
    return try {
        val uri = Uri.parse(this)
        uri.scheme != null && uri.host != null // Even if a string looks like a URL, ensure essential components are present.
    } catch (exception: Exception) {
        false  // If `Uri.parse` throws an exception, the string is not a valid URL
    }
}

fun String.md5hash(): String = try {
    val digest = MessageDigest.getInstance("MD5")
    digest.update(toByteArray(StandardCharsets.UTF_8))
    // Each byte is masked to 0..255 and ORed with 0x100, so it always yields three hex digits. For
    // example, 0x0A becomes "10a", and a 16-byte digest gives 48 characters.
    buildString { for (b in digest.digest()) append(Integer.toHexString(0xFF and b.toInt() or 0x100))}
}
catch (e: NoSuchAlgorithmException) { // theoretically, this should never happen
    // This fallback is a decimal hashCode, so its format differs from the digest.
    this.hashCode().toString()
}

fun String.normalizePhoneNumber(): String = try { PhoneNumberUtils.normalizeNumber(this)!! }
                                            catch (ignored: Exception){ this }

/**
 * Each pass works on the previous pass's output, so newlines are unified before the space and
 * blank-line passes run.
 */
fun String.normalizeWhiteSpace(trim: Boolean = false) = StringHelper.ALL_NEWLINES_PATTERN
        .replace(this, "\n")
        .run { StringHelper.NON_NEWLINE_WHITESPACE_PATTERN.replace(this,  " ")}
        .run { StringHelper.SPACES_AROUND_NEWLINES_PATTERN.replace(this,  "\n")}
        .run { StringHelper.MULTIPLE_NEWLINES_PATTERN.replace(this,  "\n\n")}
        .run { StringHelper.MULTIPLE_SPACES_PATTERN.replace(this,  " ")}
        .run { if (trim) trim() else this }

/**
 * A resource id of 0 means no match, so the original text is returned. For example, "Road Closed"
 * with prefix "alert_" looks up "alert_road_closed".
 */
fun String.toLocalizedString(context: Context, prefix: String = "") =
        ResourceHelper.getStringId(context, prefix + toResourceKey()).run { if (this == 0) this@toLocalizedString else context.getString(this) }

/**
 * Locale.ROOT keeps keys the same whatever the device language is.
 */
fun String.toResourceKey() = lowercase(Locale.ROOT).replace(' ', '_').replace('-', '_')

fun String.toTitleCase(locale: Locale = Locale.getDefault()): String = when(length) {
    0 -> this
    // A single character is uppercased rather than titlecased.
    1 -> uppercase(locale)
    else -> lowercase(locale).let { it[0].titlecaseChar() + it.substring(1) }
}

fun String.toTitleString(): String = when {
    // For example, "firstName" gives "First Name", "HTTPServer" gives "HTTP Server", and
    // "snake_case" gives "Snake case".
    isBlank() -> this
    else -> replace("([a-z])([A-Z])".toRegex(), "$1 $2")
        .replace("([A-Z])([A-Z][a-z])".toRegex(), "$1 $2")
        .replace("_", " ")
        .replace("-", " ")
        .replaceFirstChar { it.uppercase() }
}

/**
 * Returns a new String whose contents are the first [max] characters of `this` followed by
 * [append], if [append] is not null.
 *
 * @param max the maximum number of characters of `this` to keep
 * @param append the text to append after the kept characters
 *
 * @return the first [max] characters of `this` plus [append]
 */
fun String.truncateTo(max: Int, append: String? = "\u2026") = take(max).run {
    // append is added even when nothing was cut, so "abc".truncateTo(5) gives "abc…".
    if (append == null) this else this + append
}

/**
 * Returns null for non-numeric text or values outside the Int range.
 */
fun String.tryToInt() = try { toInt() } catch (ignored: Exception) { null }

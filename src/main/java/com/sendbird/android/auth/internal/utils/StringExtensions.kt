/*
 * URL-encoding, conditional appending and query-string helpers; null input yields null instead of
 * throwing.
 */
package com.sendbird.android.auth.internal.utils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

internal fun String?.urlEncodeUtf8(): String? {
    return this?.let {
        try {
            URLEncoder.encode(it, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }
}

@JvmName("urlEncodeUtf8Of")
internal fun urlEncodeUtf8(s: String?): String? = s.urlEncodeUtf8()

internal fun Collection<String>?.urlEncodeUtf8(): String? {
    // Items are encoded before joining, so a comma inside an item becomes %2C and stays distinct
    // from the separator.
    return this?.mapNotNull { it.urlEncodeUtf8() }?.joinToString(",")
}

internal fun <T> StringBuilder.appendIfNotNull(value: T?, fullText: (T) -> String) {
    if (value != null) {
        append(fullText(value))
    }
}

internal fun HashMap<String, String>.toQueryString(): String {
    // Keys and values are joined unencoded, in the HashMap's own iteration order.
    return entries.joinToString("&") { "${it.key}=${it.value}" }
}

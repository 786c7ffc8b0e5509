/*
 * Converts between collections and Gson JsonArray. Chars, strings, numbers, booleans and
 * JsonElements are added, and any other item, including null, is skipped; reading back keeps only
 * elements that convert to strings.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement

internal fun Collection<*>.toJsonArray(): JsonArray = JsonArray().apply {
    forEach {
        when (it) {
            is Char -> add(it as Char)
            is String -> add(it as String)
            is Number -> add(it as Number)
            is Boolean -> add(it as Boolean)
            is JsonElement -> add(it)
        }
    }
}

internal fun JsonArray.toStringList(
    values: ArrayList<String> = arrayListOf()
): List<String> = this.mapNotNullTo(values) { it.toStringOrNull() }

/*
 * Combines any number of values into one hash by starting at 17 and, for each value, multiplying
 * by 31 and adding that value's own hash. For example, true then null gives (31*17+1231)*31+0 =
 * 54498.
 */
package com.sendbird.android.auth.util

internal object HashUtils {
    @JvmStatic
    fun generateHashCode(vararg fields: Any?): Int {
        var result = 17

        for (field in fields)
            result = 31 * result + when (field) {
                null -> 0
                is Int -> field
                is Char -> field.code
                is Short -> field.toInt()
                is Byte -> field.toInt()
                is Boolean -> if (field) 1231 else 1237
                is Float -> field.toRawBits()
                is Long -> (field xor (field ushr 32)).toInt()
                is Double -> field.toRawBits().let { (it xor (it ushr 32)).toInt() }
                else -> field.hashCode()
            }

        return result
    }
}

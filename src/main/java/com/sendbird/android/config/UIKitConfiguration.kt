/*
 * Keeps a JSON object serialized as a string, which toString prints whole.
 */
package com.sendbird.android.config

import com.google.gson.JsonObject

internal class UIKitConfiguration(obj: JsonObject) {
    private val jsonPayload = obj.toString()

    override fun toString(): String {
        return "UIKitConfiguration(jsonPayload='$jsonPayload')"
    }
}

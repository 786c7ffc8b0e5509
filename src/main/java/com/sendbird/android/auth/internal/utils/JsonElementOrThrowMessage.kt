/*
 * Supplies, only when invoked, messageBuilder's "Expected JsonElement value" text for the stored
 * key and object.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonObject
import kotlin.jvm.functions.Function0

internal class JsonElementOrThrowMessage(private val key: String, private val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        return messageBuilder(jsonObject, typeName = "JsonElement", key)
    }
}

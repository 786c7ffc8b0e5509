// Stand-in for the Sendbird Chat SDK's JSON serializer contract and Gson holder name.
package com.sendbird.android.internal

import com.google.gson.JsonObject

internal typealias GsonHolder = com.sendbird.android.auth.GsonHolder

internal interface ByteSerializer<T> {
    fun fromJson(jsonObject: JsonObject): T?
    fun toJson(instance: T): JsonObject
}

/*
 * Shared Gson instance whose exclusion strategy drops every field or value of type
 * SendbirdAuthContext during serialization and deserialization. No field is skipped by its
 * attributes alone.
 */
package com.sendbird.android.auth

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonHolder {
    @JvmStatic
    val gson: Gson = GsonBuilder().apply {
        val strategy = object : ExclusionStrategy {
            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return clazz == SendbirdAuthContext::class.java
            }

            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                return false
            }

        }
        setExclusionStrategies(strategy)
    }.create()
}

/*
 * Gives Gson a new ThrowableAdapter with this factory's settings for Throwable or any subclass.
 * For every other type it returns null, so Gson moves on to its other factories.
 */
package com.lornenex.core.utility

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class ThrowableAdapterFactory(
    private val skips: List<String> = emptyList(), // List of fields to exclude
    private val includeStackTrace: Boolean = true,
    private val includeCause: Boolean = true) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            if (Throwable::class.java.isAssignableFrom(type.rawType))
                ThrowableAdapter(gson, skips, includeStackTrace, includeCause) as TypeAdapter<T>
            else null
}

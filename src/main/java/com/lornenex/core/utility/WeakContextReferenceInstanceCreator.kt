package com.lornenex.core.utility

import android.content.Context

import com.google.gson.InstanceCreator

import java.lang.ref.WeakReference
import java.lang.reflect.Type

/**
 * Gson instance creator for WeakReference<Context>, backed by the application context.
 */
internal class WeakContextReferenceInstanceCreator(private val context: Context) : InstanceCreator<WeakReference<Context>> {

    override fun createInstance(type: Type): WeakReference<Context> {
        // Every reference points at the application context, whatever context this creator was
        // given.
        return WeakReference(context.applicationContext)
    }
}

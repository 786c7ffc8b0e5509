package com.lornenex.communicator.util

import android.content.Context

import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.lornenex.communicator.KxApp

/**
 * System resources utility object
 */
object AppResources {

    /**
     * Always resolves through KxApp.app, so no caller context or its configuration applies.
     */
    fun getString(@StringRes id: Int): String {
        return KxApp.app.resources.getString(id)
    }

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return KxApp.app.resources.getString(id, *formatArgs)
    }

    /**
     * Get a dimension from resources
     * @param resId Int with resource Id
     * @param context System context to use for resources
     * @return Float with dimension value
     */
    fun getDimension(@DimenRes resId: Int, context: Context = KxApp.app): Float {
        // The context default can be overridden where an Activity's configuration should apply.
        return context.resources.getDimension(resId)
    }

    /**
     * Get an integer from resources
     * @param resId Int with resource Id
     * @param context System context to use for resources
     * @return Integer with value
     */
    fun getInteger(@IntegerRes resId: Int, context: Context = KxApp.app): Int {
        return context.resources.getInteger(resId)
    }

    fun getQuantityString(
        @PluralsRes id: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String {
        // quantity only picks the plural form; pass the number in formatArgs to display it.
        return KxApp.app.resources.getQuantityString(id, quantity, *formatArgs)
    }

}

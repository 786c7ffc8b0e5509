package com.lornenex.core.utility

import android.annotation.SuppressLint
import android.content.Context
import com.lornenex.core.logger.AppLogger

/** Type checked resource reader using [android.content] */
object ResourceHelper {
    private val logger: AppLogger = AppLogger.get(ResourceHelper::class.java)

    /** Drawable resource type */
    private const val DRAWABLE = "drawable"

    /** Raw resource type */
    private const val RAW = "raw"

    /** String resource type */
    private const val STRING = "string"

    /**
     * Attempt to get a resource ID from the specified resource name & type, caught [Exception] is logged
     * @param context [Context] used to look up the resource
     * @param resourceName String name of the resource to obtain an ID for
     * @param resourceType String type of the resource in question
     * @return Resource ID or 0 if not found
     */
    @SuppressLint("DiscouragedApi")
    private fun getResourceId(context: Context, resourceName: String, resourceType: String): Int = try {
        // getIdentifier returns 0 when nothing matches, so callers must check for 0. The catch
        // only covers thrown errors. Lookup is limited to the app's own package.
        context.resources.getIdentifier(resourceName, resourceType, context.packageName)
    }
    catch (e: Exception) {
        logger.e("getResourceId failed: name=$resourceName; type=$resourceType", e)
        0
    }

    /**
     * Obtains the resource ID of a given drawable by its name
     * @param context Context to utilize for obtaining the resource
     * @param drawableName Name of the drawable resource to obtain an ID for
     * @return Resource ID or 0 if not found
     */
    fun getDrawableId(context: Context, drawableName: String): Int = getResourceId(context, drawableName, DRAWABLE)

    /**
     * Obtains the resource ID of a given raw resource by its name
     * @param context Context to utilize for obtaining the resource
     * @param rawName Name of the raw resource to obtain an ID for
     * @return Resource ID or 0 if not found
     */
    fun getRawId(context: Context, rawName: String): Int = getResourceId(context, rawName, RAW)

    /**
     * Try to get the name of a resource, caught [Exception] is logged
     * @param context [Context] to get the resource name from
     * @param resId ID of the resource to get the name of
     * @return Name of the resource or null if not found
     */
    fun getResourceName(context: Context, resId: Int): String? = if(resId == 0) null else try {
        // The result is the full name in the form package:type/name.
        context.resources.getResourceName(resId)
    }
    catch (e: Exception) {
        // Unknown IDs throw here; they are logged as a warning and mapped to null.
        logger.w("getResourceName failed: id=$resId : ${e.message}")
        null
    }

    /**
     * Obtains the resource ID of a given string by its name
     * @param context Context to utilize for obtaining the resource
     * @param stringName Name of the string resource to obtain an ID for
     * @return Resource ID or 0 if not found
     */
    fun getStringId(context: Context, stringName: String): Int = getResourceId(context, stringName, STRING)
}

/*
 * Central Gson configuration and JSON helpers. Three lazily built Gson instances share one builder
 * configuration (static and transient fields excluded; date, UUID and Uri adapters) and differ in
 * the DateTime adapter flag or in error serialization. pickGson chooses an instance from the
 * class: Throwable and ErrorDetails types go to errorJson, class names with the listed prefixes go
 * to dotNetGson or isoGson, and everything else goes to the default gson, which is dotNetGson. The
 * parse and toJson entry points route through pickGson, while the try variants turn failures into
 * null, and deepMerge folds one JsonObject into another.
 */
package com.lornenex.core.utility

import android.content.Intent
import android.net.Uri
import com.lornenex.core.gson.DateTimeTypeAdapter
import com.lornenex.core.gson.DateTypeAdapter
import com.lornenex.core.gson.LocalDateTypeAdapter
import com.lornenex.core.gson.SqlDateTypeAdapter
import com.lornenex.core.logger.AppLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import io.gsonfire.GsonFireBuilder
import java.lang.reflect.Modifier
import java.util.Date
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.json.JSONObject
import com.google.gson.JsonElement
import com.google.gson.stream.JsonWriter
import java.util.HashMap

@Instrumented
object GsonHelper {
    /**
     * Default instance for the pickGson fallback and tryParseExtraList; it is the same object as
     * dotNetGson, so unlisted classes get the useDotNet=true DateTime adapter.
     */
    val gson: Gson
        get() = dotNetGson

    private val logger = AppLogger.get(this)
    const val PKG_PREFIX = "com.lornenex"

    private val knownDotNet = listOf("com.lornenex.tamarack")

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first access still builds only one
     * instance.
     */
    private val dotNetGson: Gson by lazy { buildGson(true) }

    private val knownIso = listOf("com.lornenex.walnut", "com.lornenex.handweave", "com.lornenex.boxwood")

    private val isoGson: Gson by lazy { buildGson(false) }

    /**
     * Passed to ThrowableAdapterFactory for errorJson only.
     */
    private val skipProperties = listOf("localizedMessage", "suppressed")

    /**
     * Starts from builder(false), then adds the throwable factory and a StackTraceElement adapter;
     * pickGson sends every Throwable and ErrorDetails subtype here.
     */
    val errorJson: Gson by lazy {
        builder(false)
            .registerTypeAdapterFactory(ThrowableAdapterFactory(skipProperties, false, false))
            .registerTypeAdapter(StackTraceElement::class.java, StackTraceElementAdapter())
            .create()
    }

    fun buildGson(useDotNet: Boolean): Gson
    {
        return builder(useDotNet).create()
    }

    fun builder(useDotNet: Boolean): GsonBuilder
    {
        // Each call returns a fresh GsonBuilder, so errorJson can add adapters without affecting
        // the other instances. registerTypeAdapter matches the exact type only, whereas the Uri
        // adapter is registered for the hierarchy so that Uri subclasses are covered too.
        return GsonFireBuilder()
            .createGsonBuilder()
            .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
            .addDeserializationExclusionStrategy(LazyExclusionStrategy())
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(java.sql.Date::class.java, SqlDateTypeAdapter())
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeAdapter(useDotNet))
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter())
            .registerTypeAdapter(UUID::class.java, UUIDTypeAdapter())
            .registerTypeHierarchyAdapter(Uri::class.java, UriTypeHierarchyAdapter())
    }

    fun parseDateTime(dateTimeString: String): DateTime
    {
        return DateTimeTypeAdapter.parseDateTime(dateTimeString)
    }

    private fun tryGetStringExtra(key: String, intent: Intent?): String?
    {
        // A null intent or null extras gives null; containsKey skips absent keys, and a failing
        // getString is also reduced to null.
        val extras = intent?.extras ?: return null

        if (!extras.containsKey(key))
            return null

        return try
        {
            extras.getString(key)
        } catch (ex: Exception)
        {
            null
        }
    }

    fun <T> tryParseExtra(key: String, intent: Intent?, classOfT: Class<T>): T?
    {
        // A missing extra gives null json, which tryParseJson turns into null without parsing.
        val json = tryGetStringExtra(key, intent)

        return tryParseJson(json, classOfT)
    }

    fun <T> tryParseExtraList(key: String, intent: Intent?, classOfT: Class<T>): List<T>?
    {
        val json = tryGetStringExtra(key, intent)

        // The parameterized List type makes Gson build classOfT elements instead of generic maps;
        // this uses the default gson rather than pickGson, and any exception yields null.
        return try
        {
            (gson.fromJson(json, TypeToken.getParameterized(List::class.java, classOfT).type)) as List<T>
        } catch (ex: Exception)
        {
            null
        }
    }

    /**
     * Unlike tryParseJson, this lets any Gson exception reach the caller.
     */
    fun <T> parseJson(json: String, classOfT: Class<T>): T {
        val gson = pickGson(classOfT)

        return gson.parseJson(json, classOfT)
    }

    fun <T> parseJson(json: JSONObject, classOfT: Class<T>): T {
        val gson = pickGson(classOfT)

        return gson.parseJson(json.toString(), classOfT)
    }

    fun pickGson(clazz: Class<*>): Gson
    {
        // isAssignableFrom here matches Throwable, ErrorDetails and their subclasses, not their
        // supertypes such as Object.
        when
        {
            (Throwable::class.java.isAssignableFrom(clazz)) -> return errorJson
            (ErrorDetails::class.java.isAssignableFrom(clazz)) -> return errorJson
            else -> Unit
        }

        // Prefix checks run only after the error checks, and the dotNet list comes before the ISO
        // list, so com.lornenex.tamarack.Foo picks dotNetGson while com.lornenex.walnut.Bar picks
        // isoGson.
        knownDotNet.forEach { prefix ->
            if (clazz.name.startsWith(prefix))
                return dotNetGson
                }

        knownIso.forEach { prefix ->
            if (clazz.name.startsWith(prefix))
                return isoGson
        }

        return gson
    }

    fun <T> tryParseJson(json: String?, classOfT: Class<T>): T?
    {
        val gson = pickGson(classOfT)

        return gson.tryParseJson(json, classOfT)
    }

    fun pickGson(src: Any): Gson {
        // Routes by the runtime class, so a value typed as Any still gets the instance for its
        // actual class.
        val clazz = src.javaClass

        return pickGson(clazz)
    }

    fun toJson(src: Any): String
    {
        val gson = pickGson(src)

        return gson.toJson(src)
    }

    fun tryToJson(src: Any): String?
    {
        val gson = pickGson(src)

        return gson.tryToJson(src)
    }

    /**
     * Bypasses pickGson: the flag alone selects the instance, even for throwables.
     */
    fun toJson(src: Any, useDotNet: Boolean): String
    {
        return if (useDotNet)
            dotNetGson.toJson(src)
        else
            isoGson.toJson(src)
    }

    /**
     * Mutates and returns target. Keys missing from target get a deep copy of the source value,
     * and nulls and primitives overwrite. Arrays replace the target value whole, but an empty
     * source array is skipped when replaceWithEmptySource is false. Objects merge recursively only
     * when the target value is also an object. Example with the flag false: target {a:{x:1},b:[1]}
     * and source {a:{y:2},b:[]} give {a:{x:1,y:2},b:[1]}.
     */
    fun deepMerge(target: JsonObject, source: JsonObject, replaceWithEmptySource: Boolean = true) : JsonObject
    {
        val sourceIterator = source.entrySet().iterator()

        while(sourceIterator.hasNext())
        {
            val mapEntry = sourceIterator.next()
            val key = mapEntry.key
            val value = mapEntry.value

            if (!target.has(key))
            {
                // deepCopy keeps later edits to target from reaching the source's elements.
                target.add(key, value.deepCopy())
                continue
            }

            when (value)
            {
                is JsonNull, is JsonPrimitive -> target.add(key, value.deepCopy())

                is JsonArray -> {
                    if (replaceWithEmptySource || value.asJsonArray.size() > 0)
                        target.add(key, value.deepCopy())
                }

                is JsonObject -> {
                    if (target[key] is JsonObject) {
                        // Recursion edits the nested target object in place, so no add is needed
                        // here.
                        deepMerge(target[key].asJsonObject, value.asJsonObject, replaceWithEmptySource)
                    }
                    else
                    {
                        target.add(key, value.deepCopy())
                    }
                }
            }
        }

        return target
    }
}

fun <T> Gson.parseJson(json: JSONObject, classOfT: Class<T>): T
        = parseJson(json.toString(), classOfT)

fun <T> Gson.parseJson(json: String, classOfT: Class<T>): T
        = fromJson(json, classOfT)

/**
 * Null json returns null before parsing; catching Throwable turns every parse failure into null.
 */
fun <T> Gson.tryParseJson(json: String?, classOfT: Class<T>): T?
        = if (json == null) null else try { parseJson(json, classOfT) } catch (ignored: Throwable) { null }

/**
 * Goes through GsonHelper.parseJson, so the instance is chosen by classOfT; only Exceptions are
 * turned into null.
 */
fun <T> tryParseGson(json: String?, classOfT: Class<T>): T?
        = if (json == null) null else try { GsonHelper.parseJson(json, classOfT) } catch (ignored: Exception) { null }

/**
 * With classOfAny given, Gson serializes using that declared type instead of the runtime class;
 * any Throwable yields null.
 */
fun Gson.tryToJson(any: Any, classOfAny: Class<*>? = null): String?
        = try { if (classOfAny != null) toJson(any, classOfAny) ?: toJson(any) else toJson(any) } catch (ignored: Throwable) { null }

inline fun <reified T : Any> String?.tryParseGson(): T? = tryParseGson(this, T::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> fromGson(json: String): T?
        = GsonHelper.parseJson(json, T::class.java)

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> T.gsonCopy(): T?
        = fromGson(toGson())

/**
 * Objects, arrays and JsonNull all give null.
 */
fun JsonElement.tryAsJsonPrimitive() =
    if (this is JsonPrimitive) { try { asJsonPrimitive } catch (ex: Exception) { null } } else null

/**
 * Non-numeric primitives give null, and a number whose conversion throws also yields null.
 */
fun JsonPrimitive.tryAsInt() =
    if (isNumber) { try { asInt } catch (ex: Exception) { null } } else null

/**
 * Keeps only primitive members, so {a:1,b:{c:2},d:null} gives {a:1}.
 */
fun JsonObject.getPrimitives(): Map<String, JsonPrimitive> {
    val map = HashMap<String, JsonPrimitive>()
    for ((key, value) in asMap()) {
        value?.tryAsJsonPrimitive()?.let { map[key] = it }
    }
    return map
}

/**
 * Writes json verbatim through jsonValue; a null input, or a writer that throws
 * UnsupportedOperationException, writes a JSON null instead.
 */
fun JsonWriter.safeJsonValue(json: String?, logger: AppLogger? = null) : JsonWriter =
    json?.run {
        try { jsonValue(this) } catch (ex: UnsupportedOperationException) { logger?.w("failed to write formatted json '$this'; using JsonNull instead"); nullValue() }
    } ?: nullValue()

fun Any.toGson(useDotNet: Boolean = false) : String =
    GsonHelper.toJson(this, useDotNet)

/**
 * Serializes and then reparses as a JsonObject, so a value that serializes to something other than
 * an object, such as a plain string, makes the parse throw.
 */
fun Any.toGsonObject(useDotNet: Boolean = false) : JsonObject =
    GsonHelper.parseJson(this.toGson(useDotNet), JsonObject::class.java)

package com.lornenex.core.analytics

import android.content.Context
import android.content.SharedPreferences
import com.lornenex.core.gson.AnalyticsItem
import com.lornenex.core.gson.AnalyticsItemSerializer
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.ErrorDetails
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toLogFormat
import com.lornenex.core.utility.tryParseJson
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import org.joda.time.DateTime
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Offline services for the analytics provider. All analytics events are stored locally
 * and submitted once online.
 */
@Instrumented
class OfflineAnalyticsProvider(
    app: Context
) : AnalyticsProvider {
    companion object {
        private const val PREFS_ANALYTICS = "Analytics"

        /**
         * Class logger.
         */
        private val logger = AppLogger.get(this)
    }

    val isProcessing = AtomicBoolean(false)

    val store: SharedPreferences =
        app.getSharedPreferences(PREFS_ANALYTICS, Context.MODE_PRIVATE)

    /**
     * Anything set is thrown away.
     */
    override fun setAttribute(key: String, value: Any?) = true

    override fun setAttribute(key: AttributeKey, value: Any?) = setAttribute(key.key, value)

    /**
     * Always reports as started.
     */
    override fun isStarted() = true

    /**
     * Sends the stored events through [provider] once it has been started, removing each one sent.
     */
    fun processStore(provider: AnalyticsProvider) {
        // With no started provider nothing is read or removed, so stored events remain for a later
        // call.
        if (!provider.isStarted()) {
            // The online analytics was not started. Wait until the next one has done so and we can
            // try again for uploading...
            return
        }
        // compareAndSet lets only one caller walk the store at a time. A second call returns at
        // once instead of waiting.
        if (!isProcessing.compareAndSet(false, true)) {
            // Already processing...
            return
        }
        // An entry is removed only after it parses and has been passed to recordEvent, whatever
        // that returns. Entries that are not parsable JSON strings stay in the store.
        store.all.forEach { entry ->
            gson.tryParseJson(entry.value as? String, AnalyticsItem::class.java)?.also { data ->
                provider.recordEvent(data.event, data.attributes)
                logger.d("logging stored event: ${data.event}")
                store.edit().remove(entry.key).apply()
            }
        }
        isProcessing.set(false)
    }

    override fun recordCrumb(name: String, attributes: HashMap<String, Any>?) = true

    override fun recordError(
        cause: Throwable?,
        attributes: HashMap<String, Any>?
    ): Boolean {
        // When attributes are given, the error keys below are written into the caller's own map.
        val attr = attributes ?: hashMapOf()
        cause?.let { ex ->
            // Where appropriate, add extra information about the error or exception...
            val d = ErrorDetails.fromError(ex)
            // errCode is -1 when the error carries no code.
            attr["errCode"] = d.errorCode ?: -1
            attr["errDomain"] = d.simpleType
            attr["errDetails"] = d.forAnalytics()
            d.sanitizeMessage()?.also { msg ->
                attr["errDescription"] = msg
            }
        }
        return recordEvent("Error", attr)
    }

    override fun recordEvent(name: String, attributes: HashMap<String, Any>): Boolean {
        // The caller's map is changed here. Because "offlineTimestamp" is taken now, it records
        // when the event was queued, not when it was uploaded.
        attributes["event"] = name
        attributes["offlineTimestamp"] = DateTime().toLogFormat()
        val data = AnalyticsItem(name, attributes)
        // Each stored item gets its own unique key.
        val id = DataGen.id()
        store.edit().putString(
            id, gson.toJson(data)
        ).apply()
        logger.d("storing event: $name")
        return true
    }

    override fun sessionId(): String? = null // never

    override fun setUserId(userId: String?) = true // offline; if it applies this comes from online.

    override fun start(app: Context) = true // Always start

    override fun stop() {
    }

    val gson: Gson = run {
        GsonHelper.builder(false).also {
            it.registerTypeAdapter(AnalyticsItem::class.java, AnalyticsItemSerializer())
        }.create()
    }
}

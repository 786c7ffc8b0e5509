/*
 * Sends analytics events, errors and breadcrumbs either straight to a NewRelic provider or to an
 * offline store, choosing per call by whether the app is in the foreground and the provider has
 * started. Entry points such as app creation, main activity creation and privacy acceptance all
 * funnel into startup, which does nothing while analytics is disabled or privacy is not accepted.
 * Events stored offline are replayed into the provider on startup and whenever the app returns to
 * the foreground. postEvent tries an immediate API insert first and hands the event to recordEvent
 * when that fails. Subclasses supply the user and device config and the privacy state.
 */
package com.lornenex.core.analytics

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DeviceHelper
import com.lornenex.core.utility.ForegroundEvent
import com.lornenex.core.utility.ForegroundHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.getApp
import com.lornenex.core.utility.toGson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
abstract class CoreAnalytics(
    val appContext: Context,
    val apiConfig: AnalyticsApiConfig,
    val newRelicProvider: NewRelicAnalyticsProvider = NewRelicAnalyticsProvider(appToken = apiConfig.appToken),
    val offlineProvider: OfflineAnalyticsProvider = OfflineAnalyticsProvider(appContext.getApp()),
    val eventsApi: AnalyticsApiConfig.EventsApi = apiConfig.createApi(),
    val foreground: ForegroundHelper = ForegroundHelper.get()
) {
    companion object {
        const val MOBILE_EVENT = "MobileEvent"
        private val logger = AppLogger.get(this)

        private const val BREADCRUMB_TAG = "kx.Breadcrumb"
        /**
         * Byte counts are divided by this with integer division, so 3221225472 bytes becomes 3072
         * and fractions of a megabyte are dropped.
         */
        private const val MB = 1048576L //(1024 * 1024) = 1048576;
    }

    abstract val userConfig: AnalyticsUserConfig?
    abstract val deviceConfig: AnalyticsDeviceConfig?

    abstract val isPrivacyAccepted: Boolean

    val isDisabled = AtomicBoolean(false)
    /**
     * Starts true in debug configurations, so postEventRx fails at once there and postEvent routes
     * every event through recordEvent instead.
     */
    val isDisabledApi = AtomicBoolean(apiConfig.debug)
    val disposables = CompositeDisposable()
    /**
     * Takes a new snapshot on every read; it is null when the system service is not an
     * ActivityManager.
     */
    val memoryInfo: ActivityManager.MemoryInfo?
        get() {
            val manager = (appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?: return null
            val outInfo = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(outInfo)
            return outInfo
        }
    open val isDisabledOverall: Boolean
        get() {
            return isDisabled.get() || !isPrivacyAccepted
        }
    val handler: Handler = Handler(Looper.getMainLooper())

    val sessionId: String? get() = newRelicProvider.sessionId()

    /**
     * The subscription is held in the shared disposables so that shutdown's clear() also stops
     * foreground callbacks.
     */
    init {
        disposables.add(foreground.subscribe { onForegroundEvent(it) })
    }

    fun setAttribute(attributeKey: AttributeKey, value: Any?) {
        newRelicProvider.setAttribute(attributeKey, value)
    }

    fun setAttribute(
        attribute: String,
        value: Any?,
    ) {
        newRelicProvider.setAttribute(attribute, value)
    }

    fun onApplicationCreate() {
        startup()
    }

    fun onForegroundEvent(event: ForegroundEvent) {
        logger.d("onForegroundEvent: foreground=${event.foreground}")
        if (event.foreground) {
            processCachedEvents()
        }
    }

    fun onMainActivityCreate() {
        startup()
    }

    fun onPrivacyAccepted() {
        logger.d("privacy policy accepted; starting analytics service...")
        startup()
    }

    /**
     * The disposables parameter shadows the class field, so the caller owns this subscription's
     * lifetime. On failure the error is reported only when posting is actually enabled, but the
     * event is always handed to recordEvent.
     */
    fun postEvent(
        attributes: HashMap<String, Any>,
        disposables: CompositeDisposable,
        scheduler: RxScheduler,
    ) {
        disposables.add(postEventRx(MOBILE_EVENT, attributes)
            .compose(scheduler.singleIo())
            .subscribe({ logger.d("posted event: $it") }, {
                if (!isDisabledApi.get() && !isDisabledOverall) {
                    recordError(logger.tag, "postEvent error", it)
                }
                // store event for rexmit:
                recordEvent(MOBILE_EVENT, attributes)
            })
        )
    }

    /**
     * The overall-disabled check wins over the API check. Exceptions thrown while building the
     * payload or the request become an error Single rather than propagating to the caller.
     */
    fun postEventRx(eventTable: String, attributes: HashMap<String, Any>): Single<JsonObject> {
        return if (isDisabledOverall) {
            Single.error<JsonObject>(IllegalStateException("NewRelic not enabled!"))
        } else if (isDisabledApi.get()) {
            Single.error<JsonObject>(IllegalStateException("Immediate events not supported for build type: ${deviceConfig?.buildType}"))
        } else {
            try {
                val payload = apiConfig.createPayload(eventTable, attributes)
                val accountId = Scrambler.unscramble(apiConfig.accountId)
                eventsApi.insertEvent(accountId, payload)
            } catch (e: Exception) {
                Single.error<JsonObject>(e)
            }
        }
    }

    /**
     * Events stay in the offline store until both checks pass, so a flush attempted in the
     * background or before the provider starts is simply skipped.
     */
    fun processCachedEvents() {
        if (foreground.isBackground) {
            // bail if app in background
            return
        }
        if (!newRelicProvider.isStarted()) {
            // bail if newRelicProvider not started
            return
        }
        offlineProvider.processStore(newRelicProvider)
    }

    /**
     * Record breadcrumb event
     *
     * @param name       Crumb name
     * @param attributes attributes
     */
    fun recordBreadcrumb(name: String, attributes: HashMap<String, Any>? = null) {
        if (apiConfig.debug) {
            LogInstrumentation.d(BREADCRUMB_TAG, name + if (attributes != null && attributes.isNotEmpty()) ": " + attributes.toGson() else "")
        }
        // When the offline route is chosen, breadcrumbs are dropped rather than stored.
        if (shouldUseOfflineProvider()) return
        newRelicProvider.recordCrumb(name, attributes)
    }

    fun recordError(tag: String, message: String, cause: Throwable?, attributes: HashMap<String, Any>? = null) {
        LogInstrumentation.w(tag, message, cause)

        // A map passed in is modified in place, and any existing "tag" or "message" entries in it
        // are overwritten.
        val attr: HashMap<String, Any> = attributes ?: HashMap()
        attr["tag"] = tag
        attr["message"] = message
        if (shouldUseOfflineProvider()) {
            offlineProvider.recordError(cause, attr)
        } else {
            newRelicProvider.recordError(cause, attr)
        }
    }

    /**
     * The offline route stores the event without retrying. On the live route a failed record is
     * retried once, 1000 ms later on the main looper; the retry passes isRetry=true, so a second
     * failure is only logged.
     */
    fun recordEvent(eventName: String, attributes: HashMap<String, Any>, isRetry: Boolean = false) {
        if (shouldUseOfflineProvider()) {
            offlineProvider.recordEvent(
                name = eventName,
                attributes = attributes,
            )
            //ready to push to NewRelic
        } else {
            if (newRelicProvider.recordEvent(eventName, attributes)) {
                if (apiConfig.debug) {
                    logger.d("log event success: $eventName: ${attributes.toGson()}");
                } else {
                    logger.d("log event success: $eventName; isRetry=$isRetry")
                };

            } else {
                logger.w("log event failed: $eventName; isRetry=$isRetry")
                if (!isRetry) {
                    handler.postDelayed({
                        recordEvent(eventName, attributes, true)
                    }, 1000)
                }
            }
        }
    }

    fun recordMemory(message: String) {
        // Memory figures are added only when memoryInfo is available, in whole megabytes via MB.
        val attributes = hashMapOf<String, Any>("message" to message)
        memoryInfo?.apply {
            attributes[AttributeKey.MemAvail.key] = availMem / MB
            attributes[AttributeKey.MemTotal.key] = totalMem / MB
            attributes[AttributeKey.MemThresh.key] = threshold / MB
            attributes[AttributeKey.MemLow.key] = lowMemory
        }
        recordEvent("Memory", attributes)
    }

    /**
     * The SDK level and rooted flag are sent as strings. Memory total and threshold are set only
     * when memoryInfo is available.
     */
    open fun setDeviceAttributes(device: AnalyticsDeviceConfig?) {
        setAttribute(AttributeKey.BuildType, device?.buildType)
        setAttribute(AttributeKey.BuildFlavor, device?.buildFlavor)
        setAttribute(AttributeKey.DeviceUuid, device?.deviceUuid)
        setAttribute(AttributeKey.OsSdkInt, Build.VERSION.SDK_INT.toString())
        setAttribute(AttributeKey.DeviceRooted, DeviceHelper.isProbablyRooted().toString())
        // default attributes from app:
        memoryInfo?.apply {
            setAttribute(
                AttributeKey.MemTotal,
                totalMem / MB
            )
            setAttribute(AttributeKey.MemThresh, threshold / MB)
        }
    }

    open fun setUserAttributes(user: AnalyticsUserConfig? = userConfig) {
        // Falls back to "-1" when there is no user or the user has no id.
        newRelicProvider.setUserId(userId = user?.userId ?: "-1")

        user?.others?.forEach {
            setAttribute(it.key, it.value)
        }

        // default attributes from app:
        setAttribute(AttributeKey.DeviceLocale, Locale.getDefault().toString())

        TimeZone.getDefault().apply {
            // Offset in seconds at this instant, DST included only while it is in effect, e.g.
            // -14400000 / 1000 = -14400.0 in New York in summer, -18000.0 in winter.
            setAttribute(AttributeKey.TimeOffset, (getOffset(System.currentTimeMillis()) / 1000).toDouble())
        }
    }

    /**
     * Calling this can have a side effect: in the foreground with the provider not yet started, it
     * runs startup() and then reports whether the provider is still unstarted. For example, while
     * privacy is not accepted startup returns early, so this returns true and data goes offline.
     */
    fun shouldUseOfflineProvider(): Boolean {
        return when {
            foreground.isBackground -> {
                true
            }

            newRelicProvider.isStarted() -> {
                false
            }

            else -> {
                startup()
                !newRelicProvider.isStarted()
            }
        }
    }

    /**
     * Clearing disposables also ends the foreground subscription made in init. The isDisabled flag
     * is left unchanged.
     */
    open fun shutdown() {
        logger.d("shutdown")
        newRelicProvider.stop()
        disposables.clear()
    }

    /**
     * This can be reached from several entry points and from shouldUseOfflineProvider. Device
     * attributes are set even if the provider fails to start. The breadcrumb and the cache flush
     * happen only after a successful start, so the breadcrumb goes to the live provider.
     */
    open fun startup() {
        if (isDisabledOverall) {
            return
        }
        newRelicProvider.start(appContext)
        setDeviceAttributes(deviceConfig)
        if (!newRelicProvider.isStarted()) {
            return
        }
        recordBreadcrumb("startup")
        processCachedEvents()
    }
}

package com.lornenex.core.analytics

import android.content.Context
import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.Agent
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic

/**
 * @param appToken Mobile application token needed for New Relic Mobile.
 */
class NewRelicAnalyticsProvider(private val appToken: String) : AnalyticsProvider {
    companion object {
        /**
         * AppLogger for this class.
         */
        private val logger = AppLogger.get(this)
    }

    /**
     * @return true if the app's bytecode is instrumented (monomorphic code)
     */
    val isInstrumented: Boolean by lazy {
        // The agent reports "NO" when the code has not been instrumented.
        val monoFlag = Agent.getMonoInstrumentationFlag()
        // The flag is read once per instance through lazy, so every method below checks the same
        // answer. Any value other than "NO", including null, counts as instrumented.
        monoFlag != "NO"
    }

    /**
     * The String overload checks instrumentation again, so this check only saves the key lookup.
     */
    override fun setAttribute(key: AttributeKey, value: Any?) =
        if (!isInstrumented) {
            false
        } else {
            setAttribute(key.key, value)
        }

    /**
     * Attempts to store an attribute with New Relic, or removes it when [value] is null.
     * @return true if the value was successfully sent to New Relic.
     */
    override fun setAttribute(key: String, value: Any?): Boolean {
        return if (!isInstrumented) {
            false
        } else if (value == null) {
            // A null value removes the key rather than being sent, so passing null is how an
            // attribute is dropped.
            NewRelic.removeAttribute(key)
        } else {
            // Only String, Boolean, Double, Float, Long and Int are forwarded. Any other type,
            // such as Short or a list, is logged and returns false, and any earlier value for the
            // key is left in place.
            when (value) {
                is String -> NewRelic.setAttribute(key, value)
                is Boolean -> NewRelic.setAttribute(key, value)
                is Double -> NewRelic.setAttribute(key, value)
                is Float -> NewRelic.setAttribute(key, value.toDouble())
                is Long -> NewRelic.setAttribute(key, value.toDouble())
                is Int -> NewRelic.setAttribute(key, value.toDouble())
                else -> {
                    logger.w("updateAttribute: unsupported value type: $value (key=$key) (type=${value::class.java.simpleName}")
                    false
                }
            }
        }
    }

    /**
     * @return true if Analytics services are running.
     */
    override fun isStarted() = if (!isInstrumented) false else
        NewRelic.isStarted()

    /**
     * Stores a breadcrumb in the crash log for possible later use with recordError.
     * @return true if the value was successfully sent to New Relic.
     */
    override fun recordCrumb(name: String, attributes: HashMap<String, Any>?): Boolean {
        return if (!isInstrumented) {
            false
        } else {
            // Each crumb also renames the current interaction, so the most recent crumb gives it
            // its name.
            NewRelic.setInteractionName(name)
            NewRelic.recordBreadcrumb(name, attributes)
        }
    }

    /**
     * Records a handled error.
     * @param cause the error itself
     * @param attributes optional extra attributes to annotate this with.
     * @return true if the value was successfully sent to New Relic.
     */
    override fun recordError(cause: Throwable?, attributes: HashMap<String, Any>?): Boolean {
        return if (!isInstrumented) {
            false
        } else {
            NewRelic.recordHandledException(cause, attributes)
        }
    }

    /**
     * Records an event for information monitoring.
     * @param name name of the event
     * @param attributes extra attributes to annotate the event with.
     * @return true if the event was successfully sent to New Relic.
     */
    override fun recordEvent(name: String, attributes: HashMap<String, Any>): Boolean {
        return if (!isInstrumented) {
            false
        } else {
            // The event name is sent under "event", and every event goes out as the single type
            // "MobileEvent". The caller's keys "name" and "category" are removed first, and this
            // changes the caller's own map.
            attributes["event"] = name
            attributes.remove("name")
            attributes.remove("category")
            NewRelic.recordCustomEvent("MobileEvent", attributes)
        }
    }

    /**
     * @return the current session ID if available, null if not.
     */
    override fun sessionId(): String? {
        return if (!isInstrumented) {
            null
        } else {
            NewRelic.currentSessionId()
        }
    }

    /**
     * Sets the userId with the analytics provider, if available. This is used to set a user identifier
     * into the analytics provider, so that session identifiers and other references can highlight their
     * association with a given user. You should _never_ use an "identifiable" form of the user's name
     * but should use an anonymous, GUID based format.
     * @return true if the value was set.
     */
    override fun setUserId(userId: String?): Boolean {
        return if (!isInstrumented) {
            false
        } else {
            NewRelic.setUserId(userId)
        }
    }

    /**
     * Starts all analytics services.
     * @return true if successful.
     */
    override fun start(app: Context): Boolean {
        return if (!isInstrumented) {
            logger.d("failed to start (not instrumented)")
            false
        } else {
            // These features are enabled before start so they are in effect when the agent starts.
            NewRelic.enableFeature(FeatureFlag.NetworkRequests)
            NewRelic.enableFeature(FeatureFlag.CrashReporting)
            NewRelic
                .withApplicationToken(appToken)
                .start(app)
            // The result is asked of the agent rather than taken from the start call, so a start
            // that did not take effect reports false.
            val started = NewRelic.isStarted()
            logger.d("start: success=$started")
            started
        }
    }

    /**
     * Stops all analytics services.
     */
    override fun stop() {
        if (!isInstrumented) {
            return
        }
        NewRelic.shutdown()
    }
}

package com.lornenex.core.api.interceptors

import android.net.Uri
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import com.lornenex.core.logger.AppLogger
import java.util.UUID
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * An Espresso [IdlingResource] that can be registered with [IdlingRegistry] to make Espresso wait for in-flight OkHttp3
 * requests to finish. Useful for performing actions in tests after an async call completes.
 *
 * Several of these resources can exist at once, and URLs matching [disallowed] get no idling resource.
 */
internal class OkHttp3IdlingResource private constructor(
    private val resourceName: String,
    private val dispatcher: Dispatcher
) : IdlingResource {

    override fun getName() = resourceName

    init {
        dispatcher.idleCallback = Runnable { callback?.onTransitionToIdle() }
    }

    /**
     * Never retains a value; reads always yield null and writes are ignored.
     */
    var callback: IdlingResource.ResourceCallback?
        get() = null
        set(value) {}

    override fun isIdleNow(): Boolean {
        // Only running calls count here; calls still queued in the dispatcher do not.
        return dispatcher.runningCallsCount() == 0
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {}

    companion object {
        private const val prefix = "okhttp"
        private val logger = AppLogger.get(this)

        /**
         * URL fragments (matched case-insensitively) whose requests get no idling resource.
         */
        var disallowed: List<String> = listOf("newrelic.com")

        /**
         * Create an [IdlingResource] for the given [client] with the given [name].
         */
        fun create(name: String?, client: OkHttpClient): OkHttp3IdlingResource? {
            return name?.let { OkHttp3IdlingResource(it, client.dispatcher) }
        }

        /**
         * Generates a name for the idling resource associated with the given [urlString], built from [prefix], the
         * first label of the URL's host and a random id, or null if the URL is excluded.
         */
        fun generateName(urlString: String): String? {
            // An excluded URL yields a null name, and create() then returns null, so no resource
            // is made.
            if (shouldExclude(urlString)) {
                return null
            }

            return UUID.randomUUID()
                .toString()
                .substringAfterLast('-')
                .let { id ->
                    val domain = Uri.parse(urlString).host ?: // Fall back onto parsing the host manually.
                        // Not ideal, but it's better than a NullPointerException.
                        urlString.substringAfter("//").substringBefore('/')
                    "$prefix-${domain.substringBefore('.')}-$id"
                }
        }

        /**
         * Check whether any OkHttp3 [IdlingResource] currently registered with [IdlingRegistry] is busy.
         */
        fun isBusy(): Boolean {
            val sentinelValues: Set<IdlingResource> =
                IdlingRegistry.getInstance().resources.toSet()

            // Selection is by name prefix only, so any registered resource whose name starts with
            // "okhttp" is checked too.
            return sentinelValues
                .filter { it.name.startsWith(prefix) }
                .any { !it.isIdleNow }
        }

        /**
         * Determine whether the given [urlString] matches any patterns contained in [disallowed].
         */
        fun shouldExclude(urlString: String): Boolean {
            // Matches anywhere in the URL, including path and query. An empty list excludes
            // nothing.
            return disallowed.any { urlString.contains(it, ignoreCase = true) }
        }
    }
}

/*
 * Wraps another ApiClient so that requests with the same apiDedupKey sent within an interval share
 * one network call and its result. Each key maps to an OngoingRequest holding its start time and a
 * FutureTask; the first caller runs the task, and the others block on the same future. Entries
 * expire by age, not by completion, so a finished result is reused until the interval passes. Base
 * URL, cancel and evict calls pass straight to the wrapped client.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import kotlin.math.max

internal class ApiRequestDeduplicator(
    private val apiClient: ApiClient,
    private val requestDedupIntervalInMillis: () -> Long?
) : ApiClient {
    /**
     * Read anew on each access. A positive value is raised to at least 50 ms, so 20 gives 50 and
     * 300 stays 300; null, zero or negative disables deduplication.
     */
    val intervalInMillis: Long
        get() {
            val interval = requestDedupIntervalInMillis() ?: return DEDUPLICATION_DISABLED
            return if (interval > 0L) max(interval, MIN_INTERVAL_IN_MILLIS) else DEDUPLICATION_DISABLED
        }

    private val ongoingRequests = ConcurrentHashMap<String, OngoingRequest>()

    @Throws(SendbirdException::class)
    override fun send(request: ApiRequest, sid: String?): JsonObject {
        Logger.d("send(request: ${request.javaClass.simpleName}, key: ${request.apiDedupKey}, interval: $intervalInMillis, skipApiDedup: ${request.skipApiDedup})")
        if (intervalInMillis == DEDUPLICATION_DISABLED) {
            return apiClient.send(request, sid)
        }

        val key = request.apiDedupKey ?: return apiClient.send(request, sid)

        // Locking the map makes the expiry check, lookup and insert one step, so two callers
        // cannot both create an entry for the same key; the network call itself runs outside the
        // lock.
        val ongoing = synchronized(ongoingRequests) {
            with(ongoingRequests) {
                // Find ongoing request from the pool
                get(key)?.let { ongoing ->
                    if (System.currentTimeMillis() - ongoing.requestedAt > intervalInMillis) {
                        Logger.d("send(request: ${request.javaClass.simpleName} removed expired request")
                        remove(key)
                    }
                }

                val ongoing = get(key)

                // skipApiDedup replaces any live entry, and later callers with that key share the
                // new one.
                if (ongoing == null || request.skipApiDedup) {
                    Logger.d("send(request: ${request.javaClass.simpleName}) creates new ongoing request")
                    val newOngoing = OngoingRequest(
                        requestedAt = System.currentTimeMillis(),
                        future = FutureTask { apiClient.send(request, sid) }
                    )
                    put(key, newOngoing)
                    newOngoing
                } else {
                    Logger.d("send(request: ${request.javaClass.simpleName}) has cached request")
                    ongoing
                }
            }
        }

        return try {
            // FutureTask.run executes the call only once; run calls on a task that has already
            // started return at once, and get blocks until the result or failure is ready.
            ongoing.future
                .also { it.run() }
                .let { future -> future.get() as JsonObject }
        } catch (e: Exception) {
            // If ApiClient throws an exception, ApiRequestDeduplicator throws same exception by this get method.
            throw e.cause.let {
                if (it is SendbirdException) it
                else SendbirdException(e, 0)
            }
        }
    }

    override fun setBaseUrl(baseUrl: String) {
        apiClient.setBaseUrl(baseUrl)
    }

    override fun cancelAllRequests() {
        apiClient.cancelAllRequests()
    }

    override fun evictAllConnections() {
        apiClient.evictAllConnections()
    }

    private companion object {
        private const val MIN_INTERVAL_IN_MILLIS = 50L
        private const val DEDUPLICATION_DISABLED = 0L
    }
}

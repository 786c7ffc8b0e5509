package com.lornenex.communicator.service.alert

import com.lornenex.core.utility.runAsync
import com.mayakapps.kache.InMemoryKache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration

/**
 * Shared in-memory cache; writes, removals and evictions run asynchronously
 */
class AlertCache {
    /**
     * Reads are immediate, so a value just passed to put or clear may not show yet.
     */
    fun get(key: String): Any? = shared.getIfAvailable(key)
    fun put(key: String, value: Any) {
        runAsync { shared.put(key, value) }
    }
    fun clear(key: String) {
        runAsync { shared.remove(key) }
    }
    fun clearAll() {
        runAsync { shared.clear() }
    }
    fun evict() {
        runAsync { shared.evictExpired() }
    }

    companion object {
        val shared by lazy {
            InMemoryKache<String, Any>(Long.MAX_VALUE) {
                creationScope = CoroutineScope(Dispatchers.Default)
                // Neither expiry ever elapses, so entries stay until removed.
                expireAfterWriteDuration = Duration.INFINITE
                expireAfterAccessDuration = Duration.INFINITE
            }
        }
    }
}

/**
 * Convenience method to either store the value in the cache or remove from cache if it is null
 */
suspend fun <T> InMemoryKache<String, Any>.putOrClear(key: String, value: T?) {
    // Null removes the key, since the cache holds only non-null values.
    if (value == null) remove(key)
    else put(key, value)
}

@file:JvmName("AlertCacheKt")

package com.lornenex.communicator.service.alert

import com.mayakapps.kache.InMemoryKache

/**
 * Convenience method to either store the value in the cache or remove from cache if it is null
 */
suspend fun <T> InMemoryKache<String, Any>.putOrClear(key: String, value: T?) {
    // Null removes the key, since the cache holds only non-null values.
    if (value == null) remove(key)
    else put(key, value)
}

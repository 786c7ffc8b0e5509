/*
 * A SyncLiveData built over a CacheManager, adding nothing of its own.
 */
package com.lornenex.communicator.service.cache

import com.lornenex.communicator.service.sync.SyncLiveData

class CacheSyncLiveData(manager: CacheManager) : SyncLiveData(manager)

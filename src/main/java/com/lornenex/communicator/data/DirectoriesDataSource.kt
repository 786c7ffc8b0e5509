/*
 * Loads the session tenant's directory list, either from the copy stored in shared preferences or
 * from a fresh source, and hands it out as an RxJava Single sorted by name. fetchDirectories is
 * the one path for this. It checks for a tenant id, returns the stored snapshot when the cache is
 * allowed, and otherwise fetches the list, saves it through prefs, sorts it and emits it.
 * cacheDirectories and getDirectories only force or allow the cache, and getSnapshot reads back
 * what fetchDirectories saved.
 */
package com.lornenex.communicator.data

import android.content.Context
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.recipient.DirectoryExt
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppError
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.getWrappedException
import com.lornenex.handweave.api.DirectoriesApi
import com.lornenex.handweave.model.Directory
import io.reactivex.Single

class DirectoriesDataSource(
    private val appContext: Context,
    private val prefs: SharedPrefManager,
    private val analytics: AnalyticsManager,
    private val session: Session,
    private val config: AppConfig,
    apiClient: ApiClient
) : DataSource<DirectoriesApi>(DirectoriesApi::class.java, apiClient) {

    private fun getTenantId(): String? = session.user.tenantId?.toString()

    /**
     * Fetches the directories bypassing the cache and stores them locally. Returns true if any directories were found.
     */
    fun cacheDirectories(): Single<Boolean> = fetchDirectories(true).map { it.isNotEmpty() }

    /**
     * Fetches the directories of the tenant, taking them from the local cache unless [skipCache] is set.
     * When split directories are enabled, the split Hickory directories are used instead of the server list.
     */
    fun fetchDirectories(skipCache: Boolean = false): Single<List<Directory>> {
        // With no tenant id the error is returned as a failed Single, so it reaches the subscriber
        // instead of being thrown to the caller.
        val tenantId = getTenantId() ?: return Single.error(AppError.noTenantId())
        // The cache check and the fetch run inside create, so they happen when the Single is
        // subscribed to, not when it is built.
        return Single.create<List<Directory>> { emitter ->
            if (!skipCache) {
                val cacheList = getSnapshot()
                // getSnapshot returns null for an empty stored list, so an empty cache falls
                // through to a fresh fetch.
                if (cacheList != null) {
                    emitter.onSuccess(cacheList)
                    return@create
                }
            }

            try {
                val items = if (config.isSplitDirectoryEnabled) {
                    DirectoryExt.getSplitHickory(appContext).toMutableList()
                } else {
                    // The request blocks on the subscribing thread; a null items list becomes an
                    // empty list, which cacheDirectories reports as false.
                    api.directoriesGetItems(tenantId, null, 1, 100, "name", null, null, null).blockingGet().items.orEmpty().toMutableList()
                }
                // The list is saved before it is sorted, so it keeps the source's order in
                // storage; getSnapshot sorts again on every read.
                prefs.saveDirectories(items)
                if (items.size > 1) {
                    items.sortBy { it.name }
                }
                emitter.onSuccess(items)
            } catch (e: Exception) {
                // Any exception from either source or from saving ends the Single with the wrapped
                // error.
                emitter.onError(e.getWrappedException())
            }
        }
    }

    fun getDirectories(): Single<List<Directory>> = fetchDirectories()

    /**
     * Returns the saved directories sorted by name, or null when nothing is saved or the saved
     * list is empty, so callers cannot mistake an empty cache for a real result.
     */
    fun getSnapshot(): List<Directory>? {
        val cache = prefs.getDirectories()?.toMutableList() ?: mutableListOf()
        if (cache.isEmpty()) {
            return null
        }
        if (cache.size > 1) {
            cache.sortBy { it.name }
        }
        return cache
    }

    companion object {
        private val logger = AppLogger[this]
    }
}

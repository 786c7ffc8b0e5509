/*
 * Stores responses in a database keyed by request, reads them back through Gson, and checks the
 * PolicyManager against the current resource and action before every DAO call. httpFetch runs the
 * given fetch and saves its result with put. If the fetch fails with anything other than a 4xx, it
 * falls back to the copy that get returns. httpPutFromCache sends a cached item back to the
 * source, then deletes it or marks it failed.
 */
package com.lornenex.communicator.service.cache

import android.app.Application
import com.lornenex.communicator.database.cache.CacheDao
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.security.policies.OfflineCachePolicy
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.isHttp4xx
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Completable
import io.reactivex.Single

/**
 * resource and action start as the any-resource and any-action pair and can be replaced by
 * setPolicyResource. isPermitted reads them on every call, so a change applies from the next
 * operation.
 */
@Instrumented
class CacheStore(
    private val app: Application,
    private val policy: PolicyManager,
    private var resource: PolicyResource = OfflineCachePolicy.RESOURCE_ANY,
    private var action: PolicyAction? = PolicyAction.ANY,
    private val testingDao: CacheDao? = null
) {

    companion object {
        val logger = AppLogger.get(this)
    }

    private val gson = GsonHelper.buildGson(false)

    /**
     * When the policy denies, nothing is deleted and the entry stays in the cache.
     */
    fun clear(cacheId: String) {
        if (!isPermitted())
            return

        getDao().delete(cacheId)
    }

    /**
     * Returns null in three cases the caller cannot tell apart: the policy denies, no entry exists
     * for the request's cache id, or the stored JSON does not parse as classOfT. A parse failure
     * is logged, not thrown.
     */
    fun <T> get(request: Any, classOfT: Class<T>, gson: Gson = this.gson): T? {
        if (!isPermitted())
            return null

        val item = getDao().get(CacheItemEntity.getCacheId(request)) ?: return null
        val content = item.toJson()
        var result: T? = null

        try {
            result = gson.fromJson<T>(content, classOfT)
        } catch (e: Exception) {
            logger.w("get failed: ", e)
        }

        return result
    }

    fun getTagged(tag: String): List<CacheItemEntity> {
        if (!isPermitted())
            return emptyList()

        return getDao().getTagged(tag)
    }

    /**
     * Entries that fail to parse are logged and dropped, so the list can be shorter than the
     * tagged entries. A denied policy yields an empty list.
     */
    fun <T> getTagged(tag: String, classOfT: Class<T>, gson: Gson = this.gson): List<T> {
        val items = getTagged(tag)
        val results = arrayListOf<T>()

        items.forEach {
            var result: T? = null
            try {
                result = gson.fromJson(it.toJson(), classOfT)
            } catch (e: Exception) {
                logger.w("getTagged failed: ", e)
            }
            result?.let { results.add(it) }
        }

        return results
    }

    inline fun <reified T : Any> httpFetch(
        request: Any,
        tag: String = "",
        noinline transform: ((T) -> T?)? = null,
        noinline fetchTransform: ((T) -> T?)? = null,
        noinline fetch: () -> Single<T>
    ): Single<T> {
        // Passes T's class so the cache fallback can deserialize without the caller naming the
        // type.
        return httpFetch(request, tag, T::class.java, transform, fetchTransform, fetch)
    }

    fun <T : Any> httpFetch(
        request: Any,
        tag: String = "",
        classOfT: Class<T>,
        transform: ((T) -> T?)? = null,
        fetchTransform: ((T) -> T?)? = null,
        fetch: () -> Single<T>
    ): Single<T> {
        // All work blocks inside the subscription on the subscribing thread. An exception from
        // fetch or from either transform lands in the catch below.
        return Single.create {
            try {
                // for fetching from source
                var content = fetch()
                    .map { put(request, it, tag) }
                    .blockingGet().let {
                        // The raw fetched value is cached before any transform runs. Then
                        // transform and fetchTransform apply in turn, and a null from either keeps
                        // the prior value: if transform returns null, the fetched object passes on
                        // unchanged.
                        transform?.invoke(it) ?: it
                    }.let {
                        fetchTransform?.invoke(it) ?: it
                    }
                it.onSuccess(content)
            } catch (e: Exception) {
                // A 4xx error is final and skips the cache; any other error tries the cached copy.
                if (e.isHttp4xx()) {
                    // don't get from cache on 4xx error codes returned
                    it.onError(e)
                } else {
                    // for fetching from cache - only if permitted
                    var content = get(request, classOfT)?.let {
                        // Cached values get transform but not fetchTransform, and they are read
                        // with the store's default Gson.
                        transform?.invoke(it) ?: it
                    }
                    // If nothing usable is cached, the original fetch error is reported.
                    if (content == null) {
                        it.onError(e)
                    } else {
                        it.onSuccess(content)
                    }
                }
            }
        }
    }

    /**
     * Success and a 4xx both remove the cached item, while other errors mark it failed. The error
     * is still emitted after that, and neither removal nor marking happens when the policy denies.
     */
    fun httpPutFromCache(item: CacheItemEntity, put: Completable): Completable {
        return Completable.create {
            try {
                // for putting from cache to the source
                put.blockingAwait()
                // successfully put - so clear from cache
                clear(item.cacheId)
                it.onComplete()
            } catch (e: Exception) {
                if (e.isHttp4xx()) {
                    // if server indicates bad content - then remove from cache
                    clear(item.cacheId)
                } else {
                    // otherwise mark as failed so can be queried
                    markFailed(item.cacheId)
                }
                it.onError(e)
            }
        }
    }

    fun markFailed(cacheId: String) {
        if (!isPermitted())
            return

        getDao().markFailed(cacheId)
    }

    /**
     * Always returns response itself, so it can sit inside a map. Save errors are only logged.
     */
    fun <T : Any> put(request: Any, response: T, tag: String = ""): T {
        if (!isPermitted())
            return response

        try {
            getDao().save(CacheItemEntity.fromRequest(request, response, tag = tag))
        } catch (e: Exception) {
            logger.w("save failed: ", e)
        }

        return response
    }

    fun setPolicyResource(resource: PolicyResource, action: PolicyAction? = this.action) {
        // Logs permission for the new pair before storing it. Omitting action keeps the current
        // one.
        logger.d("isPermitted=" +isPermitted(resource, action)+"; "+"resource=" + resource.id+"; "+"action=" + action?.name)
        this.resource = resource
        this.action = action
    }

    /**
     * This function will determine if store calls are permitted based on policy configuration
     *
     * @param resource [PolicyResource] the resource to permit
     * @param action the [PolicyAction] to perform on the resource
     */
    private fun isPermitted(
        resource: PolicyResource = this.resource,
        action: PolicyAction? = this.action
    ): Boolean {
        return policy.isPermitted(resource, action)
    }

    /**
     * A helper function to get the CacheDao - allows for overriding value during unit tests
     */
    private fun getDao(): CacheDao {
        // A supplied testingDao takes precedence; otherwise the database is looked up from app on
        // each call.
        return testingDao ?: CacheDatabase.get(app).dao()
    }
}

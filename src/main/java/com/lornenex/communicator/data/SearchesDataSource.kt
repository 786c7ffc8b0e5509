/*
 * Fetches saved searches and the contacts they match from tenant-scoped search and user APIs,
 * returning each result as an RxJava Single. Each call that reaches an API first reads the tenant
 * id from the current session user, and a missing id produces an error Single rather than a thrown
 * exception. Search listing and search details are also gated by the advanced recipient selection
 * config flag, which is checked before the tenant id. Paged responses are converted with
 * Paged.from before being emitted.
 */
package com.lornenex.communicator.data

import android.app.Application
import android.content.Context

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.paging.Paged
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.search.hasValidFilter
import com.lornenex.communicator.util.AppError
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.handweave.api.SearchesApi
import com.lornenex.handweave.api.UsersApi
import com.lornenex.handweave.model.Search

import io.reactivex.Single

class SearchesDataSource(
    apiClient: ApiClient,
    application: Application,
    private val appConfig: AppConfig,
    private val session: Session
) {
    private val searchesApi: SearchesApi = apiClient.createService(SearchesApi::class.java)
    private val usersApi: UsersApi = apiClient.createService(UsersApi::class.java)
    private val appContext: Context = application

    /**
     * Returns the error to emit when the flag is off, or null when allowed, so callers wrap it in
     * Single.error instead of throwing.
     */
    private fun checkFeatureToggle(): Exception? {
        if (!appConfig.isAdvancedRecipientSelectionEnabled) {
            return IllegalStateException("Advanced Recipient Selection not permitted in this environment")
        }
        return null
    }
    
    /**
     * Null when the session user has no tenant id; otherwise its string form, passed as the first
     * argument of each API call here.
     */
    private fun getTenantId(): String? = session.user.tenantId?.toString()
    
    /**
     * Unlike the other lookups, this is not gated by the feature flag; when search is null or its
     * filter is not valid, searchId is sent as given, even if null.
     */
    fun getSearchContacts(searchId: String?, search: Search?, chatEnabledOnly: Boolean, page: Int, pageSize: Int): Single<PagedListResponse<ContactRecipient>> {
        val tenantId = getTenantId()
        
        if (tenantId == null) {
            return Single.error(AppError.noTenantId())
        }

        // An ad-hoc search with a usable filter takes precedence over a saved search id
        if (search != null && search.hasValidFilter()) {
            return usersApi.usersGetBySearch(tenantId, page, pageSize, search)
                .map { Paged.from(it) }
        } else {
            return usersApi.usersGetBySearchId(tenantId, searchId, page, pageSize)
                .map { Paged.from(it) }
        }
    }

    /**
     * Because the flag check comes first, a disabled environment reports that error even when the
     * tenant id is also missing.
     */
    fun getSearchDetails(searchId: String): Single<Search> {
        val error = checkFeatureToggle()
        if (error != null) {
            return Single.error(error)
        }

        val tenantId = getTenantId()
        if (tenantId == null) {
            return Single.error(AppError.noTenantId())
        }

        return searchesApi.searchesGetById(tenantId, searchId)
    }
    
    fun getContactCount(contactIds: List<Int>, searchIds: List<String>, chatEnabledOnly: Boolean): Single<Int> {
        return Single.just(0)
    }

    /**
     * For example, filter "ops" is sent as "ops*" with field list ["name"], while a null filter
     * sends null for both; searchIds is passed through unchanged.
     */
    fun getSearches(page: Int, pageSize: Int, searchIds: List<String>? = null, filter: String?): Single<PagedListResponse<SearchRecipient>> {
        val error = checkFeatureToggle()
        if (error != null) {
            return Single.error(error)
        }

        val tenantId = getTenantId()
        
        if (tenantId == null) {
            return Single.error(AppError.noTenantId())
        }

        // A filter is sent as a prefix match on the "name" field
        return searchesApi.searchesGetItems(
            tenantId,
            searchIds,
            page,
            pageSize,
            null,
            null, 
            filter?.plus("*"),
            filter?.let { listOf("name") }
        )
        .map { Paged.from(it) }
    }
}

/*
 * Fetches pages of facilities for the session user's tenant and turns each server page into a
 * PagedListResponse. fetchFacilities uses a search request, built by createHandweaveSearch, when a
 * non-empty query is given, and otherwise uses a plain listing that can be narrowed to ids. Both
 * requests ask for PAGE_SIZE entries per page. convertPagedResponse then copies the paging fields
 * and derives the page count from the total item count.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.util.AppError
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.handweave.api.FacilitiesApi
import com.lornenex.handweave.model.ComplexSearch
import com.lornenex.handweave.model.Facility
import com.lornenex.handweave.model.FacilityPagedApiResponse
import com.lornenex.handweave.model.FilterType
import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchFilter
import com.lornenex.handweave.model.Sort
import io.reactivex.Single

class FacilitiesDataSource(
    apiClient: ApiClient,
    private val session: Session
) {
    private val facilitiesApi = apiClient.createService(FacilitiesApi::class.java)

    private fun getTenantId(): String? = session.user.tenantId?.toString()

    fun fetchFacilities(page: Int, ids: List<String>? = null, query: String? = null): Single<PagedListResponse<Facility>> {
        // Without a tenant id, subscribers get the noTenantId error and no request is made.
        val tenantId = getTenantId() ?: return Single.error(AppError.noTenantId())

        // An empty query counts as no query, so ids then go straight to the listing call instead
        // of into a search.
        val response = if (query != null && query.isNotEmpty()) {
            val search = createHandweaveSearch(ids, query)
            facilitiesApi.facilitiesGetBySearch(tenantId, page, PAGE_SIZE, search)
        } else {
            facilitiesApi.facilitiesGetItems(tenantId, ids, page, PAGE_SIZE, null, null, null, null)
        }

        // Only successful responses are converted; errors from either call pass through unchanged.
        return response.map { convertPagedResponse(it) }
    }

    /**
     * totalItemCount is narrowed to Int, and a null total is passed on as null to both the page
     * count calculation and the builder.
     */
    private fun convertPagedResponse(response: FacilityPagedApiResponse): PagedListResponse<Facility> =
        PagedListResponse.Builder<Facility>(
            response.page,
            response.pageSize,
            (PagedListResponse.Builder.calcPageCount(response.totalItemCount?.toInt(), response.pageSize)),
            response.totalItemCount?.toInt()
        ).items(response.items).build()

    companion object {
        const val PAGE_SIZE = 25

        /**
         * Returns a Handweave search sorted by name, or null when [filter] is empty.
         * @param filter the search filter
         * @param facilityIds the ids the results are restricted to
         */
        private fun createHandweaveSearch(
            facilityIds: List<String>? = null,
            filter: String? = null
        ): Search? {
            var search: Search? = null
            // For a null or empty filter nothing is built and null is returned; fetchFacilities
            // calls this only with a non-empty query.
            if (!filter.isNullOrEmpty()) {
                search = Search()
                    .addSortItem(Sort().field("name").sortOrder(Order.ASC))
                val queryStr = ComplexSearch()
                queryStr.addOneOfItem(
                    SearchFilter()
                        .fields(listOf("name^2", "city", "state", "country", "region"))
                        .value("$filter*")
                        .filterType(FilterType.QUERY_STRING)
                )
                // Ids are added as a second item in the same ComplexSearch, next to the text
                // filter, and only when some are given.
                if (!facilityIds.isNullOrEmpty()) {
                    queryStr.addOneOfItem(
                        SearchFilter().field("id")
                            .values(facilityIds).filterType(FilterType.IDS)
                    )
                }
                // The result of addSearchesItem is kept; search cannot be null here because it was
                // assigned just above.
                search = search.addSearchesItem(queryStr)
            }
            return search
        }
    }
}

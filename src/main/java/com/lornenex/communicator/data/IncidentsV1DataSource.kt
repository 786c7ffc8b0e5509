/*
 * Fetches incidents from IncidentsApi as RxJava Singles, either as one page filtered by type and
 * priority or as a single incident by id.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.domain.paging.Paged
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.tamarack.api.IncidentsApi
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.PriorityType

import io.reactivex.Single

class IncidentsV1DataSource(apiClient: ApiClient) : DataSource<IncidentsApi>(IncidentsApi::class.java, apiClient) {

    companion object {
        const val PAGE_SIZE = 25
    }

    /**
     * Unpacks the key's type and priority and passes them to the overload below.
     */
    fun getIncidents(key: IncidentsKey, pageNumber: Int): Single<PagedListResponse<IncidentSettings>> {
        return getIncidents(key.type, key.priority, pageNumber)
    }

    fun getIncidents(type: IncidentSettings.TypeEnum,
                     priority: PriorityType,
                     pageNumber: Int): Single<PagedListResponse<IncidentSettings>> {
        // Every request asks for PAGE_SIZE (25) items. The page number passes through unchanged,
        // and the enums are sent as their value fields.
        return api.getIncidents(pageNumber, PAGE_SIZE, type.value, priority.value)
            .map {
                // Rewraps the response and its items as a Paged list.
                Paged.builder(it, it.items)
                    .build()
            }
    }

    fun getIncident(id: String): Single<IncidentSettings> {
        // Unwraps the single item from the response envelope.
        return api.getIncidentById(id).map { it.item }
    }
}

/*
 * Wraps the incident-service REST clients built from one ApiClient. Event lists and activities go
 * straight to the API and are reshaped page by page into PagedListResponse. Permissions and
 * incident types come from IncidentsStore first, and are fetched with a blocking call only when
 * the store has nothing valid or the caller skips it; the fetched result is written back to the
 * store. cachePermissions and getEventsPermissions are built on fetchPermissions, so they follow
 * its cache rules.
 */
package com.lornenex.communicator.data

import android.app.Application
import android.content.Context

import com.lornenex.boxwood.api.EventsApi
import com.lornenex.boxwood.api.IncidentTypesApi
import com.lornenex.boxwood.api.UserPermissionsApi
import com.lornenex.boxwood.model.EventClassification
import com.lornenex.boxwood.model.IncidentActivityKind
import com.lornenex.boxwood.model.IncidentActivityViewModel
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.boxwood.model.PermissionViewModel
import com.lornenex.communicator.domain.incident.UserPermissions
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.getWrappedException

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Locale

class IncidentsV2DataSource(
    apiClient: ApiClient,
    application: Application,
    private val store: IncidentsStore,
) {

    companion object {
        /**
         * Page size for event and activity requests; fetchEventActivities always sends it, while
         * fetchEvents lets callers override it.
         */
        private const val EVENTS_BATCH_SIZE = 25
    }

    private val appContext: Context = application

    private val eventsApi: EventsApi = apiClient.createService(EventsApi::class.java)
    private val userPermissionsApi: UserPermissionsApi =
        apiClient.createService(UserPermissionsApi::class.java)
    private val incidentTypesApi: IncidentTypesApi =
        apiClient.createService(IncidentTypesApi::class.java)

    fun cachePermissions(): Single<Boolean> {
        // Checks every set the stream emits, so a cached set followed by a fresh one must both be
        // non-empty for true; a fetch error reaches the Single as an error.
        return fetchPermissions(false).all { it.permissions.isNotEmpty() }
    }

    fun fetchEventActivities(
        eventId: String,
        kind: IncidentActivityKind?,
        page: Int,
    ): Single<PagedListResponse<IncidentActivityViewModel>> {
        // The server total is converted with toInt, and a missing total stays null.
        return eventsApi
            .getActivitiesByEventId(
                eventId,
                kind,
                page,
                EVENTS_BATCH_SIZE,
            )
            .map { r ->
                PagedListResponse.Builder(
                    page = r.page,
                    pageSize = r.pageSize,
                    pageCount = r.pageCount,
                    totalItemCount = r.totalItemCount?.toInt(),
                    items = r.items,
                )
                    .build()
            }
    }

    /**
     * Asks for page 1 with a page size of 1, since only the total count is read; the result is
     * null when the server sends no total.
     */
    fun fetchEventCount(): Single<Int?> =
        fetchEvents(page = 1, pageSize = 1)
            .map { it.totalItemCount }

    fun fetchEventDetails(eventId: String): Single<IncidentEventDetailsViewModel> =
        eventsApi.getEventById(eventId)

    fun fetchEvents(
        page: Int,
        search: String? = null,
        classification: EventClassification? = null,
        pageSize: Int = EVENTS_BATCH_SIZE,
    ): Single<PagedListResponse<IncidentEventSummary>> {
        // Search text is lowercased with the device locale before sending; the four trailing nulls
        // leave the remaining filters unset.
        return eventsApi
            .getActiveEvents(
                search?.lowercase(Locale.getDefault()),
                classification,
                page,
                pageSize,
                null,
                null,
                null,
                null,
            )
            .map { r ->
                PagedListResponse.Builder(
                    page = r.page,
                    pageSize = r.pageSize,
                    pageCount = r.pageCount,
                    totalItemCount = r.totalItemCount?.toInt(),
                    items = r.incidentEvents,
                )
                    .build()
            }
    }

    // Emits the cached value first (completing if it is still valid), then the freshly loaded one.
    fun fetchIncidentTypes(skipCache: Boolean = false): Observable<Any> {
        // The network call blocks whichever thread subscribes; a cached entry that is no longer
        // valid is emitted and then followed by the network result.
        return Observable.create<Any> { emit ->
            if (!skipCache) {
                store.getIncidentTypes()?.let { (incidentTypes, isValid) ->
                    emit.onNext(incidentTypes)
                    if (isValid) {
                        emit.onComplete()
                        return@create
                    }
                }
            }
            try {
                val list = incidentTypesApi.getIncidentTypesList().blockingGet()
                // Saving before emitting lets a later call without skipCache serve this list from
                // the store.
                store.saveIncidentTypes(list)
                emit.onNext(list)
            } catch (e: Exception) {
                // Failures pass through getWrappedException before reaching subscribers.
                emit.onError(e.getWrappedException())
            } finally {
                emit.onComplete()
            }
        }
    }

    // Emits the cached value first (completing if it is still valid), then the freshly loaded one.
    fun fetchPermissions(skipCache: Boolean = false): Observable<UserPermissions> {
        return Observable.create<UserPermissions> { emit ->
            if (!skipCache) {
                store.getPermissions()?.let { (permissions, isValid) ->
                    emit.onNext(permissions)
                    if (isValid) {
                        emit.onComplete()
                        return@create
                    }
                }
            }
            try {
                // The API result is copied into a mutable list to build UserPermissions, which is
                // stored before it is emitted.
                val permissions = UserPermissions(userPermissionsApi.getUserPermissions().blockingGet().toMutableList())
                store.savePermissions(permissions)
                emit.onNext(permissions)
            } catch (e: Exception) {
                emit.onError(e.getWrappedException())
            } finally {
                emit.onComplete()
            }
        }
    }

    fun getEventsPermissions(skipCache: Boolean = false): Single<PermissionViewModel?> {
        // firstOrError keeps only the first emission, which is the cached set whenever the store
        // has one, even a stale one, unless skipCache is true. The Event resource entry is then
        // looked up, giving null if it is absent.
        return fetchPermissions(skipCache)
            .firstOrError()
            .map { r -> r.permissions.find { it.resource == "LorneNex.Boxwood.Event" } }
    }
}

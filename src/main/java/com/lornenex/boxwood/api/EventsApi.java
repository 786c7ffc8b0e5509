/*
 * Declares Retrofit endpoints for incident events: a filtered, paged event list, one event's
 * details, and one event's activities. Each is returned as an RxJava Single that emits the parsed
 * body once or an error.
 */
package com.lornenex.boxwood.api;

import com.lornenex.boxwood.model.EventClassification;
import com.lornenex.boxwood.model.IncidentActivitiesViewModel;
import com.lornenex.boxwood.model.IncidentActivityKind;
import com.lornenex.boxwood.model.IncidentEventDetailsViewModel;
import com.lornenex.boxwood.model.IncidentEventsViewModel;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface EventsApi {
  /**
   * Retrofit leaves out any query parameter passed as null. Every filter here is therefore
   * optional, and passing all nulls asks for the server's default listing.
   */
  @GET("api/v1/events")
  Single<IncidentEventsViewModel> getActiveEvents(
    @retrofit2.http.Query("search") String search, @retrofit2.http.Query("classification") EventClassification classification, @retrofit2.http.Query("page") Integer page, @retrofit2.http.Query("pageSize") Integer pageSize, @retrofit2.http.Query("categoryId") String categoryId, @retrofit2.http.Query("incidentTypeId") String incidentTypeId, @retrofit2.http.Query("facilityId") String facilityId, @retrofit2.http.Query("sort") String sort
  );

  @GET("api/v1/events/{eventId}")
  Single<IncidentEventDetailsViewModel> getEventById(
    @retrofit2.http.Path("eventId") String eventId
  );

  /**
   * The same rule applies here: a null kind, page or pageSize is left out of the request.
   */
  @GET("api/v1/events/{eventId}/activities")
  Single<IncidentActivitiesViewModel> getActivitiesByEventId(
    @retrofit2.http.Path("eventId") String eventId, @retrofit2.http.Query("kind") IncidentActivityKind kind, @retrofit2.http.Query("page") Integer page, @retrofit2.http.Query("pageSize") Integer pageSize
  );
}

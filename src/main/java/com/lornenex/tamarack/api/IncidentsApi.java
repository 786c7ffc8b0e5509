package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.PagedIncidentSettingsResponse;
import com.lornenex.tamarack.model.SingleIncidentSettingsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Incident ids are String path values, unlike the Integer ids used by most other services.
 * getIncidents may be called with every argument null, which sends no paging or filter parameters.
 */
public interface IncidentsApi {
  /**
   * 
   * Get an Incident by id
   * @param id Incident identifier (required)
   * @return Single&lt;SingleIncidentSettingsResponse&gt;
   */
  @GET("v2/incidents/{id}")
  Single<SingleIncidentSettingsResponse> getIncidentById(
    @retrofit2.http.Path("id") String id
  );

  /**
   * 
   * Get a list of incidents
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param type the incident type (optional)
   * @param priority the incident priority (optional)
   * @return Single&lt;PagedIncidentSettingsResponse&gt;
   */
  @GET("v2/incidents")
  Single<PagedIncidentSettingsResponse> getIncidents(
    @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "type") String type, @retrofit2.http.Query(value = "priority") String priority
  );

}

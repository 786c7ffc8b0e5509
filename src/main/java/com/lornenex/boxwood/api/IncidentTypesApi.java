/*
 * Declares one Retrofit GET that fetches every incident type as a list, emitted once through an
 * RxJava Single.
 */
package com.lornenex.boxwood.api;

import com.lornenex.boxwood.model.IncidentTypeViewModel;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface IncidentTypesApi {
  @GET("api/v1/incidentTypes")
  Single<List<IncidentTypeViewModel>> getIncidentTypesList();
}

/*
 * Retrofit GET that substitutes id into the attribution path and emits the decoded envelope once
 * through an RxJava Single.
 */
package com.lornenex.zitan.api;

import com.lornenex.zitan.model.MultipleResponseTranslateProviderAttributionInfo;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface ProvidersApi {
  @GET("api/v1/providers/{id}/attribution")
  Single<MultipleResponseTranslateProviderAttributionInfo> providersGetProviderAttribution(
    @retrofit2.http.Path("id") String id
  );
}

/*
 * Retrofit POST that sends a TranslateRequest as the JSON body and emits one TranslateResponse
 * through a Single.
 */
package com.lornenex.zitan.api;

import com.lornenex.zitan.model.TranslateRequest;
import com.lornenex.zitan.model.TranslateResponse;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface TranslateApi {
  @POST("api/v1/translate")
  Single<TranslateResponse> translatePostTranslation(
    @retrofit2.http.Body TranslateRequest body
  );
}

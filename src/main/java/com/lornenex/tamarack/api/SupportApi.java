/*
 * Declares a Retrofit endpoint that posts a MobileFeedback object to the server and emits the
 * MobileFeedbackStatus it returns.
 */
package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.MobileFeedback;
import com.lornenex.tamarack.model.MobileFeedbackStatus;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * API for sending mobile feedback.
 */
public interface SupportApi {
    /**
     * Retrofit serializes the argument as the JSON body, and the Single emits exactly one status
     * or the request's error.
     */
    @Headers({
        "Content-Type:application/json"
    })
    @POST("MobileFeedback")
    Single<MobileFeedbackStatus> postMobileFeedback(
            @Body MobileFeedback information
    );

}

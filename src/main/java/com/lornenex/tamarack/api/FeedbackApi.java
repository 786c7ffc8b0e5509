package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.MobileFeedback;
import com.lornenex.tamarack.model.MobileFeedbackStatus;

import io.reactivex.Single;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Posts feedback as JSON to the unversioned "MobileFeedback" path; the status comes back in a
 * Single.
 */
public interface FeedbackApi {
  /**
   * 
   * Save Feedback form data
   * @param body Feedback form data (required)
   * @return Single&lt;MobileFeedbackStatus&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("MobileFeedback")
  Single<MobileFeedbackStatus> postMobileFeedback(
    @retrofit2.http.Body MobileFeedback body
  );

}

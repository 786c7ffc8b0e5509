package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedAlertSettingsResponse;

import io.reactivex.Single;

import org.joda.time.DateTime;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API for working with Alert History.
 */
public interface V3Api {

    // V3

    /**
     * Get list of alerts sent by user.
     *
     * @param after           (optional)
     * @param before          (optional)
     * @param alertCompletion (optional)
     * @param alertType       (optional)
     * @param facilityName    (optional)
     * @param hidden          (optional)
     * @param incident        (optional)
     * @param messagepriority (optional)
     * @param page            (optional)
     * @param pageSize        (optional)
     * @param sort            (optional)
     * @param subject         (optional)
     * @return Single&lt;PagedAlertSettingsResponse&gt;
     */
    @GET("v3/user/alerts/sent")
    Single<PagedAlertSettingsResponse> getAlertsSentV3(
            @Query("after") DateTime after,
            @Query("before") DateTime before,
            @Query("alertCompletion") CollectionFormats.CSVParams alertCompletion,
            @Query("alertType") String alertType,
            @Query("facilityName") String facilityName,
            @Query("hidden") Boolean hidden,
            @Query("incident") String incident,
            @Query("messagepriority") String messagepriority,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("sort") String sort,
            @Query("subject") String subject
    );
}

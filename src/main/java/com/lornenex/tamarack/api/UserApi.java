package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.NavigationMenuResponse;
import com.lornenex.tamarack.model.PagedAlertSettingsResponse;
import com.lornenex.tamarack.model.PagedReceivedAlertResponse;
import com.lornenex.tamarack.model.SingleDisclaimerContentResponse;
import com.lornenex.tamarack.model.SingleReceivedAlertResponse;
import com.lornenex.tamarack.model.SingleRecipientResponse;
import com.lornenex.tamarack.model.SingleUserResponse;
import com.lornenex.tamarack.model.UnreadCountsResponse;
import com.lornenex.tamarack.model.UpdateAlertsReceivedRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.DateTime;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for working with User data.
 */
public interface UserApi {

    /**
     * Accept Disclaimer.
     *
     * @return Completable
     */
    @PUT("v2/user/disclaimer/accept")
    Completable acceptDisclaimer();

    /**
     * Decline Disclaimer.
     *
     * @return Completable
     */
    @PUT("v2/user/disclaimer/decline")
    Completable declineDisclaimer();

    /**
     * Get Recipient Information.
     *
     * @param id (required)
     * @return Single&lt;SingleRecipientResponse&gt;
     */
    @GET("v2/user/alerts/received/{id}/results")
    Single<SingleRecipientResponse> getAlertReceivedResults(
            @Path("id") Integer id
    );

    /**
     * Get User Received Alerts List.
     *
     * @param after           (optional)
     * @param before          (optional)
     * @param alertType       (optional)
     * @param facilityName    (optional)
     * @param hidden          (optional)
     * @param incident        (optional)
     * @param messagepriority (optional)
     * @param unread          (optional)
     * @param page            (optional)
     * @param pageSize        (optional)
     * @param sort            (optional)
     * @param subject         (optional)
     * @param senderIds       (optional)
     * @return Single&lt;PagedReceivedAlertResponse&gt;
     */
    @GET("v2/user/alerts/received")
    Single<PagedReceivedAlertResponse> getAlertsReceived(
            @Query("after") DateTime after,
            @Query("before") DateTime before,
            @Query("alertType") String alertType,
            @Query("facilityName") String facilityName,
            @Query("hidden") Boolean hidden,
            @Query("incident") String incident,
            @Query("messagepriority") String messagepriority,
            @Query("unread") Boolean unread,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("sort") String sort,
            @Query("subject") String subject,
            @Query("senderIds") CollectionFormats.CSVParams senderIds
    );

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

    /**
     * Gets list of navigation elements for specific user.
     *
     * @param client (optional)
     * @return Single&lt;NavigationMenuResponse&gt;
     */
    @GET("v3/user/navigation")
    Single<NavigationMenuResponse> getNavigation(
            @Query("client") String client
    );

    /**
     * Get Received Alerts.
     *
     * @param alertId (required)
     * @return Single&lt;SingleReceivedAlertResponse&gt;
     */
    @GET("v2/user/alerts/received/{id}")
    Single<SingleReceivedAlertResponse> getSingleAlertReceived(
            @Path("id") Integer alertId
    );

    /**
     * Get single user.
     *
     * @return Single&lt;SingleUserResponse&gt;
     */
    @GET("v2/user")
    Single<SingleUserResponse> getUser();

    /**
     * Get Disclaimer Content.
     *
     * @return Single&lt;SingleDisclaimerContentResponse&gt;
     */
    @GET("v2/user/disclaimer")
    Single<SingleDisclaimerContentResponse> getUserDisclaimer();

    /**
     * Get count of all unread messages.
     *
     * @return Single&lt;UnreadCountsResponse&gt;
     */
    @GET("v2/user/unread/counts")
    Single<UnreadCountsResponse> getUserUnreadCounts();

    /**
     * Update list of receivedIds.
     *
     * @param body (required)
     * @return Completable
     */
    @Headers({"Content-Type:application/json"})
    @PATCH("v2/user/alerts/received")
    Completable updateAlertsReceived(@Body UpdateAlertsReceivedRequest body);

    /**
     * Update all unread received alerts.
     *
     * @return Completable
     */
    @PATCH("v2/user/alerts/received/unread")
    Completable updateUnreadAlertsReceived();

}

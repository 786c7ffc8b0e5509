package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.AlertConfirmationResponse;
import com.lornenex.tamarack.model.CreatePublicContentRequest;
import com.lornenex.tamarack.model.CreateShortenedUrlRequest;
import com.lornenex.tamarack.model.GetMunicipalCountsRequest;
import com.lornenex.tamarack.model.GetMunicipalCountsResponse;
import com.lornenex.tamarack.model.PagedAlertSettingsResponse;
import com.lornenex.tamarack.model.PagedPollRecipientResponse;
import com.lornenex.tamarack.model.PagedReceivedAlertResponse;
import com.lornenex.tamarack.model.PagedRecipientResponse;
import com.lornenex.tamarack.model.PreviewAlertRequest;
import com.lornenex.tamarack.model.PreviewTextMessageRequest;
import com.lornenex.tamarack.model.PublicContentResponse;
import com.lornenex.tamarack.model.RecipientAnswerRequest;
import com.lornenex.tamarack.model.SendAlertRequest;
import com.lornenex.tamarack.model.SendAlertResponse;
import com.lornenex.tamarack.model.ShortenedUrlResponse;
import com.lornenex.tamarack.model.SingleAlertDefaultsRequest;
import com.lornenex.tamarack.model.SingleAlertDefaultsResponse;
import com.lornenex.tamarack.model.SingleAlertSettingsResponse;
import com.lornenex.tamarack.model.SingleAlertStatusResponse;
import com.lornenex.tamarack.model.SingleDeliverySummaryResponse;
import com.lornenex.tamarack.model.SinglePreviewTextMessageResponse;
import com.lornenex.tamarack.model.SingleReceivedAlertResponse;
import com.lornenex.tamarack.model.SingleRecipientResponse;
import com.lornenex.tamarack.model.UpdateAlertsReceivedRequest;
import com.lornenex.tamarack.model.UpdatePublicContentRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.DateTime;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AlertsApi {
  /**
   * 
   * Confirm an alert received via mobile app
   * @param confirmationHash hash used to confirm the message (required)
   * @return Single&lt;AlertConfirmationResponse&gt;
   */
  @POST("v2/alerts/confirm/{confirmationHash}")
  Single<AlertConfirmationResponse> confirmAlert(
    @retrofit2.http.Path("confirmationHash") String confirmationHash
  );

  /**
   * 
   * Create alerts
   * @param body Alert contents (required)
   * @return Single&lt;SendAlertResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/alerts")
  Single<SendAlertResponse> createAlerts(
    @retrofit2.http.Body SendAlertRequest body
  );

  /**
   * 
   * Preview the alert request
   * @param body The Alert Request (required)
   * @return Single&lt;SingleAlertSettingsResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/alerts/preview")
  Single<SingleAlertSettingsResponse> createAlertsPreview(
    @retrofit2.http.Body PreviewAlertRequest body
  );

  /**
   * 
   * Create a new PublicContent item.
   * @param body The content to publish (required)
   * @return Single&lt;PublicContentResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/public/content")
  Single<PublicContentResponse> createPublicContent(
    @retrofit2.http.Body CreatePublicContentRequest body
  );

  /**
   * 
   * Shorten a URL
   * @param body The URL (required)
   * @return Single&lt;ShortenedUrlResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/public/shortenedUrl")
  Single<ShortenedUrlResponse> createShortenedUrl(
    @retrofit2.http.Body CreateShortenedUrlRequest body
  );

  /**
   * 
   * Get the results of a received alert
   * @param id Alert recipient identifier (required)
   * @return Single&lt;SingleRecipientResponse&gt;
   */
  @GET("v2/user/alerts/received/{id}/results")
  Single<SingleRecipientResponse> getAlertReceivedResults(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Get an alert by id
   * @param id Id of the alert (required)
   * @param replaceMessageVariables Replace variables in message text with recipient data
   * @return Single&lt;SingleAlertSettingsResponse&gt;
   */
  @GET("v2/alerts/{id}")
  Single<SingleAlertSettingsResponse> getAlertsById(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "replaceMessageVariables") Boolean replaceMessageVariables
  );

  /**
   * 
   * Returns recipient results for this alert.
   * @param id Id of the alert (required)
   * @param recipientIds comma-separated list of content IDs to match in results (optional)
   * @param isMandatory Return results that were sent to mandatory members of the recipient group (optional)
   * @param pollOptionId Return results for recipients who selected poll option id. (optional)
   * @param name Return results for the contact whose name matches this search string. (optional)
   * @param email Return results for the contact with a matching email. (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of sorted fields (optional)
   * @return Single&lt;PagedRecipientResponse&gt;
   */
  @GET("v2/alerts/{id}/results/recipients")
  Single<PagedRecipientResponse> getAlertsByIdRecipients(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "recipientIds") CollectionFormats.CSVParams recipientIds, @retrofit2.http.Query(value = "isMandatory") Boolean isMandatory, @retrofit2.http.Query(value = "pollOptionId") Integer pollOptionId, @retrofit2.http.Query(value = "name") String name, @retrofit2.http.Query(value = "email") String email, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

  /**
   * 
   * Get an alerts delivery summary by id
   * @param id Id of the alert (required)
   * @return Single&lt;SingleDeliverySummaryResponse&gt;
   */
  @GET("v2/alerts/{id}/results")
  Single<SingleDeliverySummaryResponse> getAlertsByIdResults(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Get an alerts status by id
   * @param id Id of the alert (required)
   * @return Single&lt;SingleAlertStatusResponse&gt;
   */
  @GET("v2/alerts/{id}/status")
  Single<SingleAlertStatusResponse> getAlertsByIdStatus(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Returns the settings that would be used for a given alert request.
   * @param body Alert request (required)
   * @return Single&lt;SingleAlertDefaultsResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/alerts/defaults")
  Single<SingleAlertDefaultsResponse> getAlertsDefault(
    @retrofit2.http.Body SingleAlertDefaultsRequest body
  );

  /**
   * 
   * Get the paged list of alerts received
   * @param after Find alerts on or after this datetime (optional)
   * @param before Find alerts on or before this datetime (optional)
   * @param alertType Delivery type (ex: email, text, voice, ...) (optional)
   * @param facilityName Find alerts delivered to this facility (location) (optional)
   * @param hidden Include alerts that have been hidden from view.  (optional)
   * @param incident Find alerts of this incident type (ex: fire, weather) (optional)
   * @param messagepriority Find alerts with this message priority (ex: high, medium, low) (optional)
   * @param unread Return only unread alerts. If false, return only read alerts. (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of sorted fields (optional)
   * @param subject Find alerts that start with the subject text (optional)
   * @param senderIds comma-separated list of sender identifiers that sent the alert (optional)
   * @return Single&lt;PagedReceivedAlertResponse&gt;
   */
  @GET("v2/user/alerts/received")
  Single<PagedReceivedAlertResponse> getAlertsReceived(
    @retrofit2.http.Query(value = "after") DateTime after, @retrofit2.http.Query(value = "before") DateTime before, @retrofit2.http.Query(value = "alertType") String alertType, @retrofit2.http.Query(value = "facilityName") String facilityName, @retrofit2.http.Query(value = "hidden") Boolean hidden, @retrofit2.http.Query(value = "incident") String incident, @retrofit2.http.Query(value = "messagepriority") String messagepriority, @retrofit2.http.Query(value = "unread") Boolean unread, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort, @retrofit2.http.Query(value = "subject") String subject, @retrofit2.http.Query(value = "senderIds") CollectionFormats.CSVParams senderIds
  );

  /**
   * 
   * Get paged alerts sent by the user
   * @param after Find alerts on or after this datetime (optional)
   * @param before Find alerts on or before this datetime (optional)
   * @param alertCompletion comma-separated list of completion statuses to filter sent alerts by (optional)
   * @param alertType Delivery type (ex: email, text, voice, ...) (optional)
   * @param facilityName Find alerts delivered to this facility (location) (optional)
   * @param hidden Include alerts that have been hidden from view.  (optional)
   * @param incident Find alerts of this incident type (ex: fire, weather) (optional)
   * @param messagepriority Find alerts with this message priority (ex: high, medium, low) (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of sorted fields (optional)
   * @param subject Find alerts that start with the subject text (optional)
   * @return Single&lt;PagedAlertSettingsResponse&gt;
   */
  @GET("v3/user/alerts/sent")
  Single<PagedAlertSettingsResponse> getAlertsSentV3(
    @retrofit2.http.Query(value = "after") DateTime after, @retrofit2.http.Query(value = "before") DateTime before, @retrofit2.http.Query(value = "alertCompletion") CollectionFormats.CSVParams alertCompletion, @retrofit2.http.Query(value = "alertType") String alertType, @retrofit2.http.Query(value = "facilityName") String facilityName, @retrofit2.http.Query(value = "hidden") Boolean hidden, @retrofit2.http.Query(value = "incident") String incident, @retrofit2.http.Query(value = "messagepriority") String messagepriority, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort, @retrofit2.http.Query(value = "subject") String subject
  );

  /**
   * 
   * Generate preview for text message
   * @param body The Alert Request (required)
   * @return Single&lt;SinglePreviewTextMessageResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/alerts/previewTextMessage")
  Single<SinglePreviewTextMessageResponse> getAlertsTextMessagePreview(
    @retrofit2.http.Body PreviewTextMessageRequest body
  );

  /**
   * 
   * Get counts for municipals
   * @param body Municipal Request (required)
   * @return Single&lt;GetMunicipalCountsResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/alerts/municipals/counts")
  Single<GetMunicipalCountsResponse> getMunicipalCounts(
    @retrofit2.http.Body GetMunicipalCountsRequest body
  );

  /**
   * 
   * Get a list of poll respondents for given poll alert and poll response
   * @param alertId Alert identifier (required)
   * @param pollOptionId Poll response (required)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of sorted fields (optional)
   * @return Single&lt;PagedPollRecipientResponse&gt;
   */
  @GET("v2/alerts/{alertId}/results/poll/{pollOptionId}")
  Single<PagedPollRecipientResponse> getPollOptionDetails(
    @retrofit2.http.Path("alertId") Integer alertId, @retrofit2.http.Path("pollOptionId") Integer pollOptionId, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

  /**
   * 
   * Get a single PublicContent item.
   * @param id PublicContent identifier (required)
   * @return Single&lt;PublicContentResponse&gt;
   */
  @GET("v2/public/content/{id}")
  Single<PublicContentResponse> getPublicContent(
    @retrofit2.http.Path("id") String id
  );

  /**
   * 
   * Get a single alert received
   * @param id Alert recipient identifier (required)
   * @return Single&lt;SingleReceivedAlertResponse&gt;
   */
  @GET("v2/user/alerts/received/{id}")
  Single<SingleReceivedAlertResponse> getSingleAlertReceived(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Post the recipient's answer to a received alert
   * @param id Alert recipient identifier (required)
   * @param body Recipient response (required)
   * @return Completable
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/user/alerts/received/{id}/results/response")
  Completable postRecipientAnswer(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Body RecipientAnswerRequest body
  );

  /**
   * 
   * Mark alerts as read or unread
   * @param body List of alert ids and desired read action (required)
   * @return Completable
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("v2/user/alerts/received")
  Completable updateAlertsReceived(
    @retrofit2.http.Body UpdateAlertsReceivedRequest body
  );

  /**
   * 
   * Update the unread alerts received by the current user.
   * @return Completable
   */
  @PATCH("v2/user/alerts/received/unread")
  Completable updateUnreadAlertsReceived();

  /**
   * 
   * Update a PublicContent item.
   * @param id PublicContent identifier (required)
   * @param body The content to publish (required)
   * @return Single&lt;PublicContentResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v2/public/content/{id}")
  Single<PublicContentResponse> updatePublicContent(
    @retrofit2.http.Path("id") String id, @retrofit2.http.Body UpdatePublicContentRequest body
  );

}

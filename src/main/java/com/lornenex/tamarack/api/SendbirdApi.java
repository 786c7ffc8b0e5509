package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.CreateGroupChannelRequest;
import com.lornenex.tamarack.model.CreateGroupChannelResponse;
import com.lornenex.tamarack.model.CreateIncidentEventGroupChannelRequest;
import com.lornenex.tamarack.model.GetFilteredChannelsResponse;
import com.lornenex.tamarack.model.RemoveChatUsersFromChannelRequest;
import com.lornenex.tamarack.model.SendBirdAuthenticateResponse;
import com.lornenex.tamarack.model.UpdateGroupChannelRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for interacting with Sendbird Chat services.
 */

public interface SendbirdApi {

    /**
     * Create Group Chat Channel
     * * @param body (required)
     *
     * @return Single&lt;CreateGroupChannelResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2/chat/sendbird/channels")
    Single<CreateGroupChannelResponse> createGroupChannel(@Body CreateGroupChannelRequest body);

    /**
     * Create Incident Channel
     * * @param body (required)
     *
     * @return Single&lt;CreateGroupChannelResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2/chat/sendbird/channels/createIncidentChannel")
    Single<CreateGroupChannelResponse> createIncidentChannel(
            @Body CreateIncidentEventGroupChannelRequest body
    );

    /**
     * Delete Chat Channel
     * * @param channelUrl (required)
     *
     * @return Completable
     */
    @DELETE("v2/chat/sendbird/channels/{channelUrl}")
    Completable deleteChatChannel(@Path("channelUrl") String channelUrl);

    /**
     * Get Channel(s) Which Match Filter
     * * @param limit (optional)
     *
     * @param eventId (required)
     * @param token   (required)
     * @return Single&lt;GetFilteredChannelsResponse&gt;
     */
    @GET("v2/chat/sendbird/channels/getFilteredChannels")
    Single<GetFilteredChannelsResponse> getFilteredChannels(@Query("limit") Integer limit, @Query("eventId") String eventId, @Query("token") String token);

    /**
     * Lists of the Channel Members to Remove
     * * @param channelUrl (required)
     *
     * @param body (required)
     * @return Completable
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v2/chat/sendbird/channels/{channelUrl}/leave")
    Completable removeChatChannelMembers(@Path("channelUrl") String channelUrl, @Body RemoveChatUsersFromChannelRequest body);

    /**
     * Authenticate the logged in user with Sendbird
     * * @return Single&lt;SendBirdAuthenticateResponse&gt;
     */
    @POST("v2/chat/sendbird/authenticate")
    Single<SendBirdAuthenticateResponse> sendBirdAuthenticate();

    /**
     * Update a Group Chat Channel
     * * @param channelUrl (required)
     *
     * @param body       (required)
     * @return Completable
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v2/chat/sendbird/channels/{channelUrl}")
    Completable updateGroupChannel(@Path("channelUrl") String channelUrl, @Body UpdateGroupChannelRequest body);
}

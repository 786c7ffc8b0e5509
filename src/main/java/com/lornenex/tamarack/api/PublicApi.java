package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.CreatePublicContentRequest;
import com.lornenex.tamarack.model.CreateShortenedUrlRequest;
import com.lornenex.tamarack.model.PublicContentResponse;
import com.lornenex.tamarack.model.ShortenedUrlResponse;
import com.lornenex.tamarack.model.UpdatePublicContentRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * API for working with public data.
 */
public interface PublicApi {

    /**
     * Create public content Meta object to be referenced via corresponding Instance method.
     *
     * @param createPublicContentRequest create public content Request Request
     * @return Single&lt;PublicContentResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2/public/content")
    Single<PublicContentResponse> createPublicContent(
            @Body CreatePublicContentRequest createPublicContentRequest
    );

    /**
     * Create Shortened URL w/ Query Parameters
     * * @param body (required)
     *
     * @return Single&lt;ShortenedUrlResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2/public/shortenedUrl")
    Single<ShortenedUrlResponse> createShortenedUrl(@Body CreateShortenedUrlRequest body);

    /**
     * Get public content Meta object.
     *
     * @param id (required)
     * @return Single&lt;PublicContentResponse&gt;
     */
    @GET("v2/public/content/{id}")
    Single<PublicContentResponse> getPublicContent(
            @Path("id") String id
    );

    /**
     * Update public content Meta object.
     *
     * @param id                         (required)
     * @param updatePublicContentRequest update Public Content Request Request
     * @return Single&lt;PublicContentResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v2/public/content/{id}")
    Single<PublicContentResponse> updatePublicContent(
            @Path("id") String id,
            @Body UpdatePublicContentRequest updatePublicContentRequest
    );
}

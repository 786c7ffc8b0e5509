package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.CountResponse;
import com.lornenex.tamarack.model.FeatureCollection;
import com.lornenex.tamarack.model.FeatureCollectionRequest;
import com.lornenex.tamarack.model.ShapeImageRequest;
import com.lornenex.tamarack.model.ShapeImageResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * API for interacting with Tamarack Map services.
 */

public interface MapApi {

    /**
     * Post Feature Collection
     *
     * @param xKeys            Required if used with x-values
     * @param xValues          Required if used with x-keys
     * @param xFeaturesSource Optional: Where to look up the features if a data set is used
     * @return Single&lt;FeatureCollection&gt;
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("v2/features")
    Single<FeatureCollection> postFeatures(@Query("keys") String xKeys,
                                           @Query("values") String xValues,
                                           @Query("featuresSource") String xFeaturesSource,
                                           @Body FeatureCollectionRequest body
    );
    /**
     * Post Feature Collection Count
     *
     * @param xKeys            Required if used with x-values
     * @param xValues          Required if used with x-keys
     * @param xFeaturesSource Optional: Where to look up the features if a data set is used
     * @return Single&lt;CountResponse&gt;
     */
    @Headers({
            "Content-Type:application/json"
    })
    @POST("v2/features/count")
    Single<CountResponse> postFeaturesCount(@Query("keys") String xKeys,
                                            @Query("values") String xValues,
                                            @Query("featuresSource") String xFeaturesSource,
                                            @Body FeatureCollectionRequest body
    );
    /**
    * Get Map Image
    *
    * @param body   Required
    * @return Single&lt;ShapeImageResponse&gt;
    */
    @Headers({
    "Content-Type:application/json"
    })
    @POST("Etn/PreviewImage")
    Single<ShapeImageResponse> getImagePreview(
            @Body ShapeImageRequest body
    );
}

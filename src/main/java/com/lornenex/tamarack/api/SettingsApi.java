package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.PagedBrandResponse;
import com.lornenex.tamarack.model.SingleThemeResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API for getting tenant settings.
 */
public interface SettingsApi {

    /**
     * Get list of brands.
     *
     * @param page      (optional)
     * @param pageSize  (optional)
     * @return Single&lt;PagedBrandResponse&gt;
     */
    @GET("v2/settings/brands")
    Single<PagedBrandResponse> getBrands(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Get Theme
     *
     * @return Single&lt;SingleThemeResponse&gt;
     */
    @GET("v2/settings/theme")
    Single<SingleThemeResponse> getTheme();
}

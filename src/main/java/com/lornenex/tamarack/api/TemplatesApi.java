package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedTemplateResponse;
import com.lornenex.tamarack.model.SingleTemplateResponse;
import com.lornenex.tamarack.model.TemplateFoldersResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for working with Template Data.
 */
public interface TemplatesApi {

    /**
     * Get a template by ID v3
     *
     * @param id (required)
     * @return Single&lt;SingleTemplateResponse&gt;
     */
    @GET("v3/alerts/templates/{id}")
    Single<SingleTemplateResponse> getTemplatesByIdV3(
            @Path("id") Integer id
    );

    /**
     * Get template folders v3.
     *
     * @param formTypes (optional)
     * @return Single&lt;TemplateFoldersResponse&gt;
     */
    @GET("v3/alerts/templates/folders")
    Single<TemplateFoldersResponse> getTemplatesFoldersV3(
            @Query("formTypes") CollectionFormats.CSVParams formTypes
    );

    /**
     * Get a list of templates by filter v3.
     *
     * @param ids       (optional)
     * @param names     (optional)
     * @param isPinned  (optional)
     * @param actions   (optional)
     * @param alertType (optional)
     * @param brandId   (optional)
     * @param page      (optional)
     * @param pageSize  (optional)
     * @return Single&lt;PagedTemplateResponse&gt;
     */
    @GET("v3/alerts/templates")
    Single<PagedTemplateResponse> getTemplatesV3(
            @Query("ids") CollectionFormats.CSVParams ids,
            @Query("names") CollectionFormats.CSVParams names,
            @Query("isPinned") Boolean isPinned,
            @Query("actions") CollectionFormats.CSVParams actions,
            @Query("alertType") String alertType,
            @Query("brandId") Integer brandId,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );
}

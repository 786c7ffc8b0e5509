package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedAssetResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Retrofit service for asset search. Every argument may be null, which drops that query parameter.
 * assetIds and attributeIds are passed as CSVParams for the comma-separated lists the server
 * expects, while attributeName and attributeValue are separate parameters.
 */
public interface AssetsApi {
  /**
   * 
   * Search for assets by AssetIds or AttributeName/AttributeValue
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param assetIds comma-separated list of asset IDs to search for (optional)
   * @param attributeIds comma-separated list of attribute IDs to search for (optional)
   * @param attributeName search by attribute name (optional)
   * @param attributeValue search by attribute value (optional)
   * @return Single&lt;PagedAssetResponse&gt;
   */
  @GET("v2/assets")
  Single<PagedAssetResponse> findAssets(
    @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "assetIds") CollectionFormats.CSVParams assetIds, @retrofit2.http.Query(value = "attributeIds") CollectionFormats.CSVParams attributeIds, @retrofit2.http.Query(value = "attributeName") String attributeName, @retrofit2.http.Query(value = "attributeValue") String attributeValue
  );

}

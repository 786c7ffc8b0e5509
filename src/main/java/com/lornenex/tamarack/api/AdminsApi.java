package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedPersonResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Retrofit service for the admins list. A null argument leaves its query parameter out, so page
 * and pageSize, though not marked optional, are sent only when given. Query names go out exactly
 * as written. The request is made on subscription, and each new subscription sends it again; a
 * non-2xx reply arrives as an error.
 */
public interface AdminsApi {
  /**
   * 
   * @param ids comma-separated list of content IDs to match in results (optional)
   * @param externalIds comma-separated list of content external IDs to match in results (optional)
   * @param groupId Return entities in this group. (optional)
   * @param search Return entities that match the specified pattern (optional)
   * @param permissions comma-separated list of permission Ids (optional)
   * @param permissionSearchOption How the given permissions are matched (optional)
   * @param includeAssets Include Assets associated with the entities in the response (optional)
   * @param includeChatId Optionally include the chat identifiers of the contacts (optional)
   * @param includePermissions Include groups and features associated with the entities in the response (optional)
   * @param page 1-based index of the page to return
   * @param pageSize desired size of the page to return
   * @param sort comma-separated list of sorted fields (optional)
   * @return Single&lt;PagedPersonResponse&gt;
   */
  @GET("v2/admins")
  Single<PagedPersonResponse> getAdmins(
    @retrofit2.http.Query(value = "ids") CollectionFormats.CSVParams ids, @retrofit2.http.Query(value = "externalIds") CollectionFormats.CSVParams externalIds, @retrofit2.http.Query(value = "groupId") Integer groupId, @retrofit2.http.Query(value = "search") String search, @retrofit2.http.Query(value = "permissions") CollectionFormats.CSVParams permissions, @retrofit2.http.Query(value = "permissionSearchOption") String permissionSearchOption, @retrofit2.http.Query(value = "includeAssets") Boolean includeAssets, @retrofit2.http.Query(value = "includeChatId") Boolean includeChatId, @retrofit2.http.Query(value = "includePermissions") Boolean includePermissions, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

}

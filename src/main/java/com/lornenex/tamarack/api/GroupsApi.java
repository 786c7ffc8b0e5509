package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.PagedContactResponse;
import com.lornenex.tamarack.model.PagedGroups;
import com.lornenex.tamarack.model.SingleGroupResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Retrofit service for groups on the v2.1 paths. getContactsByGroupId and getSubgroupsByParentId
 * are declared with identical paths and parameters in ContactsApi, so a change to one belongs in
 * the other. A null path id makes Retrofit throw before sending, and a null query argument drops
 * that parameter, so getGroupsV21 called with all nulls sends no filters. groupIds and
 * importedGroupIds are CSVParams for the comma-separated lists the server expects.
 */
public interface GroupsApi {
  /**
   * 
   * Get a list of contacts in a specified Group
   * @param id Group identifier (required)
   * @param chatEnabledOnly only include contacts with valid chat id (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @return Single&lt;PagedContactResponse&gt;
   */
  @GET("v2.1/groups/{id}/contacts")
  Single<PagedContactResponse> getContactsByGroupId(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "chatEnabledOnly") Boolean chatEnabledOnly, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize
  );

  /**
   * 
   * Get a single Group by ID
   * @param id Group identifier (required)
   * @param chatEnabledOnly Only include contacts with valid chat id (optional)
   * @return Single&lt;SingleGroupResponse&gt;
   */
  @GET("v2.1/groups/{id}")
  Single<SingleGroupResponse> getGroupsByIdV21(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "chatEnabledOnly") Boolean chatEnabledOnly
  );

  /**
   * 
   * Get Groups, optionally filtered by GroupIds and/or ImportedGroupIds
   * @param groupIds comma-separated list of Group IDs to search for (optional)
   * @param importedGroupIds comma-separated list of Imported Group Ids to search for (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param search partial match of search pattern (optional)
   * @param classification name to filter groups by (optional)
   * @return Single&lt;PagedGroups&gt;
   */
  @GET("v2.1/groups")
  Single<PagedGroups> getGroupsV21(
    @retrofit2.http.Query(value = "groupIds") CollectionFormats.CSVParams groupIds, @retrofit2.http.Query(value = "importedGroupIds") CollectionFormats.CSVParams importedGroupIds, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "search") String search, @retrofit2.http.Query(value = "classification") String classification
  );

  /**
   * 
   * Get a list of all Sub-Groups for a parent group
   * @param id Parent Group Id (required)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @return Single&lt;PagedGroups&gt;
   */
  @GET("v2.1/groups/{id}/groups")
  Single<PagedGroups> getSubgroupsByParentId(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize
  );

}

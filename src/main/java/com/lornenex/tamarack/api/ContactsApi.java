package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.FindContactRequest;
import com.lornenex.tamarack.model.PagedContactResponse;
import com.lornenex.tamarack.model.PagedGroups;
import com.lornenex.tamarack.model.PagedRecipientResponse;
import com.lornenex.tamarack.model.SingleContactResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service for contact lookups. findContacts sends its criteria as a JSON body through
 * POST, while getContacts takes its filters as query parameters. A null query argument drops that
 * parameter, and a null path id makes Retrofit throw before sending. The ID lists are CSVParams
 * for the comma-separated values the server expects. The group calls use the v2.1 paths and
 * getAlertsByIdRecipients uses an alert path; all three are also declared, with the same paths and
 * parameters, in GroupsApi or AlertsApi, so a change to one declaration belongs in its twin.
 * getContact and getContactByExternalId both take an Integer, so the compiler cannot tell an
 * internal id from an external one; only the path decides which lookup runs. Each call sends its
 * request on subscription and again on every re-subscription, and a non-2xx response arrives as an
 * error.
 */
public interface ContactsApi {
  /**
   * 
   * Find contacts
   * @param body Details of the contacts to find (required)
   * @return Single&lt;PagedContactResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/contacts/find")
  Single<PagedContactResponse> findContacts(
    @retrofit2.http.Body FindContactRequest body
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
   * Get contact by ID
   * @param id Contact identifier (required)
   * @return Single&lt;SingleContactResponse&gt;
   */
  @GET("v2/contacts/{id}")
  Single<SingleContactResponse> getContact(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Get contact by ExternalId
   * @param id Contact&#39;s external identifier (required)
   * @return Single&lt;SingleContactResponse&gt;
   */
  @GET("v2/contacts/external/{id}")
  Single<SingleContactResponse> getContactByExternalId(
    @retrofit2.http.Path("id") Integer id
  );

  /**
   * 
   * Get a list of contacts matching the optional contact filters.
   * @param contactIds comma-separated list. filter by Contact IDs (optional)
   * @param forcedContactIds comma-separated list. filter by forced Contact IDs (optional)
   * @param externalIds comma-separated list. filter by external Contact IDs (optional)
   * @param groupId filter by group membership (optional)
   * @param groupIds comma-separated list. filter by multiple group IDs (optional)
   * @param includeNestedGroups include nested child groups in group id filtering (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param search partial match of search pattern (optional)
   * @param chatEnabledOnly only include contacts with valid chat id (optional)
   * @return Single&lt;PagedContactResponse&gt;
   */
  @GET("v2/contacts")
  Single<PagedContactResponse> getContacts(
    @retrofit2.http.Query(value = "contactIds") CollectionFormats.CSVParams contactIds, @retrofit2.http.Query(value = "forcedContactIds") CollectionFormats.CSVParams forcedContactIds, @retrofit2.http.Query(value = "externalIds") CollectionFormats.CSVParams externalIds, @retrofit2.http.Query(value = "groupId") Integer groupId, @retrofit2.http.Query(value = "groupIds") CollectionFormats.CSVParams groupIds, @retrofit2.http.Query(value = "includeNestedGroups") Boolean includeNestedGroups, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "search") String search, @retrofit2.http.Query(value = "chatEnabledOnly") Boolean chatEnabledOnly
  );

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

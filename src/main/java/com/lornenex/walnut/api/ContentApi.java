package com.lornenex.walnut.api;

import com.lornenex.walnut.model.AccessRecipe;
import com.lornenex.walnut.model.ContentElement;
import com.lornenex.walnut.model.ContentNode;
import com.lornenex.walnut.model.ContentSearchRequest;
import com.lornenex.walnut.model.DeleteAllBucketsRequest;
import com.lornenex.walnut.model.DeleteBucketsByFilterRequest;
import com.lornenex.walnut.model.GetBucketsResponse;
import com.lornenex.walnut.model.MultipleResponseAccessRecipe;
import com.lornenex.walnut.model.MultipleResponseContentNode;
import com.lornenex.walnut.model.PostRootNodeRequest;
import com.lornenex.walnut.model.PurgeSoftDeletedBucketsRequest;
import com.lornenex.walnut.model.ResetRefreshTriggerRequest;
import com.lornenex.walnut.model.SingleResponseAccessRecipe;
import com.lornenex.walnut.model.SingleResponseBoolean;
import com.lornenex.walnut.model.SingleResponseContentBucket;
import com.lornenex.walnut.model.SingleResponseContentElementResponse;
import com.lornenex.walnut.model.SingleResponseContentNode;
import com.lornenex.walnut.model.SingleResponseImportContentResult;
import com.lornenex.walnut.model.SingleResponsePostRootNodeResponse;
import com.lornenex.walnut.model.SingleResponseResetRefreshTriggerStatusResponse;
import com.lornenex.walnut.model.SingleResponseString;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentApi {


/**
*
 * Creates content nodes from the JSON content specified
 * @param contentBucketId id of the content bucket (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param contentNode  (optional)
 * @return Single of MultipleResponseContentNode
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/{contentBucketId}/createNodes" )
  Single<MultipleResponseContentNode> contentCreateContentNodes( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body List<ContentNode> contentNode
 );

  
/**
*
 * Deletes an existing Access Recipe by ID
 * @param accessRecipeId id of the Access Recipe (required)
 * @param waitUntilIndexedDuringDeletion wait until change has been deleted from the index.
 * (optional)
 * @return Completable
 */
  @DELETE(value ="api/v1/content/AccessRecipes/{accessRecipeId}" )
  Completable contentDeleteAccessRecipe( @Path("accessRecipeId") String accessRecipeId,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringDeletion
 );

  
/**
*
 * DELETE&#35;39;s all content map buckets.
 * @param contentDelete  (optional)
 * @return Single of SingleResponseBoolean
 */
  @HTTP(method = "DELETE", path = "api/v1/content/buckets", hasBody = true)
  @Headers(value ={        "Content-Type:application/json",})
  Single<SingleResponseBoolean> contentDeleteAllBuckets( @Body DeleteAllBucketsRequest contentDelete
 );

  
/**
*
 * DELETE&#35;39;s the content map buckets matching a filter.
 * @param contentDeleteByFilter  (optional)
 * @return Single of SingleResponseBoolean
 */
  @HTTP(method = "DELETE", path = "api/v1/content/bucketsByFilter", hasBody = true)
  @Headers(value ={        "Content-Type:application/json",})
  Single<SingleResponseBoolean> contentDeleteBucketsByFilter( @Body DeleteBucketsByFilterRequest contentDeleteByFilter
 );

  
/**
*
 * DELETE&#35;39;s one of the elements of the node specified by the path.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param elementId Id of the content element. (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @return Single of SingleResponseContentNode
 */
  @DELETE(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}/elements/{elementId}" )
  Single<SingleResponseContentNode> contentDeleteContentElement( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Path("elementId") String elementId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
/**
*
 * Delete an existing content node.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @return Single of SingleResponseBoolean
 */
  @DELETE(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}" )
  Single<SingleResponseBoolean> contentDeleteContentNode( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
/**
*
 * DELETE&#35;39;s a content map.
 * @param contentBucketId Id of the content bucket. (required)
 * @param version Version of the bucket. (optional)
 * @param waitUntilIndexed wait until change has been deleted from the index. (optional)
 * @return Single of SingleResponseBoolean
 */
  @DELETE(value ="api/v1/content/buckets/{contentBucketId}" )
  Single<SingleResponseBoolean> contentDeleteRootNode( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
/**
*
 * Get&#35;39;s a specified access recipe
 * @param accessRecipeId id of the Access Recipe. (required)
 * @return Single of SingleResponseAccessRecipe
 */
  @GET(value ="api/v1/content/AccessRecipes/{accessRecipeId}" )
  Single<SingleResponseAccessRecipe> contentGetAccessRecipe( @Path("accessRecipeId") String accessRecipeId
 );

  
/**
*
 * Lists access recipes, optionally by name.
 * @param name The name of the Access Recipe. (optional)
 * @return Single of MultipleResponseAccessRecipe
 */
  @GET(value ="api/v1/content/AccessRecipes" )
  Single<MultipleResponseAccessRecipe> contentGetAccessRecipes( @Query("name") String name
 );

  
/**
*
 * GET&#35;39;s a content map bucket.
 * @param bucketId id of the content bucket (required)
 * @param version Version to get. (optional)
 * @param filter Filter expression. (optional)
 * @return Single of SingleResponseContentBucket
 */
  @GET(value ="api/v1/content/buckets/{bucketId}" )
  Single<SingleResponseContentBucket> contentGetBucket( @Path("bucketId") String bucketId,  @Query("version") String version,  @Query("filter") String filter
 );

  
/**
*
 * Lists content maps.
 * @param version Version of the buckets to get. (optional)
 * @param filter Filter expression. (optional)
 * @param delay Delay value sent to the server. (optional)
 * @return Single of GetBucketsResponse
 */
  @GET(value ="api/v1/content/buckets" )
  Single<GetBucketsResponse> contentGetBuckets( @Query("version") String version,  @Query("filter") String filter,  @Query("delay") Integer delay
 );

  
/**
*
 * GET&#35;39;s a content node inside of a content map bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param version Version to get. (optional)
 * @param language Language code to get. (optional)
 * @return Single of SingleResponseContentNode
 */
  @GET(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}" )
  Single<SingleResponseContentNode> contentGetContentNode( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Query("version") String version,  @Query("lang") String language
 );

  
/**
*
 * GET&#35;39;s a content node by id.
 * @param contentNodeId Id of the content node. (required)
 * @param version Version to get. (optional)
 * @param language Language code to get. (optional)
 * @return Single of SingleResponseContentNode
 */
  @GET(value ="api/v1/content/nodes/{contentNodeId}" )
  Single<SingleResponseContentNode> contentGetContentNodeById( @Path("contentNodeId") String contentNodeId,  @Query("version") String version,  @Query("lang") String language
 );

  
/**
*
 * GET&#35;39;s content nodes inside of a content map bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param version Version to get. (optional)
 * @param language Language code to get. (optional)
 * @return Single of MultipleResponseContentNode
 */
  @GET(value ="api/v1/content/buckets/{contentBucketId}/nodes" )
  Single<MultipleResponseContentNode> contentGetNodesFromBucket( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("lang") String language
 );

  
/**
*
 * Get&#35;39;s the root content nodes.
 * @param version Version to get. (optional)
 * @param language Language code to get. (optional)
 * @return Single of MultipleResponseContentNode
 */
  @GET(value ="api/v1/content/buckets/roots" )
  Single<MultipleResponseContentNode> contentGetRootNodes( @Query("version") String version,  @Query("lang") String language
 );

  
/**
*
 * Import a file into the content map.
 * @param version Version to import into. (optional)
 * @param language Language code to use. (optional)
 * @param parentFolderName Parent node that the imported nodes belong under. (optional)
 * @param deleteAndReplace Whether existing content is replaced. (optional)
 * @param contentImportZip The file to be uploaded (optional)
 * @return Single of SingleResponseImportContentResult
 */
  @Multipart
  @POST(value ="api/v1/content/import" )
  Single<SingleResponseImportContentResult> contentImportContent( @Query("version") String version,  @Query("lang") String language,  @Query("parentFolderName") String parentFolderName,  @Query("deleteAndReplace") Boolean deleteAndReplace,  @Part MultipartBody.Part contentImportZip
 );

  
/**
*
 * Posts an Access Recipe.
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param id  (optional)
 * @return Single of SingleResponseAccessRecipe
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/AccessRecipes" )
  Single<SingleResponseAccessRecipe> contentPostAccessRecipe( @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body AccessRecipe id
 );

  
/**
*
 * POST&#35;39;s a new content element into the targeted node.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param contentElement The content element to create. (optional)
 * @return Single of SingleResponseContentElementResponse
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}/elements" )
  Single<SingleResponseContentElementResponse> contentPostContentElement( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body ContentElement contentElement
 );

  
/**
*
 * POST&#35;39;s a new content node into the targeted bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param contentNode The content node to create. (optional)
 * @return Single of SingleResponseContentNode
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/{contentBucketId}/nodes" )
  Single<SingleResponseContentNode> contentPostContentNode( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body ContentNode contentNode
 );

  
/**
*
 * Create a new content map.
 * @param version Version to post. (optional)
 * @param language Language code to post. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param postRootNodeRequest Data used to create the root node. (required)
 * @return Single of SingleResponsePostRootNodeResponse
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets" )
  Single<SingleResponsePostRootNodeResponse> contentPostRootNode( @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body PostRootNodeRequest postRootNodeRequest
 );

  
/**
*
 * Purge soft-deleted content buckets.
 * @param purgeSoftDeletedBucketsRequest  (optional)
 * @return Single of SingleResponseBoolean
 */
  @HTTP(method = "DELETE", path = "api/v1/content/buckets/deleted", hasBody = true)
  @Headers(value ={        "Content-Type:application/json",})
  Single<SingleResponseBoolean> contentPurgeSoftDeletedBuckets( @Body PurgeSoftDeletedBucketsRequest purgeSoftDeletedBucketsRequest
 );

  
/**
*
 * Resets the refresh trigger on content refreshes.
 * @param resetRefreshTriggerRequest  (optional)
 * @return Single of SingleResponseString
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/refresh" )
  Single<SingleResponseString> contentRefresh( @Body ResetRefreshTriggerRequest resetRefreshTriggerRequest
 );

  
/**
*
 * Gets the status of the refresh trigger corresponding to the provided key.
 * @param refreshKey Key of the refresh trigger. (required)
 * @return Single of SingleResponseResetRefreshTriggerStatusResponse
 */
  @GET(value ="api/v1/content/buckets/refresh/{RefreshKey}" )
  Single<SingleResponseResetRefreshTriggerStatusResponse> contentRefreshStatus( @Path("RefreshKey") String refreshKey
 );

  
/**
*
 * Search for buckets.
 * @param version Version to search. (optional)
 * @param filter Filter expression. (optional)
 * @param delay Delay value sent to the server. (optional)
 * @param contentSearchRequest  (optional)
 * @return Single of GetBucketsResponse
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/search" )
  Single<GetBucketsResponse> contentSearchBuckets( @Query("version") String version,  @Query("filter") String filter,  @Query("delay") Integer delay,  @Body ContentSearchRequest contentSearchRequest
 );

  
/**
*
 * Edit an existing Access Recipe.
 * @param accessRecipeId id of the Access Recipe (required)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param id  (optional)
 * @return Single of SingleResponseAccessRecipe
 */
  @Headers(value ={        "Content-Type:application/json",})
  @PUT(value ="api/v1/content/AccessRecipes/{accessRecipeId}" )
  Single<SingleResponseAccessRecipe> contentUpdateAccessRecipe( @Path("accessRecipeId") String accessRecipeId,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body AccessRecipe id
 );

  
/**
*
 * PUT&#35;39;s a content element of the targeted node.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param elementId Id of the content element. (required)
 * @param version Version to use. (optional)
 * @param language Language code to use. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param contentElement The content element to update. (optional)
 * @return Single of SingleResponseContentElementResponse
 */
  @Headers(value ={        "Content-Type:application/json",})
  @PUT(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}/elements/{elementId}" )
  Single<SingleResponseContentElementResponse> contentUpdateContentElement( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Path("elementId") String elementId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body ContentElement contentElement
 );

  
/**
*
 * PUT&#35;39;s a content node into the targeted bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param contentNodeId Id of the content node. (required)
 * @param version Version of the node to modify. (optional)
 * @param language Language code of the node to modify. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @param contentNode The content node to update. (optional)
 * @return Single of SingleResponseContentNode
 */
  @Headers(value ={        "Content-Type:application/json",})
  @PUT(value ="api/v1/content/buckets/{contentBucketId}/nodes/{contentNodeId}" )
  Single<SingleResponseContentNode> contentUpdateContentNode( @Path("contentBucketId") String contentBucketId,  @Path("contentNodeId") String contentNodeId,  @Query("version") String version,  @Query("lang") String language,  @Query("waitUntilIndexed") Boolean waitUntilIndexed,  @Body ContentNode contentNode
 );

  
}

package com.lornenex.walnut.api;

import com.lornenex.walnut.model.SingleResponseBoolean;
import com.lornenex.walnut.model.SingleResponseContentBucket;

import io.reactivex.Single;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * toVersion, toLanguage and version are required path segments, and a null one throws
 * IllegalArgumentException before sending. fromVersion and fromLanguage are optional queries and
 * are left out when null. Both POST methods declare no body, so Retrofit sends an empty one. In
 * this interface the deleted version travels in the path, not as a query.
 */
public interface LanguageAndPublishApi {


/**
*
 * Create a new version for a content bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param toVersion The version to create. (required)
 * @param fromVersion The version to copy from. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @return Single of SingleResponseContentBucket
 */
  @POST(value ="api/v1/content/buckets/{contentBucketId}/versions/{toVersion}" )
  Single<SingleResponseContentBucket> languageAndPublishCreateVersion( @Path("contentBucketId") String contentBucketId,  @Path("toVersion") String toVersion,  @Query("fromVersion") String fromVersion,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
/**
*
 * Removes a given version from a content bucket.
 * @param contentBucketId Id of the content bucket. (required)
 * @param version The version to remove. (required)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @return Single of SingleResponseBoolean
 */
  @DELETE(value ="api/v1/content/buckets/{contentBucketId}/versions/{version}" )
  Single<SingleResponseBoolean> languageAndPublishDeleteVersion( @Path("contentBucketId") String contentBucketId,  @Path("version") String version,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
/**
*
 * Translates a content bucket into the specified language.
 * @param contentBucketId Id of the content bucket. (required)
 * @param toLanguage The language to translate to. (required)
 * @param fromLanguage The language to translate from. (optional)
 * @param waitUntilIndexed wait until change has been indexed. (optional)
 * @return Single of SingleResponseContentBucket
 */
  @POST(value ="api/v1/content/buckets/{contentBucketId}/languages/{toLanguage}" )
  Single<SingleResponseContentBucket> languageAndPublishTranslate( @Path("contentBucketId") String contentBucketId,  @Path("toLanguage") String toLanguage,  @Query("fromLanguage") String fromLanguage,  @Query("waitUntilIndexed") Boolean waitUntilIndexed
 );

  
}

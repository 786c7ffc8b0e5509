package com.lornenex.walnut.api;

import com.lornenex.walnut.model.ContentFileInfo;
import com.lornenex.walnut.model.MultipleResponseContentFileInfo;
import com.lornenex.walnut.model.SingleResponseContentFileInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FilesApi {


/**
*
 * Deletes a file info.
 * @param contentBucketId Id of the content bucket. (required)
 * @param fileId Id of the File Info to delete. (required)
 * @param version Version of the file info to delete. (optional)
 * @param waitUntilIndexedDuringPut wait until change has been indexed. (optional)
 * @return Completable
 */
  @DELETE(value ="api/v1/content/buckets/{contentBucketId}/fileinfos/{fileId}" )
  Completable filesDeleteFileInfo( @Path("contentBucketId") String contentBucketId,  @Path("fileId") String fileId,  @Query("version") String version,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringPut
 );

  
/**
*
 * GET&#35;39;s the contents of a file.
 * @param contentBucketId Id of the content bucket. (required)
 * @param fileId Id for the File Info. (required)
 * @param version Version to retrieve. (optional)
 * @return Single of ResponseBody
 */
  @GET(value ="api/v1/content/buckets/{contentBucketId}/files/{fileId}" )
  Single<ResponseBody> filesDownloadFile( @Path("contentBucketId") String contentBucketId,  @Path("fileId") String fileId,  @Query("version") String version
 );

  
/**
*
 * GET&#35;39;s the contents of a file by id.
 * @param fileId Id for the File Info. (required)
 * @param version Version to retrieve. (optional)
 * @return Single of ResponseBody
 */
  @GET(value ="api/v1/content/files/{fileId}" )
  Single<ResponseBody> filesDownloadFileById( @Path("fileId") String fileId,  @Query("version") String version
 );

  
/**
*
 * GET&#35;39;s the contents of a file.
 * @param fileUrl Full URL of the file. (required)
 * @param version Version to retrieve. (optional)
 * @return Single of ResponseBody
 */
  @GET
  Single<ResponseBody> filesDownloadFileByUrl( @Url String fileUrl,  @Query("version") String version
 );

  
/**
*
 * GET&#35;39;s a FileInfo.
 * @param contentBucketId Id of the content bucket. (required)
 * @param fileId Id for the File Info. (required)
 * @param version Version to retrieve. (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @GET(value ="api/v1/content/buckets/{contentBucketId}/fileinfos/{fileId}" )
  Single<SingleResponseContentFileInfo> filesGetFileInfo( @Path("contentBucketId") String contentBucketId,  @Path("fileId") String fileId,  @Query("version") String version
 );

  
/**
*
 * GET&#35;39;s a FileInfo by id.
 * @param fileId Id for the File Info. (required)
 * @param version Version to retrieve. (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @GET(value ="api/v1/content/fileinfos/{fileId}" )
  Single<SingleResponseContentFileInfo> filesGetFileInfoById( @Path("fileId") String fileId,  @Query("version") String version
 );

  
/**
*
 * GET&#35;39;s FileInfo&#39;s representing the files stored inside of a content bucket.
 * @param contentBucketId id of the content bucket (required)
 * @param version Version to get. (optional)
 * @return Single of MultipleResponseContentFileInfo
 */
  @GET(value ="api/v1/content/buckets/{contentBucketId}/fileinfos" )
  Single<MultipleResponseContentFileInfo> filesGetFileInfos( @Path("contentBucketId") String contentBucketId,  @Query("version") String version
 );

  
/**
*
 * Posts a File Info.
 * @param contentBucketId Id of the content bucket. (required)
 * @param version Version to save. (optional)
 * @param waitUntilIndexedDuringPut wait until change has been indexed. (optional)
 * @param fileInfo  (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/content/buckets/{contentBucketId}/fileinfos" )
  Single<SingleResponseContentFileInfo> filesPostFileInfo( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringPut,  @Body ContentFileInfo fileInfo
 );

  
/**
*
 * Update a file info.
 * @param contentBucketId Id of the content bucket. (required)
 * @param fileId Id of the File Info to update. (required)
 * @param version Version to update. (optional)
 * @param waitUntilIndexedDuringPut wait until change has been indexed. (optional)
 * @param fileInfo File information. (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @Headers(value ={        "Content-Type:application/json",})
  @PUT(value ="api/v1/content/buckets/{contentBucketId}/fileinfos/{fileId}" )
  Single<SingleResponseContentFileInfo> filesUpdateFileInfo( @Path("contentBucketId") String contentBucketId,  @Path("fileId") String fileId,  @Query("version") String version,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringPut,  @Body ContentFileInfo fileInfo
 );

  
/**
*
 * Uploads a file to the specified content map bucket.
 * @param contentBucketId id of the content bucket (required)
 * @param version Version to upload into. (optional)
 * @param contentType Override the content type. (optional)
 * @param waitUntilIndexedDuringPut wait until change has been indexed. (optional)
 * @param filename file to be uploaded (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @Multipart
  @POST(value ="api/v1/content/buckets/{contentBucketId}/files" )
  Single<SingleResponseContentFileInfo> filesUploadFile( @Path("contentBucketId") String contentBucketId,  @Query("version") String version,  @Query("fileContentType") String contentType,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringPut,  @Part("file\"; filename=\"file") RequestBody filename
 );

  
/**
*
 * Uploads a file with the given id to the specified content map bucket.
 * @param contentBucketId id of the content bucket (required)
 * @param fileId Id of the File to create. (required)
 * @param version Version to upload into. (optional)
 * @param contentType Override the content type. (optional)
 * @param waitUntilIndexedDuringPut wait until change has been indexed. (optional)
 * @param filename file to be uploaded (optional)
 * @return Single of SingleResponseContentFileInfo
 */
  @Multipart
  @POST(value ="api/v1/content/buckets/{contentBucketId}/files/{fileId}" )
  Single<SingleResponseContentFileInfo> filesUploadFileWithId( @Path("contentBucketId") String contentBucketId,  @Path("fileId") String fileId,  @Query("version") String version,  @Query("fileContentType") String contentType,  @Query("waitUntilIndexed") Boolean waitUntilIndexedDuringPut,  @Part("file\"; filename=\"file") RequestBody filename
 );

  
}

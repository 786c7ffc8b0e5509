package com.lornenex.walnut.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit service; the relative paths resolve against the Retrofit base URL. No request is sent
 * until the returned Single or Completable is subscribed. archerListBundles is a GET that returns
 * Completable, so its response body never reaches the caller, only success or error. A null path
 * value fails before sending, and a null file part is left out.
 */
public interface ArcherApi {


/**
*
 * GET&#35;39;s a work bundle page for a given report.
 * @param reportId Id of the report. (required)
 * @param executionId Id of the execution. (required)
 * @param pageNumber Number of Page to be retrieved. (required)
 * @return Single of ResponseBody
 */
  @GET(value ="api/v1/archer/report/{reportId}/execution/{executionId}/page/{pageNumber}" )
  Single<ResponseBody> archerGetBundle( @Path("reportId") String reportId,  @Path("executionId") String executionId,  @Path("pageNumber") Integer pageNumber
 );

  
/**
*
 * Lists work bundle pages for a given report.
 * @param reportId Id of the report. (required)
 * @param executionId Id of the execution. (required)
 * @return Completable
 */
  @GET(value ="api/v1/archer/report/{reportId}/execution/{executionId}" )
  Completable archerListBundles( @Path("reportId") String reportId,  @Path("executionId") String executionId
 );

  
/**
*
 * POST&#35;39;s a work bundle to be executed for a given report.
 * @param reportId Id of the report. (required)
 * @param executionId Id of the execution. (required)
 * @param pageNumber Page number to be added. (required)
 * @param file The content of the bundle. (optional)
 * @return Completable
 */
  @Multipart
  @POST(value ="api/v1/archer/report/{reportId}/execution/{executionId}/page/{pageNumber}" )
  Completable archerPostBundle( @Path("reportId") String reportId,  @Path("executionId") String executionId,  @Path("pageNumber") Integer pageNumber,  @Part MultipartBody.Part file
 );

  
}

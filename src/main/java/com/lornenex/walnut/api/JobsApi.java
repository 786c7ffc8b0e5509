package com.lornenex.walnut.api;

import com.lornenex.walnut.model.TranslationJobStatus;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Each subscription sends one status request. Repeated polling is up to the caller.
 */
public interface JobsApi {


/**
*
 * Returns the status of a given job.
 * @param jobId Id of the job to obtain the status from. (required)
 * @return Single of TranslationJobStatus
 */
  @GET(value ="api/v1/jobs/{jobId}" )
  Single<TranslationJobStatus> jobsGetJobStatus( @Path("jobId") String jobId
 );

  
}

package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.CreateJobStatusResponse;
import com.lornenex.tamarack.model.PagedJobEventsResponse;
import com.lornenex.tamarack.model.PagedJobStagesResponse;
import com.lornenex.tamarack.model.PagedJobStatusResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit service for jobs on the v4 paths, all of which start with the tenantId segment; a null
 * tenantId or jobId makes Retrofit throw before sending. createJob is a POST with no body
 * argument, so it goes out with an empty body, and its type and waitForIndex travel in the query
 * string. Job and stage ids are Strings, while tenantId is an Integer. Sort field names differ per
 * call, since events, stages and statuses each sort by their own fields. ids is a CSVParams list
 * in getJobStages and getJobStatuses. A null query argument drops that parameter. Re-subscribing
 * to createJob sends the create request again.
 */
public interface JobsApi {
  /**
   * 
   * Create a job of the specified type
   * @param tenantId Job customer unique identifier (required)
   * @param type Job type descriptor
   * @param waitForIndex Whether to delay the job success until search indexing has completed (optional)
   * @return Single&lt;CreateJobStatusResponse&gt;
   */
  @POST("v4/{tenantId}/jobs/create")
  Single<CreateJobStatusResponse> createJob(
    @retrofit2.http.Path("tenantId") Integer tenantId, @retrofit2.http.Query(value = "type") String type, @retrofit2.http.Query(value = "waitForIndex") Boolean waitForIndex
  );

  /**
   * 
   * Query the event changes for the given job
   * @param tenantId Job customer unique identifier (required)
   * @param jobId Job identifier (required)
   * @param stageId ID of the Stage to filter by (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of Event fields to sort by (optional)
   * @return Single&lt;PagedJobEventsResponse&gt;
   */
  @GET("v4/{tenantId}/jobs/{jobId}/events")
  Single<PagedJobEventsResponse> getJobEvents(
    @retrofit2.http.Path("tenantId") Integer tenantId, @retrofit2.http.Path("jobId") String jobId, @retrofit2.http.Query(value = "stageId") String stageId, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

  /**
   * 
   * Get the stages for the given job
   * @param tenantId Job customer unique identifier (required)
   * @param jobId Job identifier (required)
   * @param parentId ID of the parent Stage to filter by (optional)
   * @param ids comma-separated list of stage ids to filter by (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of JobStage fields to sort by (optional)
   * @return Single&lt;PagedJobStagesResponse&gt;
   */
  @GET("v4/{tenantId}/jobs/{jobId}/stages")
  Single<PagedJobStagesResponse> getJobStages(
    @retrofit2.http.Path("tenantId") Integer tenantId, @retrofit2.http.Path("jobId") String jobId, @retrofit2.http.Query(value = "parentId") String parentId, @retrofit2.http.Query(value = "ids") CollectionFormats.CSVParams ids, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

  /**
   * 
   * Query for matching job statuses.
   * @param tenantId Job customer unique identifier (required)
   * @param ids comma-separated list of job ids to fetch statuses for (optional)
   * @param state Filter by job state (optional)
   * @param type Filter by Job type (optional)
   * @param limitJobHistoryDays Bound the job history to fetch, in days (optional)
   * @param page 1-based index of the page to return (optional)
   * @param pageSize desired size of the page to return (optional)
   * @param sort comma-separated list of JobStatus fields to sort by (optional)
   * @return Single&lt;PagedJobStatusResponse&gt;
   */
  @GET("v4/{tenantId}/jobs")
  Single<PagedJobStatusResponse> getJobStatuses(
    @retrofit2.http.Path("tenantId") Integer tenantId, @retrofit2.http.Query(value = "ids") CollectionFormats.CSVParams ids, @retrofit2.http.Query(value = "state") String state, @retrofit2.http.Query(value = "type") String type, @retrofit2.http.Query(value = "limitJobHistoryDays") Integer limitJobHistoryDays, @retrofit2.http.Query(value = "page") Integer page, @retrofit2.http.Query(value = "pageSize") Integer pageSize, @retrofit2.http.Query(value = "sort") String sort
  );

}

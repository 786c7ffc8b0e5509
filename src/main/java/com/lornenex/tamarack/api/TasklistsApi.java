package com.lornenex.tamarack.api;

import com.lornenex.tamarack.CollectionFormats;
import com.lornenex.tamarack.model.CreateTaskActivityRequest;
import com.lornenex.tamarack.model.CreateTaskListBulkRequestV21;
import com.lornenex.tamarack.model.CreateTaskListBulkResponseV21;
import com.lornenex.tamarack.model.CreateTaskListRequestV21;
import com.lornenex.tamarack.model.ListTaskListResponseV21;
import com.lornenex.tamarack.model.PagedTaskListResponseV21;
import com.lornenex.tamarack.model.PagedTaskSummaryResponse;
import com.lornenex.tamarack.model.SingleTaskActivityResponse;
import com.lornenex.tamarack.model.SingleTaskListResponseV21;
import com.lornenex.tamarack.model.SingleTaskResponse;
import com.lornenex.tamarack.model.TaskListDefaultsRequestV21;
import com.lornenex.tamarack.model.UpdateTaskListRequestV21;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for interacting with Tasklists.
 */
public interface TasklistsApi {

    /**
     * adds activity V21.
     * @param id id for task
     * @param createTaskActivityRequest (required)
     * @return Single&lt;SingleTaskActivityResponse&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2.1/tasklists/tasks/{id}/activities")
    Single<SingleTaskActivityResponse> addActivityV21(
            @Path("id") String id,
            @Body CreateTaskActivityRequest createTaskActivityRequest
    );

    /**
     * adds Tasklist Template for V21.
     * @param createTaskListRequest (required)
     * @return Single&lt;SingleTaskListResponseV21&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2.1/tasklists/templates")
    Single<SingleTaskListResponseV21> addTasklistTemplateV21(
            @Body CreateTaskListRequestV21 createTaskListRequest
    );

    /**
     * Creates a Tasklist for V21.
     * @param createTaskListRequest (required)
     * @return Single&lt;SingleTaskListResponseV21&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2.1/tasklists")
    Single<SingleTaskListResponseV21> addTasklistV21(
            @Body CreateTaskListRequestV21 createTaskListRequest
    );

    /**
     * bulk creates Tasklist for V2.1.
     * @param createTaskListBulkRequest (required)
     * @return Single&lt;CreateTaskListBulkResponseV21&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2.1/tasklists/bulk")
    Single<CreateTaskListBulkResponseV21> bulkCreateTasklistV21(
            @Body CreateTaskListBulkRequestV21 createTaskListBulkRequest
    );

    /**
     * lists the defaults Tasklist for V21.
     * @param taskListDefaultsRequest (required)
     * @return Single&lt;ListTaskListResponseV21&gt;
     */
    @Headers({"Content-Type:application/json"})
    @POST("v2.1/tasklists/defaults")
    Single<ListTaskListResponseV21> defaultsTasklistV21(
            @Body TaskListDefaultsRequestV21 taskListDefaultsRequest
    );

    /**
     * deletes a Tasklist for V21.
     * @param id (required)
     * @return Completable
     */
    @DELETE("v2.1/tasklists/{id}")
    Completable deleteTasklistV21(
            @Path("id") String id
    );

    /**
     * gets a Task by id.
     * @param id        (required)
     * @param external  (optional)
     * @return Single&lt;SingleTaskResponse&gt;
     */
    @GET("v2/tasklists/tasks/{id}")
    Single<SingleTaskResponse> getTaskById(
            @Path("id") String id,
            @Query("external") Boolean external
    );

    /**
     * Gets tasklist by id for v21.
     * @param id (required)
     * @return Single&lt;SingleTaskListResponseV21&gt;
     */
    @GET("v2.1/tasklists/{id}")
    Single<SingleTaskListResponseV21> getTaskListByIdV21(
            @Path("id") String id
    );

    /**
     * Returns a Tasklist template for V21.
     * @param id (required)
     * @return Single&lt;SingleTaskListResponseV21&gt;
     */
    @GET("v2.1/tasklists/templates/{id}")
    Single<SingleTaskListResponseV21> getTaskListTemplateByIdV21(
            @Path("id") String id
    );

    /**
     * Returns a list of templates for V21.
     * @param page                  (optional)
     * @param pageSize              (optional)
     * @param completed             (optional)
     * @param asManager             (optional)
     * @param asActivator           (optional)
     * @param incidentTypeId        (optional)
     * @param facilityIds           (optional)
     * @param deep                  (optional)
     * @return Single&lt;PagedTaskListResponseV21&gt;
     */
    @GET("v2.1/tasklists/templates")
    Single<PagedTaskListResponseV21> getTasklistTemplatesV21(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("completed") Boolean completed,
            @Query("asManager") Boolean asManager,
            @Query("asActivator") Boolean asActivator,
            @Query("incidentTypeId") String incidentTypeId,
            @Query("facilityIds") CollectionFormats.CSVParams facilityIds,
            @Query("deep") Boolean deep
    );
    /**
     * Returns a paged list of tasklists for V21.
     * @param page              (optional)
     * @param pageSize          (optional)
     * @param completed         (optional)
     * @param asAssignee        (optional)
     * @param incidentEventId   (optional)
     * @return Single&lt;PagedTaskListResponseV21&gt;
     */
    @GET("v2.1/tasklists")
    Single<PagedTaskListResponseV21> getTasklistsV21(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("completed") Boolean completed,
            @Query("asAssignee") Boolean asAssignee,
            @Query("incidentEventId") String incidentEventId
    );
    /**
     * Returns a paged list of task summaries for V21.
     * @param incidentEventId (required)
     * @param page          (optional)
     * @param pageSize      (optional)
     * @param searchTerms   (optional)
     * @param status        (optional)
     * @return Single&lt;PagedTaskSummaryResponse&gt;
     */
    @GET("v2.1/tasklists/incident/{incidentEventId}/tasks")
    Single<PagedTaskSummaryResponse> getTasksByIncidentEvent(
            @Path("incidentEventId") String incidentEventId,
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize,
            @Query("searchTerms") String searchTerms,
            @Query("status") String status
    );
    /**
     * Modifies a task list template for V21.
     * @param id (required)
     * @param updateTaskListRequest (required)
     * @return Completable
     */
    @Headers({"Content-Type:application/json"})
    @PUT("v2.1/tasklists/templates/{id}")
    Completable updateTasklistTemplateV21(
            @Path("id") String id,
            @Body UpdateTaskListRequestV21 updateTaskListRequest
    );
}

package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.PagedQuestionnaireResponse;
import com.lornenex.tamarack.model.SingleQuestionnaireResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API for interacting with Questionnaires services.
 */
public interface QuestionnairesApi {

    /**
     * Get Questionnaire by ID.
     *
     * @param id        (required)
     * @return Single&lt;SingleQuestionnaireResponse&gt;
     */
    @GET("v2/questionnaires/{id}")
    Single<SingleQuestionnaireResponse> getQuestionnaireById(
            @Path("id") String id
    );

    /**
     * List all Questionnaires.
     *
     * @param page      (optional)
     * @param pageSize  (optional)
     * @return Single&lt;PagedQuestionnaireResponse&gt;
     */
    @GET("v2/questionnaires")
    Single<PagedQuestionnaireResponse> getQuestionnaires(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );
}

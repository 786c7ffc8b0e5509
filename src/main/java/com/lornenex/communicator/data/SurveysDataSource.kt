/*
 * Wraps the survey and survey-response REST clients and scopes each call to the signed-in user's
 * tenant, which is read from the session. Every public method first resolves the tenant id. If
 * there is none, it returns a failed Single; otherwise it calls the API by id or builds a Search
 * from term filters, wildcard query-string filters and a newest-first sort. Paged results are
 * mapped into PagedListResponse. saveResponse chooses between create and update by whether the
 * response already has an id.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.user.displayName
import com.lornenex.communicator.util.AppError
import com.lornenex.core.api.ApiClient
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RxOptional
import com.lornenex.handweave.api.SurveyResponsesApi
import com.lornenex.handweave.api.SurveysApi
import com.lornenex.handweave.model.ComplexSearch
import com.lornenex.handweave.model.FilterType
import com.lornenex.handweave.model.Order
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchFilter
import com.lornenex.handweave.model.Sort
import com.lornenex.handweave.model.Survey
import com.lornenex.handweave.model.SurveyPagedApiResponse
import com.lornenex.handweave.model.SurveyResponse
import com.lornenex.handweave.model.SurveyResponsePagedApiResponse

import io.reactivex.Single

/**
 * Surveys API data source for fetching Surveys and Survey Responses and saving / updating Survey Responses.
 */
class SurveysDataSource(apiClient: ApiClient, private val session: Session) {

    companion object {
        /**
         * pageCount is not read from the server; calcPageCount derives it from the total item
         * count and page size, and the total is narrowed to Int.
         */
        private fun toResponsesPage(r: SurveyResponsePagedApiResponse) =
            PagedListResponse.Builder(
                page = r.page,
                pageSize = r.pageSize,
                pageCount = PagedListResponse.Builder.calcPageCount(r.totalItemCount?.toInt(), r.pageSize),
                totalItemCount = r.totalItemCount?.toInt(),
                items = r.items
            ).build()

        /**
         * Same mapping as toResponsesPage, applied to survey pages.
         */
        private fun toSurveysPage(r: SurveyPagedApiResponse) =
            PagedListResponse.Builder(
                page = r.page,
                pageSize = r.pageSize,
                pageCount = PagedListResponse.Builder.calcPageCount(r.totalItemCount?.toInt(), r.pageSize),
                totalItemCount = r.totalItemCount?.toInt(),
                items = r.items
            ).build()

        /**
         * Gives an empty optional when items is null or empty; otherwise it wraps the first item's
         * id, which may itself be null.
         */
        private fun firstResponseId(res: SurveyResponsePagedApiResponse) = RxOptional(res.items?.firstOrNull()?.id)
    }

    private val surveysApi: SurveysApi = apiClient.createService(SurveysApi::class.java)
    private val responsesApi: SurveyResponsesApi = apiClient.createService(SurveyResponsesApi::class.java)

    /**
     * Recomputed from the session on every access, so the next call sees a change of user; null
     * when the user has no tenant.
     */
    private val tenantId: String?
        get() = session.user.tenantId?.toString()

    /**
     * Returns the single response id for the current user's response to the specified survey, or empty if not found.
     */
    fun getMyResponseId(surveyId: String, relatedKey: String?, relatedId: String?): Single<RxOptional<String?>> {
        // Failing through the returned Single rather than throwing keeps the error inside the
        // caller's Rx chain.
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        val search = Search().addSearchesItem(
            ComplexSearch().addOneOfItem(
                SearchFilter()
                    .field("changeSummary.dateCreated.userContext.userId")
                    .value(session.user.identity?.id?.toString())
                    .filterType(FilterType.TERM)
            )
        ).addSortItem(Sort().field("dateCreated").sortOrder(Order.DESC))

        // Optionally apply attributes search for relation
        if (!relatedKey.isNullOrEmpty() && !relatedId.isNullOrEmpty()) {
            // The relation filter goes into the same ComplexSearch as the user filter rather than
            // into a separate search, and only when both key and id are non-empty.
            search.searches?.firstOrNull()?.addOneOfItem(
                SearchFilter().field("attributes.$relatedKey").value(relatedId).filterType(FilterType.TERM)
            )
        }

        // Page 1 with page size 1, combined with the dateCreated DESC sort, returns only the
        // newest matching response.
        return responsesApi.surveyResponsesGetBySearch(tId, surveyId, 1, 1, search).map(::firstResponseId)
    }

    fun getResponse(surveyId: String, responseId: String): Single<SurveyResponse> {
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        return responsesApi.surveyResponsesGetById(tId, surveyId, responseId)
    }

    fun getResponses(
        surveyId: String,
        page: Int = 1,
        pageSize: Int = 25,
        query: String? = null,
        relatedKey: String?,
        relatedId: String?
    ): Single<PagedListResponse<SurveyResponse>> {
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        val search = Search()
            .addSortItem(Sort().field("dateCreated").sortOrder(Order.DESC))

        // Created lazily so that a call with neither a relation nor a query sends only the sort
        // and adds no searches entry.
        var complexSearch: ComplexSearch? = null
        if (!relatedKey.isNullOrEmpty() && !relatedId.isNullOrEmpty()) {
            complexSearch = ComplexSearch()
                .addOneOfItem(SearchFilter().field("attributes.$relatedKey").value(relatedId).filterType(FilterType.TERM))
        }

        if (!query.isNullOrEmpty()) {
            if (complexSearch == null) complexSearch = ComplexSearch()
            // The query is wrapped in asterisks, so "flu" becomes "*flu*" and matches anywhere in
            // the name.
            complexSearch.addOneOfItem(SearchFilter().fields(listOf("name")).value("*${query}*").filterType(FilterType.QUERY_STRING))
        }

        complexSearch?.let { search.addSearchesItem(it) }
        return responsesApi.surveyResponsesGetBySearch(tId, surveyId, page, pageSize, search).map(::toResponsesPage)
    }

    fun getSurvey(surveyId: String): Single<Survey> {
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        return surveysApi.surveysGetById(tId, surveyId)
    }

    fun getSurveys(page: Int = 1, pageSize: Int = 25, query: String? = null): Single<PagedListResponse<Survey>> {
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        // A non-empty query uses the search endpoint with a wildcard name filter; otherwise the
        // plain listing sorted by dateCreated DESC is used. Both branches yield a
        // SurveyPagedApiResponse that is mapped the same way.
        return when {
            !query.isNullOrEmpty() ->
                surveysApi.surveysGetBySearch(
                    tId,
                    page,
                    pageSize,
                    Search().addSearchesItem(
                        ComplexSearch().addOneOfItem(
                            SearchFilter()
                                .field("name")
                                .value("*${query}*")
                                .filterType(FilterType.QUERY_STRING)
                        )
                    ).addSortItem(Sort().field("dateCreated").sortOrder(Order.DESC))
                )

            else ->
                surveysApi.surveysGetItems(tId, null, page, pageSize, "dateCreated", Order.DESC, null, null)
        }.map(::toSurveysPage)
    }

    fun saveResponse(response: SurveyResponse): Single<SurveyResponse> {
        val tId = tenantId ?: return Single.error(AppError.noTenantId())
        // Mutates the caller's object: an empty name is filled with the user's display name before
        // the request is sent.
        response.apply {
            if (name.isNullOrEmpty()) {
                name = session.user.displayName()
            }
        }
        // A null or empty id means the response has not been stored yet, so it is created.
        // Otherwise it is updated, and since that call only completes, the locally modified
        // response is emitted afterwards.
        return if (response.id.isNullOrEmpty()) {
            responsesApi.surveyResponsesCreate(tId, response.surveyId, response, true)
        } else {
            responsesApi.surveyResponsesUpdate(
                tId,
                response.surveyId,
                response.id,
                response,
                true
            ).andThen(Single.fromCallable { response })
        }
    }

}

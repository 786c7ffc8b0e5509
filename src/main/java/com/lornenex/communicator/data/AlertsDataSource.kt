/*
 * Wraps the alert, map and social REST services in Rx Single and Completable calls that unwrap
 * response items, build paged results and reshape requests. The Retrofit services are all created
 * once in init; two of them get a five-minute timeout for slow calls, such as sending with
 * attachments or paging through every poll responder. Map recipient counts and municipal counts
 * are cached in a map held by the companion object, so every instance shares it, keyed by the
 * request's hash code. Text message previews use a separate cache held by each instance.
 * refreshPublicContent and the map count methods edit the objects passed in and return them, so
 * callers see those edits on their own objects.
 */
package com.lornenex.communicator.data

import android.app.Application
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.alert.plainTextMessage
import com.lornenex.communicator.domain.alert.stripSeverityAssessmentHtml
import com.lornenex.communicator.domain.paging.Paged
import com.lornenex.communicator.domain.user.displayName
import com.lornenex.communicator.ui.alert.create.helpers.MapSelection
import com.lornenex.communicator.util.extension.toUri
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.copy
import com.lornenex.core.utility.fixPlainMessage
import com.lornenex.core.utility.isAndroidContent
import com.lornenex.core.utility.isHttp
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.api.AlertsApi
import com.lornenex.tamarack.api.MapApi
import com.lornenex.tamarack.api.SocialApi
import com.lornenex.tamarack.model.AlertConfirmation
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertReceivedUpdate
import com.lornenex.tamarack.model.AlertSentStatus
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertStatus
import com.lornenex.tamarack.model.ContentSettings
import com.lornenex.tamarack.model.CountResponse
import com.lornenex.tamarack.model.CreatePublicContentRequest
import com.lornenex.tamarack.model.CreateShortenedUrlRequest
import com.lornenex.tamarack.model.DeliverySummary
import com.lornenex.tamarack.model.FeatureCollection
import com.lornenex.tamarack.model.FeatureCollectionRequest
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.GetMunicipalCountsRequest
import com.lornenex.tamarack.model.MessageSettings
import com.lornenex.tamarack.model.MunicipalSettings
import com.lornenex.tamarack.model.NextdoorGroup
import com.lornenex.tamarack.model.NextdoorGroupsRequest
import com.lornenex.tamarack.model.PagedPollRecipientResponse
import com.lornenex.tamarack.model.PollRecipient
import com.lornenex.tamarack.model.PreviewAlertRequest
import com.lornenex.tamarack.model.PreviewTextMessageRequest
import com.lornenex.tamarack.model.PreviewTextMessageResponse
import com.lornenex.tamarack.model.PublicContentResponse
import com.lornenex.tamarack.model.ReceivedAlert
import com.lornenex.tamarack.model.Recipient
import com.lornenex.tamarack.model.RecipientAnswerRequest
import com.lornenex.tamarack.model.SendAlertRequest
import com.lornenex.tamarack.model.SendAlertResponse
import com.lornenex.tamarack.model.ShapeImageRequest
import com.lornenex.tamarack.model.SingleAlertDefaultsRequest
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.UpdateAlertsReceivedRequest
import com.lornenex.tamarack.model.UpdatePublicContentRequest
import com.google.common.collect.ImmutableList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Needs the session for the tenant id, the user's display name and the agency. The application
 * context is only used to read attachment bytes in sendAlert.
 */
class AlertsDataSource constructor(
    apiClient: ApiClient,
    application: Application,
    private val session: Session
) {

    /**
     * Multipart send endpoint used only by sendAlert. The alert travels as a JSON string part
     * named "alert", next to the binary attachment parts, an optional social media image part and
     * the async flag.
     */
    interface SendAlertsApi {
        @Multipart
        @POST("v2/alertsWithAttachments")
        fun createAlertWithAttachment(
            @Part("alert") alertJson: String,
            @Part attachment: List<MultipartBody.Part>,
            @Part socMedImageFile: MultipartBody.Part?,
            @Part("async") async: Boolean?,
        ): Single<SendAlertResponse>
    }

    /**
     * Adds a PUT for public content that returns a Completable, so the response body is ignored.
     * refreshPublicContent chains it with andThen.
     */
    interface ExtendedAlertsApi : AlertsApi {
        @PUT("v2/public/content/{id}")
        @Headers("Content-Type:application/json")
        fun updatePublicContentVoid(
            @Body request: UpdatePublicContentRequest,
            @Path("id") id: String,
        ): Completable
    }

    /**
     * Adds a count endpoint that also sends keys, values and featuresSource as query parameters.
     * getGeoRecipientCount uses it instead of the base map service.
     */
    interface ExtendedMapsApi : MapApi {
        /**
         * Get a count of recipients that will receive an alert based on the shape that is supplied.
         * @param request Required Mapping shapes and recipient Groups to lookup.
         * @return CountResponse
         */
        @POST("v2/features")
        @Headers("Content-Type:application/json")
        fun postFeaturesCountExt(
            @Body request: FeatureCollectionRequest,
            @Query("keys") keys: String?,
            @Query("values") values: String?,
            @Query("featuresSource") featuresSource: String?,
        ): Single<CountResponse>
    }

    /**
     * Default-timeout alert service used by most calls here.
     */
    private val api: ExtendedAlertsApi

    private val socialApi: SocialApi

    private val mapApi: ExtendedMapsApi

    /**
     * Same AlertsApi as api but built with LONG_TIMEOUT. Used for paging through poll responders
     * and for poll-related defaults.
     */
    private val longTimeOutApi: AlertsApi

    /**
     * Built with LONG_TIMEOUT because the request body can hold every attachment's bytes.
     */
    private val sendAlertsApi: SendAlertsApi

    private val appContext = application.applicationContext

    /**
     * Passed to FileHelper.getFileBytes when sendAlert reads attachment and image bytes.
     */
    private val downloadClient = OkHttpClient()

    /**
     * May be null, in which case getSocialMediaAccounts sends a null tenant id.
     */
    private fun getTenantId(): Int? = session.user.tenantId

    companion object {
        /**
         * Keyed by the request's hashCode as a string, so requests that hash alike share an entry.
         * It lives in the companion, so every instance and caller shares it. This class only adds
         * entries and never removes them.
         */
        private val requestCache = HashMap<String, Any>()

        private fun getResponseFromCache(request: Any): Any? {
            return requestCache[request.hashCode().toString()]
        }

        private fun putResponseInCache(request: Any, response: Any) {
            requestCache[request.hashCode().toString()] = response
        }

        /**
         * Page numbers start at 1 here. getRecipients rejects zero and negative pages.
         */
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 25
        /**
         * Page size used only when getAllPollOptionResponders fetches every page.
         */
        const val LARGE_PAGE_SIZE = 100

        // Fixed sort -- last, first
        const val RECIPIENTS_DEFAULT_SORT = "lastName,firstName"

        /**
         * Five minutes, 300,000 ms, passed as both timeouts when the long-running services are
         * created.
         */
        private val LONG_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
        private val logger = AppLogger[Companion]
    }

    /**
     * Carries the result of sendAlert's file-reading step into the upload call. async keeps its
     * default of true because sendAlert never sets it.
     */
    data class AlertWithAttachmentsRequest(
        val alertJson: String,
        val attachments: MutableList<MultipartBody.Part>,
        val socialAttachment: MultipartBody.Part?,
        val async: Boolean = true
    )

    /**
     * Extends the map count request with query values that the base model lacks. equals and
     * hashCode include them, so the shared cache can tell apart two shapes that differ only in
     * keys, values or source.
     */
    class FeatureCollectionRequestExt : FeatureCollectionRequest() {
        var keys: String? = null

        var values: String? = null

        var featuresSource: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // Compares the inherited fields first; the three extra fields are checked only after
            // that.
            if (!super.equals(other)) return false

            other as FeatureCollectionRequestExt

            if (keys != other.keys) return false
            if (values != other.values) return false
            if (featuresSource != other.featuresSource) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the parent's hash and folds in each extra field with the usual 31
            // multiplier, counting a null field as 0.
            var result = super.hashCode()
            result = 31 * result + (keys?.hashCode() ?: 0)
            result = 31 * result + (values?.hashCode() ?: 0)
            result = 31 * result + (featuresSource?.hashCode() ?: 0)
            return result
        }
    }

    init {
        api = apiClient.createService(ExtendedAlertsApi::class.java)
        socialApi = apiClient.createService(SocialApi::class.java)
        mapApi = apiClient.createService(ExtendedMapsApi::class.java)
        longTimeOutApi = apiClient.createService(
            AlertsApi::class.java,
            LONG_TIMEOUT,
            LONG_TIMEOUT
        )

        sendAlertsApi = apiClient.createService(
            SendAlertsApi::class.java,
            LONG_TIMEOUT,
            LONG_TIMEOUT
        )
    }

    /**
     * Held by this instance, unlike requestCache. Keyed by PreviewTextMessageRequest.hashCode, so
     * each distinct subject, message, link, agency and sender combination is fetched once.
     */
    private val textPreviewCache = HashMap<Int, PreviewTextMessageResponse>()

    /**
     * Confirms receipt using the hash identifier and emits only the response's item.
     */
    fun acknowledgeAlertReceipt(hash: String): Single<AlertConfirmation> {
        return api.confirmAlert(hash)
            .map { it.item }
    }

    /**
     * Get an updated version of the supplied AlertSettings by Alert id.
     * Depending on the supplied isSent option, the record is fetch from @see AlertsApi.getAlertsById
     * or @see AlertsApi.getSingleAlertReceived.
     * Severity Assessment HTML is cleaned out of the AlertSettings before being sent
     * back.
     */
    fun getAlert(alertId: Int, isSent: Boolean): Single<AlertSettings> {
        // require throws IllegalArgumentException right away, when getAlert is called, not when
        // the Single is subscribed.
        require(alertId > 0) { "alertId must be greater than zero." }
        // isSent picks the sent-alert endpoint, with its second argument fixed to true; otherwise
        // the received-alert endpoint is used. Both results get the same HTML stripping.
        return if (isSent) {
            api.getAlertsById(alertId, true)
                .map { response ->
                    response.item?.also {
                        // Stripping happens in place on the returned item before it reaches the
                        // subscriber.
                        it.stripSeverityAssessmentHtml()
                    }
                }
        } else {
            api.getSingleAlertReceived(alertId)
                .map { response ->
                    response.item?.also {
                        it.stripSeverityAssessmentHtml()
                    }
                }
        }
    }

    fun getAlertReceivedResults(alertId: Int): Single<Recipient> {
        return api.getAlertReceivedResults(alertId)
            .map { it.item }
    }

    fun getAlertResults(alertId: Int): Single<DeliverySummary> {
        return api.getAlertsByIdResults(alertId)
            .map { it.item }
    }

    fun getAlertStatus(alertId: Int): Single<AlertStatus> {
        return api.getAlertsByIdStatus(alertId)
            .map { it.item }
    }

    /**
     * Only unread, page and pageSize vary. Every other filter argument is a fixed null or false,
     * and the response is wrapped in a Paged result.
     */
    fun getAlertsReceived(
        page: Int,
        pageSize: Int,
        unread: Boolean? = null
    ): Single<PagedListResponse<ReceivedAlert>> {
        return api.getAlertsReceived(
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            unread,
            page,
            pageSize,
            null,
            null,
            null
        )
            .map { response -> Paged.builder(response, response.items).build() }
    }

    /**
     * Like getAlertsReceived: only paging varies and the other arguments are fixed.
     */
    fun getAlertsSent(
        page: Int,
        pageSize: Int,
    ): Single<PagedListResponse<AlertSettings>> {
        return api.getAlertsSentV3(
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            page,
            pageSize,
            null,
            null
        )
            .map { response ->
                Paged.builder(response, response.items)
                    .build()
            }
    }

    fun getAllPollOptionResponders(
        alertId: Int,
        pollOptionId: Int
    ): Single<List<PollRecipient>> {
        // Emits page numbers 1 to 149 and requests them one at a time with concatMap, so pages
        // arrive in order. At most 149 pages of 100 are fetched, 14,900 recipients.
        return Observable.range(FIRST_PAGE, 149)
            .concatMap { page ->
                longTimeOutApi.getPollOptionDetails(
                    alertId,
                    pollOptionId,
                    page,
                    LARGE_PAGE_SIZE,
                    RECIPIENTS_DEFAULT_SORT
                )
                    .toObservable()
            }
            .takeUntil(Predicate<PagedPollRecipientResponse> { response -> response.page == response.pageCount })
            .collectInto<ImmutableList.Builder<PollRecipient>>(ImmutableList.builder()) { builder, response ->
                builder.addAll(response.items ?: listOf())
            }.map { it.build() }
    }

    /**
     * Picks the service by what the request holds.
     */
    fun getDefaults(request: SingleAlertDefaultsRequest): Single<AlertDefaults> {
        // Only a request with both relatedAlertId and pollOptionId uses the long-timeout service;
        // any other request uses the default one.
        val getDefaults = if (request.relatedAlertId != null && request.pollOptionId != null)
            longTimeOutApi.getAlertsDefault(request)
        else
            api.getAlertsDefault(request)

        return getDefaults.map { response -> response.item }
    }

    fun getGeoRecipientCount(
        geoJson: FeatureCollection,
        record: MapSelection.SourceRecord,
    ): Single<MapSelection.SourceRecord> {
        // Builds the counts-only request from the shape and the record's group ids, parsed keys
        // and values, and layer source. The same object is both the cache key and the request
        // body.
        val request = FeatureCollectionRequestExt().apply {
            this.geoJson = geoJson
            this.countsOnly = true
            this.groupIds = record.groupIds
            this.legacyGroupIds = record.legacyGroupIds
            this.keys = record.parseKeys()
            this.values = record.parseValues()
            this.featuresSource = record.layerDef?.featuresSource
        }

        // A cache hit skips the network. The record still gets the cached count, or keeps its own
        // count when the cached value is null.
        val cached = getResponseFromCache(request) as? CountResponse
        return if (cached != null) {
            logger.d("getGeoRecipientCount: returning cached values: ${cached.toGson()}")
            Single.just(record.count(cached.count ?: record.count))
        } else {
            // The query values are sent both inside the request object and as separate query
            // parameters.
            mapApi.postFeaturesCountExt(request, request.keys, request.values, request.featuresSource)
                .map { response ->
                    logger.d("getGeoRecipientCount: ${record.label}: ${response.count}")
                    // Updates the record in place before caching, so the emitted value is the same
                    // record object the caller passed in.
                    record.count(response.count ?: record.count)
                    putResponseInCache(request, response)
                    record
                }
        }
    }

    fun getGeoRecipientCounts(
        geoJson: FeatureCollection,
        records: List<MapSelection.SourceRecord>,
        selectedOnly: Boolean,
    ): Single<List<MapSelection.SourceRecord>> {
        // With selectedOnly false, every record is counted. With it true, only records whose
        // isSelected is exactly true are counted; null counts as not selected.
        val filteredSourceRecords = records.filter { !selectedOnly || it.isSelected == true }
        val singles = filteredSourceRecords.map { record ->
            getGeoRecipientCount(geoJson, record)
        }

        // The records are updated in place, so all of them are returned once every count is done.
        if (singles.isEmpty()) {
            // With nothing to count, the original list is emitted at once instead of zipping an
            // empty list.
            return Single.just(records)
        }
        // Emits the full input list, not only the filtered records. For [A selected, B not] with
        // selectedOnly true, only A is counted, yet [A, B] is emitted.
        return Single.zip(singles) { records }
    }

    /**
     * Get image url for a draw-on-map GeoJSON feature collection.
     * @param geoJson GeoJSON representing a geofence of some type.
     * @param size Image dimensions (in pixels)
     */
    fun getMapImagePreviewUrl(geoJson: FeatureCollection, size: Int = 256): Single<String> {
        // Requests a square image, size by size pixels, 256 by 256 by default.
        val request = ShapeImageRequest()
            .geoJson(geoJson)
            .height(size)
            .width(size)

        return mapApi.getImagePreview(request)
            .map { it.imageUrl }
    }

    fun getMunicipalsCounts(municipals: MunicipalSettings): Single<MunicipalSettings> {
        // Deep-copies the settings through a Gson round trip, so clearing counts does not touch
        // the caller's object.
        val temp = GsonHelper.parseJson(municipals.toGson(), MunicipalSettings::class.java)
        // Counts are cleared so that settings differing only in stale counts produce the same
        // cache key and request body.
        temp.sendTo?.forEach { recipient ->
            recipient.count = null
        }

        val request = GetMunicipalCountsRequest()
            .municipals(temp)

        // A hit returns the cached settings as they were stored, skipping the network.
        val cached = getResponseFromCache(request) as? MunicipalSettings
        if (cached != null) {
            return Single.just(cached)
        }

        return api.getMunicipalCounts(request)
            .map { response ->
                response.item?.also {
                    // Only a non-null item is cached, keyed by the request built from the
                    // count-free copy.
                    putResponseInCache(request, it)
                }

                response.item
            }
    }

    fun getNextdoorGroups(
        accountId: Int,
        page: Int,
        query: String?
    ): Single<PagedListResponse<NextdoorGroup>> {
        val request = NextdoorGroupsRequest()
            .accountId(accountId)
            .page(page)
            .pageSize(PAGE_SIZE)

        // Null or blank queries send no group-name filter, so the whole list is paged.
        if (!query.isNullOrBlank()) {
            request.searchGroupNames(listOf(query))
        }

        return socialApi.searchNextdoorGroups(request)
            .map { response -> Paged.builder(response, response.items).build() }
    }

    fun getPollOptionResults(
        alertId: Int,
        pollOptionId: Int,
        page: Int,
        sortQuery: String
    ): Single<PagedListResponse<PollRecipient>> {
        // Unlike getAllPollOptionResponders, fetches a single page of 25 with the caller's sort,
        // using the default timeout.
        return api.getPollOptionDetails(alertId, pollOptionId, page, PAGE_SIZE, sortQuery)
            .map { response ->
                Paged.builder(response, response.items)
                    .build()

            }
    }

    /**
     * All three checks throw IllegalArgumentException when the method is called, before any
     * request is made.
     */
    fun getRecipients(alertId: Int, page: Int, pageSize: Int): Single<PagedListResponse<Recipient>> {
        require(alertId > 0) { "alertId must be greater than zero." }
        require(page > 0) { "page must be greater than zero." }
        require(pageSize > 0) { "pageSize must be greater than zero." }

        return api.getAlertsByIdRecipients(
            alertId,
            null,
            null,
            null,
            null,
            null,
            page,
            pageSize,
            RECIPIENTS_DEFAULT_SORT,
        ).map { response ->
            Paged.builder(response, response.items).build()
        }
    }

    fun getSocialMediaAccounts(): Single<List<SocialMediaAccountModel>> {
        val tenantId = getTenantId()
        return socialApi.getSocialMediaAccounts(
            tenantId,
            true,
            null,
            null,
            null,
            null)
    }

    fun getTextMessagePreview(
        alert: AlertSettings,
        messageOverride: String? = null
    ): Single<PreviewTextMessageResponse> {
        // The message is chosen by priority: an explicit override, then the text channel's own
        // message, then the plain text of the alert message.
        val message = alert.channels?.textMessage?.message
        val m = messageOverride ?: message ?: alert.message?.plainTextMessage()

        // Returns an empty preview without a network call for polls, for alerts whose text channel
        // send flag is not true, and when no message text is found.
        return if (alert.isPoll() ||
            alert.channels?.textMessage?.send != true ||
            m.isNullOrEmpty()) {
            Single.just(PreviewTextMessageResponse())
        } else if (messageOverride == null && (alert.id ?: -1) > 0 &&
            !message.isNullOrEmpty()) {
            Single.just(PreviewTextMessageResponse()
                .message(message))
        } else {
            // Falls back to the session user's display name when the alert's sender has no display
            // name.
            val senderName = if (alert.sender?.displayName.isNullOrEmpty())
                session.user.displayName() else alert.sender?.displayName

            val request = PreviewTextMessageRequest().apply {
                this.subject = alert.message?.basic?.subject
                this.message = m
                this.externalLink = alert.message?.basic?.externalLink
                this.agencyName = session.user.agency
                this.senderName = senderName
            }

            val requestId = request.hashCode()
            // A cache hit returns the stored response without a request.
            val response = textPreviewCache[requestId]
            if (response != null) {
                Single.just(response)
            } else {
                api.getAlertsTextMessagePreview(request).map { result ->
                    val item = result.item ?: PreviewTextMessageResponse()
                    item.message = item.message?.fixPlainMessage()

                    // Cache it
                    textPreviewCache[requestId] = item
                    item
                }
            }
        }
    }

    fun hideAlertReceived(alertId: Int): Completable {
        // Sends a single update entry that hides the given received alert.
        val request = UpdateAlertsReceivedRequest()
            .addUpdatesItem(AlertReceivedUpdate().id(alertId).hide(true))

        return api.updateAlertsReceived(request)
    }

    fun markAllAsRead(): Completable {
        return api.updateUnreadAlertsReceived()
    }

    fun postRecipientAnswer(alertId: Int, questionId: Int, optionId: Int): Completable {
        // Sends the chosen option for one question of the alert.
        val request = RecipientAnswerRequest()
            .questionId(questionId)
            .optionId(optionId)

        return api.postRecipientAnswer(alertId, request)
    }

    /**
     * Generated a preview of an AlertSettings record, preserving
     * AlertSettings#message#files
     *
     *
     * @param jobId Optional JobId (an invalid id is sent as null).
     * @param alert the AlertSettings being previewed.
     *
     */
    fun previewAlert(alert: AlertSettings, jobId: String? = null): Single<AlertSettings> {
        // The caller's AlertSettings object itself becomes the request settings.
        val request = PreviewAlertRequest()
            .jobId(if (JobsHelper.isValidId(jobId)) jobId else null)

        // Stash the files before calling the API.
        val files = alert.message?.files

        request.settings = alert
        // Files are put back only on a non-null item. A missing message on the item leaves the
        // files off.
        return api.createAlertsPreview(request).map { response ->
            response.item?.also {
                // Restore the stashed files.
                it.message?.files = files
            }
        }
    }

    fun refreshPublicContent(alert: AlertSettings): Single<MessageSettings> {
        // Fails the Single, rather than throwing, when the alert has no message or no basic
        // settings.
        val content = alert.message
            ?: return Single.error(IllegalArgumentException("missing MessageSettings"))

        val basicSettings = content.basic
            ?: return Single.error(IllegalArgumentException("missing BasicSettings"))

        // Creates content settings on the caller's alert when missing, so the new public content
        // id has somewhere to be stored later.
        if (content.content == null) {
            content.content = ContentSettings()
        }

        val publicContentId = content.content?.publicContentId

        // The body comes from messageBody, or from the basic message when messageBody is null or
        // empty.
        val request = UpdatePublicContentRequest().apply {
            this.id = publicContentId
            this.authorEmail = alert.sender?.email
            this.authorName = alert.sender?.displayName
            this.title = basicSettings.subject
            this.body = basicSettings.messageBody
            if (this.body.isNullOrEmpty()) {
                this.body = basicSettings.message
            }
        }

        val singleStrMap: Single<PublicContentResponse>

        // An existing id means fetch, update and re-emit; no id means create.
        if (publicContentId != null) {
            singleStrMap = api.getPublicContent(publicContentId.toString())
                .flatMap {
                    // Copies the new values onto the fetched item. After the PUT completes, this
                    // locally edited item is emitted, not a fresh read from the server.
                    it.item?.authorEmail = request.authorEmail
                    it.item?.authorName = request.authorName
                    it.item?.title = request.title
                    it.item?.body = request.body
                    it.item?.dateUpdated = DateTime()

                    api.updatePublicContentVoid(request, publicContentId.toString())
                        .andThen(Single.just(it))
                }
        } else {
            // Converts the update request into a create request through a Gson round trip, so
            // fields with matching names carry over.
            val requestExt =
                GsonHelper.parseJson(request.toGson(), CreatePublicContentRequest::class.java)
            singleStrMap = api.createPublicContent(requestExt)
        }

        with(singleStrMap) {
            // Stores the returned public content id on the caller's alert. When the item is
            // missing, the id is set to null.
            return flatMap { response ->
                content.content?.publicContentId = response.item?.id
                val url = response.item?.url

                // With a URL, a shortened link is created and written into the alert's basic
                // externalLink. Without one, the link is left unchanged. Either way the same
                // MessageSettings object is emitted.
                if (url != null) {
                    val createShortLink = CreateShortenedUrlRequest()
                        .originalUrl(url)

                    api.createShortenedUrl(
                        CreateShortenedUrlRequest().originalUrl(url)
                    ).map { response ->
                        content.basic?.externalLink = response.item?.shortenedUrl
                        content
                    }
                } else {
                    Single.just(content)
                }
            }
        }

    }



    /**
     * Call to send an single alert, with multi-part body.
     * Note that all local content files contained in MessageSettings.files are read and sent
     * as multi-part attachments, while remote files stay in the alert settings.
     *
     * The files are read when subscribed, so it should be subscribed on an IO thread.
     */
    fun sendAlert(alert: AlertDefaults, socMedImageFile: FileDetails? = null): Single<AlertSentStatus> {
        // fromCallable delays all file reading and JSON building until subscription, and moves any
        // exception into the Single's error.
        return Single.fromCallable {

            // Works on a copy, so the list can be restored after the alert's files are swapped for
            // serialization.
            val allAttachments = alert.message?.files?.copy()

            // Files are sorted by URI scheme. A file that is neither http nor Android content is
            // left out of both the JSON and the attachments.
            val httpFiles = allAttachments?.filter { it.uri.toUri().isHttp() }
            val androidFiles = allAttachments?.filter { it.uri.toUri().isAndroidContent() }

            val attachments = mutableListOf<MultipartBody.Part>()

            // A file whose bytes cannot be read yields null and is skipped. Every readable file
            // becomes its own part named "attachment", carrying its file name and content type.
            androidFiles?.also { files ->
                files.forEach { localFile ->
                    FileHelper.getFileBytes(appContext, downloadClient, localFile.uri.toUri())
                        ?.also { bytes ->
                            val mediaType = localFile.contentType?.toMediaTypeOrNull()
                            attachments += MultipartBody.Part.createFormData(
                                "attachment",
                                localFile.fileName,
                                bytes.toRequestBody(mediaType)
                            )
                        }
                }
            }

            // The social media image becomes a separate part only if its bytes can be read;
            // otherwise the upload has no image part.
            val socialImage = socMedImageFile?.let {
                FileHelper.getFileBytes(appContext, downloadClient, socMedImageFile.uri.toUri())
                    ?.let { bytes ->
                        val mediaType = socMedImageFile.contentType?.toMediaTypeOrNull()
                        MultipartBody.Part.createFormData(
                            "socMedImageFile", socMedImageFile.fileName, bytes.toRequestBody(mediaType))
                    }
            }

            // httpFiles are sent in the alert JSON as URL's, not as file attachments.
            alert.message?.files = httpFiles

            // Serialized while the alert holds only the http files, so the JSON lists remote files
            // but not the uploaded ones.
            val alertRequest = SendAlertRequest()
                .async(true)
                .settings(alert)

            val allFiles = alertRequest.toGson(true)
            // Restores the full file list on the caller's alert right after serialization, so the
            // alert looks unchanged once the callable returns.
            alert.message?.files = allAttachments

            // async is left at its default of true, matching the async(true) set in the JSON.
            AlertWithAttachmentsRequest(allFiles, attachments, socialImage)

        }.flatMap { request ->
            sendAlertsApi.createAlertWithAttachment(
                request.alertJson, request.attachments, request.socialAttachment,
                request.async
            )
        }.map { it.sentStatus }
    }
}

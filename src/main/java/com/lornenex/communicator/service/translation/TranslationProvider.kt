/*
 * Translates Translatable models through a remote translation service, keeps results in a
 * TranslationCache, and reverts a model that is already translated back to its original text. A
 * translate call either clears the cached translation, or builds a request and sends it. Before
 * sending, it makes sure the data source is connected, fetching access info from the metadata
 * source if needed. It then posts the request with tenant and provider filled in and stores the
 * response in the cache. An HTTP 401 triggers a synchronous reconnect and one retry. After a valid
 * response, the provider's attribution logo is downloaded in the background if it is not yet
 * stored.
 */
package com.lornenex.communicator.service.translation

import android.text.TextUtils
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.core.utility.httpCode
import com.lornenex.zitan.model.TranslateProviderAttributionInfo
import com.lornenex.zitan.model.TranslateRequest
import com.lornenex.zitan.model.TranslateResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class TranslationProvider private constructor(builder: Builder) {
    /**
     * The companion is the SingletonHolder for this class, with the private constructor as its
     * factory, so callers obtain the instance through it with a Builder.
     */
    companion object : SingletonHolder<TranslationProvider, Builder>(::TranslationProvider) {
        @JvmStatic
        private val logger = AppLogger.get(this)

        const val AMAZON = "Amazon"
        const val GOOGLE = "Google"
        const val MICROSOFT = "Microsoft"
        const val AUTO = "AUTO"
        /**
         * Passed as max to retryWhenHttpError: the first failure arrives with tries=1, so 2 <= 1
         * is false and a retry is allowed; the second arrives with tries=2 and stops, giving at
         * most two attempts.
         */
        private const val MAX_TRIES = 2
        private const val UNAUTHORIZED = 401
        /**
         * The single logo size used for checking, fetching and saving attribution images, and for
         * getAttributionImage.
         */
        val IMAGE_SIZE = TranslateProviderAttributionInfo.TranslateProviderLogoImageSizeEnum.MEDIUM375X90
    }

    class Builder(val dataSource: TranslationDataSource,
                  val metaDataSource: MetaDataSource,
                  val cache: TranslationCache)

    private val dataSource: TranslationDataSource = builder.dataSource
    private val metaDataSource: MetaDataSource = builder.metaDataSource
    /**
     * Holds the subscriptions of background attribution downloads started by
     * retrieveAttributionImage.
     */
    private val disposables = CompositeDisposable()
    private val cache: TranslationCache = builder.cache

    fun getAttributionImage(provider: String): File =
        dataSource.getAttributionImage(provider, IMAGE_SIZE)

    fun getAttributionImageId(provider: String): Int =
        dataSource.getAttributionImageId(provider)

    fun getTranslatableValue(key: String, original: String?): String? =
        cache.getTranslatableValue(key, original)

    fun hasTranslatableValue(key: String, original: String?): Boolean =
        cache.hasTranslatableValue(key, original)


    fun checkIsTranslated(data: Translatable): Boolean =
        cache.checkIsTranslated(data)

    fun <TModel : Translatable> translate(data: TModel): Single<TModel> =
        translate(data, false)

    /**
     * With force false, calling translate on a translated model reverts it, so repeated calls
     * toggle between translated and original; force always requests a new translation.
     * Single.just(...).flatMap defers the choice until subscription.
     */
    fun <TModel : Translatable> translate(data: TModel, force: Boolean): Single<TModel> =
        Single.just(data).flatMap {
            when {
                force || !data.isTranslated -> translateAndCache(data)
                else -> revertTranslation(data)
            }
        }

    private fun <TModel : Translatable> revertTranslation(data: TModel): Single<TModel> =
        Single.fromCallable {
            cache.clearTranslation(data)

            data
        }

    private fun <TModel : Translatable> translateAndCache(data: TModel): Single<TModel> =
        translateFromApi(data.buildTranslateRequest())
            .doOnSuccess { result ->
                cache.setTranslationResponse(data, result, this)
            }
            .doOnError {
                // If the request fails, the model's translated state is cleared against the cache
                // before the error reaches the subscriber.
                data.clearTranslated(cache)
            }
            .map {
                // Emits the same model instance; the response itself only reaches the model
                // through the cache.
                data
            }

    private fun ensureConnected(): Single<Boolean> =
        when {
            // The connected state is read when this method is called, not at subscription, so a
            // retry reuses the same branch.
            dataSource.isConnected -> Single.just(true)
            else -> doConnect()
        }

    private fun doConnect(): Single<Boolean> =
        metaDataSource.getTranslateServiceAccessInfo()
            .map { info ->
                logger.d("doConnect(): name=${info.name}; url=${info.uri}")

                // Connection happens inside map, so it only takes place once the returned Single
                // is subscribed.
                dataSource.connect(info)

                true
            }

    /**
     * Returns true only when tries is non-null, the error's HTTP code equals apiError and tries <
     * max. Before returning true it disconnects and blocks on doConnect, so the resubscribed post
     * uses fresh access info. A 500 error, or a 401 at tries=2 with max 2, returns false and the
     * error passes on.
     */
    private fun retryWhenHttpError(
        tries: Int?,
        error: Throwable?,
        apiError: Int,
        max: Int
    ): Boolean {
        val retry: Boolean
        val code: Int?
        if (null != tries) {
            code = if (null != error) error.httpCode else null
            if (code == null || code != apiError || max <= tries) {
                retry = false
                val connected = false

                logger.d("retryWhenHttpError: code=$code; reconnected=$connected; tries=$tries; maxTries=$max; retry=$retry")
            } else {
                retry = true
                dataSource.disconnect()
                val connected = doConnect().blockingGet()

                logger.d("retryWhenHttpError: code=$code; reconnected=$connected; tries=$tries; maxTries=$max; retry=$retry")
            }
        } else {
            retry = false
        }

        return retry
    }

    /**
     * Fails as an error Single when the data source has no tenant; otherwise it sets tenantId and
     * overwrites providerName with MICROSOFT before posting.
     */
    private fun postTranslateRequest(request: TranslateRequest): Single<TranslateResponse> {
        val tenant = dataSource.tenant

        if (null == tenant) {
            return Single.error(IllegalStateException("no tenant specified"))
        }

        request.tenantId = tenant
        request.providerName = MICROSOFT

        return dataSource.getTranslations(request)
    }

    private fun translateFromApi(request: TranslateRequest?): Single<TranslateResponse> {
        // A null request throws right here rather than as an error signal; because
        // translateAndCache runs inside flatMap, it still reaches the subscriber as an error.
        val flowable = request?.let { req ->
            logger.d("TranslateRequest: from=${req.from}; to=${req.to}; elementCount=${req.elements.count()}")

            ensureConnected()
                .flatMap {
                    postTranslateRequest(req)
                }
                .toFlowable()
                .retry { tries, err ->
                    retryWhenHttpError(tries, err, UNAUTHORIZED, MAX_TRIES)
                }
        } ?: throw NullPointerException("Nothing to translate")

        return flowable.singleOrError()
            .doOnSuccess {
                val response = it
                    ?: throw NullPointerException("Translation Failed: TranslateResponse is null")

                logger.d("TranslateResponse: provider=${response.providerName};" +
                    " numberOfTranslatedElements=${response.numberOfTranslatedElements};" +
                    " numberOfPreTranslatedElements=${response.numberOfPreTranslatedElements};" +
                    " numberOfErrors=${response.numberOfErrors}")

                val data = response.data

                if (null == data || data.isEmpty()) {
                    throw RuntimeException("Translation Failed: no elements in response")
                }

                // With errors flagged, the response passes only if some element has success true
                // and from different from to. The first non-empty errorText is kept for the
                // message. Example: one failed element with text "x" and one with from == to gives
                // succeeded false and the message "Translation Failed: x".
                if (it.hasErrors == true) {
                    var errText: String? = null

                    // Fails unless at least one element was actually translated
                    val succeeded = it.data?.values?.any { e ->
                        when {
                            e.success != true || e.from == e.to ->
                                when {
                                    !TextUtils.isEmpty(e.errorText) ->
                                        when (errText) {
                                            null -> {
                                                errText = e.errorText

                                                false
                                            }
                                            else -> false
                                        }
                                    else -> false
                                }
                            else -> true
                        }
                    }
                    if (succeeded != true) {
                        throw RuntimeException("Translation Failed: $errText")
                    }
                }

                // Runs only after every check passed, and before translateAndCache stores the
                // response; the download itself is asynchronous.
                retrieveAttributionImage(response.providerName)
            }
    }

    /**
     * Does nothing when the provider is null or its logo is already saved; download failures are
     * only logged and never affect the translation.
     */
    private fun retrieveAttributionImage(provider: String?) {
        if (null == provider) {
            return
        } else {
            if (dataSource.hasAttributionImage(provider, IMAGE_SIZE)) {
                return
            }

            disposables.add(dataSource.getProviderAttribution(provider)
                .subscribe({ attributionInfo ->
                    attributionInfo?.data?.let {
                        for (info in it) {
                            when (info.translateProviderLogoImageSize) {
                                IMAGE_SIZE -> {
                                    dataSource.saveAttributionImage(provider, IMAGE_SIZE, info)

                                    // Only the first entry whose size matches IMAGE_SIZE is saved.
                                    break
                                }
                                else -> {}
                            }
                        }
                    }
                }, { e ->
                    logger.w("Failed to retrieve attribution image.", e)
                }))
        }
    }
}

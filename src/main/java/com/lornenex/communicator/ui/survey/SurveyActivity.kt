/*
 * Shows a survey in a WebView by filling an HTML template from the assets folder with the survey
 * JSON, any saved response, the theme colour, the locale and a draft storage key, then saves what
 * the page sends back. onCreate builds the ViewModel and calls fetchData. fetchData loads the
 * survey and, when the summary references a response, that response as well. isReadyLive turns
 * true once both have arrived, and onReady then calls prepareHtml and loads the page. The page
 * calls back through SurveyJsInterface, and a completed survey goes through saveResponse; on
 * success the updated summary is returned as RESULT_OK. API requests from the page are routed
 * through webViewClient, which adds a bearer token, and every exit passes through cleanupWebView
 * before the activity finishes.
 */
package com.lornenex.communicator.ui.survey

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.SurveysDataSource
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.validationErrorMessage
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ColorHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.applyHtmlLang
import com.lornenex.core.utility.assetAsString
import com.lornenex.core.utility.finish
import com.lornenex.core.utility.replaceInline
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.setVisible
import com.lornenex.handweave.model.Survey
import com.lornenex.handweave.model.SurveyResponse
import com.lornenex.tamarack.model.ObjectReference
import com.lornenex.tamarack.model.SurveySummary
import okhttp3.OkHttpClient
import okhttp3.Request
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Hosts the survey page and receives its JavaScript callbacks. The nested ViewModel holds the
 * loaded data and the fetch and save calls, and Args carries the launch extras.
 */
class SurveyActivity : BaseAuthenticatedActivity(), SurveyJsInterface.Listener {

    override fun getCoordinator(): ViewGroup = findViewById(R.id.coordinator_layout)

    /**
     * Parsed lazily from the launching intent on first access, which is the title lookup in
     * onCreate.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }
    private lateinit var viewModel: ViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var closedView: TextView
    private lateinit var webView: WebView
    /**
     * Bound to the main looper. The JavaScript bridge callbacks post their UI work here, and
     * cleanupWebView posts its listener here.
     */
    private lateinit var handler: Handler

    // Setup
    // ----------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)

        // The ViewModel must be assigned before setupWebView runs, because that method reads
        // viewModel.webViewClient.
        viewModel = getViewModel(ViewModel::class)
        handler = Handler(Looper.getMainLooper())

        setupBackPressedHandler()

        val title = args.summary?.survey?.name ?: getString(R.string.survey)

        ToolbarBuilder()
            .title(title)
            .build(this)

        if (args.readonly) { setSubtitle(R.string.read_only) }

        ConnectionFragment.Builder().build(this)

        progressBar = findViewById(R.id.progress_bar)
        closedView = findViewById(R.id.closed_view)
        webView = findViewById(R.id.web_vew)
        setupWebView()

        viewModel.isBusyLive.observe(this) { progressBar.setVisible(it == true) }
        // The value is unwrapped from Event through ifNotHandled and cast. Anything that is not a
        // RetryInfo arrives as null, and onRetry ignores it.
        viewModel.retryLive.observe(this) { onRetry((it as? Event<*>)?.ifNotHandled as? RetryInfo) }
        // onReady is also called directly from the draft prompt, so the page can be rebuilt with
        // the draft confirmed.
        viewModel.isReadyLive.observe(this, this::onReady)
        viewModel.isCompleteLive.observe(this, this::onSaveComplete)
        viewModel.fetchData(args)
    }

    private fun setupWebView() {
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.setSupportZoom(true)
        webView.settings.javaScriptEnabled = true // required
        webView.settings.domStorageEnabled = true // required

        // Route page requests through the view model's client
        webView.webViewClient = viewModel.webViewClient

        // Setup an interface so JS can communicate back to app
        webView.addJavascriptInterface(SurveyJsInterface(this), ViewModel.JS_INTERFACE)
    }

    /**
     * Removes the bridge by the same name it was added under, so the page can no longer call the
     * activity. Then webView.finish() runs, and the listener is posted so it runs on a later pass
     * of the main loop. Back, Cancel and a finished save all leave through this method.
     */
    internal fun cleanupWebView(listener: () -> Unit) {
        webView.removeJavascriptInterface(ViewModel.JS_INTERFACE)
        webView.finish()
        handler.post { listener() }
    }

    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {

            // The callback is enabled from the start, so a back press never finishes directly and
            // always runs the WebView cleanup first.
            override fun handleOnBackPressed() { cleanupWebView { finish() } }
        })
    }

    // Callbacks
    // ----------------------------------------------------------------------------------------------------

    private fun onRetry(retry: RetryInfo?) {
        if (retry == null) { return }

        // Only a failed survey fetch gets this dialog, where Cancel closes the screen. A failed
        // response fetch (failed_survey_response) and a failed save take the base retry() path.
        if (retry.messageResId == R.string.failed_survey) {
            AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setTitle(retry.messageResId)
                .setPositiveButton(com.lornenex.core.R.string.retry) { _, _ -> retry.listener() }
                .setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ -> handler.post { cleanupWebView { finish() } } }
                .create()
                .show()
        } else {
            retry(retry)
        }
    }

    private fun onReady(isReady: Boolean?) {
        if (isReady != true) { return }

        // The survey is required. The response is null when the summary referenced no existing
        // response.
        val survey = viewModel.surveyLive.value ?: return
        val response = viewModel.responseLive.value
        val html = viewModel.prepareHtml(survey, response)

        // The banner follows survey.isClosed, and prepareHtml also switches the page to read-only
        // for a closed survey.
        ViewUtil.setVisibility(closedView, survey.isClosed == true)
        webView.loadDataWithBaseURL(
            ViewModel.ASSETS_PATH + "/" + ViewModel.SURVEYJS_PATH + "/",
            html,
            "text/html",
            StandardCharsets.UTF_8.name(),
            null
        )

        if (args.readonly) { snack(R.string.read_only_view) }
    }

    private fun onSaveComplete(isComplete: Boolean?) {
        if (isComplete != true) { return }

        val response = viewModel.responseLive.value // don't use .requireValue()
        // Without a summary in the args, fetchData returned early, so no result is set here and
        // the screen stays open.
        val summary = args.summary ?: return
        // Reuses the summary's existing response reference, or creates one, and writes the saved
        // response's id and name into it.
        val summaryRes = summary.response ?: ObjectReference()

        // Set id and name of the saved response
        summaryRes.id(response?.id).name(response?.name)
        summary.response = summaryRes

        // The updated summary goes back under KEY_SUMMARY, so the caller can parse the result the
        // same way as the launch extra.
        setResult(Activity.RESULT_OK, Intent().putExtra(Args.KEY_SUMMARY, summary.toGson(true)))
        handler.post { cleanupWebView { finish() } }
    }

    override fun onSurveyComplete(data: String?) {
        // This is not posted to the handler, so saveResponse runs on the bridge thread. That is
        // why it posts its busy flag with postValue.
        viewModel.saveResponse(data, args.relatedKey, args.relatedVal)
    }

    override fun onSurveyDraftLocated(data: String?) {
        // JavascriptInterface methods run on a WebView background thread, so this callback and the
        // render callback post their dialog and view changes to the main handler.
        handler.post { showDraftPrompt() }
    }

    override fun onSurveyRendered(data: String?) {
        handler.post { progressBar.setVisible(false) }
    }

    private fun showDraftPrompt() {
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            .setTitle(R.string.resume_progress)
            .setMessage(R.string.resume_progress_message)
            .setPositiveButton(R.string.resume) { _, _ ->
                viewModel.didConfirmDraft = true
                // Resuming rebuilds the HTML with didConfirmDraft = true and reloads the page.
                // Start over calls the page's own deleteSurveyDraft() function.
                onReady(viewModel.isReadyLive.value)
            }
            .setNegativeButton(R.string.start_over) { _, _ ->
                webView.evaluateJavascript("deleteSurveyDraft();", null)
            }
            .create()
            .show()
    }

    // View model
    // ----------------------------------------------------------------------------------------------------

    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: SurveysDataSource,
        private val authStateManager: AuthStateManager,
        private val themeManager: ThemeManager,
        private val alertManager: AlertManager
    ) : AppViewModel(application, scheduler, analytics) {

        /**
         * Set by fetchData. Until then it is null, buildDraftStorageKey returns "??", and
         * saveResponse does nothing.
         */
        private var args: Args? = null

        /**
         * Once set to true, it stays true for the ViewModel's lifetime, and every later
         * prepareHtml writes true into the page.
         */
        var didConfirmDraft = false

        val surveyLive = MutableLiveData<Survey>()
        val responseLive = MutableLiveData<SurveyResponse>()
        val isReadyLive = MutableLiveData<Boolean>()
        val isCompleteLive = MutableLiveData<Boolean>()
        /**
         * Used only by webViewClient, which runs its calls synchronously with execute().
         */
        private val apiClient = OkHttpClient()

        /**
         * Builds surveyId-relatedKey-relatedVal plus parts from the active alert, with "??" for
         * any missing part. Example: survey "s1", key null, value "a9" gives "s1-??-a9". Adding
         * alert 5, an event with an empty id, category "c" and no type, and incident "i3" gives
         * "s1-??-a9-5-c-??-i3".
         */
        private fun buildDraftStorageKey(): String {
            val id = args?.summary?.survey?.id ?: return "??"
            val relatedKey = args?.relatedKey ?: "??"
            val relatedVal = args?.relatedVal ?: "??"

            var key = "$id-$relatedKey-$relatedVal"

            // Append details of the active alert, if any
            val activeAlert = alertManager.get(-1)
            if (activeAlert != null) {
                // Shadows the survey id above. A null alert id becomes 0.
                val id = activeAlert.id ?: 0
                key += "-$id"

                val incidentEvent = activeAlert.message?.incidentEvent
                if (incidentEvent != null) {
                    // A non-empty event id is used on its own. Otherwise the category and type ids
                    // stand in for it.
                    val eventId = if (incidentEvent.id.isNullOrEmpty()) {
                        val categoryId = incidentEvent.incidentCategory?.id ?: "??"
                        val typeId = incidentEvent.incidentType?.id ?: "??"
                        "-$categoryId-$typeId"
                    } else {
                        "-" + (incidentEvent.id ?: "??")
                    }

                    key += eventId
                }

                // The nested incident's id is preferred, with the message's incidentId field as
                // the fallback.
                val incidentId = activeAlert.message?.incident?.id ?: activeAlert.message?.incidentId
                if (incidentId != null) {
                    key += "-$incidentId"
                }
            }

            logger.d("draft storage key: $key")

            return key
        }

        /**
         * Starts the survey request and, when needed, the response request in parallel. Whichever
         * of the two succeeds last sets isReadyLive to true. A summary without a survey id returns
         * before anything is requested or the busy flag is set.
         */
        fun fetchData(args: Args) {
            // Setup
            // ----------------------------------------------------------------------------------------------------

            this.args = args

            // Ensure we have a survey id
            val id = args.summary?.survey?.id ?: return
            val existingResponseId = args.summary.response?.id

            // Success paths leave this flag set. The progress bar is hidden when the page reports
            // onSurveyRendered, and only the error paths clear the flag here.
            isBusyLive.value = true

            // Get the Survey JSON
            // ----------------------------------------------------------------------------------------------------

            val getSurvey = dataSource.getSurvey(id).compose(scheduler.singleIo())

            disposables.add(getSurvey.subscribe({ survey ->
                surveyLive.value = survey

                // Auto-trigger readying if there isn't an existing response, or
                // if the response request has already become ready. Otherwise
                // wait for the response request to trigger readying
                isReadyLive.value = existingResponseId.isNullOrEmpty() || responseLive.value != null

            }, { error ->
                isBusyLive.value = false
                logger.w("fetchData failed for survey", error)
                // Retrying calls fetchData again with the same args, which starts both requests
                // again.
                retryLive.value = Event(RetryInfo(R.string.failed_survey, null, true, listener = { fetchData(args) }))
            }))

            // Try to get the response (if need be)
            // ----------------------------------------------------------------------------------------------------

            if (!existingResponseId.isNullOrEmpty()) {
                // This request is only made when the summary already references a response.
                val getResponse = dataSource.getResponse(id, existingResponseId).compose(scheduler.singleIo())

                disposables.add(getResponse.subscribe({ response ->
                    responseLive.value = response
                    // If the survey has not arrived yet, this stays false, and the survey success
                    // handler sets it to true later.
                    isReadyLive.value = surveyLive.value != null

                }, { error ->
                    isBusyLive.value = false
                    logger.w("fetchData failed for response", error)
                    retryLive.value = Event(RetryInfo(R.string.failed_survey_response, null, true, listener = { fetchData(args) }))
                }))
            }
        }

        /**
         * Replaces exact placeholder statements in the template with live values. The survey and
         * response JSON are inserted as raw JavaScript literals. Read-only is written as true when
         * the args ask for it or the survey is closed. The locale's lowercased language code, such
         * as 'de' for German, sets survey.locale.
         */
        fun prepareHtml(survey: Survey, response: SurveyResponse?): String {
            val surveyJs = survey.json
            val responseJs = response?.json ?: "null" // note: pass literal 'null' to replace template!

            val html = app.assetAsString("$SURVEYJS_PATH/app-survey-index.html")

            val builder = StringBuilder(html)
            val locale = Locale.getDefault() // note: locale != Resources.configuration.locale

            builder.applyHtmlLang(locale)

            // Set theme :rainbow:
            builder.replaceInline(
                search = "--primary: #000000;",
                replacement = "--primary: ${ColorHelper.colorToHex(themeManager.colorPrimary)};"
            )

            // Set read only state
            builder.replaceInline(
                search = "readonly = false;",
                replacement = "readonly = ${if (args?.readonly == true || survey.isClosed == true) "true" else "false"};"
            )

            // Set draft state
            builder.replaceInline(
                search = "didConfirmDraft = false;",
                replacement = "didConfirmDraft = ${if (!didConfirmDraft) "false" else "true"};"
            )

            // Set storage key
            builder.replaceInline(
                search = "storageKey = 'survey-draft-key';",
                replacement = "storageKey = 'survey-draft-key-${buildDraftStorageKey()}';"
            )

            // Set survey data
            builder.replaceInline(
                search = "surveyData = defaultJson;",
                replacement = "surveyData = $surveyJs;"
            )

            // Set response data
            builder.replaceInline(
                search = "responseData = null;",
                replacement = "responseData = $responseJs;"
            )

            // Set locale (localize SurveyJS)
            builder.replaceInline(
                search = "survey.locale = 'en';",
                replacement = "survey.locale = '${locale.language.lowercase()}';"
            )

            return builder.toString()
        }

        /** Intercept API requests to avoid CORS */
        val webViewClient = object : WebViewClient() {
            // Only logs the URL. The default behaviour still runs.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                logger.d("onPageCommitVisible: " + url)
            }

            // URLs that ApiConfig does not treat as API URLs get default handling. API URLs are
            // rebuilt as OkHttp requests that carry the page's headers plus a bearer token from
            // the current auth state, and are executed on the WebView's background thread.
            // Returning null lets the WebView load the request itself.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Fail if required stuff is missing
                if (request == null || request.url == null) { return null }

                // Passthrough non-api requests
                if (!ApiConfig.isApiUri(request.url)) {
                    logger.d("shouldInterceptRequest: passthrough request: " + request.url)
                    return super.shouldInterceptRequest(view, request)
                }

                return try {
                    val req = Request.Builder()
                        .url(request.url.toString())
                        .apply {
                            // Add headers
                            request.requestHeaders?.forEach { (k, v) -> addHeader(k, v) }

                            // Add authorization header
                            addHeader("Authorization", "Bearer ${authStateManager.current.accessToken}")
                        }
                        .build()

                    val res = apiClient.newCall(req).execute()

                    // Splits a content type such as "application/json; charset=utf-8" into
                    // "application/json" and "utf-8". A missing content type or charset falls back
                    // to application/json and UTF-8.
                    if (res.isSuccessful) {
                        val typeSplit = res.body?.contentType().let { it?.toString()?.split("; charset=") }
                        val type = typeSplit?.getOrNull(0) ?: "application/json"
                        val enc = typeSplit?.getOrNull(1) ?: StandardCharsets.UTF_8.toString()

                        // Respond with built response
                        WebResourceResponse(type, enc, res.body?.byteStream()).apply {
                            (responseHeaders ?: HashMap()).apply {
                                // The allow-origin header lets the page, loaded from a file URL,
                                // accept the response. The body stream is handed to the WebView to
                                // read.
                                put("Access-Control-Allow-Origin", "*")
                            }.run {
                                responseHeaders = this
                            }
                        }
                    } else {
                        // An unsuccessful response is closed here, because its body is not handed
                        // on, and null falls back to the WebView's own loading.
                        res.close()
                        null
                    }
                } catch (e: Throwable) {
                    logger.w("shouldInterceptRequest: failed to fulfill request: " + request.url, e)
                    null
                }
            }
        }

        /**
         * Wraps the page's JSON with the survey id and any existing response id. A null response
         * id means a new response is saved. The related value is stored as an attribute under
         * relatedKey, or "alertId" when the key is null, and is skipped when the value is null or
         * empty.
         */
        fun saveResponse(data: String?, relatedKey: String?, relatedVal: String?) {
            val summary = args?.summary ?: return
            val response = SurveyResponse()
                .surveyId(summary.survey?.id)
                .id(summary.response?.id)
                .json(data)
                .apply {

                    // Apply related attribute
                    if (!relatedVal.isNullOrEmpty()) {
                        putAttributesItem(relatedKey ?: "alertId", relatedVal)
                    }
                }

            // postValue is used because this method is reached from the JavaScript bridge thread,
            // and setValue there would throw.
            isBusyLive.postValue(true)

            val saveResponse = dataSource.saveResponse(response).compose(scheduler.singleIo())
            disposables.add(saveResponse.subscribe({ response ->
                responseLive.value = response
                // responseLive is set first, so onSaveComplete reads the saved response's id and
                // name.
                isCompleteLive.value = true

            }, { error ->
                isBusyLive.value = false
                logger.w("saveResponse failed", error)

                val resId = R.string.failed_survey_response_save
                val baseMsg = getString(resId)
                // A base message B and a validation message V give "B: V". Without a validation
                // message, only B is used.
                val valMsg = error.validationErrorMessage?.let { "$baseMsg: $it" } ?: baseMsg

                // Retrying resubmits the same page data with the same related key and value.
                retryLive.value = Event(RetryInfo(resId, valMsg, true, error) {
                    saveResponse(data, relatedKey, relatedVal)
                })
            }))
        }

        // Attach a companion to the view model so it can be referenced like a class constant
        companion object {
            private val logger = AppLogger.get(Companion)
            const val ASSETS_PATH = "file:///android_asset"
            /**
             * Names both the template folder under assets and the last segment of the page's base
             * URL.
             */
            const val SURVEYJS_PATH = "surveyjs"
            const val JQUERY_PATH = "jquery"

            /**
             * The name the page uses for the bridge object. cleanupWebView removes the bridge by
             * the same name.
             */
            const val JS_INTERFACE = "AndroidApp"
        }
    }

    // Nav
    // ----------------------------------------------------------------------------------------------------

    class Args(
        val summary: SurveySummary?,
        val relatedKey: String? = null,
        val relatedVal: String? = null,
        val readonly: Boolean = false
    ) : ActivityArgs {

        companion object {
            /**
             * The same key is used for the launch extra and the result extra that onSaveComplete
             * sets.
             */
            const val KEY_SUMMARY = "summary"
            const val KEY_RELATED_KEY = "related_key"
            const val KEY_RELATED_VAL = "related_val"
            const val KEY_READONLY = "readonly"

            /**
             * Missing extras become null, or false for readonly. The summary is read from its JSON
             * string form.
             */
            fun deserializeFrom(intent: Intent): Args {
                return Args(
                    summary = intent.tryParseExtra(KEY_SUMMARY, SurveySummary::class.java),
                    relatedKey = intent.getStringExtra(KEY_RELATED_KEY),
                    relatedVal = intent.getStringExtra(KEY_RELATED_VAL),
                    readonly = intent.getBooleanExtra(KEY_READONLY, false)
                )
            }
        }

        /**
         * The summary is written as a JSON string, and a null summary puts a null extra.
         */
        override fun intent(activity: Context): Intent {
            return Intent(activity, SurveyActivity::class.java)
                .putExtra(KEY_SUMMARY, summary?.let { it.toGson(true) })
                .putExtra(KEY_RELATED_KEY, relatedKey)
                .putExtra(KEY_RELATED_VAL, relatedVal)
                .putExtra(KEY_READONLY, readonly)
        }
    }
}

/*
 * Loads content nodes and their attached files from a content store for a WebView page, and
 * publishes busy state, results, retry prompts and link clicks through LiveData. fetchContentNode
 * looks a node up by node id or by bucket external id. It follows referencedNodeId hops until a
 * node without a reference arrives, then stores that node's bucket and node ids so fetchContent
 * can reload it. fetchFileInfo resolves a file's attachment to a local file URI. The webViewClient
 * serves file-id requests from the store and turns the URL loads it is asked about into link-click
 * events.
 */
package com.lornenex.communicator.ui.content

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.content.ContentStore
import com.lornenex.communicator.util.ContentLinkHelper
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import io.reactivex.disposables.CompositeDisposable
import java.io.FileNotFoundException
import java.net.URI

class ContentPageViewModel(
        private val scheduler: RxScheduler,
        private val analytics: AnalyticsManager,
        private val store: ContentStore
) : ViewModel() {
    /**
     * Set when a fetch by node id starts, and again with the resolved node's ids on success.
     * fetchContent reuses both values.
     */
    var currentBucketId: String? = null
    var currentNodeId: String? = null

    /**
     * true while fetching data, false when complete
     */
    val isBusyLive = MutableLiveData<Boolean>()

    /**
     * Emits an [Event] to indicate that an error occurred and retry may be available.
     */
    val showRetryLive = MutableLiveData<Event<RetryInfo>>()

    /**
     * Used to indicate if a content node was found.
     *
     * The value is set if fetching the data was a success. If an error occurs during loading,
     * the value is set to null and [showRetryLive] value is used to indicate that.
     */
    val contentNodeLive = MutableLiveData<ContentNode?>()

    /**
     * Carries file info whose uri has been pointed at the local attachment file.
     */
    val contentFileLive = MutableLiveData<Event<ContentFileInfo>>()

    /**
     * Emits an [Event] to indicate the a link was clicked. The value is filled with the link data.
     */
    val linkClickedLive = MutableLiveData<Event<String?>>()

    /**
     * Holds every fetch subscription so onCleared can stop them, which keeps callbacks from
     * writing LiveData after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    val webViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Requests without a URL get the default handling.
            val url = request?.url?.toString() ?: return super.shouldInterceptRequest(view, request)
            if (ContentLinkHelper.isFileId(url)) {
                // A URL that looks like a file id but cannot be parsed returns null, so the
                // WebView loads it itself.
                val fileId = ContentLinkHelper.parseFileId(url) ?: return null
                logger.d("Intercepted file id request for file=$fileId")
                try {
                    // blockingGet waits for the store here. WebView calls shouldInterceptRequest
                    // on a background thread, so the lookup and the attachment are resolved before
                    // the response is built.
                    val fileInfo = store.getFileInfo(fileId).blockingGet()
                    val attachmentFile = store.getFileAttachment(fileInfo!!).blockingGet()
                    val inputStream = attachmentFile.inputStream()
                    return WebResourceResponse(fileInfo.mimeType, "UTF-8", inputStream)
                } catch (e: Exception) {
                    // On any failure the error is logged and the request falls through to the
                    // default handling below.
                    logger.w("failed to handle request: $url", e)
                }
            }
            return super.shouldInterceptRequest(view, request)
        }


        // Returning true stops the WebView from navigating, and the URL is only forwarded as a
        // link-click event.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            onLinkClick(url)
            return true
        }
    }

    fun fetchContent() {
        fetchContentNode(currentBucketId, currentNodeId)
    }

    /**
     * A non-empty nodeId wins over bucketExternalId. For example, nodeId "" with bucketExternalId
     * "abc" looks the node up by "abc". If neither id has a value, the method returns and changes
     * nothing.
     */
    fun fetchContentNode(bucketId: String?, nodeId: String?, bucketExternalId: String? = null) {
        val request = when {
            nodeId != null && nodeId.isNotEmpty() -> {
                currentBucketId = bucketId
                currentNodeId = nodeId
                logger.d("fetching node bucketId=$bucketId; nodeId=$nodeId")
                store.getNode(nodeId, bucketId)
            }
            bucketExternalId != null && bucketExternalId.isNotEmpty() -> {
                logger.d("fetching node by bucketExternalId=$bucketExternalId")
                store.getNodeByBucketExternalId(bucketExternalId)
            }
            else -> return
        }
        // doOnEvent clears the busy flag after either success or error.
        disposables.add(request
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doOnEvent { _, _ -> isBusyLive.value = false }
                .subscribe({ node ->
                    when {
                        // A node that references another is not published. Instead the referenced
                        // node is fetched by id alone, with no bucket id.
                        node.referencedNodeId != null -> fetchContentNode(bucketId = null, nodeId = node.referencedNodeId)
                        else -> {
                            currentBucketId = node.contentBucketId
                            currentNodeId = node.id
                            contentNodeLive.value = node
                        }
                    }
                }, { e ->
                    contentNodeLive.value = null
                    analytics.recordError(logger.tag, "Failed to fetch content node id=$nodeId", e)
                    // The retry closure captures the original arguments, so a retry repeats the
                    // same kind of lookup, including the external-id form.
                    showRetryLive.value = Event(RetryInfo(R.string.content_error) {
                        fetchContentNode(bucketId, nodeId, bucketExternalId)
                    })
                }))
    }


    fun fetchFileInfo(fileId: String) {
        // The busy flag is shared, so a file request is also dropped while a node fetch is in
        // progress.
        if (isBusyLive.value == true) {
            // ignore if already active
            return
        }

        disposables.add(
            store.getFileInfo(fileId)
                .flatMap { fileInfo ->
                    store.getFileAttachment(fileInfo).map { attachment ->
                        if (!attachment.exists() || attachment.length() == 0L) {
                            // A missing or zero-length attachment fails the chain, so the error
                            // branch offers a retry instead of publishing an unusable URI.
                            throw FileNotFoundException("file not found: ${attachment.absolutePath}")
                        }
                        // Converts Android's file Uri string into a java.net.URI and stores it on
                        // the same fileInfo object that is emitted.
                        fileInfo.uri = URI.create(Uri.fromFile(attachment).toString())
                        fileInfo
                    }
                }
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally { isBusyLive.value = false }
                .subscribe({ fileInfo ->
                    contentFileLive.value = Event(fileInfo)
                }, { e ->
                    analytics.recordError(logger.tag, "Failed to fetch content file id=$fileId", e)
                    // A retry calls fetchFileInfo again with the same id and goes through the busy
                    // check again.
                    showRetryLive.value = Event(RetryInfo(R.string.content_error) {
                        fetchFileInfo(fileId)
                    })
                })
        )
    }

    override fun onCleared() {
        // clear disposes every pending subscription but leaves the container usable.
        disposables.clear()
    }

    fun onLinkClick(link: String?) {
        // postValue lets callers on any thread report a click. The value reaches observers later
        // on the main thread.
        linkClickedLive.postValue(Event(link))
    }

    companion object {
        /**
         * A single logger is shared by all instances. Its tag also labels errors sent to
         * analytics.
         */
        private val logger = AppLogger.get(this)
    }
}

/*
 * Downloads and indexes content buckets for one sync run. syncContent makes a fresh coroutine
 * scope and DownloadState, checks the database and gets the manifest, waiting out any translation
 * job first. It then launches processBucket for each changed bucket id, with at most 10 active at
 * once. Each bucket coroutine fetches nodes and, for small manifests, file attachments, then
 * indexes them, bumps the shared completed counter and reports progress to the worker. Bucket
 * failures are gathered as suppressed exceptions on the state's errors exception, which cleanup
 * throws once extraneous content has been removed.
 */
package com.lornenex.communicator.service.content

import android.content.Context
import android.os.SystemClock
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.getWrappedException
import com.lornenex.core.utility.isHttpForbidden
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import com.lornenex.walnut.model.TranslationJobStatus
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.lornenex.communicator.service.sync.SyncException

/**
 * Server calls are Rx singles awaited with blocking calls under a 360-second timeout, so every
 * method here blocks its thread.
 */
@Suppress("WeakerAccess")
class ContentDownloader(
    val appContext: Context,
    val prefManager: SharedPrefManager,
    val store: ContentStore,
    val indexer: ContentIndexer
) {

    /**
     * Holds the state of the current or last sync; dispose sets it to null.
     */
    var state: DownloadState? = null
        private set
    /**
     * IO dispatcher, because each bucket coroutine blocks on network and database calls.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private var scope: CoroutineScope? = null

    /**
     * Returns early when no manifest was set. removeExtraneous runs before the collected errors
     * are thrown, so unneeded content is removed even when some buckets failed.
     */
    @Throws(Exception::class)
    private fun cleanup(state: DownloadState?) {
        state?.manifest ?: return

        store.removeExtraneous(indexer.contentDao)

        if (state.errors.suppressed.isNotEmpty()) {
            throw state.errors
        }

        checkWorkerIsRunning(state.worker)
    }

    /**
     * Cancels the previous sync's coroutines so that only one sync's bucket jobs run under this
     * downloader.
     */
    private fun ensureScope(): CoroutineScope {
        scope?.cancel(CancellationException("new job starting", null))
        return CoroutineScope(dispatcher + Job()).also {
            scope = it
        }
    }

    /**
     * Waits for the attachment Single to finish and discards its value. Size is logged in whole
     * KB, for example 1536 bytes logs as 1k and a null size as 0k.
     */
    internal fun fetchFile(fileInfo: ContentFileInfo) {
        val start = SystemClock.elapsedRealtime()
        store.getFileAttachment(fileInfo)
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .ignoreElement()
            .blockingAwait()
        val elapsed = SystemClock.elapsedRealtime() - start
        perfLog(" -  file: ${fileInfo.contentBucketId}; size=${(fileInfo.fileSize ?: 0L) / 1024L}k; name=${fileInfo.filename}; elapsed=${elapsed}ms")
    }

    /**
     * Returns nothing when the manifest is too large for nodes or files, or when the manifest item
     * lists no file ids. An unknown id also counts as zero files.
     */
    internal fun fetchFiles(state: DownloadState, id: String): List<ContentFileInfo> {
        if (!state.downloadNodes || !state.downloadFiles) return emptyList()

        val count = state.getItem(id)?.fileIds?.size ?: 0
        if (count == 0) return emptyList()

        val start = SystemClock.elapsedRealtime()
        val files = store.fetchFileInfos(id)
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .blockingGet()
        val elapsed = SystemClock.elapsedRealtime() - start
        perfLog(" - files: $id; count=${files.size}; elapsed=${elapsed}ms")
        return files
    }

    /**
     * For large manifests (downloadNodes false) only the bucket's root node is fetched, through
     * the item's rootId. Otherwise every node of the bucket is fetched.
     */
    internal fun fetchNodes(
        state: DownloadState,
        id: String
    ): List<ContentNode> {
        val start = SystemClock.elapsedRealtime()

        val nodes = if (!state.downloadNodes) {
            val item = state.getItem(id) ?: return emptyList()
            val node = store.getNode(item.rootId, id)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .blockingGet()
            val elapsed = SystemClock.elapsedRealtime() - start
            perfLog(" - nodes: $id; elapsed=${elapsed}ms")
            listOf(node)
        } else {
            val nodes = store.fetchNodes(id)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .blockingGet()
            val elapsed = SystemClock.elapsedRealtime() - start
            perfLog(" - nodes: $id; count=${nodes.size}; elapsed=${elapsed}ms")
            nodes
        }
        return nodes
    }

    /**
     * A persisted pending job id skips the first manifest fetch and goes straight to waiting.
     * After the wait, the method calls itself with simulated delay off and maxAge back at 0, which
     * fetches the manifest again.
     */
    private fun getManifest(
        worker: ContentWorker?,
        enableSimulatedDelay: Boolean = Companion.enableSimulatedDelay.get(),
        maxAge: Long = 0
    ): ContentManifest {
        val enableSimulatedDelay = shouldSimulateDelay(prefManager, enableSimulatedDelay)
        val state = this.state
        // Total is still null at this point, so the worker sees the checking message with no
        // percentage.
        updateStatus(state)
        var jobId = prefManager.pendingContentJobId

        if (jobId == null) {
            val start = SystemClock.elapsedRealtime()
            val manifest = store.getManifest(
                delay = if (enableSimulatedDelay) 30 else null,
                maxAge = maxAge
            )
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .blockingGet()
            val elapsed = SystemClock.elapsedRealtime() - start
            perfLog("buckets: count=${manifest.itemCount()}; elapsed=${elapsed}ms\n")

            // With no translation job the manifest is returned as is; otherwise its job id is
            // waited on.
            jobId = manifest.translationJobId ?: return manifest
        }

        waitForTranslation(jobId, worker, getPollInterval(enableSimulatedDelay))

        // fetch the manifest again now that the translation job has finished
        return getManifest(worker, false)
    }

    /**
     * recurse follows downloadNodes, so when only the root node was fetched the indexer is not
     * asked to descend.
     */
    internal fun indexNodes(
        state: DownloadState,
        id: String,
        nodes: List<ContentNode>
    ) {
        val start = SystemClock.elapsedRealtime()
        val item = state.getItem(id) ?: return

        indexer.processBucket(
            bucket = item,
            displayOrder = item.order,
            nodes = nodes,
            recurse = state.downloadNodes
        )
        val elapsed = SystemClock.elapsedRealtime() - start
        perfLog(" - index: $id; elapsed=${elapsed}ms")
    }

    private fun preloadRootNodes(state: DownloadState) {
        val start = SystemClock.elapsedRealtime()
        val nodes = store.fetchRootNodes()
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .blockingGet()
        val elapsed = SystemClock.elapsedRealtime() - start
        perfLog("preload: count=${nodes.size}; elapsed=${elapsed}ms")
    }

    /**
     * The launched job is a child of state.parent, so syncContent's throttle counts it and the
     * parent's join waits for it. The method does nothing before parent is set.
     */
    internal fun processBucket(state: DownloadState, id: String) {
        val parent = state.parent ?: return

        CoroutineScope(dispatcher + parent).launch {
            perfLog("begin: $id; progress=${state.calcPercentComplete() ?: "??"}%")

            try {
                val start = SystemClock.elapsedRealtime()
                val nodes = fetchNodes(state, id)

                val files = fetchFiles(state, id)
                // Each attachment failure is swallowed on its own, so one bad file neither fails
                // the bucket nor reaches state.errors.
                files.forEach { info ->
                    runCatching { fetchFile(info) }
                }

                indexNodes(state, id, nodes)

                val elapsed = SystemClock.elapsedRealtime() - start
                perfLog(" - total: $id; elapsed=${elapsed}ms\n")

                if (!PERF_LOG_ENABLED) {
                    logger.d("synced: $id; elapsed=${elapsed}ms")
                }
                // completed rises on failure as well as success, so progress still reaches the
                // total when buckets fail.
                state.completed.incrementAndGet()
                updateStatus(state)
                state.worker?.bucketCompleted(id, true)

            } catch (err: Throwable) {
                val ex = err.getWrappedException()
                logger.w("sync exception: $ex")
                state.errors.addSuppressed(ex)
                state.worker?.bucketCompleted(id, false)
                state.completed.incrementAndGet()
                updateStatus(state)
            }
            // Throws ContentException inside this coroutine when the worker was cancelled or
            // stopped.
            checkWorkerIsRunning(state.worker)
        }
    }

    /**
     * The job id is saved first, so a later getManifest reads it and resumes waiting instead of
     * requesting a new manifest.
     */
    private fun waitForTranslation(
        jobId: String,
        worker: ContentWorker?,
        pollIntervalSeconds: Long
    ) {
        prefManager.pendingContentJobId = jobId

        var status = store.getTranslationStatus(jobId)
            .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .onErrorReturn {
                val msg = "failed to get job status for job=$jobId: ${it.message}"
                if (it.isHttpForbidden())
                    logger.w(msg)
                else logger.w(msg, it)
                // A failed first status query counts as 100 percent, so the loop is skipped and
                // the sync goes on. Forbidden responses are logged without the stack trace.
                TranslationJobStatus().id(jobId).percentComplete(100.0)
            }
            .blockingGet()

        //check the initial job status, in case it's already complete
        while (status.percentComplete ?: 0.0 < 100.0) {
            state?.translation = status
            logger.d("translation job status: id=${status.id}; percentComplete=${status.percentComplete};")

            checkWorkerIsRunning(worker)
            updateStatus(state)

            // Sleeps for the poll interval (20 seconds) before querying again.
            status = Single.timer(pollIntervalSeconds, TimeUnit.SECONDS)
                .flatMap { store.getTranslationStatus(jobId) }
                .blockingGet()
        }

        // Clearing translation makes progress fall back to bucket counts.
        state?.translation = null
        // translation finished, so the job is no longer pending
        prefManager.pendingContentJobId = null
    }

    /**
     * Cancels any running bucket coroutines and drops the state.
     */
    fun dispose() {
        scope?.cancel(CancellationException("job is disposed", null))
        scope = null
        state = null
    }

    /**
     * Blocks until every launched bucket finishes. It throws ContentException for an unready
     * database or a stopped worker, or the combined errors exception.
     */
    @Throws(Exception::class)
    fun syncContent(
            worker: ContentWorker? = null,
            userRefresh: Boolean = false
    ) {
        val scope = ensureScope()

        // The flag only has effect when the debug, dev-host and English-locale checks in
        // shouldSimulateDelay also pass.
        enableSimulatedDelay.set(true)

        // This exception collects bucket failures as suppressed exceptions and is thrown only if
        // at least one was added.
        val exception = RuntimeException("Error(s) occurred while downloading content")
        val state = DownloadState(
            context = appContext,
            worker = worker,
            errors = exception,
            refresh = userRefresh
        ).also { this.state = it }

        // ensure database is ready
        if (!indexer.verifyDatabase()) throw ContentException("database is not ready", SyncException.INVALID_DATABASE)

        // cache the manifest for 8 hours unless the user asked for a refresh
        state.setManifest(
            getManifest(
                worker,
                maxAge = if (userRefresh) 0L else MANIFEST_AGE
            ),
            indexer.contentDao
        )

        val queue = state.diffs ?: emptyList()
        runBlocking(scope.coroutineContext) {
            launch {
                logger.d("syncing ${queue.size} diffs...")
                // parent is this launched job; bucket coroutines become its children, so the join
                // below waits for all of them.
                state.parent = coroutineContext[Job]

                updateStatus(state)

                // Once the worker stops, the remaining ids are skipped rather than launched.
                queue.forEach { id ->
                    if (!isWorkerRunning(worker))
                        return@forEach

                    // wait until fewer than MAX_CONCURRENT buckets are active
                    while ((state.parent?.children?.count { it.isActive } ?: 0) >= MAX_CONCURRENT) {
                        delay(300);
                    }

                    processBucket(state, id)
                }
            }.join()
        }

        cleanup(state)
    }

    /**
     * Shared by all bucket coroutines. completed is atomic because several buckets increment it at
     * once. The other fields are set before any bucket launches, except translation, which is set
     * while waiting.
     */
    data class DownloadState(
        val context: Context,
        val worker: ContentWorker?,
        val errors: Exception,
        val refresh: Boolean,
        val completed: AtomicInteger = AtomicInteger(),
        var parent: Job? = null,
        var downloadNodes: Boolean = true,
        var downloadFiles: Boolean = true,
        var manifest: ContentManifest? = null,
        var translation: TranslationJobStatus? = null,
        var diffs: List<String>? = null,
        var total: Int? = null) {

        /**
         * Items not in the diff queue count as already done. For example, 120 items with 20 diffs
         * start completed at 100 (83%). 800 items reach NODES_THRESHOLD, so both node and file
         * downloads are turned off.
         */
        fun setManifest(manifest: ContentManifest, dao: ContentDao) {
            this.manifest = manifest
            val total = manifest.itemCount()
            val queue = manifest.computeDiffs(dao)

            downloadNodes = total < NODES_THRESHOLD
            downloadFiles = downloadNodes && total < FILES_THRESHOLD
            completed.set(total - queue.size)
            this.total = total
            diffs = queue
        }

        /**
         * Priority is translation, then complete, then "(completed of total)" progress, then
         * checking while total is unknown, for example " (100 of 120)".
         */
        fun buildMessage(): String {
            val completed = completed.get()
            val total = total ?: 0
            val unknownTotal = this.total == null
            val isComplete = !unknownTotal && total == completed
            return when {
                translation != null -> context.getString(R.string.content_translate_progress)
                isComplete -> context.getString(R.string.content_update_complete)
                !unknownTotal -> context.getString(R.string.content_update_progress) + " ($completed of $total)"
                else -> context.getString(R.string.content_update_checking)
            }
        }

        /**
         * While translating, this returns the job percent rounded, or null if the job gave none.
         * It returns null before a manifest is set and 100 for an empty manifest or once completed
         * reaches total. Example: 37 of 120 gives 30.83, rounded to 31.
         */
        fun calcPercentComplete(): Int? {
            if (translation != null) {
                return translation?.percentComplete?.let {
                    it.roundToInt()
                }
            }
            val completed = completed.get()
            val total = total ?: return null

            if (total == 0 || total <= completed)
                return 100

            val percent = (completed.toFloat() / total) * 100F
            return percent.roundToInt()
        }

        fun getItem(id: String): BucketItem? {
            return manifest?.getItem(id)
        }

        /**
         * True only when more than three quarters of items changed: 80 diffs of 100 gives 0.8
         * (true), 75 gives exactly 0.75 (false).
         */
        fun isMajorUpdate(): Boolean {
            val total = total?.toDouble() ?: return false
            val diffs = diffs?.size?.toDouble() ?: return false
            if (total == 0.0 || diffs == 0.0) return false
            return (diffs / total) > (3F / 4F)
        }
    }

    companion object {
        private const val NODES_THRESHOLD = 500
        private const val FILES_THRESHOLD = 2_147_483_647 // Int.MAX_VALUE
        private const val STATUS_POLL_INTERVAL = 20L // seconds
        private const val MANIFEST_AGE = 28_800_000L // 8 hours in ms
        private const val MAX_CONCURRENT = 10 // max concurrent bucket coroutines
        private const val TIMEOUT_SECONDS = 360L // 6 minutes per server operation

        /**
         * Shared by all instances; getManifest reads it as its default.
         */
        val enableSimulatedDelay = AtomicBoolean(false)
        internal val logger = AppLogger.get(this)
        /**
         * When false, perfLog is silent and processBucket logs a single synced line per bucket
         * instead.
         */
        internal var PERF_LOG_ENABLED = true

        /**
         * All four conditions must hold: flag set, debug build, content host equal to the dev
         * default, and an English locale.
         */
        private fun shouldSimulateDelay(prefManager: SharedPrefManager, maybeDelay: Boolean): Boolean {
            return maybeDelay
                && AppConfig.isDebug()
                && prefManager.contentHost == ApiConfig.getDefaultHost("content", ApiConfig.Env.Dev)
                && Locale.getDefault().language.startsWith("en")
        }

        /**
         * Returns the fixed 20-second interval whichever way the flag is set.
         */
        private fun getPollInterval(simulateDelay: Boolean): Long =
            STATUS_POLL_INTERVAL

        /**
         * Does nothing when the worker is null; otherwise it always reports the WORKING state with
         * inProgress set.
         */
        private fun updateStatus(worker: ContentWorker?, message: String, percentComplete: Int?) {
            worker?.updateStatus(SyncStatus(
                state = SyncStatus.WorkerState.WORKING,
                message = message,
                jobId = worker.id.toString(),
                progress = percentComplete
            ), inProgress = true)
        }

        internal fun updateStatus(state: DownloadState?) {
            state ?: return
            updateStatus(state.worker, state.buildMessage(), state.calcPercentComplete())
        }

        /**
         * Cancellation is checked first, so a worker that is both cancelled and stopped reports
         * JOB_CANCELLED.
         */
        @Throws(ContentException::class)
        internal fun checkWorkerIsRunning(worker: ContentWorker? = null) {
            if (worker?.isCancelled == true)
                throw ContentException("download job was cancelled", SyncException.JOB_CANCELLED)
            if (worker?.isStopped == true)
                throw ContentException("download job is stopped", SyncException.JOB_STOPPED)
        }

        /**
         * A null worker counts as running, so syncs without a worker process every bucket.
         */
        internal fun isWorkerRunning(worker: ContentWorker?): Boolean {
            return worker == null || (worker.isCancelled == false && worker.isStopped == false)
        }

        internal fun perfLog(message: String) {
            if (!PERF_LOG_ENABLED) return
            logger.d(message)
        }
    }

}

/*
 * Serves the content manifest, content nodes, file metadata and attachment files, reading each
 * from a local cache before falling back to the remote APIs. Node and file-info lookups query the
 * DAO first. On a miss they fetch from the network, clear the access-recipe list and metadata, and
 * persist the item before emitting it. The manifest is kept as Gson JSON under the cache
 * directory, and attachments are kept there as raw downloaded bytes. removeExtraneous and clear
 * prune or wipe that directory.
 */
package com.lornenex.communicator.service.content

import android.os.SystemClock
import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.domain.content.buildIdentifier
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.walnut.api.ContentApi
import com.lornenex.walnut.api.FilesApi
import com.lornenex.walnut.api.JobsApi
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import com.lornenex.walnut.model.TranslationJobStatus
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import okhttp3.ResponseBody

@Instrumented
class ContentStore(
    private val dao: ContentDao,
    private val contentApi: ContentApi,
    private val filesApi: FilesApi,
    private val jobsApi: JobsApi,
    private val cache: File,
    private val gson: Gson
) {
    companion object {
        /**
         * Because this is true, every timing message in getManifest reaches the debug log.
         */
        private const val PERF_LOG_ENABLED = true

        const val EN = "en"
        const val VER = "pub"
        const val MANIFEST = "manifest"

        private fun perfLog(message: String) {
            if (PERF_LOG_ENABLED) {
                logger.d(message)
            }
        }

        private val logger = AppLogger.get(this)
    }

    /**
     * Resolves the file info from the DAO or the network first, then reuses or downloads the
     * attachment it describes.
     */
    fun getFileAttachment(fileId: String, bucketId: String? = null): Single<File> {
        return getFileInfo(fileId, bucketId)
            .flatMap {
                getFileAttachment(it)
            }
    }

    fun getFileAttachment(fileInfo: ContentFileInfo): Single<File> {
        val fileId = fileInfo.id
        // The cache filename comes from buildIdentifier. If that file exists it is returned with
        // no network call, whatever its age.
        val cachedFile = File(cache, fileInfo.buildIdentifier())
        if (cachedFile.exists()) {
            return Single.just(cachedFile)
        }

        val attachmentUri = fileInfo.uri?.toString()
        val bucketId = fileInfo.contentBucketId

        // The source is chosen in priority order: explicit URI, then bucket plus id, then id
        // alone. For example, info with a null uri and contentBucketId "b1" calls
        // filesDownloadFile("b1", fileId, VER).
        val download = when {
            attachmentUri != null -> {
                filesApi.filesDownloadFileByUrl(attachmentUri, VER)
            }
            bucketId != null -> {
                filesApi.filesDownloadFile(bucketId, fileId, VER)
            }
            else -> {
                filesApi.filesDownloadFileById(fileId, VER)
            }
        }

        // The body is copied into cachedFile before map emits it, so subscribers only ever see a
        // fully written file. If the copy throws, the Single errors instead.
        return download
            .doOnSuccess { it.toFile(cachedFile) }
            .map { cachedFile }
    }

    /**
     * For example, key "manifest" resolves to "manifest.json" in the cache directory.
     */
    private fun getFile(key: String, ext: String = "json"): File {
        return File(cache, "$key.$ext")
    }

    fun getFileInfo(fileId: String, bucketId: String? = null): Single<ContentFileInfo> {
        // A null result from the DAO completes the Maybe empty, so switchIfEmpty runs the network
        // load only on a local miss.
        val cache = Maybe.fromCallable<ContentFileInfo> {
            dao.getFileInfo(fileId)?.toContentFileInfo()
        }
        val load = if (bucketId != null) {
            filesApi.filesGetFileInfo(bucketId, fileId, VER)
        } else {
            filesApi.filesGetFileInfoById(fileId, VER)
        }.flatMap {
            // A response without data throws here and fails the returned Single.
            val entity = it.data!!
            persistFileInfo(entity)
        }

        return cache.switchIfEmpty(load)
    }

    fun getManifest(delay: Int? = null, maxAge: Long = 0): Single<ContentManifest> {
        // These are mutated by the lambdas below. start is set on subscription, and written is set
        // just before the disk write begins.
        var start = 0L
        var written = 0L

        val file = getFile(MANIFEST)

        // lastModified is 0 for a missing file, so a missing manifest always counts as expired.
        // With maxAge 60000 and a file written 30 seconds ago, the cached copy is read.
        val isExpired = System.currentTimeMillis() - file.lastModified() > maxAge

        val load: Single<ContentManifest> = contentApi.contentGetBuckets(VER, true.toString(), delay)
            .flatMap { manifest ->
                val countBefore = manifest.data?.size
                val fetched = (SystemClock.elapsedRealtime() - start)
                perfLog("fetchManifest: count=$countBefore; elapsed=${fetched}ms\n")

                val parseStart = SystemClock.elapsedRealtime()
                val parsed = ContentManifest.from(manifest)

                val countAfter = manifest.data?.size
                val parsedElapsed = (SystemClock.elapsedRealtime() - parseStart)
                perfLog("parseManifest: count=$countAfter; elapsed=${parsedElapsed}ms\n")

                written = SystemClock.elapsedRealtime()
                // Returning writeFile's Single means the parsed manifest is emitted only after it
                // is on disk. doOnSuccess then times the write from written.
                file.writeFile(parsed)
            }
            .doOnSubscribe { start = SystemClock.elapsedRealtime() }
            .doOnSuccess {
                val count = it.itemCount()
                val elapsed = SystemClock.elapsedRealtime() - written
                perfLog("writeManifest: count=$count; elapsed=${elapsed}ms\n")
            }

        // a manifest cached on disk is used unless it is older than maxAge
        return if (isExpired) {
            load
        } else {
            // readFile is empty when the file is absent or unparsable, so either case falls back
            // to the network load.
            val cache = file.readFile(ContentManifest::class.java)
            cache.switchIfEmpty(load)
        }
    }

    fun getNode(nodeId: String, bucketId: String? = null): Single<ContentNode> {
        val cache = Maybe.fromCallable<ContentNode> {
            dao.getNode(nodeId)?.toContentNode()
        }

        val load = if (bucketId != null) {
            contentApi.contentGetContentNode(bucketId, nodeId, VER, null)
        } else {
            contentApi.contentGetContentNodeById(nodeId, VER, null)
        }.flatMap { contentNodeResponse ->
            val entity = contentNodeResponse.data!!
            persistNode(entity)
        }

        return cache.switchIfEmpty(load)
    }

    fun getNodeByBucketExternalId(externalId: String): Single<ContentNode> {
        // Looks up local data only: the bucket's rootNodeId, then that node. A missing bucket, a
        // null or empty root id, or an unstored node all end in the RuntimeException, with no
        // network fallback.
        return Single.create { emitter ->
            val bucket = dao.getRootNodeByBucketExternalId(externalId)
            val rootNodeId = bucket?.rootNodeId
            if (!rootNodeId.isNullOrEmpty()) {
                val success = dao.getNode(rootNodeId)?.toContentNode()
                if (success != null) {
                    emitter.onSuccess(success)
                    return@create
                }
            }

            val error = RuntimeException("failed to get node by bucketExternalId: $externalId")
            emitter.onError(error)
        }
    }

    fun getTranslationStatus(jobId: String): Single<TranslationJobStatus> =
        jobsApi.jobsGetJobStatus(jobId)

    /**
     * Deletes each regular file in the cache whose full name, extension included, is not among the
     * DAO's hash ids. Files named "manifest" before their last dot are spared. For example,
     * "abc.pdf" survives only if ids contains "abc.pdf". The ids come from the dao parameter, not
     * the field.
     */
    fun removeExtraneous(dao: ContentDao) {
        logger.d("searching for deleted content in $cache")
        val ids = dao.listFileInfoHashIds()
        // listFiles returns null when the cache is not a readable directory, and then nothing is
        // pruned.
        val files = cache.listFiles() ?: return
        val matches = files.filter { it.isFile }
            .filter {
                val name = it.name
                // A name with no dot is compared whole, so "manifest" and "manifest.json" both
                // match.
                val prefix = name.substringBeforeLast(".", name)
                prefix != MANIFEST
            }

        matches.forEach {
            if (!ids.contains(it.name)) {
                logger.d("deleting content at $it")
                it.tryDeleteFile()
            }
        }
    }

    /**
     * Failures are swallowed in both steps. mkdirs recreates the empty directory so later writes
     * have a parent.
     */
    fun clear() {
        try {
            cache.deleteRecursively()
        } catch (e: Exception) {
        }

        try {
            cache.mkdirs()
        } catch (e: Exception) {
        }
    }

    /**
     * Every item in the response data is persisted before being collected. Any failing persist
     * fails the whole list.
     */
    fun fetchFileInfos(bucketId: String): Single<List<ContentFileInfo>> {
        return filesApi.filesGetFileInfos(bucketId, VER)
            .toObservable()
            .flatMapIterable { it.data }
            .flatMap { this.persistFileInfo(it).toObservable() }
            .toList()
    }

    /**
     * Same pipeline as fetchFileInfos, applied to every node of one bucket.
     */
    fun fetchNodes(bucketId: String): Single<List<ContentNode>> {
        return contentApi.contentGetNodesFromBucket(bucketId, VER, null)
            .toObservable()
            .flatMapIterable { it.data }
            .flatMap { this.persistNode(it).toObservable() }
            .toList()
    }

    /**
     * Same pipeline again, for the root nodes across buckets.
     */
    fun fetchRootNodes(): Single<List<ContentNode>> {
        return contentApi.contentGetRootNodes(VER, null)
            .toObservable()
            .flatMapIterable { it.data }
            .flatMap { this.persistNode(it).toObservable() }
            .toList()
    }

//    ##### Helpers

    private fun persistFileInfo(fileInfo: ContentFileInfo) =
        Single.fromCallable {
            // Both fields are cleared on the passed object itself, so the emitted value lacks them
            // as well.
            fileInfo.accessRecipeIdList = null
            fileInfo.metadata = null
            dao.persistFileInfo(fileInfo)
            fileInfo
        }

    private fun persistNode(node: ContentNode) =
        Single.fromCallable {
            node.accessRecipeIdList = null
            node.metadata = null
            dao.persistNode(node)
            node
        }

    private fun <T : Any> File.readFile(classOfT: Class<T>): Maybe<T> {
        val file = this
        // Existence is checked when readFile is called, not when the Maybe is subscribed.
        if (!file.exists()) {
            return Maybe.empty()
        }

        return Maybe.fromCallable {
            try {
                val reader = InputStreamReader(FileInputStream(file), Charsets.UTF_8)
                reader.use {
                    gson.fromJson(it, classOfT)
                }
            } catch (ex: Exception) {
                // Any read or parse error becomes null, which Maybe.fromCallable turns into an
                // empty result.
                null
            }
        }
    }

    private fun ResponseBody.toFile(target: File) {
        // Any previous file at the target is removed before the new bytes are written.
        target.tryDeleteFile()
        try {
            use { body ->
                target.outputStream().use { output ->
                    val inputStream = body.byteStream()
                    inputStream.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // An incomplete copy is removed so a later call downloads the attachment again.
            target.tryDeleteFile()
            // Rethrowing lets the download Single fail, so map never emits the deleted file.
            throw e
        }
    }

    private fun File.tryDeleteFile() {
        FileHelper.tryDeleteFile(this)
    }

    /**
     * Nothing is written until the Single is subscribed. Each subscription deletes the old file,
     * writes the model as UTF-8 JSON, and emits the same model instance.
     */
    private fun <T : Any> File.writeFile(model: T): Single<T> {
        val file = this
        return Single.fromCallable {
            file.tryDeleteFile()
            val stream = FileOutputStream(file)
            stream.use { output ->
                val writer = OutputStreamWriter(output, Charsets.UTF_8)
                writer.use {
                    gson.toJson(model, it)
                }
            }
            model
        }
    }
}

package com.lornenex.communicator.service.content

import android.os.SystemClock
import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.walnut.model.ContentNode
import com.lornenex.walnut.model.ContentType
import com.lornenex.communicator.service.sync.SyncException

/**
 * A class to index content items in the store by parsing and inserting
 * the items into the local database.
 */
class ContentIndexer(
    val contentDao: ContentDao,
    val store: ContentStore,
    val htmlProcessor: HtmlProcessor,
    val analytics: AnalyticsManager,
) {

    /**
     * Null HTML stays null, so the caller treats it like empty text and adds nothing.
     */
    class HtmlProcessor {
        /**
         * Converts an HTML content into plain text.
         */
        fun process(html: String?): String? =
            if (html == null) null else HtmlHelper.fromHtmlCompat(html).toString()
    }

    /**
     * Looks up the node in the given content nodes cache and returns
     * the cached node. If the node is not found in the cache, it
     * tries to retrieve it from the local database and returns null
     * if not found either.
     */
    private fun getCachedNode(nodeId: String?, nodes: List<ContentNode>): ContentNode? {
        // A null or empty ID returns null without querying the database.
        if (nodeId.isNullOrEmpty()) return null
        // The supplied list is searched first. The database is only a fallback.
        nodes.firstOrNull { it.id == nodeId }?.let { return it }
        return contentDao.getNode(nodeId)?.toContentNode()
    }

    /**
     * Processes a given root node content and stores its information into the
     * local cache.
     */
    fun processBucket(bucket: BucketItem, displayOrder: Int, nodes: List<ContentNode>, recurse: Boolean) {
        val start = SystemClock.elapsedRealtime()
        val checksum = bucket.checksum
        val savedRootNode = contentDao.getRootNode(bucket.bucketId)

        // The bucket is reparsed only when its checksum differs from the saved one. A bucket with
        // no saved root always differs, because its saved checksum reads as null.
        if (savedRootNode?.checksum != checksum) {
            logTiming("- timing: begin process bucket=${bucket.bucketId}")
            val elapsed = SystemClock.elapsedRealtime()

            // The root must be in the supplied list. If it is missing, only an error is recorded
            // and nothing is saved, so the stale checksum makes the next run try again.
            val rootContentNode = nodes.firstOrNull { it.id == bucket.rootId }
            if (rootContentNode == null) {
                analytics.recordError(logger.tag, "root node ${bucket.rootId} not found in store for bucket ${bucket.bucketId}", null)
            } else {
                logTiming(" - timing: retrieved root node ${SystemClock.elapsedRealtime() - elapsed}ms")

                // This set is shared across the whole recursion, so a node or element reached
                // twice, including through a cycle, is processed once.
                val processedNodeIds: MutableSet<String> = LinkedHashSet()
                val elements: MutableList<String> = ArrayList()
                var innerElapsed = SystemClock.elapsedRealtime()

                processNode(rootContentNode, nodes, processedNodeIds, elements, recurse)

                logTiming(" - timing: processed root node ${SystemClock.elapsedRealtime() - innerElapsed}ms")

                // Reuses the saved row ID, or 0 when no root was saved yet.
                val rootNode = RootNodeEntity.from(
                    savedRootNode?.id ?: 0L,
                    rootContentNode,
                    checksum,
                    displayOrder
                )

                innerElapsed = SystemClock.elapsedRealtime()
                // A root without a folder is stored under "".
                val rootNodeFolderId = rootContentNode.folder ?: ""
                contentDao.updateRootNode(rootNode, elements, rootNodeFolderId)
                logTiming(" - timing: dbupdated root node ${SystemClock.elapsedRealtime() - innerElapsed}ms")

                logTiming("- timing: updated bucket=${bucket.bucketId} elements=${elements.size} elapsed=${SystemClock.elapsedRealtime() - start}ms")
            }
        } else if (savedRootNode.displayOrder != displayOrder) {
            contentDao.updateDisplayOrder(savedRootNode.bucketId, displayOrder)
            logTiming("- timing: updated bucket=${bucket.bucketId} displayOrder=$displayOrder elapsed=${SystemClock.elapsedRealtime() - start}ms")
        }
    }

    /**
     * The recursive bit of content processing. Processes the
     * given content node by parsing its HTML content.
     */
    fun processNode(
        node: ContentNode,
        nodes: List<ContentNode>,
        processedNodeIds: MutableSet<String>,
        elements: MutableList<String>,
        recurse: Boolean
    ) {
        val sourceId = node.id ?: return

        if (processedNodeIds.contains(sourceId)) return

        processedNodeIds.add(sourceId)

        logTiming(" - timing: begin process node=$sourceId")

        // Tags are collected only while no text has been gathered yet. In practice this means the
        // first node with tags, normally the root, and later nodes add none.
        if (elements.isEmpty()) {
            node.tags?.values?.forEach { value ->
                val tagText = value.joinToString(" ")
                if (tagText.isNotEmpty()) {
                    elements.add(tagText)
                }
            }
        }
        node.elements?.forEach { element ->
            val elementId = element.id ?: return@forEach
            if (processedNodeIds.contains(elementId)) return@forEach
            processedNodeIds.add(elementId)

            val elementElapsed = SystemClock.elapsedRealtime()
            // Only TEXT and HTML kinds add text. Other kinds still have their child nodes followed
            // below.
            val elementText = when (element.contentType) {
                ContentType.TEXT -> element.content
                ContentType.HTML, ContentType.HTML_SNIP -> {
                    htmlProcessor.process(element.content)
                }
                else -> null
            }
            logTiming("   - timing: processed content ${SystemClock.elapsedRealtime() - elementElapsed}ms")
            if (!elementText.isNullOrEmpty()) {
                elements.add(elementText)
            }

            if (recurse && element.childContentNodeId != null) {
                val childNode = getCachedNode(element.childContentNodeId, nodes)
                if (childNode != null) {
                    processNode(childNode, nodes, processedNodeIds, elements, true)
                }
            }
        }
        // A referenced node is processed with recurse false. Its own text is added, but its
        // children and references are not followed.
        if (recurse && node.referencedNodeId != null) {
            val referencedNode = getCachedNode(node.referencedNodeId, nodes)
            if (referencedNode != null) {
                processNode(referencedNode, nodes, processedNodeIds, elements, false)
            }
        }
    }

    /**
     * Updates the root nodes, child nodes, and file infos tables
     * to reflect the recently updated buckets list. This method
     * is mainly responsible to cleanup the local database from
     * deleted buckets.
     */
    @Throws(ContentException::class)
    fun updateContentIndex(manifest: ContentManifest?, worker: ContentWorker? = null) {
        // The database is checked before the manifest, so a null manifest still throws when the
        // database is not ready.
        if (!verifyDatabase()) {
            throw ContentException("database is not ready", SyncException.INVALID_DATABASE)
        }
        // With no manifest, nothing is cleaned up.
        manifest ?: return

        val currentBucketIds = HashSet(manifest.items.keys)

        // Delete root nodes that no longer exist
        val cachedBucketIds: MutableSet<String> = HashSet(contentDao.listRootBucketIds())
        // Any locally stored bucket missing from the manifest is removed. An empty manifest
        // removes them all.
        cachedBucketIds.subtract(currentBucketIds).forEach { bucketId ->
            contentDao.deleteRootNode(bucketId)
        }

        // Delete folders that no longer hold any node
        var foldersUpdated = false
        val currentNodeFolders = contentDao.listNodesFolderIds()
        val folders = contentDao.listFoldersFolderIds()
        folders.forEach { folderId ->
            if (currentNodeFolders.none { it == folderId || it.startsWith("$folderId/") }) {
                contentDao.deleteFolder(folderId)
                logger.d("indexing - deleted folder=$folderId")
                foldersUpdated = true
            }
        }
        // If any folders are deleted, update the first current root node
        if (foldersUpdated && currentBucketIds.isNotEmpty()) {
            // Which root is picked depends on HashSet iteration order. This is skipped when no
            // buckets remain.
            contentDao.getRootNode(currentBucketIds.first())?.let { rootNode ->
                contentDao.updateRootNode(rootNode)
            }
        }

        // Delete content nodes of buckets that no longer exist
        val cachedNodesIds: MutableSet<String> = HashSet(contentDao.listNodeBucketIds())
        cachedNodesIds.subtract(currentBucketIds).forEach { bucketId ->
            contentDao.deleteNode(bucketId)
        }

        // Delete file info entries of buckets that no longer exist
        val cachedFileInfoIds: MutableSet<String> = HashSet(contentDao.listFileInfoBucketIds())
        cachedFileInfoIds.subtract(currentBucketIds).forEach { bucketId ->
            contentDao.deleteFileInfo(bucketId)
        }

        // Cancellation is checked only after all deletions, so a cancelled job has already
        // finished its cleanup. Cancel is reported before stop.
        if (worker?.isCancelled == true) {
            throw ContentException("indexing job was cancelled", SyncException.JOB_CANCELLED)
        }
        if (worker?.isStopped() == true) {
            throw ContentException("indexing job is stopped", SyncException.JOB_STOPPED)
        }
    }

    fun verifyDatabase(): Boolean {
        return try {
            // Try to query the database to verify it is ready
            val nodeCount = contentDao.countRootNodes()
            logger.d("database verification: nodes=$nodeCount")
            true
        } catch (e: Exception) {
            analytics.recordError(logger.tag, "database is not ready", e)
            false
        }
    }

    companion object {
        private val logger = AppLogger.get(this)
        /**
         * While false, logTiming writes nothing, but callers still build their message strings.
         */
        private const val TIMING = false

        private inline fun logTiming(message: String) {
            if (TIMING) logger.d(message)
        }

    }
}

/*
 * Turns the server's bucket list into a map from bucket id to BucketItem, keeping only items that
 * pass isValid. It also stores the job id and a language taken from the first bucket, or "en" when
 * there is none. computeDiffs checks the map against the buckets stored through ContentDao and
 * lists the ids that still need syncing.
 */
package com.lornenex.communicator.service.content

import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.domain.content.preferredLang
import com.lornenex.walnut.model.GetBucketsResponse

data class ContentManifest(
	val translationJobId: String?,
	val items: Map<String, BucketItem>,
	val lang: String
) {
	companion object {

		fun from(source: GetBucketsResponse): ContentManifest {
			val bucket = source.data?.firstOrNull()
			val lang = bucket?.preferredLang() ?: "en"
			val items = buildMap {
				source.data?.forEachIndexed { index, bucket ->
					val item = BucketItem.from(bucket, index, lang)
					if (item.isValid()) {
						// A repeated bucket id keeps the later item, since put overwrites.
						put(bucket.id!!, item)
					}
				}
			}

			return ContentManifest(source.jobId, items, lang)
		}

	}

	fun getItem(id: String): BucketItem? {
		return items[id]
	}

	fun allDataIds(): Set<String> {
		// Node and file ids of every item go into one set, so an id shared between items appears
		// once.
		val ids = hashSetOf<String>()
		for (item in items.values) {
			ids.addAll(item.nodeIds)
			ids.addAll(item.fileIds)
		}
		return ids
	}

	fun allFileIds(): Set<String> {
		val ids = hashSetOf<String>()
		for (item in items.values) {
			ids.addAll(item.fileIds)
		}
		return ids
	}

	fun itemCount(): Int {
		return items.size
	}

	fun computeDiffs(dao: ContentDao): List<String> {
		val skip = hashSetOf<String>()
		for (e in dao.listBuckets()) {
			val item = items[e.bucketId]
			// A stored bucket is skipped only when its checksum equals the manifest's and it still
			// has nodes. A matching checksum with zero stored nodes is synced again.
			if (item?.checksum == e.checksum && dao.countNodes(e.bucketId) > 0) {
				skip.add(e.bucketId)
			}
		}
		// Returns the remaining ids ordered by each item's order value.
		return items.values.sortedBy { it.order }.filterNot { skip.contains(it.bucketId) }.map { it.bucketId }
	}

}

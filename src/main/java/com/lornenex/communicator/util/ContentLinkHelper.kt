/*
 * Builds and recognises the app's link strings: node, file and bucket links under a custom scheme,
 * base64 image data URIs, and http(s) and file URLs. The predicates match the whole string against
 * prefix-plus-UUID patterns. Each parse function first runs its predicate and returns null or -1
 * when it fails, then pulls out the UUID or query value.
 */
package com.lornenex.communicator.util

import android.net.Uri
import com.lornenex.walnut.model.ContentElement

object ContentLinkHelper {

  const val NODE_LINK_PREFIX = "konexus://content/nodes/"
  const val FILE_LINK_PREFIX = "konexus://content/files/"
  const val BUCKET_LINK_PREFIX = "konexus://content/buckets/"

  /**
   * Matches 32 hex digits grouped 8-4-4-4-12, with every hyphen optional, so ids without dashes
   * also pass. The pattern is unanchored, so find() returns the first such run.
   */
  private val uuidRegex = """[0-9A-Fa-f]{8}[-]?([0-9A-Fa-f]{4}[-]?){3}[0-9A-Fa-f]{12}""".toRegex()

  private val base64Regex = """^data:image/.*base64,""".toRegex()
  private val base64Matcher = """$base64Regex.*""".toRegex()

  private val fileIdRegex = """^$FILE_LINK_PREFIX""".toRegex()
  private val fileIdMatcher = """$fileIdRegex$uuidRegex.*""".toRegex()

  private val nodeIdRegex = """^$NODE_LINK_PREFIX""".toRegex()
  private val nodeIdOnlyMatcher = """$nodeIdRegex$uuidRegex.*""".toRegex()
  /**
   * Needs two UUIDs joined by a slash after the prefix, as in prefix + bucketUuid/nodeUuid. Any
   * trailing text is allowed.
   */
  private val nodeIdWithBucketIdMatcher = """$nodeIdRegex$uuidRegex/$uuidRegex.*""".toRegex()

  private val bucketsRegex = """^$BUCKET_LINK_PREFIX.*""".toRegex()
  private val httpMatcher = """^https?://.*""".toRegex()

  /**
   * Tries to generate a link for the given child node if the ID is available.
   * Returns null otherwise.
   */
  fun generateChildNodeLink(element: ContentElement, bucketId: String?): String? =
    when {
      element.childContentNodeId.isNullOrBlank() -> null
      else -> with(StringBuilder(NODE_LINK_PREFIX)) {
        // With a bucket the link becomes prefix + bucketId/childId, which isNodeId accepts as the
        // bucket form only when both parts are UUIDs.
        if (bucketId != null) append("$bucketId/")
        append(element.childContentNodeId)
        this
      }.toString()
    }

  fun isBase64(src: String) = src.matches(base64Matcher)

  /**
   * True only for bucket links whose external_id or externalId query parameter is non-empty.
   */
  fun isBucketExternalId(src: String) = !parseBucketExternalId(src).isNullOrEmpty()

  fun isFileId(src: String) = src.matches(fileIdMatcher)

  fun isFileUrl(src: String) = src.startsWith("file:")

  fun isHttp(src: String) = src.matches(httpMatcher)

  fun isNodeId(src: String) =
    src.matches(nodeIdWithBucketIdMatcher) || src.matches(nodeIdOnlyMatcher)

  /**
   * Gives the length of the data:image/...base64, header, which is the index where the encoded
   * payload starts.
   */
  fun parseBase64StartIndex(src: String): Int =
    if (!isBase64(src)) -1 else (base64Regex.find(src)?.value?.length ?: 0)

  fun parseBucketExternalId(src: String): String? =
    if (!src.matches(bucketsRegex)) null else with(Uri.parse(src)) {
      // When both parameter spellings are present, external_id wins.
      getQueryParameter("external_id") ?: getQueryParameter("externalId")
    }

  fun parseBucketId(src: String): String? {
    if (!src.matches(nodeIdWithBucketIdMatcher)) return null

    val bucketIdStartOrEnd = src.replace(nodeIdRegex, "")
    // Once the node prefix is removed, the first path segment is the bucket, so prefix + A/B
    // yields A.
    return uuidRegex.find(bucketIdStartOrEnd.substringBefore('/'))?.value
  }

  fun parseFileId(src: String): String? =
    if (!isFileId(src)) null else uuidRegex.find(src.replaceFirst(fileIdRegex, ""))?.value

  /**
   * Takes the last path segment, so a bucket-qualified link yields its second UUID, the node.
   */
  fun parseNodeId(src: String): String? =
    if (!isNodeId(src)) null else uuidRegex.find(src.substringAfterLast('/', src))?.value
}

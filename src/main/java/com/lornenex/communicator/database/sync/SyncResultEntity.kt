/*
 * Records one outcome of a sync job item: the serialized cache item it processed, optional error
 * bytes, timing, and success and retry flags stored as ints that default to -1. Companion helpers
 * build fake rows and a Pager over them for previews. The instance methods read the flags to
 * decide whether a row can be retried and to pick display strings. The nullable extension
 * properties pick a color and icon by the same precedence: success, then retry success, then
 * failure. Equality and hashing compare array contents rather than references.
 */
package com.lornenex.communicator.database.sync

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.lornenex.communicator.R
import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.service.cache.TasklistActivityWorkItem
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.ErrorDetails
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.HttpEx
import com.lornenex.core.utility.NetworkEx
import com.lornenex.core.utility.PreviewPagingSource
import com.lornenex.core.utility.isPositive
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * success and retrySuccess are read through isPositive, so the default -1 and 0 both count as not
 * succeeded; completed is the only mutable field.
 */
data class SyncResultEntity(
    val id: Long,

    val resultId: String,
    val jobId: String,

    val jobType: String,
    val cacheId: String,

    val cacheType: String,
    val cacheData: ByteArray,
    val errorData: ByteArray? = null,

    val started: Long = System.currentTimeMillis(),
    var completed: Long = -1,
    val success: Int = -1,

    val retryId: String? = null,
    val retrySuccess: Int = -1,
)
{
    companion object {
        val pagingConfig = PagingConfig(
            pageSize = 20
        )

        /**
         * count falls back to the job's completed item count, else 5; each page source wraps a
         * fresh list from testData.
         */
        fun testPagingData(job: SyncJobDetails? = null,
                           count: Int = job?.completedItems ?: 5) =
            Pager(pagingConfig) {
                PreviewPagingSource(testData(job, count))
            }

        fun testData(job: SyncJobDetails? = null,
                     count: Int = job?.completedItems ?: 5,
                     firstId: Long = 0): List<SyncResultEntity>
        {
            val items = mutableListOf<SyncResultEntity>()
            val statuses = mutableListOf<SyncStatusEnum>()

            // Shadows the parameter so ids can be incremented; the first item gets firstId + 1.
            var firstId = firstId
            job?.let {
                // Queues the job's exact success and failure counts first, with negative counts
                // clamped to zero; for example 3 successes, 1 failure and count 5 give S, S, S, F,
                // then one random status.
                statuses.addAll(Array(max(0, it.successItems)) { _ -> SyncStatusEnum.Success })
                statuses.addAll(Array(max(0, it.failureItems)) { _ -> SyncStatusEnum.Failed })
            }

            repeat(count) { ++firstId
                items.add(testItem(job, firstId, statuses.removeFirstOrNull() ?: SyncResultEntity.statuses.random())) }

            // Newest start first, so ascending id order is not kept.
            return items.sortedByDescending { it.started }
        }

        fun testItem(job: SyncJobDetails? = null,
                     id: Long = DataGen.long(min = 1, max = 1000),
                     status: SyncStatusEnum = SyncStatusEnum.Success): SyncResultEntity
        {
            val resultId = DataGen.id()
            val jobId = job?.jobId ?: DataGen.id()

            val jobType = job?.jobType ?: DataGen.ascii(10)
            val started = DataGen.longDaysAgo(2, 30)
            // The cache item is dated 1 to 3 days before the start, so its update precedes the
            // sync.
            val cacheItem = CacheItemEntity.testTaskActivityItem(updated = started - DataGen.longDays(1, 3))
                .toSyncResultEntity(resultId, jobId, jobType)

            // Completion falls 1 to 5 seconds after the start.
            val completedLong = started + DataGen.long(min = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                max = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)

            val success = if (status == SyncStatusEnum.Success) 1 else 0
            // Any status other than Success, including Retried, is stored as a failure with an
            // error attached.
            val error = if (success == 1) null else ErrorDetails.fromError(testError())

            val retryId = if (status == SyncStatusEnum.Retried) DataGen.id() else null
            // Only Retried rows get a retry id, and with it a random retry outcome.
            val retrySuccess = if (retryId.isNullOrEmpty()) -1 else DataGen.int(0, 1)

            return SyncResultEntity(
                    id, resultId, jobId, jobType, cacheItem.cacheId, cacheItem.cacheType,
                    cacheData = cacheItem.cacheData, errorData = error?.toData(),
                    started = started, completed = completedLong, success = success,
                    retryId = retryId, retrySuccess = retrySuccess)
        }

        /**
         * Only these two are drawn at random, so Retried rows appear only when passed to testItem
         * directly.
         */
        val statuses = listOf(SyncStatusEnum.Success, SyncStatusEnum.Failed)

        /**
         * Matched against jobType by class simple name, the same string displayType checks.
         */
        val retryableTypes =
            listOf(TasklistActivityWorkItem::class.simpleName!!)

        fun testError(isHttp: Boolean = DataGen.bool()) =
            if (isHttp) HttpEx.random() else NetworkEx.random()
    }

    fun succeeded(): Boolean = success.isPositive()
    fun retrySucceeded(): Boolean = retrySuccess.isPositive()

    /**
     * Decodes cacheData as UTF-8 JSON; a null result makes isRetryable false.
     */
    fun toCacheItem() : CacheItemEntity? =
        GsonHelper.tryParseJson(cacheData.toString(Charsets.UTF_8), CacheItemEntity::class.java)

    fun toError() : ErrorDetails? = ErrorDetails.fromData(errorData)

    /**
     * A row is retryable only when neither it nor an earlier retry succeeded, its job type is
     * listed, and the stored cache item still parses.
     */
    fun isRetryable(): Boolean {
        if (succeeded()) return false
        if (retrySucceeded()) return false

        if (!retryableTypes.contains(jobType))
            return false

        return toCacheItem() != null
    }

    fun displayError(context: Context) : String {
        // Uses the unknown string when toError or sanitizeMessage yields null, then wraps the text
        // in the display_error format.
        val rawError = toError()?.sanitizeMessage() ?: context.getString(R.string.unknown)
        return context.getString(R.string.display_error, rawError)
    }

    fun displayStatus(context: Context) : String {
        // Success wins over retry success; anything else, including the -1 default, reads as
        // failed.
        return if (succeeded()) context.getString(R.string.success) else
            if (retrySucceeded()) context.getString(R.string.retried) else
                context.getString(R.string.failed) }

    fun displayType(context: Context) : String {
        return if (jobType == TasklistActivityWorkItem::class.simpleName)
            context.getString(R.string.task_activity) else
            context.getString(R.string.unknown)
    }

    // Content equality; id is not compared
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SyncResultEntity

        if (resultId != other.resultId) return false
        if (jobId != other.jobId) return false
        if (jobType != other.jobType) return false
        if (cacheId != other.cacheId) return false
        if (cacheType != other.cacheType) return false
        if (!cacheData.contentEquals(other.cacheData)) return false
        // A null and a non-null error array differ; two nulls match.
        if (errorData != null) {
            if (other.errorData == null) return false
            if (!errorData.contentEquals(other.errorData)) return false
        } else if (other.errorData != null) return false
        if (started != other.started) return false
        if (completed != other.completed) return false
        if (success != other.success) return false
        if (retryId != other.retryId) return false
        return retrySuccess == other.retrySuccess
    }

    override fun hashCode(): Int {
        // Mirrors equals: id is left out and arrays hash by content, so equal rows hash alike.
        var result = resultId.hashCode()
        result = 31 * result + jobId.hashCode()
        result = 31 * result + jobType.hashCode()
        result = 31 * result + cacheId.hashCode()
        result = 31 * result + cacheType.hashCode()
        result = 31 * result + cacheData.contentHashCode()
        result = 31 * result + (errorData?.contentHashCode() ?: 0)
        result = 31 * result + started.hashCode()
        result = 31 * result + completed.hashCode()
        result = 31 * result + success
        result = 31 * result + (retryId?.hashCode() ?: 0)
        result = 31 * result + retrySuccess
        return result
    }

    // Byte arrays are shown as their size in kilobytes
    override fun toString(): String {
        // Integer division, so an array under 1024 bytes prints as 0K.
        return "SyncResultEntity(" + listOf(
            "resultId='$resultId'",
            "jobId='$jobId'",
            "jobType='$jobType'",
            "cacheId='$cacheId'",
            "cacheType='$cacheType'",
            "cacheData=${cacheData.size / 1024}K",
            "started=$started",
            "completed=$completed",
            "success=$success",
            "errorData=" + (errorData?.let { "${it.size / 1024}K" } ?: "null"),
            "retryId=$retryId",
            "retrySuccess=$retrySuccess"
        ).joinToString(", ") + ")"
    }
}

/**
 * A null receiver fails both checks and gets the failure color.
 */
val SyncResultEntity?.statusColorId: Int get() = if (this?.succeeded() == true) R.color.dark_green else
    if (this?.retrySucceeded() == true) R.color.dark_blue else R.color.dark_red
/**
 * Same precedence as statusColorId; a successful row gets an empty drawable instead of an icon.
 */
val SyncResultEntity?.statusIconId: Int get() = if (this?.succeeded() == true) R.drawable.empty_drawable else
    if (this?.retrySucceeded() == true) com.lornenex.android.materialicons.R.drawable.mat_replay
    else com.lornenex.android.materialicons.R.drawable.mat_error

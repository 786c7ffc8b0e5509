/*
 * Holds one sync job's counts and timestamps, and turns them into display strings and a derived
 * status. status() applies its checks in a fixed order: a live SyncStatus for the same jobId comes
 * first, then retried, failed, incomplete and success. The display methods build on displayType,
 * displayDate and displayElapsed, and read all text from the Context's string resources. The
 * companion builds random sample jobs and Pagers over them for previews.
 */
package com.lornenex.communicator.database.sync

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.lornenex.communicator.R
import com.lornenex.communicator.service.cache.TasklistActivityWorkItem
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.utility.PreviewPagingSource
import com.lornenex.core.utility.isPositive
import com.lornenex.core.utility.getListSeparator
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.joda.time.DateTime

data class SyncJobDetails(
    val id: Long,

    val jobId: String,

    val jobType: String,

    val started: Long = System.currentTimeMillis(),
    val completed: Long = -1,

    val totalItems: Int = -1,

    val reason: SyncReasonEnum? = null,

    val successItems: Int = -1,

    val failureItems: Int = -1,

    val retryItems: Int = -1
) {
    /**
     * Every count defaults to -1, so an untouched job sums to -3 and is clamped to 0 here.
     */
    val completedItems: Int get() = (successItems + failureItems + retryItems).coerceAtLeast(0)

    private val isFailed: Boolean get() = failureItems.isPositive()
    /**
     * True when the job has no completion time, any count is unset, or fewer items were counted
     * than expected. For example, total 5 with 2 successes and no failures or retries gives 2 < 5.
     */
    private val isIncomplete: Boolean get() =
        completed == -1L || isMissingCounts || (successItems + failureItems + retryItems < totalItems)

    private val isMissingCounts: Boolean get() = listOf(
        totalItems,
        successItems,
        failureItems,
        retryItems,
    ).any { it == -1 }

    /**
     * A retried job usually also has positive failureItems. For example, total 5 with 2 failed, 3
     * succeeded and 2 retried gives 2 + 3 = 5. status() checks this before isFailed so such a job
     * reads as Retried.
     */
    private val isRetried: Boolean get() = (retryItems.isPositive() && (retryItems + successItems) == totalItems)
    /**
     * Requires at least one success, so a job with zero total and zero successes is not a success.
     */
    private val isSuccess: Boolean get() = (successItems.isPositive() && successItems == totalItems)

    fun displayDate(context: Context, style: DateHelper.FormatStyle = DateHelper.FormatStyle.Short): String =
        if (started > 0L) DateHelper.getDisplayDate(DateTime(started), context, style) else context.getString(R.string.unknown)

    /**
     * An unfinished job keeps completed at -1, which is below any positive start, so it shows "?".
     */
    fun displayElapsed(): String = if (started <= completed) DateHelper.elapsed(started, completed) else "?"

    fun displayResultsTitle(context: Context): String = context.getString(R.string.sync_job_results, displayType(context = context))

    fun displayRowCounts(context: Context): String {
        val parts = mutableListOf(
            context.getString(R.string.sync_job_counts_success, successItems.coerceAtLeast(0), totalItems.coerceAtLeast(0)),
            context.getString(R.string.sync_job_counts_failed, failureItems.coerceAtLeast(0)),
        )

        // The retried count is appended only when positive, so ordinary jobs show just the success
        // and failure parts.
        if (retryItems.isPositive()) parts += context.getString(R.string.sync_job_counts_retried, retryItems.coerceAtLeast(0))

        return context.getString(R.string.sync_job_results, parts.joinToString(separator = getListSeparator()))
    }

    fun displayRowTimes(context: Context): String = listOf(
        context.getString(R.string.sync_job_time_start, displayDate(context = context)),
        context.getString(R.string.sync_job_time_duration, displayElapsed()),
    ).joinToString(separator = getListSeparator())

    fun displayRowTitle(context: Context, syncStatus: SyncStatus?): String =
        "${displayStatus(context = context, syncStatus = syncStatus)}: ${displayType(context = context)}"

    fun displayStatus(context: Context, syncStatus: SyncStatus?): String =
        when (status(syncStatus = syncStatus)) {
            SyncStatusEnum.Success -> context.getString(R.string.success)
            SyncStatusEnum.Failed -> context.getString(R.string.failed)
            SyncStatusEnum.Retried -> context.getString(R.string.retried)
            SyncStatusEnum.InProgress -> context.getString(R.string.in_progress_ellipses)
            SyncStatusEnum.Incomplete -> context.getString(R.string.incomplete)
            else -> context.getString(R.string.unknown)
        }

    fun displayType(context: Context): String = Companion.displayType(context = context, jobType = jobType)

    fun status(syncStatus: SyncStatus?): SyncStatusEnum = when {
        // Only a running sync whose jobId matches this row overrides the status derived from the
        // counts.
        syncStatus?.inProgress == true && syncStatus.jobId == jobId -> SyncStatusEnum.InProgress
        isRetried -> SyncStatusEnum.Retried
        isFailed -> SyncStatusEnum.Failed
        isIncomplete -> SyncStatusEnum.Incomplete
        isSuccess -> SyncStatusEnum.Success
        else -> SyncStatusEnum.Unknown
    }

    companion object {
        val statuses: List<SyncStatusEnum> = SyncStatusEnum.entries.toList()
        val reasons: List<SyncReasonEnum> = SyncReasonEnum.entries.toList()

        val pagingConfig = PagingConfig(pageSize = 20)

        /**
         * The factory lambda calls testData again each time the Pager needs a new source, so each
         * new source gets fresh random jobs.
         */
        fun testPagingData(count: Int): Pager<Int, SyncJobDetails> = Pager(
            config = pagingConfig,
            pagingSourceFactory = { PreviewPagingSource(testData(count)) },
        )

        fun testPagingData(jobs: List<SyncJobDetails>): Pager<Int, SyncJobDetails> = Pager(
            config = pagingConfig,
            pagingSourceFactory = { PreviewPagingSource(jobs) },
        )

        /**
         * Matches on the simple class name stored in jobType. Any other string, such as the random
         * name testItem uses for a null type, shows as unknown.
         */
        fun displayType(context: Context, jobType: String): String =
            if (jobType == TasklistActivityWorkItem::class.simpleName) context.getString(R.string.task_activity)
            else context.getString(R.string.unknown)

        fun testData(count: Int = 5, firstId: Long = 0): List<SyncJobDetails> {
            return buildList {
                // nextId is incremented before use, so ids run from firstId + 1. For example,
                // firstId 0 and count 3 give ids 1, 2 and 3. The final sort by start time, newest
                // first, means list order need not follow the ids.
                var nextId = firstId

                repeat(count) {
                    nextId++

                    add(element = testItem(id = nextId, status = statuses.dropLast(1).random()))
                }
            }.sortedByDescending { it.started }
        }

        fun testItem(
            id: Long = DataGen.long(min = 1, max = 1000),
            status: SyncStatusEnum = SyncStatusEnum.Success,
            type: String? = TasklistActivityWorkItem::class.simpleName,
        ): SyncJobDetails {
            val jobId = DataGen.id()
            val jobType = type ?: DataGen.ascii(length = 10)
            // The start time is drawn from DataGen.longDaysAgo(2, 30). The completion time below
            // is set 1 second to 5 minutes after it.
            val started = DataGen.longDaysAgo(2, 30)

            val totalItems = DataGen.int(min = 2, max = 10)
            val reason = reasons.dropLast(1).random()
            var completed = started + DataGen.long(
                min = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                max = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds,
            )

            var successItems: Int
            var failureItems: Int
            var retryItems = 0

            when (status) {
                SyncStatusEnum.Success -> {
                    successItems = totalItems
                    failureItems = 0
                }

                SyncStatusEnum.Failed -> {
                    // The failure count is drawn starting at 1, and every item that did not fail
                    // counts as a success.
                    failureItems = DataGen.int(min = 1, max = totalItems)
                    successItems = totalItems - failureItems
                }

                SyncStatusEnum.Retried -> {
                    failureItems = DataGen.int(min = 1, max = totalItems)

                    successItems = totalItems - failureItems
                    // Every failed item is also counted as retried, so retries plus successes
                    // equal the total and status() reports Retried.
                    retryItems = failureItems
                }

                SyncStatusEnum.InProgress -> {
                    // completed is -1, so without a matching live SyncStatus, status() reports
                    // this job as Incomplete.
                    successItems = DataGen.int(min = 0, max = totalItems / 2)
                    failureItems = 0
                    completed = -1
                }

                SyncStatusEnum.Incomplete -> {
                    // Either way the job stays incomplete, because at most half the items succeed
                    // and none fail or retry.
                    if (!DataGen.bool()) completed = -1

                    successItems = DataGen.int(min = 0, max = totalItems / 2)
                    failureItems = 0
                }

                else -> {
                    // With counts at -1, isMissingCounts makes status() return Incomplete rather
                    // than Unknown.
                    successItems = -1
                    failureItems = -1
                }
            }

            return SyncJobDetails(
                id = id,
                jobId = jobId,
                jobType = jobType,
                started = started,
                completed = completed,
                totalItems = totalItems,
                reason = reason,
                successItems = successItems,
                failureItems = failureItems,
                retryItems = retryItems,
            )
        }
    }
}

package com.lornenex.communicator.service.sync

import android.content.Context
import androidx.work.ListenableWorker
import com.lornenex.communicator.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * A holder object for various properties related to the details / status of
 * Worker jobs.
 */
internal data class SyncState(
        val context: Context,
        val worker: ListenableWorker?,
        val errors: Exception = RuntimeException("Error(s) occurred while syncing cached data"),
        val completed: AtomicInteger = AtomicInteger(),
        var total: Int? = null
) {
    /** Returns the approriate user-friendly status for the job. */
    fun buildMessage(): String {
        val count = completed.get()
        val totalCount = total ?: 0

        // We don't know the total if no total was pushed yet. If this is the case, we don't know
        // how much it will take to see the job is complete.
        val unknownTotalCount = total == null

        // If the count has caught up with the known total count, then we've completed all the jobs
        val complete = !unknownTotalCount && totalCount == count

        // Return the resource-friendly progress message
        return when {
            // The unknown total is checked first, so a missing total never reads as "0 of 0"
            // complete.
            unknownTotalCount -> context.getString(R.string.sync_status_preparing)
            // Completion needs the count to equal the known total exactly.
            complete -> context.getString(R.string.sync_status_complete)
            else -> context.getString(R.string.sync_status_progress) + " ($count of $totalCount)"
        }
    }

    /** Gets the progress value based on the internal state */
    fun calcProgress(): Int? {
        val count = completed.get()
        // Without a pushed total there is no progress value at all, so callers get null rather
        // than 0.
        val totalCount = total ?: return null
        return when {
            // A zero total is reported as finished rather than dividing by zero, and a count above
            // the total is capped at 100. Otherwise the ratio is rounded, so 3 of 8 gives 37.5,
            // which becomes 38.
            totalCount == 0 || totalCount <= count -> 100
            else -> ((count.toFloat() / totalCount.toFloat()) * 100.0f).roundToInt()
        }
    }

    /** Build a Worker / job state object based on multiple parameters to include in feedback. */
    fun toStatus(working: Boolean = true,
                 error: Throwable? = null,
                 succeeded: Int? = null,
                 failed: Int? = null): SyncStatus {
        val state = when (working) {
            true -> SyncStatus.WorkerState.WORKING
            else -> SyncStatus.WorkerState.STOPPED
        }
        val message = buildMessage()
        // With no worker attached the status carries no job id.
        val jobId = worker?.id?.toString()
        return SyncStatus(state, message, jobId, calcProgress(), error, succeeded, failed, total)
    }
}

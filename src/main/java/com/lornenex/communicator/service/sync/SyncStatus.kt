package com.lornenex.communicator.service.sync

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.core.utility.getListSeparator
import com.lornenex.core.utility.isPositive

/**
 * Contains data about the state of a Worker job.
 */
data class SyncStatus(
        val state: WorkerState,
        val message: String? = null,
        val jobId: String? = null,
        val progress: Int? = null,
        val error: Throwable? = null,
        var succeeded: Int? = null,
        var failed: Int? = null,
        var total: Int? = null
) {

    /**
     * With only two states, inProgress and isStopped are always opposites.
     */
    val inProgress: Boolean
        get() = state == WorkerState.WORKING

    val isStopped: Boolean
        get() = state == WorkerState.STOPPED

    enum class WorkerState {
        WORKING,
        STOPPED
    }

    /**
     * These factory statuses carry no message or counts, so buildResults on them reports 0 of 0.
     */
    companion object {
        /** Gets a "working" status object */
        fun status(jobId: String?, progress: Int?) = SyncStatus(state = SyncStatus.WorkerState.WORKING, jobId = jobId, progress = progress)

        /** Gets a "complete" status object */
        fun complete(jobId: String?, error: Throwable?) = SyncStatus(state = SyncStatus.WorkerState.STOPPED, jobId = jobId, error = error)
    }

    /**
     * Consolidate the information about this status object into the format used to display details about
     * the most recent Sync to the user.
     */
    fun buildResults(app: Context, types: List<String> = emptyList()): Pair<String, String> {
        // Set up the title
        var title = app.getString(if (isStopped) R.string.sync_results else R.string.sync_data)
        val typesStr = types.joinToString(separator = getListSeparator()) { SyncJobDetails.displayType(app, it) }
        // An empty type list leaves the plain title with no colon suffix.
        if (typesStr.isNotEmpty()) title += ": $typesStr"

        // Create and add all the pieces (mainly the count messages) to the list before beginning the join
        val parts = mutableListOf<String>()
        // The success line is always present, and a missing succeeded or total count is shown as
        // 0.
        parts.add(app.getString(R.string.sync_job_counts_success, succeeded ?: 0, total ?: 0))

        // The failed count is added only when it is positive, so a clean sync shows just the
        // success line.
        if (failed.isPositive()) parts.add(app.getString(R.string.sync_job_counts_failed, failed ?: 0))

        // Format and join the list
        val count = parts.joinToString(separator = getListSeparator())
        val detail = app.getString(R.string.sync_job_results, count)
        return Pair(title, detail)
    }
}

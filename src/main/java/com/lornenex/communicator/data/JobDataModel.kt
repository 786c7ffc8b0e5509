package com.lornenex.communicator.data

import com.lornenex.tamarack.model.JobStage
import com.lornenex.tamarack.model.JobState
import com.lornenex.tamarack.model.JobStatus

/**
 * Wraps a [JobStatus] together with its stages and an optional error.
 *
 * @property status The [JobStatus] object to wrap.
 * @property stages The stages of the job.
 * @property error May be `null`.
 */
data class JobDataModel(
        val status: JobStatus,

        val stages: List<JobStage>,

        val error: Throwable? = null) {

    /**
     * Read once when the model is built, so it stays fixed for this instance; copy() with a new
     * status computes it again.
     */
    val state: JobState = status.state

    /**
     * The size of [stages] once the job is complete, otherwise one less (never below 0).
     */
    val completedStages: Int
        get() = if (isComplete) stages.size else (stages.size - 1).coerceAtLeast(0)

    /**
     * The first entry of [stages], or `null` if there are none.
     */
    val currentStage: JobStage?
        get() = stages.firstOrNull()

    /**
     * Progress of the job (as a fraction from `0 to 1`): [completedStages] divided by [totalStages].  If
     * [totalStages] is 0, returns -1.
     */
    val progress: Float
        get() {
            val totalStages = totalStages.toFloat()
            val completedStages = completedStages.toFloat()
            // -1 marks unknown progress, including when metadata lacks "TotalStages". The result
            // is not clamped: 3 stages on a running job with TotalStages 4 gives 2/4 = 0.5, but
            // more listed stages than reported can exceed 1.
            return if (totalStages == 0f) -1f else completedStages / totalStages
        }

    /**
     * The total number of stages (as reported by the status).
     */
    val totalStages: Int
        get() = status.metadata?.statistics?.get("TotalStages")?.toInt() ?: 0

    /**
     * True when the job has failed or succeeded, false while it is still running.
     */
    val isComplete: Boolean
        get() = (state == JobState.SUCCESS) || (state == JobState.FAILURE)

    /**
     * Returns a string summarizing the current state of the job
     */
    fun log(): String =
            "state=$state; stage=${currentStage?.name}; progress=$progress ($completedStages/$totalStages); "

    companion object {
        /**
         * Initialize a [JobDataModel] from a [status].  [stages] will be set to an empty list and [error] to null.
         */
        fun fromStatus(status: JobStatus?) = JobDataModel(status ?: JobStatus().empty(), listOf(), null)
    }
}

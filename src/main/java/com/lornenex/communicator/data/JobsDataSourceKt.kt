@file:JvmName("JobsDataSourceKt")

package com.lornenex.communicator.data

import com.lornenex.tamarack.model.JobState
import com.lornenex.tamarack.model.JobStatus
import com.lornenex.tamarack.model.JobType
import com.lornenex.tamarack.model.Metadata
import org.joda.time.DateTime

/**
 * Rejigger the [JobStatus] to be "empty" but with the job id and job type, if known.
 */
fun JobStatus.empty(jobId: String? = null, jobType: JobType? = null): JobStatus {
    // Mutates and returns the receiver. State is reset to QUEUED and the timestamp to now.
    this.id = jobId
    this.type = jobType
    this.state = JobState.QUEUED
    this.timestamp = DateTime()
    this.metadata = Metadata()
    return this
}


/**
 * Rejigger the [JobStatus] to be "empty" like [JobStatus.empty] but with the error message
 * stored in its metadata attributes under "JobStatusError".
 */
fun JobStatus.error(error: Throwable, jobId: String? = null, jobType: JobType? = null): JobStatus {
    // A null jobId becomes "job-status-failed". Metadata is always replaced here, so the attribute
    // is always stored.
    return this.empty(jobId ?: "job-status-failed", jobType)
        .apply {
            metadata?.putAttributesItem("JobStatusError", error.message)
        }
}

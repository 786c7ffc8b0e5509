package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.CollectionFormats
import com.lornenex.tamarack.api.JobsApi
import com.lornenex.tamarack.model.JobStage
import com.lornenex.tamarack.model.JobStatus
import com.lornenex.tamarack.model.JobType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import com.lornenex.tamarack.model.JobState
import com.lornenex.tamarack.model.Metadata
import org.joda.time.DateTime

class JobsDataSource(apiClient: ApiClient, private val session: Session) {

    companion object {
        private const val SORT_MOST_RECENT = "-timestamp"

        private val logger = AppLogger[Companion]

        private const val MAX_TRIES = 3

        private const val PAGE_SIZE = 100
        private const val PAGE_FIRST = 1

        // Pairs each error with an attempt number; rethrows the error once MAX_TRIES is reached.
        private fun retryHandler(errors: Flowable<Throwable>, tag: String): Flowable<Int> {
            // Each error is paired with the next attempt number. Errors 1 and 2 resubscribe; error
            // 3 is rethrown, so the call runs at most 3 times.
            val retryRange = Flowable.range(1, MAX_TRIES)
            return errors.zipWith(retryRange,
                BiFunction { error: Throwable, retryCount: Int ->
                    if (retryCount >= MAX_TRIES) {
                        throw error
                    }
                    logger.w("Retrying $tag due to error: $error (attempt $retryCount/$MAX_TRIES)")
                    retryCount
                })
        }
    }

    private val api = apiClient.createService(JobsApi::class.java)

    private fun getTenantId(): Single<Int> {
        return if (session.user.tenantId != null) {
            Single.just(session.user.tenantId!!.toInt())
        } else {
            Single.error(IllegalArgumentException("Tenant ID is required"))
        }
    }

    /**
     * Get all the job stages, the most recent first.
     */
    fun getJobStages(jobId: String): Single<List<JobStage>> {
        val s = "getJobStages($jobId)"
        // Immediately return an empty list if the jobId is not valid
        if (!JobsHelper.isValidId(jobId)) {
            return Single.just(emptyList())
        }
        // A missing tenant ID fails inside the chain, so it is retried like a network error before
        // falling back to an empty list.
        return getTenantId()
            .flatMap { tenantId ->
                api.getJobStages(tenantId, jobId, null, null, PAGE_FIRST, PAGE_SIZE, SORT_MOST_RECENT)
            }
            .retryWhen { retryHandler(it, s) }
            .map { it.items ?: throw IllegalArgumentException("JobStatus item must not be null") }
            .onErrorReturn {
                logger.w("$s failed with error", it)
                emptyList()
            }
    }

    /**
     * Get the state of a job, created using [startJob].
     */
    fun getJobStatus(jobId: String, jobType: JobType? = null): Single<JobStatus> {
        val s = "getJobStatus($jobId, $jobType)"
        // The same exception is used for an invalid ID and for an empty result, so both give the
        // same error message.
        val e = IllegalArgumentException("JobStatus item must not be null")

        // Immediately return an error job status if the jobId is not valid
        if (!JobsHelper.isValidId(jobId)) {
            return Single.just(JobStatus().error(e, jobId, jobType))
        }

        return getTenantId()
            .flatMap { tenantId ->
                api.getJobStatuses(tenantId, CollectionFormats.CSVParams(jobId), null, null, null, null, null, null)
            }
            .retryWhen { retryHandler(it, s) }
            .map { it.items?.firstOrNull() ?: throw e }
            .onErrorReturn {
                logger.w("$s failed with error", it)
                JobStatus().error(it, jobId, jobType)
            }
    }

    /**
     * Initiate a job of type [jobType].
     */
    fun startJob(jobType: JobType): Single<JobStatus> {
        val s = "startJob($jobType)"

        return getTenantId()
            .flatMap { tenantId ->
                api.createJob(tenantId, jobType.value, true)
            }
            .retryWhen { retryHandler(it, s) }
            .map { it.item ?: throw IllegalArgumentException("JobStatus item must not be null") }
            .onErrorReturn {
                logger.w("$s failed with error", it)
                JobStatus().error(it, jobType = jobType)
            }
    }
}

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

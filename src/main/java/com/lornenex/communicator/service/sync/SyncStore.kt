/*
 * Records sync jobs, and the per-item results under them, through a SyncDao, exposing blocking
 * calls, RxJava wrappers, LiveData counts and paging sources. startJob returns the SyncJobDetails
 * that startItem needs, and the result's id from startItem is what updateSyncResult later takes to
 * close that result. updateJobCompleted stamps the job's completion time, and cleanupStaleData
 * prunes old and orphaned rows.
 */
package com.lornenex.communicator.service.sync

import android.content.Context
import androidx.lifecycle.LiveData
import com.lornenex.communicator.database.sync.SyncDao
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncJobEntity
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.core.utility.ErrorDetails
import com.lornenex.core.utility.RxOptional
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

class SyncStore(
    private val appContext: Context,
    private val testingDao: SyncDao? = null,
) {

    /**
     * Resolves the DAO again on every call, using the injected testingDao when it is non-null and
     * otherwise asking SyncDatabase, so the store keeps no DAO reference of its own.
     */
    private fun getDao(): SyncDao = testingDao ?: SyncDatabase.get(appContext).dao()

    fun checkSyncItemSuccess(cacheId: String): Int = getDao().checkResultSuccessCount(cacheId)

    /**
     * Runs the three DAO cleanups in this order, passing max (default 300) only to
     * cleanupStaleJobs.
     */
    fun cleanupStaleData(max: Int = 300) {
        getDao().cleanupStaleJobs(max)
        getDao().cleanupOrphanedJobs()
        getDao().cleanupOrphanedResults()
    }

    fun clearHistoryByJobIdRx(jobId: String): Completable {
        return Completable.fromCallable { getDao().clearHistoryByJobId(jobId) }
    }

    fun clearHistoryByJobTypeRx(jobType: String): Completable {
        return Completable.fromCallable { getDao().clearHistoryByJobType(jobType) }
    }

    /**
     * The false argument is the success flag handed to the DAO; getFailedResultsForType passes it
     * the same way.
     */
    fun getFailedResultsForId(jobId: String): List<SyncResultEntity> {
        return getDao().getResultsByJobId(jobId, false)
    }

    fun getFailedResultsForType(jobType: String): List<SyncResultEntity> {
        return getDao().getResultsByJobType(jobType, false)
    }

    fun getJob(jobId: String) = getDao().getJob(jobId)

    /**
     * An RxJava 2 Single cannot emit null, so a missing job is carried as an RxOptional holding
     * null.
     */
    fun getJobRx(jobId: String): Single<RxOptional<SyncJobDetails?>> {
        return Single.fromCallable { RxOptional(getJob(jobId)) }
    }

    fun getJobsCountLive(jobType: String?): LiveData<Int> = getDao().getJobsCountLive(jobType)

    fun getJobsPagingSource(jobType: String) = getDao().getPagedJobs(jobType)

    fun getLatestJobRx(): Single<RxOptional<SyncJobDetails?>> {
        return Single.fromCallable { RxOptional(getDao().getLatestJob()) }
    }

    fun getResult(resultId: String) = getDao().getResult(resultId)

    fun getResultsCountLive(jobId: String?) = getDao().getResultsCountLive(jobId)

    /**
     * Either filter may be left null; both go to the DAO unchanged.
     */
    fun getResultsCountRx(jobType: String? = null, success: Boolean? = null): Single<Int> {
        return Single.fromCallable { getDao().getResultsCount(jobType, success) }
    }

    fun getResultsPagingSource(jobId: String) = getDao().getPagedResults(jobId)

    fun startItem(
        id: String = newId(),
        job: SyncJobDetails,
        item: SyncableItem,
    ): SyncResultEntity {
        // Saves the built entity, then reads it back by resultId, so the caller gets the stored
        // row rather than the entity built here.
        val entity = item.toSyncResultEntity(id, job.jobId, job.jobType)
        getDao().saveResult(entity)
        return getDao().getResult(id)
    }

    fun startJob(
        id: String = newId(),
        type: String,
        reason: String? = null,
        count: Int = -1,
    ): SyncJobDetails {
        val dao = getDao()

        // The free-form reason string becomes a SyncReasonEnum through tryFrom before saving;
        // totalItems defaults to -1 when no count is given.
        val sre = SyncReasonEnum.tryFrom(reason)
        dao.saveJob(
            SyncJobEntity(
                id = 0L,
                jobId = id,
                jobType = type,
                reason = sre,
                totalItems = count,
            )
        )
        // Reads the job back by its jobId so the returned details reflect what the database holds.
        return getDao().getJob(id)
    }

    fun updateJobCompleted(jobId: String, completed: Long = System.currentTimeMillis()) {
        getDao().updateJob(jobId, completed)
    }

    /**
     * success is true only when error is null; errorData stays null when there is no error or when
     * ErrorDetails.fromError yields null.
     */
    fun updateSyncResult(jobId: String, resultId: String, cacheId: String, error: Throwable?) {
        getDao().onResultCompleted(
            resultId,
            jobId,
            cacheId,
            completed = System.currentTimeMillis(),
            success = (error == null),
            errorData = error?.let { ErrorDetails.fromError(it)?.toData() }
        )
    }



    companion object {
        /**
         * A random UUID string serves as the default id for both jobs and results.
         */
        fun newId(): String = UUID.randomUUID().toString()
    }
}

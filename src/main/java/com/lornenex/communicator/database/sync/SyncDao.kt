/*
 * Stores sync jobs and their per-item results in two tables tied by jobId, with no foreign key
 * between them, so deletes and cleanups keep the pair consistent themselves. onResultCompleted
 * finishes a result and marks earlier attempts at the same cacheId as retried. JOB_DETAILS joins
 * the tables to count success, failure and retry items per job for single, list and paged reads.
 */
package com.lornenex.communicator.database.sync

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class SyncDao {

    /**
     * The jobId index on job is not unique, so REPLACE here can only clash on the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveJob(job: SyncJobEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveResult(result: SyncResultEntity): Long

    /**
     * IFNULL keeps a column's current value when its argument is null: updateJob(id, 500L) sets
     * only completed and leaves totalItems and reason alone.
     */
    @Query("UPDATE job SET completed = IFNULL(:completed, completed), totalItems = IFNULL(:totalItems, totalItems), reason = IFNULL(:reason, reason) WHERE job.jobId = :jobId")
    abstract fun updateJob(jobId: String, completed: Long?, totalItems: Int? = null, reason: String? = null)

    @Query("UPDATE result SET completed = IFNULL(:completed, completed), success = IFNULL(:success, success), errorData = IFNULL(:errorData, errorData) WHERE resultId = :resultId")
    abstract fun updateResult(resultId: String, completed: Long?, success: Boolean?, errorData: ByteArray?)

    /**
     * Example: attempt A fails and B succeeds for cacheId c; B's completion sets A.retryId to B
     * and A.retrySuccess to 1, moving A from failureItems to retryItems, while rows already at
     * retrySuccess 1 keep their first successful retry.
     */
    @Query("UPDATE result SET retryId = :currentResultId, retrySuccess = :retrySuccess WHERE cacheId = :cacheId AND resultId != :currentResultId AND success != :retrySuccess AND retrySuccess != 1")
    abstract fun updatePriorResults(currentResultId: String, cacheId: String, retrySuccess: Boolean)

    /**
     * Records the outcome of one item and carries it over to the earlier results for the same
     * cached item.
     */
    @Transaction
    open fun onResultCompleted(resultId: String, jobId: String, cacheId: String, completed: Long, success: Boolean, errorData: ByteArray?) {
        // Runs first so the current row holds its outcome; the resultId exclusion in the next
        // query keeps the row from marking itself.
        updateResult(resultId, completed, success, errorData)
        updatePriorResults(resultId, cacheId, success)
    }

    @Query("DELETE FROM job WHERE job.jobId = :jobId")
    abstract fun deleteJob(jobId: String)

    @Query("DELETE FROM job WHERE job.jobType = :jobType")
    abstract fun deleteJobsByType(jobType: String)

    @Query("DELETE FROM result WHERE resultId = :resultId")
    abstract fun deleteResult(resultId: String)

    @Query("DELETE FROM result WHERE jobId = :jobId")
    abstract fun deleteResultsByJobId(jobId: String)

    @Query("DELETE FROM result WHERE jobType = :jobType")
    abstract fun deleteResultsByJobType(jobType: String)

    /**
     * Keeps the maxToKeep rows with the newest started: with 130 rows and maxToKeep 100, the 30
     * oldest go. A maxToKeep of 0 empties the table, and a negative one keeps every row, since
     * SQLite reads a negative LIMIT as none.
     */
    @Query("DELETE FROM result WHERE id NOT IN (SELECT id FROM result ORDER BY started DESC LIMIT :maxToKeep)")
    abstract fun cleanupStaleResults(maxToKeep: Int)

    @Query("DELETE FROM job WHERE id NOT IN (SELECT id FROM job ORDER BY started DESC LIMIT :maxToKeep)")
    abstract fun cleanupStaleJobs(maxToKeep: Int)

    /**
     * Removes results whose job is gone; the next query removes jobs with no results at all,
     * including one whose results are not written yet.
     */
    @Query("DELETE FROM result WHERE jobId NOT IN (SELECT jobId FROM job)")
    abstract fun cleanupOrphanedResults()

    @Query("DELETE FROM job WHERE jobId NOT IN (SELECT DISTINCT jobId FROM result)")
    abstract fun cleanupOrphanedJobs()

    /**
     * Both deletes share one transaction, so a failure leaves neither table half cleared.
     */
    @Transaction
    open fun clearHistoryByJobId(jobId: String) {
        deleteResultsByJobId(jobId)
        deleteJob(jobId)
    }

    @Transaction
    open fun clearHistoryByJobType(jobType: String) {
        deleteResultsByJobType(jobType)
        deleteJobsByType(jobType)
    }

    @Query("$JOB_DETAILS $GROUP_BY ORDER BY started DESC LIMIT 1")
    abstract fun getLatestJob(): SyncJobDetails?

    @Query("$JOB_DETAILS WHERE job.jobId = :jobId $GROUP_BY LIMIT 1")
    abstract fun getJob(jobId: String): SyncJobDetails

    @Query("$JOB_DETAILS WHERE job.jobType = :type $GROUP_BY ORDER BY started DESC")
    abstract fun getJobs(type: String): List<SyncJobDetails>

    @Query("$JOB_DETAILS WHERE job.jobType = :type $GROUP_BY ORDER BY started DESC")
    abstract fun getPagedJobs(type: String): PagingSource<Int, SyncJobDetails>

    @Query("SELECT COUNT(*) FROM job WHERE job.jobType = :type")
    abstract fun getJobsCountLive(type: String?): LiveData<Int>

    /**
     * A null success filter becomes success = success, which holds for every row, so both outcomes
     * come back.
     */
    @Query("SELECT * FROM result WHERE jobId = :jobId AND success = IFNULL(:success, success) ORDER BY started DESC")
    abstract fun getResultsByJobId(jobId: String, success: Boolean?): List<SyncResultEntity>

    @Query("SELECT * FROM result WHERE jobType = :jobType AND success = IFNULL(:success, success) ORDER BY started DESC")
    abstract fun getResultsByJobType(jobType: String, success: Boolean?): List<SyncResultEntity>

    @Query("SELECT * FROM result WHERE resultId = :resultId LIMIT 1")
    abstract fun getResult(resultId: String): SyncResultEntity

    @Query("SELECT * FROM result WHERE jobId = :value ORDER BY started DESC")
    abstract fun getPagedResults(value: String): PagingSource<Int, SyncResultEntity>

    @Query("SELECT COUNT(*) FROM result WHERE jobId = :jobId")
    abstract fun getResultsCountLive(jobId: String?): LiveData<Int>

    @Query("SELECT COUNT(id) FROM result WHERE jobType = IFNULL(:jobType, jobType) AND success = IFNULL(:success, success)")
    abstract fun getResultsCount(jobType: String?, success: Boolean?): Int

    /**
     * Counts results for the item that succeeded directly or through a later retry; above 0 means
     * some attempt got through.
     */
    @Query("SELECT COUNT(*) FROM result WHERE cacheId = :cacheId AND (success = 1 OR retrySuccess = 1)")
    abstract fun checkResultSuccessCount(cacheId: String): Int

    companion object {
        /**
         * The LEFT JOIN keeps jobs without results, whose three counts come out 0 because COUNT
         * skips the NULLs that CASE yields; a failure later retried successfully counts only in
         * retryItems.
         */
        const val JOB_DETAILS = """
            SELECT
                job.*,
                COUNT(CASE WHEN result.success = 1 THEN 1 END) AS successItems,
                COUNT(CASE WHEN result.success = 0 AND result.retrySuccess != 1 THEN 1 END) AS failureItems,
                COUNT(CASE WHEN result.retrySuccess = 1 THEN 1 END) AS retryItems
            FROM job
            LEFT JOIN result ON job.jobId = result.jobId
        """
        const val GROUP_BY = """
            GROUP BY job.jobId
        """
    }
}

package com.lornenex.communicator.data

import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.model.JobStage
import com.lornenex.tamarack.model.JobStatus
import com.lornenex.tamarack.model.JobType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @param [data] A [JobsDataSource] used to create and load job data.
 * @param [subject] A [BehaviorSubject] emitting [JobDataModel]s; holds the latest loaded job data.
 */
class JobsHelper(
  val data: JobsDataSource,
  val subject: BehaviorSubject<JobDataModel> = BehaviorSubject.create(),
) {

  /**
   * Never cleared here, so after signalStop every later start() emits one model and then
   * completes.
   */
  private val stopSignalled: AtomicBoolean = AtomicBoolean(false)

  /** Returns the most recent [JobDataModel] emitted, if one exists. */
  fun getLastData(): JobDataModel? {
    return subject.value
  }

  /**
   * Call this method to cause any existing [Observable]s to complete themselves, causing them to
   * stop polling whenever the next [JobDataModel] is emitted.
   */
  fun signalStop() {
    logger.d("signal stop: ${getLastData()?.status?.id}")
    stopSignalled.set(true)
  }

  /**
   * Call this method to create a new job of the given [JobType]. Note that, if a job has already
   * been loaded, its status and stages are reloaded instead of creating a new job.
   * @param [type] The [JobType] to create.
   * @param [onCreate] An invoked callback with the newly-created [JobStatus].
   * @return An [Observable] on which to subscribe for the latest [JobDataModel].
   */
  fun start(
    type: JobType,
    onCreate: Consumer<JobStatus>? = null,
  ): Observable<JobDataModel> {
    return Single
      .create<JobDataModel> {
        // Each repeat re-runs this block, so after the first load the subject holds this job's id
        // and later polls reload its status and stages instead of creating another job.
        val job = getLastData()
        val id = job?.status?.id

        if (id != null) {
          val map = Single.zip(
            data.getJobStatus(id),
            data.getJobStages(id),
            BiFunction { status: JobStatus, stages: List<JobStage> ->
              JobDataModel(status, stages)
            },
          )

          it.onSuccess(map.blockingGet())
        } else {
          val status = data.startJob(type).blockingGet()
          logger.d("created job for type=$type: ${status.id}")
          it.onSuccess(JobDataModel.fromStatus(status))

          // Runs after onSuccess, so the subject already holds the new model when the callback
          // sees the status.
          onCreate?.accept(status)
        }
      }
      .doOnSuccess { subject.onNext(it) }
      .toFlowable()
      // poll again after each completed load
      .repeatWhen { completed -> completed.delay(POLLING_DELAY, TimeUnit.SECONDS) }
      .takeUntil { it.isComplete || stopSignalled.get() }
      .toObservable()
  }

  companion object {

    /**
     * Seconds to wait after each load finishes before the next load starts.
     */
    const val POLLING_DELAY = 1L

    const val KEY_TOTAL_STAGES: String = "TotalStages"
    const val KEY_JOB_STATUS_ERROR: String = "JobStatusError"

    const val FAILED_JOB_ID = "job-status-failed"

    /**
     * False for null, empty or FAILED_JOB_ID.
     */
    fun isValidId(jobId: String?): Boolean =
      !jobId.isNullOrEmpty() && jobId != FAILED_JOB_ID

    private val logger: AppLogger = AppLogger.get(this)
  }
}

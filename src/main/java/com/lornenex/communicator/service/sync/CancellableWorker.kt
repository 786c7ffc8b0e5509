package com.lornenex.communicator.service.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * This is a specialization of the [androidx.work.Worker] class.
 *
 * It can be flagged as cancelled through [cancel]().  [workResult]() runs an optional action before returning the result.
 */
abstract class CancellableWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Only a flag; the worker's own code has to check it, and setting it does not stop the job in
     * WorkManager.
     */
    var isCancelled: Boolean = false

    /**
     * Open so subclasses can add their own teardown when the manager cancels them.
     */
    open fun cancel() {
        isCancelled = true
    }

    /**
     * afterAction runs before the result is handed back, so cleanup finishes before WorkManager
     * sees the outcome.
     */
    open fun workResult(result: Result, afterAction: (() -> Unit)? = null): Result {
        afterAction?.invoke()
        return result
    }
}

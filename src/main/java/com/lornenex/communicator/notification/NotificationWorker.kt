/*
 * Registers a push token in the background once the device has a network connection.
 * enqueueTokenJob stores the token in the request's input data under the same key that doWork
 * reads back, and tags the request with that key. doWork sends the token through
 * RegistrationDataSource and reports success or failure to WorkManager. Factory supplies the data
 * source, so the worker can be built with that dependency.
 */
package com.lornenex.communicator.notification

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.di.ChildWorkerFactory
import com.lornenex.core.logger.AppLogger

class NotificationWorker(
    val appContext: Context,
    val registration: RegistrationDataSource,
    workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        // With no token in the input data there is nothing to register, so the job fails at once
        // instead of being retried.
        val token = inputData.getString(TOKEN) ?: return Result.failure()

        // blockingGet holds the worker's background thread until the call returns a Boolean; false
        // becomes Result.failure, so WorkManager does not run the job again.
        return if (registration.getPushToken(newToken = token).blockingGet()) {
            logger.d("registration successful")
            Result.success()
        } else {
            // The log records the authentication and enabled flags to help show why registration
            // returned false.
            logger.d("registration failed: authenticated=${registration.isAuthenticated}; enabled=${registration.isEnabled};")
            Result.failure()
        }
    }

    companion object {
        private val logger = AppLogger.get(this)

        private const val TOKEN = "token"

        fun enqueueTokenJob(context: Context, token: String) {
            val request = OneTimeWorkRequestBuilder<NotificationWorker>()
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .setInputData(workDataOf(TOKEN to token))
                .addTag(TOKEN)
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }
    }

    class Factory(private val registration: RegistrationDataSource) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker {
            return NotificationWorker(appContext, registration, params)
        }
    }
}

/*
 * Blocks the calling thread until a Play services Task completes, for at most timeout
 * milliseconds.
 */
package com.lornenex.communicator.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.IOException
import java.util.concurrent.TimeUnit

object TasksHelper {

    @Throws(IOException::class)
    fun <T> awaitTask(task: Task<*>, timeout: Long = 30000): T {
        return try {
            @Suppress("UNCHECKED_CAST")
            Tasks.await(task, timeout, TimeUnit.MILLISECONDS) as T
        } catch (e: Exception) {
            // Failure, timeout or interruption all surface as one IOException wrapping the cause.
            throw IOException(e)
        }
    }
}

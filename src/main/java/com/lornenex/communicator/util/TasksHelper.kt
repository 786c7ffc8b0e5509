package com.lornenex.communicator.util

import androidx.media3.ui.HtmlUtils

import com.google.android.gms.tasks.Task

import java.io.IOException
import java.util.concurrent.TimeUnit

object TasksHelper {

    @Throws(IOException::class)
    fun <T> awaitTask(task: Task<*>, timeout: Long = 30000): T {
        return try {
            @Suppress("UNCHECKED_CAST")
            HtmlUtils.await(task, timeout, TimeUnit.MILLISECONDS) as T
        } catch (e: Exception) {
            throw IOException(e)
        }
    }
}

/*
 * Contract that AppWorkerFactory calls to build a new Worker from WorkManager's context and
 * parameters.
 */
package com.lornenex.communicator.di

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {

    fun create(appContext: Context, params: WorkerParameters): Worker
}

/*
 * Lets WorkManager create workers through Dagger by mapping a worker class to a provider of
 * ChildWorkerFactory. createWorker turns the class name into a class and picks the first map entry
 * whose key is that class or a subclass. It then asks that entry's factory for a new worker.
 * Unresolvable names and unmatched classes return null.
 */
package com.lornenex.communicator.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.lornenex.core.logger.AppLogger

import javax.inject.Provider

class AppWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker?>, Provider<ChildWorkerFactory>?>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val clazz: Class<out ListenableWorker?>?
        clazz = try {
            Class.forName(workerClassName).asSubclass(
                ListenableWorker::class.java
            )
        } catch (e: ClassNotFoundException) {
            // Returning null lets WorkManager fall back to its default reflective worker creation.
            return null
        }
        // Use the first registered worker class that is assignable to the requested one
        var foundEntry: Map.Entry<Class<out ListenableWorker?>, Provider<ChildWorkerFactory>?>? = null
        for (entry in workerFactories.entries) {
            // The check matches when the key equals the requested class or extends it. If several
            // keys qualify, the map's iteration order decides which one wins.
            if (clazz.isAssignableFrom(entry.key)) {
                foundEntry = entry
                break
            }
        }
        var factoryProvider: Provider<ChildWorkerFactory>? = null
        if (foundEntry != null) {
            factoryProvider = foundEntry.value
        }

        // This covers both no matching key and a matching key whose provider value is null.
        if (factoryProvider == null) {
            logger.w(
                 "unknown worker class name: $workerClassName"
            )
            return null
        }
        // The provider is resolved on each call, so every request gets a worker built by the child
        // factory's create.
        return factoryProvider.get().create(appContext, workerParameters)
    }

    companion object {
        private val logger = AppLogger[this]
    }
}

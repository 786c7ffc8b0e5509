/*
 * A map key annotation whose value, a ListenableWorker subclass, becomes the entry's key.
 */
package com.lornenex.communicator.di

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>) {
}

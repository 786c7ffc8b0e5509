/*
 * LiveData helpers: a debounce operator built on MediatorLiveData and coroutines, plus shortcuts
 * that wrap content in an Event and then set or post it.
 */
package com.lornenex.core.livedata

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> LiveData<T>.debounce(
    delay: Long = 1000L,
    maxDelay: Long = 0L,
    coroutineScope: CoroutineScope
): MediatorLiveData<T> {

    val debounceLiveData = MediatorLiveData<T>()
    // The job and last variables are captured by the source callback and shared across all of its
    // calls.
    var job: Job? = null
    var last = 0L

    debounceLiveData.addSource(this) {
        // Each new source value cancels any pending delayed emission, so only the latest value
        // survives.
        job?.cancel()
        when {
            // Emit right away once maxDelay has passed since the last emission
            maxDelay > 0L && SystemClock.elapsedRealtime() - last > maxDelay -> {
                coroutineScope.launch {
                    // This reads the source's current value when the coroutine runs, and setting
                    // value needs the main thread.
                    debounceLiveData.value = value
                    last = SystemClock.elapsedRealtime()
                }
            }
            else -> {
                job = coroutineScope.launch {
                    delay(delay)
                    debounceLiveData.value = value
                    last = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    return debounceLiveData
}

fun <T> event(live: MutableLiveData<Event<T>>, content: T) {
    // Setting value directly requires the caller to be on the main thread.
    live.value = Event(content)
}

fun <T> MutableLiveData<Event<T>>.postEvent(content: T) {
    // Can be called from any thread. Posts made before the main thread dispatches are merged, so
    // only the last one is delivered.
    postValue(Event(content))
}

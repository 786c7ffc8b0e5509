/*
 * A LiveData that hands each set value to one observer once, so re-subscribing after a
 * configuration change does not replay an old event.
 */
package com.lornenex.communicator.ui.core

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lornenex.communicator.config.AppConfig
import com.lornenex.core.logger.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private val logger = AppLogger.get(SingleLiveEvent::class.java)
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // A second observer is logged as a warning, and in debug builds it becomes an exception,
        // because the shared pending flag lets only one wrapper consume each value.
        if (hasActiveObservers()) {
            val e = RuntimeException("Multiple observers registered but only one will be notified of changes.")
            logger.w("observe() with active observers", e)
            if (AppConfig.isDebug()) throw e
        }

        // Deliver each value to the observer only once.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before dispatch so the wrapper registered in observe sees a fresh value.
        pending.set(true)
        super.setValue(t)
    }

}

/*
 * Gives RxJava schedulers for io, main-thread and computation work, plus transformers that
 * subscribe on io and observe on ui.
 */
package com.lornenex.core.utility

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers for data calls: the transformers subscribe on [io] and deliver on [ui].
 */
open class RxScheduler {
    /**
     * These methods are open and the transformers call them on each use, so a subclass overriding
     * io or ui changes where every transformer runs.
     */
    open fun io(): Scheduler = Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()

    open fun cpu(): Scheduler = Schedulers.computation()

    fun <T> singleIo(): SingleTransformer<T, T> = SingleTransformer { it.subscribeOn(io()).observeOn(ui()) }

    fun completableIo(): CompletableTransformer = CompletableTransformer { it.subscribeOn(io()).observeOn(ui()) }

    fun <T> observableIo(): ObservableTransformer<T, T> = ObservableTransformer { it.subscribeOn(io()).observeOn(ui()) }
}

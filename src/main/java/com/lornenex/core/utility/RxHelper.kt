package com.lornenex.core.utility

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Emits true when none of the Maybes failed; a failed Maybe counts as false.
 */
fun List<Maybe<*>>.whenAllMaybes(scheduler: Scheduler = Schedulers.io()) =
    if (isEmpty()) Single.just(true)
    else Observable.fromIterable(this)
        .flatMapMaybe { it
            .map { true }
            .onErrorResumeNext { _: Throwable -> Maybe.just(false) }
            .observeOn(scheduler)
        }
        .toList()
        .map { !it.contains(false) }

/**
 * Emits true when none of the Observables failed; a failed Observable counts as false.
 */
fun List<Observable<*>>.whenAllObservables(scheduler: Scheduler = Schedulers.io()) =
    if (isEmpty()) Single.just(true)
    else Observable.fromIterable(this)
        .flatMap { it
            .map { true }
            .onErrorResumeNext { _: Throwable -> Observable.just(false) }
            .observeOn(scheduler)
        }
        .toList()
        .map { !it.contains(false) }

/**
 * Emits true when none of the Singles failed; a failed Single counts as false.
 */
fun List<Single<*>>.whenAllSingles(scheduler: Scheduler = Schedulers.io()) =
    if (isEmpty()) Single.just(true)
    else Observable.fromIterable(this)
        .flatMapSingle { it
            .map { true }
            .onErrorResumeNext { _: Throwable -> Single.just(false) }
            .observeOn(scheduler)
        }
        .toList()
        .map { !it.contains(false) }

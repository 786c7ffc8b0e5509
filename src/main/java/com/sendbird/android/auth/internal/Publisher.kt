/*
 * Contract for registering and removing listeners of type T; Broadcaster implements it.
 */
package com.sendbird.android.auth.internal

internal interface Publisher<T> {
    fun subscribe(listener: T)

    fun unsubscribe(listener: T): Any?
}

/*
 * Runs a block with the receiver as both lock and receiver.
 */
package com.sendbird.android.internal.utils

import androidx.annotation.AnyThread

@AnyThread
internal inline fun <T, R> T.withSynchronized(block: T.() -> R): R {
    return synchronized(this as Any) { block(this) }
}

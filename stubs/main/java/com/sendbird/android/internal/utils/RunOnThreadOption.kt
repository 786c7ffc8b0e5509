// Stand-in for the Sendbird Chat SDK's callback dispatch by thread option, and small utilities.
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.stub.Session
import java.util.concurrent.atomic.AtomicLong

internal typealias HashUtils = com.sendbird.android.auth.util.HashUtils

/** Runs [block] with [target] on the thread the SendbirdChat thread option names. */
internal fun <T> runOnThreadOption(block: (T) -> Unit, target: T) = Session.deliver { block(target) }

internal fun <T> T.runOnThreadOption(block: () -> Unit) = Session.deliver(block)

internal class AtomicLongEx(initial: Long = 0L) : AtomicLong(initial) {
    override fun toByte() = get().toByte()

    override fun toShort() = get().toShort()

    fun setIfBigger(value: Long): Long = updateAndGet { maxOf(it, value) }
}

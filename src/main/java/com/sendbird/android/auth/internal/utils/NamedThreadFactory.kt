/*
 * Delegates thread creation to the default factory, then renames each thread prefix-N. N comes
 * from an atomic counter starting at 0, so concurrent calls never share a number.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(
    private val prefix: String
) : ThreadFactory {
    private val delegateFactory: ThreadFactory = Executors.defaultThreadFactory()
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return delegateFactory.newThread(r).apply {
            name = prefix + "-" + count.getAndIncrement()
        }
    }
}

/*
 * Inline Long of seconds, typed as Time, reporting TimeUnit.SECONDS.
 */
package com.sendbird.android.auth.internal.utils

import java.util.concurrent.TimeUnit

@JvmInline
internal value class Seconds(val value: Long) : Time {
    val timeUnit: TimeUnit get() = TimeUnit.SECONDS
}

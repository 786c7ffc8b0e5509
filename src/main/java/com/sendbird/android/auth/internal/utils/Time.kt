/*
 * Sealed marker for typed durations such as Milliseconds and Seconds.
 */
package com.sendbird.android.auth.internal.utils

internal sealed interface Time

/*
 * Current wall-clock time in milliseconds, preferring the network-synchronized clock on Android 13
 * and later.
 */
package com.sendbird.android.auth.internal.utils

import android.annotation.TargetApi
import android.os.Build
import android.os.SystemClock

internal val deviceTimestamp: Long
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    get() {
        val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // This clock throws when no network time is known yet, so the system clock is used
                // instead.
                SystemClock.currentNetworkTimeClock().millis()
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }
        return time
    }

package com.lornenex.core.location

import android.location.Location
import android.os.SystemClock

/**
 * Extension function returning the number of milliseconds elapsed since the Location object was
 * acquired
 */
val Location.ageMillis
    get() = SystemClock.elapsedRealtime() - elapsedRealtimeNanos / 1000000L

/**
 * Extension function returning the number of seconds elapsed since the Location object was acquired
 */
val Location.ageSeconds
    get() = ageMillis / 1000L

/**
 * Returns a shortened version of the toString(): the part after "Location" up to the " et=" field,
 * followed by the calculated age of the Location in seconds.
 */
@Suppress("MayBeConstant")
val Location.logString get() = "${toString().substringAfter("Location").substringBefore(" et=")} age=${ageSeconds}s]"

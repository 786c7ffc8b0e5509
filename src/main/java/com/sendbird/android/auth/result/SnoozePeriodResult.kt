/*
 * Holds whether snooze is on and its start and end timestamps.
 */
package com.sendbird.android.auth.result

internal data class SnoozePeriodResult(
    val isSnoozeOn: Boolean,
    val startTs: Long,
    val endTs: Long
)

@file:JvmName("DefaultStatPrefsKt")

package com.sendbird.android.auth.stat

internal const val PREFERENCE_FILE_NAME_STATS =
    "com.sendbird.sdk.messaging.default_stats_preference"

/**
 * These strings are repeated inline in DefaultStatPrefs and DailyRecordStatPrefs, so keep them
 * matching.
 */
private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

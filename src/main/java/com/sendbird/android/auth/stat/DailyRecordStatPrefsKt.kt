@file:JvmName("DailyRecordStatPrefsKt")

package com.sendbird.android.auth.stat

internal const val PREFERENCE_FILE_NAME_DAILY_RECORD_STATS =
    "com.sendbird.sdk.messaging.daily_record_stats_preference"

private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

/**
 * This matches the date part of DailyRecordStat.key.
 */
private const val DAILY_RECORD_STAT_KEY_FORMAT = "yyyyMMdd"
private const val DELETED = "deleted"

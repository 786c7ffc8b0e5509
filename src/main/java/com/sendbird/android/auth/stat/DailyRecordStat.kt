/*
 * Base for stats kept as one record per day and type: key joins the timestamp formatted as
 * yyyyMMdd, an underscore and statType.value, and is empty when the date cannot be formatted. The
 * type is passed to BaseStat and also stored again under "statType".
 */
package com.sendbird.android.auth.stat

import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.toDateString

internal abstract class DailyRecordStat(
    @SerializedName(KEY_STAT_TYPE)
    private val statType: StatType,
    ts: Long
) : BaseStat(statType, ts) {

    /**
     * Preference key built from the record date and the stat type.
     */
    val key: String
        get() {
            val dateString = ts.toDateString("yyyyMMdd") ?: return ""
            return "${dateString}_${statType.value}" ?: ""
        }

    companion object {
        private const val KEY_STAT_TYPE = "statType"
    }
}

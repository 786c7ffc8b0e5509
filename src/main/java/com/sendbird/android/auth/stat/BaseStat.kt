package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.getDeviceTimestamp
import com.sendbird.android.auth.internal.utils.toDateString

internal abstract class BaseStat(
    @SerializedName("type")
    val type: StatType,
    @SerializedName("ts")
    internal val ts: Long = getDeviceTimestamp()
) {
    @SerializedName("date")
    private val date: String

    /**
     * The date is fixed once from ts. If formatting fails, the raw millisecond value is stored as
     * text.
     */
    init {
        val formattedDate = ts.toDateString("yyyy-MM-dd HH:mm:ss")
        date = formattedDate ?: ts.toString()
    }

    open fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("stat_type", type.value)
            it.addProperty("ts", ts)
            it.addProperty("date", date)
        }
    }
}

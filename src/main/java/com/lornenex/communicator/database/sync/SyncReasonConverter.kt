/*
 * Converts SyncReasonEnum to its name for Room storage and back, turning null or unmatched text
 * into Unknown.
 */
package com.lornenex.communicator.database.sync

import androidx.room.TypeConverter

class SyncReasonConverter {
    @TypeConverter
    fun fromSyncReason(reason: SyncReasonEnum): String = reason.name

    @TypeConverter
    fun toSyncReason(reason: String?): SyncReasonEnum = SyncReasonEnum.tryFrom(reason)
}

/*
 * Stores one sync job run as a Room row, and maps a job's status to a colour and an icon resource
 * for display. The row holds the indexed job instance id and job type, a start time that defaults
 * to the current epoch milliseconds at construction, and -1 as the default for completed and
 * totalItems. The two extension functions branch on the same status values, so each colour has a
 * matching icon.
 */
package com.lornenex.communicator.database.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lornenex.android.materialicons.R.drawable.mat_check_circle
import com.lornenex.android.materialicons.R.drawable.mat_clear
import com.lornenex.android.materialicons.R.drawable.mat_error
import com.lornenex.android.materialicons.R.drawable.mat_replay
import com.lornenex.communicator.R
import com.lornenex.communicator.service.sync.SyncStatus

@Entity
data class SyncJobEntity(
    // primary_key(autoGenerate): Conveys that the id should be automatically generated (incremented) by the database if not selected.
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "job_instance_id", index = true) val jobId: String,
    @ColumnInfo(name = "job_type", index = true) val jobType: String,
    @ColumnInfo(name = "started") val started: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "completed") val completed: Long = -1,
    @ColumnInfo(name = "total_items") val totalItems: Int = -1,
    @ColumnInfo(name = "reason") val reason: SyncReasonEnum? = null
)

@ColorRes
fun SyncJobDetails?.statusColorId(syncStatus: SyncStatus?): Int = when (this?.status(syncStatus)) {
    SyncStatusEnum.Success -> R.color.dark_green
    SyncStatusEnum.Failed -> R.color.dark_red
    SyncStatusEnum.Incomplete -> R.color.dark_orange
    SyncStatusEnum.InProgress,
    SyncStatusEnum.Retried -> R.color.dark_blue
    else -> R.color.grey_very_dark
}

@DrawableRes
fun SyncJobDetails?.statusIconId(syncStatus: SyncStatus?): Int = when (this?.status(syncStatus)) {
    SyncStatusEnum.Success -> mat_check_circle
    SyncStatusEnum.Failed -> mat_error
    SyncStatusEnum.Incomplete -> mat_clear
    SyncStatusEnum.InProgress,
    SyncStatusEnum.Retried -> mat_replay
    else -> R.drawable.empty_drawable
}

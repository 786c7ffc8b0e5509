package com.lornenex.communicator.database.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * completed and totalItems use -1 to mean not yet set. started defaults to the time this object is
 * built, not the time it is inserted.
 */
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

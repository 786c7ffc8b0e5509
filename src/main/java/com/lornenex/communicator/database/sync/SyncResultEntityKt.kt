@file:JvmName("SyncResultEntityKt")

package com.lornenex.communicator.database.sync

import com.lornenex.communicator.R

/**
 * A null result gets the failure color and icon. Success wins over retry success.
 */
val SyncResultEntity?.statusColorId: Int get() = if (this?.succeeded() == true) R.color.dark_green else
    if (this?.retrySucceeded() == true) R.color.dark_blue else R.color.dark_red
val SyncResultEntity?.statusIconId: Int get() = if (this?.succeeded() == true) R.drawable.empty_drawable else
    if (this?.retrySucceeded() == true) com.lornenex.android.materialicons.R.drawable.mat_replay
    else com.lornenex.android.materialicons.R.drawable.mat_error

/*
 * Supplies the dialog's starting percent and receives the chosen error fraction.
 */
package com.lornenex.communicator.ui.settings

interface SyncConfigListener {
    val initialValue: Float
    fun onSyncConfigResult(result: Float)
}

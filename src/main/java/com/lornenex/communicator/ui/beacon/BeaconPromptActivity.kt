/*
 * Shows a dialog over an activity that has no layout of its own. Share enqueues a location job,
 * and Settings opens the location alert settings. Every dismissal, including one after a button
 * press, finishes the activity so nothing is left on screen.
 */
package com.lornenex.communicator.ui.beacon

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.notification.BeaconWorker
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity
import com.lornenex.core.R as CoreR

/**
 * Opened from the location prompt notification: asks to share the location once, or to open the location settings.
 */
class BeaconPromptActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no setContentView, because the dialog is the whole interface.
        AlertDialog.Builder(this)
            .setTitle(R.string.location_prompt_title)
            .setMessage(R.string.location_prompt_text)
            .setPositiveButton(CoreR.string.share) { _, _ -> BeaconWorker.enqueueLocationJob(this) }
            .setNeutralButton(R.string.settings) { _, _ ->
                startActivity(Intent(this, LocationAlertsSettingsActivity::class.java))
            }
            .setOnDismissListener { finish() }
            .show()
    }
}

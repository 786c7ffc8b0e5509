/*
 * The settings screen's own result code is ignored, and the result comes from checking location
 * services when that screen returns.
 */
package com.lornenex.communicator.ui.map

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.core.location.LocationProvider

/**
 * Transparent screen that opens the location settings and finishes with RESULT_OK once location
 * is on, else RESULT_CANCELED.
 */
class ResolveLocationSettingsActivity : BaseActivity() {
    override val applyStatusBarTheme: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a recreated activity waits for the pending settings
        // result instead of opening settings again.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_RESOLUTION)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes leave the activity open.
        if (requestCode != REQUEST_RESOLUTION) return
        setResult(if (LocationProvider.isLocationServicesEnabled(this)) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val REQUEST_RESOLUTION = 1
    }
}

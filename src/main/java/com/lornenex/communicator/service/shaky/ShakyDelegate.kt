package com.lornenex.communicator.service.shaky

import android.app.Activity
import android.content.Intent

import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.linkedin.android.shaky.ShakeDelegate

/**
 * Shake feedback goes out as an e-mail to the given addresses, while the settings switch for it
 * is on.
 */
class ShakyDelegate(private val emails: Array<String>) : ShakeDelegate() {

    override fun onShake(activity: Activity) {
        if (!SharedPrefManager.get(activity).isShakyEnabled()) return

        val intent = Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, emails)
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.send_feedback_title))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

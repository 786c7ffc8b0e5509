package com.lornenex.communicator.ui.base

import android.content.Context
import android.content.Intent

/**
 * Used for passing args to activities
 */
interface ActivityArgs {
    /**
     * Intent to start some activity based on this object's args
     */
    fun intent(activity: Context): Intent

    /**
     * Launch the activity for this object's intent
     */
    fun launch(activity: Context) {
        // Starts from the given context, so a non-activity context needs FLAG_ACTIVITY_NEW_TASK in
        // the intent.
        activity.startActivity(intent(activity))
    }
}

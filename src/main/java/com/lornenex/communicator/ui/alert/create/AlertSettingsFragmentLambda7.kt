/*
 * Routes ActivityResultCallback results to sixteen AlertSettingsFragment handlers; an instance
 * holds the fragment and an id, and the id alone decides which handler receives the result.
 */
package com.lornenex.communicator.ui.alert.create

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Activity result callback that forwards to the handler selected by id.
internal class AlertSettingsFragmentLambda7(private val fragment: AlertSettingsFragment, private val id: Int) : ActivityResultCallback<ActivityResult> {
    /**
     * The result is passed through unread, so the result code and intent data are left to the
     * handler; ids 0 to 14 map one to one.
     */
    override fun onActivityResult(activityResult: ActivityResult): Unit = when (id) {
        0 -> AlertSettingsFragment.handleActivityResult0(fragment, activityResult)
        1 -> AlertSettingsFragment.handleActivityResult1(fragment, activityResult)
        2 -> AlertSettingsFragment.handleActivityResult2(fragment, activityResult)
        3 -> AlertSettingsFragment.handleActivityResult3(fragment, activityResult)
        4 -> AlertSettingsFragment.handleActivityResult4(fragment, activityResult)
        5 -> AlertSettingsFragment.handleActivityResult5(fragment, activityResult)
        6 -> AlertSettingsFragment.handleActivityResult6(fragment, activityResult)
        7 -> AlertSettingsFragment.handleActivityResult7(fragment, activityResult)
        8 -> AlertSettingsFragment.handleActivityResult8(fragment, activityResult)
        9 -> AlertSettingsFragment.handleActivityResult9(fragment, activityResult)
        10 -> AlertSettingsFragment.handleActivityResult10(fragment, activityResult)
        11 -> AlertSettingsFragment.handleActivityResult11(fragment, activityResult)
        12 -> AlertSettingsFragment.handleActivityResult12(fragment, activityResult)
        13 -> AlertSettingsFragment.handleActivityResult13(fragment, activityResult)
        // Id 15 and any out-of-range value, such as 16 or -1, end up in handleActivityResult15, so
        // a new handler needs its own branch placed before else.
        14 -> AlertSettingsFragment.handleActivityResult14(fragment, activityResult)
        else -> AlertSettingsFragment.handleActivityResult15(fragment, activityResult)
    }
}

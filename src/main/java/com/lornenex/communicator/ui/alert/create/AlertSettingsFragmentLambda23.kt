/*
 * One View.OnClickListener class serves seven AlertSettingsFragment click handlers; each instance
 * keeps the fragment and an id, and every click runs the handler that id selects.
 */
package com.lornenex.communicator.ui.alert.create

import android.view.View

// Click listener that forwards to the handler selected by id.
internal class AlertSettingsFragmentLambda23(private val fragment: AlertSettingsFragment, private val id: Int) : View.OnClickListener {
    /**
     * Ids 0 to 5 map one to one, while 6 and any out-of-range id, such as 9 or -1, run
     * handleViewClick6.
     */
    override fun onClick(view: View): Unit = when (id) {
        0 -> AlertSettingsFragment.handleViewClick0(fragment, view)
        1 -> AlertSettingsFragment.handleViewClick1(fragment, view)
        2 -> AlertSettingsFragment.handleViewClick2(fragment, view)
        3 -> AlertSettingsFragment.handleViewClick3(fragment, view)
        4 -> AlertSettingsFragment.handleViewClick4(fragment, view)
        5 -> AlertSettingsFragment.handleViewClick5(fragment, view)
        else -> AlertSettingsFragment.handleViewClick6(fragment, view)
    }
}

/*
 * Routes clicks to twelve AlertSettingsFragment handlers that also need a Context; each instance
 * stores the context, the fragment and an id, and the id picks the handler every time the view is
 * clicked.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.Context
import android.view.View

// Click listener capturing a context that forwards to the handler selected by id.
internal class AlertSettingsFragmentLambda35(private val context: Context, private val fragment: AlertSettingsFragment, private val id: Int) : View.OnClickListener {

    /**
     * Takes the fragment before the context and forwards to the primary constructor with the order
     * swapped; since the parameter types differ, both argument orders build the same listener.
     */
    constructor(fragment: AlertSettingsFragment, context: Context, id: Int) : this(context, fragment, id)

    /**
     * Ids 0 to 10 map one to one, while 11 and any other value run handleContextViewClick11.
     */
    override fun onClick(view: View): Unit = when (id) {
        0 -> AlertSettingsFragment.handleContextViewClick0(context, fragment, view)
        1 -> AlertSettingsFragment.handleContextViewClick1(context, fragment, view)
        2 -> AlertSettingsFragment.handleContextViewClick2(context, fragment, view)
        3 -> AlertSettingsFragment.handleContextViewClick3(context, fragment, view)
        4 -> AlertSettingsFragment.handleContextViewClick4(context, fragment, view)
        5 -> AlertSettingsFragment.handleContextViewClick5(context, fragment, view)
        6 -> AlertSettingsFragment.handleContextViewClick6(context, fragment, view)
        7 -> AlertSettingsFragment.handleContextViewClick7(context, fragment, view)
        8 -> AlertSettingsFragment.handleContextViewClick8(context, fragment, view)
        9 -> AlertSettingsFragment.handleContextViewClick9(context, fragment, view)
        10 -> AlertSettingsFragment.handleContextViewClick10(context, fragment, view)
        else -> AlertSettingsFragment.handleContextViewClick11(context, fragment, view)
    }
}

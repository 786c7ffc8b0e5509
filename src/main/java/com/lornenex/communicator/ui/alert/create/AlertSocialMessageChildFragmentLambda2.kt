package com.lornenex.communicator.ui.alert.create

import android.view.View

// Click listener that forwards to the handler selected by id.
internal class AlertSocialMessageChildFragmentLambda2(private val fragment: AlertSocialMessageChildFragment, private val id: Int) : View.OnClickListener {
    /**
     * Id 0 selects the first handler; every other id selects onEditSelectionsButtonClick.
     */
    override fun onClick(view: View): Unit = when (id) {
        0 -> AlertSocialMessageChildFragment.onAcceptButtonClick(fragment, view)
        else -> AlertSocialMessageChildFragment.onEditSelectionsButtonClick(fragment, view)
    }
}

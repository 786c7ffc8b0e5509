package com.lornenex.communicator.ui.alert.create

import android.content.DialogInterface

// Positive button listener for the clear location (0) and clear facilities (other) dialogs.
internal class ClearSelectionConfirmedListener(private val fragment: AlertSettingsFragment, private val id: Int) : DialogInterface.OnClickListener {
    /**
     * Id 0 clears the location; any other id clears the facilities, which the facilities listener
     * passes as 1.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int): Unit = when (id) {
        0 -> LocationIconClickListener.onClearLocationConfirmed(fragment, dialogInterface, i)
        else -> FacilitiesIconClickListener.onClearFacilitiesConfirmed(fragment, dialogInterface, i)
    }
}

/*
 * Asks before clearing a draft alert's location. A tap shows a confirmation only when the location
 * is valid and editable, and confirming flags the draft for saving, turns off location auto-fill
 * and clears the point.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.util.ErrorUtil

internal class LocationIconClickListener(private val fragment: AlertSettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Returns without action when the fragment has no context, as when it is detached.
        val context = fragment.context ?: return
        if (fragment.viewModel.alertWorking.hasValidLocation() && !fragment.viewModel.isFieldReadOnly("location")) {
            val builder: AlertDialog.Builder = ErrorUtil.buildGenericDialog(context, fragment.getString(R.string.clear_location_dialog_title), fragment.getString(R.string.clear_location_dialog_body))
            // Back presses and outside taps cannot close the dialog.
            builder.setCancelable(false)
            // Id 0 routes the positive button to onClearLocationConfirmed below.
            builder.setPositiveButton(R.string.clear_location_dialog_positive_button, ClearSelectionConfirmedListener(fragment, 0))
            builder.show()
        }
    }

    companion object {
        @JvmStatic
        fun onClearLocationConfirmed(fragment: AlertSettingsFragment, dialogInterface: DialogInterface, i: Int) {
            fragment.viewModel.markDraftShouldSave()
            fragment.viewModel.locationAutoFill = false
            fragment.viewModel.updateLocationPoint(null, null)
        }
    }
}

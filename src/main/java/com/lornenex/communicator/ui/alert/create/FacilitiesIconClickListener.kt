/*
 * Asks before clearing a draft alert's facility selection. A tap shows a confirmation only when
 * facilities are selected and advancedSiteSelection is editable, and confirming flags the draft
 * for saving, then clears the facilities.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.hasSelectedFacilities
import com.lornenex.communicator.util.ErrorUtil

internal class FacilitiesIconClickListener(private val fragment: AlertSettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // A detached fragment has no context, so the click is ignored.
        val context = fragment.context ?: return
        if (fragment.viewModel.alertWorking.hasSelectedFacilities() && !fragment.viewModel.isFieldReadOnly("advancedSiteSelection")) {
            val builder: AlertDialog.Builder = ErrorUtil.buildGenericDialog(context, fragment.getString(R.string.clear_facilities_dialog_title), fragment.getString(R.string.clear_facilities_dialog_body))
            // Back presses and outside taps cannot dismiss the dialog.
            builder.setCancelable(false)
            // Id 1 makes ClearSelectionConfirmedListener call onClearFacilitiesConfirmed; this
            // button label comes from the core module's resources.
            builder.setPositiveButton(com.lornenex.core.R.string.continue_action, ClearSelectionConfirmedListener(fragment, 1))
            builder.show()
        }
    }

    companion object {
        @JvmStatic
        fun onClearFacilitiesConfirmed(fragment: AlertSettingsFragment, dialogInterface: DialogInterface, i: Int) {
            fragment.viewModel.markDraftShouldSave()
            fragment.viewModel.clearLocationFacilities()
        }
    }
}

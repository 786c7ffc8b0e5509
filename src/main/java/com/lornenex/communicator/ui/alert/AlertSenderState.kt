/*
 * Carries the sender fields of an alert (brand, display name, email, caller ID and subject)
 * together with fallback values. It is built as a snapshot of a CreateAlertViewModel and handed to
 * AlertSenderActivity as a Gson-serialized intent extra. deserializeFrom reads it back on the
 * other side. The validity checks test the selected value when it is non-empty and the fallback
 * otherwise. applyToAlert writes the selections back into an AlertDefaults.
 */
package com.lornenex.communicator.ui.alert

import android.content.Context
import android.content.Intent

import com.lornenex.communicator.domain.alert.initMessageSettings
import com.lornenex.communicator.domain.alert.isTelephonyAvailable
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.create.helpers.AlertSenderHelper
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.Brand
import com.lornenex.tamarack.model.MessageSettings
import com.lornenex.tamarack.model.SenderSettings

/**
 * Represents the editable state properties required for
 * defining who sends an alert message.  These properties
 * are interrelated for determining whether a sender is
 * valid and what fallback values may be used as defaults.
 */
data class AlertSenderState(
    var brands: List<Brand>? = null,
    var resetBrand: Brand? = null,
    var selectedBrand: Brand? = null,
    var selectedName: String? = null,
    var fallbackName: String? = null,
    var selectedEmail: String? = null,
    var fallbackEmail: String? = null,
    var selectedCallerId: String? = null,
    var fallbackCallerId: String? = null,
    var alertSubject: String? = null,
    var isWithTemplate: Boolean = false,
    var isWithCallerId: Boolean = true,
    var isReadOnly: Boolean = false,
) : ActivityArgs {

    /**
     * Builds the snapshot from the view model. selectedBrand is the loaded brand whose id equals
     * the working alert's brandId, and it is null when no brand matches or the brand list is not
     * loaded yet. isReadOnly is looked up under the field key "sender".
     */
    constructor(viewModel: CreateAlertViewModel) : this(
        brands = viewModel.tenantBrandsLive.value,
        resetBrand = AlertSenderHelper.determineDefaultBrand(viewModel.tenantBrandsLive.value, viewModel.alertDefaults?.brandId),
        selectedBrand = viewModel.tenantBrandsLive.value?.firstOrNull { it.id == viewModel.alertWorking.brandId },
        selectedName = viewModel.alertWorking.sender?.displayName,
        fallbackName = AlertSenderHelper.fallbackDisplayName(viewModel),
        selectedEmail = viewModel.alertWorking.sender?.email,
        fallbackEmail = AlertSenderHelper.fallbackEmail(viewModel),
        selectedCallerId = viewModel.alertWorking.sender?.callerId,
        fallbackCallerId = AlertSenderHelper.fallbackCallerId(viewModel),
        alertSubject = viewModel.alertWorking.message?.basic?.subject,
        isWithTemplate = viewModel.alertTemplate.id.isValidIntegerId(),
        isWithCallerId = viewModel.alertWorking.isTelephonyAvailable(),
        isReadOnly = viewModel.isFieldReadOnly("sender")
    )

    /** Transfers the changes of selected sender and initialized message settings into the pending message copy. */
    fun applyToAlert(alert: AlertDefaults) {
        // A null selection clears any brandId the alert already had.
        alert.brandId = selectedBrand?.id
        // The message is made non-null here, before the subject block below reads alert.message.
        alert.message = (alert.message ?: MessageSettings()).initMessageSettings()
        (alert.sender ?: SenderSettings()).also { target ->
            alert.sender = target
            target.displayName = selectedName
            target.email = selectedEmail
            target.callerId = selectedCallerId
        }
        alert.message?.basic?.apply {
            // A null or empty alertSubject keeps the existing subject. For example, "" leaves a
            // subject of "Drill" in place.
            subject = if (alertSubject.isNullOrEmpty() == false) alertSubject else alert.message?.basic?.subject
        }
    }

    fun isValidCallerId(): Boolean {
        // The selected value is used only when it is non-empty, otherwise the fallback. For
        // example, selected "" with fallback "5551234567" validates the fallback, and when both
        // are null an empty string is checked.
        return AlertSenderHelper.isValidCallerId((if (selectedCallerId.isNullOrEmpty() == false) selectedCallerId else fallbackCallerId) ?: "", true)
    }

    fun isValidEmail(): Boolean {
        return AlertSenderHelper.isValidEmail((if (selectedEmail.isNullOrEmpty() == false) selectedEmail else fallbackEmail) ?: "", true)
    }

    fun isValidName(): Boolean {
        return AlertSenderHelper.isValidDisplayName((if (selectedName.isNullOrEmpty() == false) selectedName else fallbackName) ?: "", true)
    }

    /**************************************************
     * Activity Args
     **************************************************/

    override fun intent(activity: Context): Intent =
        Intent(activity, AlertSenderActivity::class.java).putExtra(KEY_ARGS, toGson())

    /**
     * KEY_ARGS is the one key that both intent and deserializeFrom use. deserializeFrom gives a
     * nullable result when the extra cannot be parsed.
     */
    companion object {
        private const val KEY_ARGS = "args"
        fun deserializeFrom(intent: Intent): AlertSenderState? =
            intent.tryParseExtra(KEY_ARGS, AlertSenderState::class.java)
    }
}

/*
 * Resolves and checks the sender identity (display name, reply-to email, caller ID) of an alert
 * built in CreateAlertViewModel. Brand defaults pass through an AlertSenderState and are written
 * back to the working alert. The ensure and prepare methods fill gaps from the view model's alert
 * defaults or current user, changing AlertDefaults and its SenderSettings in place. Validation
 * picks each field from the alert's sender or the same fallbacks and checks it loosely or
 * strictly; caller ID is checked only when telephony is selected.
 */
package com.lornenex.communicator.ui.alert.create.helpers

import android.util.Patterns
import com.lornenex.communicator.domain.alert.isTelephonySelected
import com.lornenex.communicator.domain.user.displayName
import com.lornenex.communicator.ui.alert.AlertSenderState
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.normalizePhoneNumber
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.Brand
import com.lornenex.tamarack.model.SenderSettings

object AlertSenderHelper {
    private val logger = AppLogger.get(this)

    fun applyBrand(
        builder: CreateAlertViewModel,
        brand: Brand?,
        preferBrandValues: Boolean = true,
    ) {
        // The state is built from the builder, changed, and written back before notifying, so
        // listeners on "sender" see the updated alert.
        val alert = builder.alertWorking
        val state = AlertSenderState(builder)
        applyBrand(state, brand, preferBrandValues)
        state.applyToAlert(alert)
        builder.notifyFieldChanged("sender")
    }

    // With preferBrandValues, non-empty brand values override the state; otherwise they only fill empty fields.
    fun applyBrand(
        state: AlertSenderState,
        brand: Brand?,
        preferBrandValues: Boolean = true,
    ) {
        // The brand is stored even when null, which clears any earlier selection.
        state.selectedBrand = brand
        if (preferBrandValues) {
            state.selectedName =
                brand?.defaultDisplayName?.takeIf { it.isNotEmpty() } ?: state.selectedName
            state.selectedEmail = brand?.defaultReplyTo?.takeIf { it.isNotEmpty() } ?: state.selectedEmail
            state.selectedCallerId =
                brand?.defaultCallerId?.takeIf { it.isNotEmpty() } ?: state.selectedCallerId
            state.alertSubject =
                brand?.defaultSubject?.takeIf { it.isNotEmpty() } ?: state.alertSubject
        } else {
            // Here an empty field takes the brand value; e.g. name "" with brand default "Ops"
            // gives "Ops", but with a null brand it becomes null rather than staying "".
            state.selectedName = state.selectedName?.takeIf { it.isNotEmpty() } ?: brand?.defaultDisplayName
            state.selectedEmail = state.selectedEmail?.takeIf { it.isNotEmpty() } ?: brand?.defaultReplyTo
            state.selectedCallerId =
                state.selectedCallerId?.takeIf { it.isNotEmpty() } ?: brand?.defaultCallerId
            state.alertSubject =
                state.alertSubject?.takeIf { it.isNotEmpty() } ?: brand?.defaultSubject
        }
    }

    fun determineDefaultBrand(
        brands: List<Brand>?,
        brandId: Int?,
    ): Brand? {
        if (brands == null) return null
        // A matching brandId wins; if brandId is null or matches nothing, the first brand flagged
        // isDefault is used, and an empty list gives null.
        return brandId?.let { id ->
            brands.firstOrNull { it.id == id }
        } ?: brands.firstOrNull { it.isDefault == true }
    }

    fun ensureCallerId(alert: AlertDefaults, builder: CreateAlertViewModel): String? {
        // Order is alert value, then fallback, then the alert value again, so with "" and no
        // usable fallback the result is still "" (or null).
        alert.sender?.callerId?.let { if (isValidCallerId(it)) return it }
        fallbackCallerId(builder)?.let { if (isValidCallerId(it)) return it }
        return alert.sender?.callerId
    }

    fun ensureDisplayName(alert: AlertDefaults, builder: CreateAlertViewModel): String? {
        alert.sender?.displayName?.let { if (isValidDisplayName(it)) return it }
        fallbackDisplayName(builder)?.let { if (isValidDisplayName(it)) return it }
        return alert.sender?.displayName
    }

    fun ensureEmail(alert: AlertDefaults, builder: CreateAlertViewModel): String? {
        alert.sender?.email?.let { if (isValidEmail(it)) return it }
        fallbackEmail(builder)?.let { if (isValidEmail(it)) return it }
        return alert.sender?.email
    }

    fun ensureSender(alert: AlertDefaults, builder: CreateAlertViewModel) {
        val defaults = builder.alertDefaults
        // When alert.sender is null, the defaults' own SenderSettings object is assigned, so later
        // edits to alert.sender also change builder.alertDefaults; in that case the fills below
        // copy a field onto itself.
        val sender = alert.sender ?: defaults?.sender ?: SenderSettings()

        if (sender.email.isNullOrEmpty()) {
            sender.email = defaults?.sender?.email
        }
        if (sender.displayName.isNullOrEmpty()) {
            sender.displayName = defaults?.sender?.displayName
        }
        if (sender.callerId.isNullOrEmpty()) {
            sender.callerId = defaults?.sender?.callerId
        }

        alert.sender = sender
    }

    /**
     * Caller ID falls back to the alert defaults, while name and email below fall back to the
     * current user; a null builder gives null.
     */
    fun fallbackCallerId(builder: CreateAlertViewModel?): String? = builder?.alertDefaults?.sender?.callerId

    fun fallbackDisplayName(builder: CreateAlertViewModel?): String? = builder?.currentUser?.displayName()

    fun fallbackEmail(builder: CreateAlertViewModel?): String? = builder?.currentUser?.primaryEmail

    fun isValidCallerId(
        input: String?,
        strict: Boolean = false,
    ): Boolean {
        if (input.isNullOrEmpty()) return false
        // Loose mode only requires a non-empty value.
        if (!strict) return true

        val digits = input.normalizePhoneNumber()
        // Strict mode needs the normalized number to be exactly 10 characters long.
        return digits.length == 10
    }

    fun isValidDisplayName(
        input: String?,
        strict: Boolean = false,
    ): Boolean {
        // Strict mode is ignored: a display name only has to be non-empty.
        return !input.isNullOrEmpty()
    }

    fun isValidEmail(
        input: String?,
        strict: Boolean = false,
    ): Boolean {
        if (input.isNullOrEmpty()) return false
        if (!strict) return true

        // matches() needs the whole input to fit the email pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    fun isValidSender(
        builder: CreateAlertViewModel,
        strict: Boolean,
    ): Boolean {
        val sender = builder.alertWorking.sender
        // Empty values count as missing, and the fallbacks are used without being checked first;
        // nothing is written back to the alert.
        val displayName =
            sender?.displayName?.takeIf { it.isNotEmpty() }
                ?: fallbackDisplayName(builder)
        val email =
            sender?.email?.takeIf { it.isNotEmpty() }
                ?: fallbackEmail(builder)
        val callerId =
            sender?.callerId?.takeIf { it.isNotEmpty() }
                ?: fallbackCallerId(builder)

        return isValidSenderSettings(
            name = displayName,
            email = email,
            callerId = callerId,
            telephonyRequired = builder.alertWorking.isTelephonySelected(),
            strict = strict,
        )
    }

    fun isValidSenderSettings(
        name: String?,
        email: String?,
        callerId: String?,
        telephonyRequired: Boolean,
        strict: Boolean,
    ): Boolean {
        val nameValid = isValidDisplayName(name, strict)
        val emailValid = isValidEmail(email, strict)
        // Without telephony the caller ID is not looked at, so null still passes.
        val callerIdValid =
            if (telephonyRequired) {
                isValidCallerId(callerId, strict)
            } else {
                true
            }

        return nameValid && emailValid && callerIdValid
    }

    fun preparePreview(
        alert: AlertDefaults,
        builder: CreateAlertViewModel,
    ) {
        // Without a sender object, the safe-call assignments below would be skipped and nothing
        // filled.
        if (alert.sender == null) {
            alert.sender = SenderSettings()
        }

        alert.sender?.displayName = ensureDisplayName(alert, builder)
        alert.sender?.email = ensureEmail(alert, builder)
        alert.sender?.callerId = ensureCallerId(alert, builder)
    }

    fun prepareSettings(
        alert: AlertDefaults,
        builder: CreateAlertViewModel,
    ) {
        // This fills only from alert defaults, not from the current user as preparePreview does.
        ensureSender(alert, builder)

        // Tenant brands are fetched only for accounts with branding enabled.
        if (builder.hasBranding) {
            builder.fetchTenantBrands()
        }
    }
}

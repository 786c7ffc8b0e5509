/*
 * Holds an AlertSenderState in Compose mutable state for the sender screen. configure or reset
 * seeds it from the passed arguments. Each update replaces the whole value with a modified copy,
 * so observers of state see a new value.
 */
package com.lornenex.communicator.ui.alert

import android.app.Application

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.helpers.AlertSenderHelper
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.normalizePhoneNumber
import com.lornenex.tamarack.model.Brand

class AlertSenderViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Stays an empty default state until configure or reset is called.
     */
    private val _state = mutableStateOf(AlertSenderState())
    val state: State<AlertSenderState> = _state

    fun configure(args: AlertSenderState) {
        // The data class copy is shallow, so the brands list is shared with args.
        _state.value = args.copy()
    }

    fun reset(args: AlertSenderState) {
        // Brand priority is resetBrand first, then the first brand flagged isDefault, then
        // selectedBrand.
        val brand: Brand? = args.resetBrand
            ?: args.brands?.firstOrNull { it.isDefault == true }
            ?: args.selectedBrand

        if (brand == null) {
            configure(args)
        } else {
            _state.value = args.copy().also { state ->
                AlertSenderHelper.applyBrand(state, brand, !args.isWithTemplate)
            }
        }
    }

    fun updateBrand(brand: Brand) {
        // The code copies first because applyBrand mutates the state's vars. Changing the current
        // value in place would not assign a new value to _state.
        _state.value = _state.value.copy().also { state ->
            AlertSenderHelper.applyBrand(state, brand, true)
        }
    }

    fun updateCallerId(input: String) {
        // Only the caller ID is normalized, while email, name and subject are stored exactly as
        // typed.
        _state.value = _state.value.copy(selectedCallerId = input.normalizePhoneNumber())
    }

    fun updateEmail(input: String) {
        _state.value = _state.value.copy(selectedEmail = input)
    }

    fun updateName(input: String) {
        _state.value = _state.value.copy(selectedName = input)
    }

    fun updateSubject(input: String) {
        _state.value = _state.value.copy(alertSubject = input)
    }
}

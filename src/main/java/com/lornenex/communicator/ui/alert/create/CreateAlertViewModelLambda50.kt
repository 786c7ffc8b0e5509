/*
 * Message settings callback pair that carries the text alongside the view model: id 0 passes a
 * MessageSettings result to onMessageSettingsLoaded, and any other id passes a Throwable to
 * onMessageSettingsError.
 */
package com.lornenex.communicator.ui.alert.create

import com.lornenex.tamarack.model.MessageSettings

import kotlin.jvm.functions.Function1

/**
 * Message settings result and error callback for [text], selected by [classId].
 */
class CreateAlertViewModelLambda50 (private val text: String?, private val model: CreateAlertViewModel, private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> return CreateAlertViewModel.onMessageSettingsLoaded(text, model, obj as MessageSettings?)
            else -> {
                return CreateAlertViewModel.onMessageSettingsError(text, model, obj as Throwable?)
            }
        }
    }
}

/*
 * Deferred action that hands the captured Intent, which may be null, to the view model when
 * invoked: id 0 goes to handleIntent, 1 to handleIntentData, and any other id to
 * handleIntentExtras.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.Intent

import kotlin.jvm.functions.Function0

/**
 * Deferred handling of [intent] by the view model, selected by [classId].
 */
class CreateAlertViewModelLambda74 (private val model: CreateAlertViewModel, private val intent: Intent?, private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return CreateAlertViewModel.handleIntent(model, intent)
            1 -> return CreateAlertViewModel.handleIntentData(model, intent)
            else -> {
                return CreateAlertViewModel.handleIntentExtras(model, intent)
            }
        }
    }
}

/*
 * Zero-argument provider that hands the view model to one of two factories: id 0 to
 * CreateAlertViewModel.provideLazyValue, and any other id to AlertSocialHelper.provideSocialValue.
 */
package com.lornenex.communicator.ui.alert.create

import com.lornenex.communicator.ui.alert.create.helpers.AlertSocialHelper

import kotlin.jvm.functions.Function0

/**
 * Value provider bound to the view model, selected by [classId].
 */
class CreateAlertViewModelLambda46 (private val model: CreateAlertViewModel, private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return CreateAlertViewModel.provideLazyValue(model)
            else -> {
                return AlertSocialHelper.provideSocialValue(model)
            }
        }
    }
}

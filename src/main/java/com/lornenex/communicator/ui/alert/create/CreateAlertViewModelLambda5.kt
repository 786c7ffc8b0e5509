/*
 * Single-argument callback that casts its input to the type the chosen CreateAlertViewModel
 * handler expects, then calls that handler with the captured view model; classId picks the
 * handler. Instances of this class are the targets that CreateAlertViewModelLambda1 forwards to
 * for ids such as 2, 4, 6 and 8.
 */
package com.lornenex.communicator.ui.alert.create

import android.location.Location

import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.MunicipalSettings
import com.lornenex.tamarack.model.PreviewTextMessageResponse

import io.reactivex.disposables.Disposable

import kotlin.jvm.functions.Function1

/**
 * Forwards a single value to the matching CreateAlertViewModel handler, selected by [classId].
 */
class CreateAlertViewModelLambda5 (private val model: CreateAlertViewModel, private val classId: Int) : Function1<Any?, Any?> {
    /**
     * A null input passes every cast, while an object of another type throws ClassCastException.
     * The List casts check only that the value is a List, not its element type.
     */
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> return CreateAlertViewModel.onIncidentContentLoaded(model, obj as List<*>?)
            1 -> return CreateAlertViewModel.onCountChanged(model, obj as Int?)
            2 -> return CreateAlertViewModel.onTextMessagePreview(model, obj as PreviewTextMessageResponse?)
            3 -> return CreateAlertViewModel.onLocationReceived(model, obj as Location?)
            4 -> return CreateAlertViewModel.onMunicipalSettingsLoaded(model, obj as MunicipalSettings?)
            5 -> return CreateAlertViewModel.onTemplatesLoaded(model, obj as List<*>?)
            6 -> return CreateAlertViewModel.onGroupsLoaded(model, obj as List<*>?)
            7 -> return CreateAlertViewModel.onTagsLoaded(model, obj as List<*>?)
            8 -> return CreateAlertViewModel.onAlertSettingsLoaded(model, obj as AlertSettings?)
            9 -> return CreateAlertViewModel.onLoadError(model, obj as Throwable?)
            10 -> return CreateAlertViewModel.onContactListsLoaded(model, obj as List<*>?)
            11 -> return CreateAlertViewModel.onIncidentDetailsLoaded(model, obj as IncidentEventDetailsViewModel?)
            else -> {
                // Id 12 and any id not listed above end here, with the input cast to Disposable.
                return CreateAlertViewModel.onSubscribed(model, obj as Disposable?)
            }
        }
    }
}

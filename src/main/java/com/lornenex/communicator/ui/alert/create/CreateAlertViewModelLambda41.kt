package com.lornenex.communicator.ui.alert.create

import com.lornenex.tamarack.model.LatLng

import kotlin.jvm.functions.Function1

/**
 * Result and error callback for a lookup made for [latLng], selected by [classId].
 */
class CreateAlertViewModelLambda41 (private val model: CreateAlertViewModel, private val latLng: LatLng?, private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            // Id 0 receives the resolved String and any other id a Throwable; both also get
            // latLng, so each result stays tied to its coordinates.
            0 -> return CreateAlertViewModel.onAddressResolved(model, latLng, obj as String?)
            else -> {
                return CreateAlertViewModel.onAddressLookupFailed(model, latLng, obj as Throwable?)
            }
        }
    }
}

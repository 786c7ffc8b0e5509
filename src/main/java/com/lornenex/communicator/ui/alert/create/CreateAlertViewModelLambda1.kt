/*
 * Adapts the static handlers of CreateAlertViewModel into RxJava callbacks. One class serves as
 * Consumer, Function and Action, and the integer classId picks which handler each interface method
 * forwards to. The captured target is cast to the type that handler needs: a Kotlin Function1,
 * another of these adapter classes, a JobsHelper or the view model itself. Which of accept, apply
 * or run is called depends on the Rx operator the instance is given to, so each id has meaning for
 * only one of the three methods.
 */
package com.lornenex.communicator.ui.alert.create

import com.lornenex.communicator.data.JobsHelper

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Shared RxJava callback that forwards to the matching CreateAlertViewModel handler,
 * selected by [classId].
 */
class CreateAlertViewModelLambda1 (private val target: Any?, private val classId: Int) : Consumer<Any?>, Function<Any?, Any?>, Action {
    /**
     * Consumer path: the emitted value is passed on unchanged next to the cast target; for
     * example, classId 3 with a Function1 target calls onContentStoreItems(target, value).
     */
    override fun accept(any: Any?) {
        when (classId) {
            // Each cast of target succeeds for null or for an object of the named type; any other
            // object throws ClassCastException before the handler runs.
            0 -> return CreateAlertViewModel.applyMappedResult(target as Function1<Any?, Any?>?, any)
            1 -> return CreateAlertViewModel.onContentStoreSuccess(target as Function1<Any?, Any?>?, any)
            2 -> return CreateAlertViewModel.onAlertDataLoaded(target as CreateAlertViewModelLambda5?, any)
            3 -> return CreateAlertViewModel.onContentStoreItems(target as Function1<Any?, Any?>?, any)
            4 -> return CreateAlertViewModel.onAlertDataError(target as CreateAlertViewModelLambda5?, any)
            5 -> return CreateAlertViewModel.onNavigatorResult(target as Function1<Any?, Any?>?, any)
            6 -> return CreateAlertViewModel.onSettingsReceived(target as CreateAlertViewModelLambda5?, any)
            7 -> return CreateAlertViewModel.onContentStoreUpdate(target as Function1<Any?, Any?>?, any)
            9 -> return CreateAlertViewModel.onPreviewReceived(target as CreateAlertViewModelLambda5?, any)
            10 -> return CreateAlertViewModel.onContentStoreError(target as Function1<Any?, Any?>?, any)
            11 -> return CreateAlertViewModel.onLocationUpdate(target as CreateAlertViewModelLambda5?, any)
            12 -> return CreateAlertViewModel.onFragmentNavigatorResult(target as Function1<Any?, Any?>?, any)
            13 -> return CreateAlertViewModel.onContentStoreRefresh(target as Function1<Any?, Any?>?, any)
            14 -> return CreateAlertViewModel.onAddressSuccess(target as CreateAlertViewModelLambda41?, any)
            15 -> return CreateAlertViewModel.onAddressError(target as CreateAlertViewModelLambda41?, any)
            16 -> return CreateAlertViewModel.applyTransformedResult(target as Function1<Any?, Any?>?, any)
            17 -> return CreateAlertViewModel.onMessageSettingsSuccess(target as CreateAlertViewModelLambda50?, any)
            18 -> return CreateAlertViewModel.onContentStoreLoaded(target as Function1<Any?, Any?>?, any)
            20 -> return CreateAlertViewModel.onIncidentsReceived(target as CreateAlertViewModelLambda5?, any)
            21 -> return CreateAlertViewModel.onTagsReceived(target as CreateAlertViewModelLambda5?, any)
            22 -> return CreateAlertViewModel.onNavigatorError(target as Function1<Any?, Any?>?, any)
            23 -> return CreateAlertViewModel.onContentStoreCleared(target as Function1<Any?, Any?>?, any)
            25 -> return CreateAlertViewModel.onDetailsReceived(target as CreateAlertViewModelLambda5?, any)
            26 -> return CreateAlertViewModel.onContentStoreSaved(target as Function1<Any?, Any?>?, any)
            28 -> return CreateAlertViewModel.onSubscriptionStarted(target as CreateAlertViewModelLambda5?, any)
            else -> {
                // Any id not listed above lands here and needs a CreateAlertViewModelLambda50
                // target, including 8 and 19, which apply and run handle.
                return CreateAlertViewModel.onMessageSettingsFailure(target as CreateAlertViewModelLambda50?, any)
            }
        }
    }

    /**
     * Function path: the handler's return value becomes the mapped value; only id 8 is singled
     * out, and every other id maps through mapSettingsData.
     */
    override fun apply(any: Any?): Any? {
        when (classId) {
            8 -> return CreateAlertViewModel.mapAlertData(target as CreateAlertViewModelLambda5?, any)
            else -> {
                return CreateAlertViewModel.mapSettingsData(target as CreateAlertViewModelLambda5?, any)
            }
        }
    }

    /**
     * Action path, which takes no value: id 19 treats target as a JobsHelper, and any other id
     * treats it as the CreateAlertViewModel.
     */
    override fun run() {
        when (classId) {
            19 -> return CreateAlertViewModel.runPendingJobs(target as JobsHelper?)
            else -> {
                return CreateAlertViewModel.onRequestComplete(target as CreateAlertViewModel?)
            }
        }
    }
}

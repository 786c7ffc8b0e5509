/*
 * Adapts CreateAlertViewModel's send start to RxJava: as a SingleTransformer it passes the
 * upstream Single, with outer and flag, to startSendTransform, and as an Action it calls
 * startSendAction.
 */
package com.lornenex.communicator.ui.alert.create

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Action

class CreateAlertViewModelOperation(val outer: CreateAlertViewModel, val flag: Boolean) :
   SingleTransformer<Any, Any>, Action {
   override fun apply(upstream: Single<Any>): SingleSource<Any> {
      val argument = upstream
      return CreateAlertViewModel.startSendTransform(outer, flag, argument)
   }

   override fun run() {
      CreateAlertViewModel.startSendAction(outer, flag)
   }
}

/*
 * Routes many RxJava and AndroidX callbacks through one class: each instance stores a target
 * object and an integer id, and whichever interface method the caller invokes picks a static
 * handler on a view model, activity or fragment. That method casts target to the type the handler
 * expects and hands over any callback argument. The id only means something within the interface
 * it is used through: accept and apply switch on it, onRefresh checks only for 2, and
 * onConfigureTab and run ignore it. An instance therefore works only when its id and target type
 * match the handler for the interface it is registered as.
 */
package com.lornenex.communicator.ui.alert.create

import androidx.lifecycle.TransformationsLambda0
import androidx.navigation.NavigatorLambda0
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.communicator.data.AlertsDataSourceLambda27
import com.lornenex.communicator.service.content.ContentStoreLambda0
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModelLambda1
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragmentViewModelLambda1
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModelLambda0
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModelLambda2
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModelLambda5
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModelLambda1
import com.lornenex.core.location.LocationProviderLambda2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Shared callback that forwards to the lambda selected by [id], passing [target] along. */
class CreateAlertViewModelDispatcher(val target: Any, val id: Int) :
   Consumer<Any>,
   TabLayoutMediator.TabConfigurationStrategy,
   SwipeRefreshLayout.OnRefreshListener,
   Function<Any, Any>,
   Action {
   /**
    * Consumer entry point: ids 0, 3–4, 6–12, 14–17, 19–20, 23–26 and 28 each select a named
    * handler, and every other id falls through to the else branch.
    */
   override fun accept(argument: Any) {
      when (id) {
         // Each branch casts target with as, so a target of the wrong type throws
         // ClassCastException before the handler runs.
         0 -> CreateAlertViewModel.createAlertConsumer(target as CreateAlertViewModelLambda5, argument)
         3 -> AlertsReceivedViewModel.startGetAllAlertsConsumer(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         4 -> AlertsReceivedViewModel.loadRangeConsumer(
            target as AlertsDataSourceLambda27,
            argument
         )
         6 -> AlertsReceivedViewModel.startGetAlertsConsumer(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         7 -> AlertsReceivedViewModel.contentConsumer(
            target as ContentStoreLambda0,
            argument
         )
         8 -> AlertsReceivedViewModel.navigatorConsumer(target as NavigatorLambda0, argument)
         9 -> AlertsReceivedViewModel.startFilterAlertsConsumer(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         10 -> AlertsReceivedViewModel.contentConsumer2(
            target as ContentStoreLambda0,
            argument
         )
         11 -> AlertsReceivedViewModel.startGetAlertsConsumer2(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         12 -> AlertsReceivedViewModel.startGetHistoryAlertsConsumer(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         14 -> AlertsReceivedViewModel.startGetHistoryAlertsConsumer2(
            target as AlertsReceivedViewModelLambda1,
            argument
         )
         15 -> AlertDetailsDirectoriesFragment.ViewModel.transformationConsumer(
            target as TransformationsLambda0,
            argument
         )
         16 -> AlertDetailsDirectoriesFragment.ViewModel.contentConsumer(
            target as ContentStoreLambda0,
            argument
         )
         17 -> AlertDetailsDirectoriesFragment.ViewModel.stopLocationConsumer(
            target as AlertDetailsDirectoriesFragmentViewModelLambda1,
            argument
         )
         19 -> AlertDetailsDirectoriesFragment.ViewModel.startLocationServicesConsumer(
            target as AlertDetailsDirectoriesFragmentViewModelLambda1,
            argument
         )
         20 -> AlertDetailsDirectoriesFragment.ViewModel.locationConsumer(
            target as LocationProviderLambda2,
            argument
         )
         23 -> AlertDetailsRecipientsViewModel.getLatestAlertConsumer(
            target as AlertDetailsRecipientsViewModelLambda2,
            argument
         )
         24 -> AlertDetailsRecipientsViewModel.getLatestContactsConsumer(
            target as AlertDetailsRecipientsViewModelLambda5,
            argument
         )
         25 -> AlertDetailsRecipientsViewModel.getLatestContactsConsumer2(
            target as AlertDetailsRecipientsViewModelLambda5,
            argument
         )
         26 -> AlertDetailsRecipientsViewModel.getLatestAlertConsumer2(
            target as AlertDetailsRecipientsViewModelLambda2,
            argument
         )
         // Id 28 and the fallback both take a ContentStoreLambda0 target but call different
         // handlers; an id such as 5 or 22, which apply uses, would reach contentConsumer2 if
         // passed to accept.
         28 -> AlertDetailsRecipientsViewModel.contentConsumer(
            target as ContentStoreLambda0,
            argument
         )
         else -> AlertDetailsRecipientsViewModel.contentConsumer2(
            target as ContentStoreLambda0,
            argument
         )
      }
   }

   /**
    * Function entry point for mapping steps: ids 5 and 13 go to AlertsReceivedViewModel mappers,
    * 22 goes to getLatestAlertMapper, and any other id goes to getLatestAlertMapper2, whose result
    * becomes the mapped value.
    */
   override fun apply(t: Any): Any {
      when (id) {
         5 -> return AlertsReceivedViewModel.startFilterAlertsMapper(target as AlertsReceivedViewModelLambda1, t)
         // Id 13 casts target to AlertsSentViewModelLambda1 rather than
         // AlertsReceivedViewModelLambda1, so the target supplied with this id must be of that
         // type.
         13 -> return AlertsReceivedViewModel.loadRangeMapper(
            target as AlertsSentViewModelLambda1,
            t
         )
         22 -> return AlertDetailsRecipientsViewModel.getLatestAlertMapper(
            target as AlertDetailsRecipientsViewModelLambda0,
            t
         )
         else -> return AlertDetailsRecipientsViewModel.getLatestAlertMapper2(
            target as AlertDetailsRecipientsViewModelLambda0,
            t
         )
      }
   }

   /**
    * Ignores id and always calls configureTab with target cast to the activity's TabsAdapter,
    * forwarding the tab and its position.
    */
   override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
      AlertsReceivedActivity.configureTab(target as AlertsReceivedActivity.TabsAdapter, tab, position)
   }

   /**
    * Only id 2 refreshes AlertsReceivedListFragment; any other id refreshes
    * AlertDetailsRecipientsActivity, so target must be the matching screen.
    */
   override fun onRefresh() {
      when (id) {
         2 -> AlertsReceivedListFragment.refresh(target as AlertsReceivedListFragment)
         else -> AlertDetailsRecipientsActivity.refresh(target as AlertDetailsRecipientsActivity)
      }
   }

   /**
    * Ignores id and always calls stopLocationAction with target cast to
    * AlertDetailsDirectoriesFragment.ViewModel.
    */
   override fun run() {
      AlertDetailsDirectoriesFragment.ViewModel.stopLocationAction(target as AlertDetailsDirectoriesFragment.ViewModel)
   }
}

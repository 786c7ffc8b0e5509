package com.lornenex.communicator.ui.alert.create.helpers

import android.os.Bundle
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.ui.alert.create.AlertConfig
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.PriorityType
import io.reactivex.subjects.BehaviorSubject

/**
 * A helper class responsible for handling alert priority changes.
 */
object AlertPriorityHelper {

  private val logger: AppLogger = AppLogger.get(this)

  /**
   * Handles a priority change made by the user: fetches new defaults when a required
   * priority is in use, otherwise updates the alert directly.  Returns whether the
   * priority actually changed.
   */
  fun onPriorityChange(
    builder: CreateAlertViewModel,
    alert: AlertDefaults,
    update: PriorityType?,
    callback: BehaviorSubject<AlertDefaults>? = null
  ): Boolean {

    // if there is no update, then ignore
    if (alert.message?.priority == update) {
      // An equal priority, including both null, returns false with no fetch, save mark or
      // notification.
      return false
    }

    logger.d("onPriorityChange: $update")

    // either fetch new defaults if required
    if (builder.useRequiredAlertPriority) {
      // In this branch the alert itself is not modified; the new defaults carry the priority. A
      // null update puts a null string in the bundle.
      builder.fetchAlertDefaults(
        AlertConfig(
          Bundle().apply { putString("ALERT_PRIORITY_TYPE", update?.value) },
          builder.alertTemplate
        ),
        "priority"
      )

    } else {

      // otherwise, update the alert defaults and repair
      builder.markDraftShouldSave()
      // The draft is marked for saving before the change, and listeners get the same alert
      // instance after the notification.
      alert.message?.priority = update
      builder.notifyFieldChanged("priority")
      callback?.onNext(alert)
    }

    return true
  }

  /**
   * Clean up some some things before swapping out defaults, mainly ensuring the priority
   * property is in the correct place.
   */
  fun preparePreview(alert: AlertDefaults) {
    // Copies the priority resolved by getPriority into message.priority.
    alert.message?.priority = alert.getPriority()
  }
}

/*
 * Keeps the alert settings that screens hand to one another in a concurrent map keyed by alert id.
 * It also holds the chosen template and keeps the unread alert count in step with receiveAlert and
 * readAlert. Each count change is saved through SessionManager and then posted on the bus as an
 * UnreadAlertCountEvent.
 */
package com.lornenex.communicator.service.alert

import android.app.Activity
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.otto.events.AlertReceivedNotificationEvent
import com.lornenex.communicator.otto.events.UnreadAlertCountEvent
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.ReceivedAlert
import com.lornenex.tamarack.model.Template
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the alerts handed between screens (by alert id, -1 for a new one), the chosen template,
 * and keeps the unread alert count as alerts arrive and are read.
 */
class AlertManager private constructor(builder: Builder) {

    class Builder(
        val sessionManager: SessionManager,
        val prefs: SharedPrefManager,
        val bus: MainThreadBus
    )

    private val sessionManager = builder.sessionManager
    private val prefs = builder.prefs
    private val bus = builder.bus

    private val alerts = ConcurrentHashMap<Int, AlertSettings>()

    var template: Template? = null

    operator fun get(alertId: Int): AlertSettings? = alerts[alertId]

    fun put(alert: AlertSettings) {
        // A null id is stored under -1, the key of an alert not yet created. The fallback also
        // keeps the key non-null, which ConcurrentHashMap requires.
        alerts[alert.id ?: -1] = alert
    }

    /**
     * False both when the activity carries no alert id and when no alert is stored under that id.
     */
    fun hasAlert(activity: Activity?): Boolean =
        AlertIntent.getOptionalAlertId(activity)?.let { alerts.containsKey(it) } ?: false

    fun clear(alertId: Int) {
        alerts.remove(alertId)
    }

    fun receiveAlert(alert: ReceivedAlert, isForeground: Boolean) {
        alert.isRead = false
        put(alert)
        // A negative stored count is raised to 0 before adding one, so for example -3 becomes 1,
        // not -2.
        setUnreadCount(sessionManager.getUnreadAlertCount().coerceAtLeast(0) + 1)
        // In the background the list refreshes when it is shown next.
        if (isForeground) {
            // An alert without an id is reported as id 0.
            bus.post(AlertReceivedNotificationEvent(alert.id ?: 0))
        } else {
            prefs.setAlertsReceivedRefreshPending(true)
        }
    }

    fun readAlert(alert: ReceivedAlert) {
        // Only an isRead of exactly true is skipped, so an alert whose isRead is null is marked
        // read and counted down like an unread one.
        if (alert.isRead == true) return
        alert.isRead = true
        put(alert)
        // The count is lowered only when it is above zero: with 0 stored, nothing is saved and no
        // count event is posted.
        sessionManager.getUnreadAlertCount().takeIf { it > 0 }?.let { setUnreadCount(it - 1) }
    }

    private fun setUnreadCount(count: Int) {
        sessionManager.setUnreadAlertCount(count)
        bus.post(UnreadAlertCountEvent(count))
    }

    companion object : SingletonHolder<AlertManager, Builder>(::AlertManager) {
        fun getInstance(sessionManager: SessionManager, prefs: SharedPrefManager, bus: MainThreadBus) =
            getInstance(Builder(sessionManager, prefs, bus))
    }
}

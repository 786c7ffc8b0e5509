/*
 * Turns local broadcasts into AlertNotification callbacks. The receiver takes the JSON string
 * extra, parses it with GsonHelper and hands the result to whichever listener is current. Call
 * register before notifications are expected and unregister when done. The listener can be swapped
 * at any time, because onReceive reads the property on each delivery.
 */
package com.lornenex.communicator.ui.alert.sent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lornenex.communicator.notification.AlertNotification
import com.lornenex.core.utility.GsonHelper

class AlertNotificationDispatcher(var listener: (AlertNotification) -> Unit = {}) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getStringExtra("EXTRA_NOTIFICATION")?.let {
                // A missing extra or a null parse result skips the listener, so no callback
                // happens.
                GsonHelper.tryParseJson(it, AlertNotification::class.java)?.let(listener)
            }
        }
    }

    fun register(context: Context) {
        IntentFilter("AlertNotificationHandler.ACTION_BROADCAST").let { intentFilter ->
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
        }
    }

    fun setNotificationListener(listener: (AlertNotification) -> Unit) {
        this.listener = listener
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

}

/*
 * Broadcast receiver that runs a callback when the system locale changes. register stores the
 * context and action, then listens for ACTION_LOCALE_CHANGED from senders holding
 * CHANGE_CONFIGURATION; unregister uses the stored context and does nothing before register.
 */
package com.lornenex.core.utility

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class LocaleChangedReceiver(var action: (() -> Unit)? = null): BroadcastReceiver() {
    private var registrar: Context? = null

    fun register(context: Context, action: () -> Unit) {
        registrar = context
        this.action = action
        context.registerReceiver(this, IntentFilter(Intent.ACTION_LOCALE_CHANGED), Manifest.permission.CHANGE_CONFIGURATION, null)
    }

    fun unregister() {
        registrar?.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        action?.invoke()
    }
}

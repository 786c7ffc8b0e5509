package com.lornenex.communicator.otto

import android.os.Handler
import android.os.Looper
import com.lornenex.core.logger.AppLogger
import com.squareup.otto.Bus
import java.util.Collections

/**
 * Otto Bus wrapper that will force updates onto the main thread.
 */
class MainThreadBus(private val bus: Bus) : Bus() {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registration is tracked by registrationKey, not by object identity: a second client with the
     * same key is ignored.
     */
    private val registeredClients = Collections.synchronizedSet(HashSet<String>())

    private fun isRegistered(client: BusClient) =
        registeredClients.contains(client.getRegistrationKey())

    private fun run(action: () -> Unit) {
        // On the main thread the action runs at once. Otherwise it is queued and runs later, so
        // the call returns before the action has taken effect.
        when (Looper.myLooper() == Looper.getMainLooper()) {
            true -> action()
            false -> handler.post { action() }
        }
    }

    override fun post(event: Any) {
        run { bus.post(event) }
    }

    override fun register(obj: Any) {
        if (obj is BusClient) {
            // prevent 're-registrations'
            if (isRegistered(obj)) {
                logger.d("Tried to re-register ${obj.javaClass.simpleName} (key=${obj.getRegistrationKey()})")
                return
            }
            else {
                // The key is recorded immediately, even when the actual registration is still
                // queued for the main thread.
                registeredClients.add(obj.getRegistrationKey())
            }
        }
        // Objects that are not BusClients skip duplicate tracking entirely.
        run { bus.register(obj) }
    }

    override fun unregister(obj: Any) {
        if (obj is BusClient) {
            // Unregistering an unknown client is logged and skipped, and is not forwarded to the
            // wrapped bus. Checked and removed in one step: logout closes the chat provider from
            // two threads at once, and only one of them may unregister it.
            if (!registeredClients.remove(obj.getRegistrationKey())) {
                logger.d("Tried to re-unregister ${obj.javaClass.simpleName} (key=${obj.getRegistrationKey()})")
                return
            }
        }
        run { bus.unregister(obj) }
    }

    /**
     * Calls unregister() only if the given [client] has been registered.
     */
    fun unregisterIfNeeded(client: BusClient) {
        // Same effect as unregister(), but without the debug log for unknown clients.
        if (isRegistered(client)) {
            unregister(client)
        }
    }

    /**
     * This interface is implemented by any class that wants to prevent re-registrations on the Otto
     * [MainThreadBus].
     */
    interface BusClient {
        fun getRegistrationKey(): String
    }

    companion object {
        private val logger = AppLogger.get(MainThreadBus::class.java)
    }
}

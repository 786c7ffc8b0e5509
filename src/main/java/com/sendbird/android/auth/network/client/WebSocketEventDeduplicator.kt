/*
 * Drops incoming socket commands whose dedup id was registered by a local request. Each registered
 * id suppresses one command. All access to the id set goes through a lock on the set itself, so
 * registration, clearing and filtering can run on different threads.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand

internal class WebSocketEventDeduplicator() {

    private val webSocketEventDedupUniqueIds: MutableSet<String> = LinkedHashSet<String>()

    fun addUniqueId(uniqueId: String) {
        synchronized(webSocketEventDedupUniqueIds) {
            webSocketEventDedupUniqueIds.add(uniqueId)
        }
    }

    fun clearUniqueIds() {
        synchronized(webSocketEventDedupUniqueIds) {
            webSocketEventDedupUniqueIds.clear()
        }
    }

    fun deduplicateCommands(commands: ArrayList<ReceiveSBCommand>): ArrayList<ReceiveSBCommand> {
        val deduplicatedCommands = ArrayList<ReceiveSBCommand>()

        synchronized(webSocketEventDedupUniqueIds) {
            commands.forEach {
                // remove both tests and consumes the id. For example, with "a" registered, the
                // first command carrying "a" is rejected and a second one is accepted. Commands
                // without an id are always accepted.
                val shouldAccept = it.webSocketEventDedupUniqueId?.let { id ->
                    !webSocketEventDedupUniqueIds.remove(id)
                } ?: true

                if (shouldAccept) {
                    deduplicatedCommands.add(it)
                }
            }
        }

        return deduplicatedCommands
    }
}

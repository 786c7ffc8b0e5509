/*
 * Routes outgoing HTTP requests and socket commands and turns incoming socket payloads into
 * commands for the CommandListener. HTTP requests pass through ApiRequestDeduplicator, after any
 * dedup id is registered with WebSocketEventDeduplicator so the socket event for that request can
 * be dropped when it arrives. Socket commands that need an ack are registered with AckDispatcher
 * before sending. Incoming commands are deduplicated, matched against pending acks and otherwise
 * forwarded. Socket close and error both notify AckDispatcher and evict pooled HTTP connections.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ws.ErrorCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.network.ws.WebSocketClientEventListener
import com.sendbird.android.exception.SendbirdException

internal class CommandRouter(
    internal val context: SendbirdAuthContext,
    apiClient: ApiClient,
    private val wsClient: WebSocketClient,
    internal val commandFactories: MutableMap<String, CommandFactory>,
    private val commandListener: CommandListener
) : WebSocketClientEventListener {

    /**
     * The interval is passed as a lambda rather than a value, so the deduplicator can read it from
     * appInfo when it needs it; it is null while appInfo is null.
     */
    private val apiRequestDeduplicator = ApiRequestDeduplicator(apiClient) { context.appInfo?.requestDedupIntervalInMillis }
    private val webSocketEventDeduplicator = WebSocketEventDeduplicator()

    init {
        // Subscribing in init means socket events reach this router from the moment it is built.
        wsClient.subscribe(this)
    }

    val ackDispatcher: AckDispatcher by lazy { AckDispatcher(context) }

    fun send(request: ApiRequest, token: String?): JsonObject {
        // The id is registered before the request is sent, so a socket event carrying the same id
        // is dropped even if it arrives before the HTTP response.
        request.webSocketEventDedupUniqueId?.let { webSocketEventDeduplicator.addUniqueId(it) }
        return apiRequestDeduplicator.send(request, token)
    }

    fun send(command: SendSBCommand, ackCallback: AckCallback) {
        // Commands that need no ack, or have no request id, get no callback registration, so their
        // ackCallback is never invoked.
        if (command.commandType.isAckRequired && command.hasRequestId()) {
            ackDispatcher.add(command, ackCallback)
        }
        try {
            wsClient.send(command)
        } catch (e: SendbirdException) {
            // A send failure reaches the registered callback through the dispatcher, keyed by the
            // command's request id.
            ackDispatcher.error(e, command.requestId)
        }
    }

    /**
     * Cancels in-flight requests, drops pooled connections, cancels pending acks and forgets
     * registered dedup ids, so nothing from the old session leaks into the next one.
     */
    fun disconnect() {
        apiRequestDeduplicator.cancelAllRequests()
        apiRequestDeduplicator.evictAllConnections()
        ackDispatcher.cancelAll()
        webSocketEventDeduplicator.clearUniqueIds()
    }

    fun evictAllConnections() {
        apiRequestDeduplicator.evictAllConnections()
    }

    /**
     * Nothing to do on open; all cleanup happens on close or error.
     */
    override fun onOpened(webSocketId: String, result: DnsLookUpResult?) {
    }

    override fun onClosed(webSocketId: String, isClean: Boolean, e: SendbirdException, code: Int) {
        ackDispatcher.socketDisconnected()
        evictAllConnections()
    }

    override fun onError(webSocketId: String, isClean: Boolean, result: DnsLookUpResult?, e: SendbirdException) {
        ackDispatcher.socketDisconnected()
        evictAllConnections()
    }

    override fun onMessage(webSocketId: String, payload: String) {
        // Every factory tries to parse the payload and returns null when it does not recognise it,
        // so one payload can yield several commands, one per factory.
        val commands: ArrayList<ReceiveSBCommand> = commandFactories.values
            .mapNotNullTo(ArrayList()) { it.parseWebSocketEventCommand(payload) }
        if (commands.isEmpty()) {
            return
        }

        // Unread count commands are forwarded before dedup and ack handling; distinctBy json sends
        // identical ones from several factories only once.
        commands
            .mapNotNull { it.unreadCountCommand }
            .distinctBy { it.json }
            .forEach {
                commandListener.onCommand(it)
            }

        // A successful LOGI gets a short summary log; any other payload logs the parsed class
        // names and the raw text.
        commands.filterIsInstance<LogiEventCommand.Succeeded>()
            .firstOrNull()?.let {
                "user=${it.user}, connectionConfig=${it.connectionConfig}".let { shortLog ->
                    Logger.logOnlyMostDetailedLevel(
                        PredefinedTag.CONNECTION,
                        AuthInternalLogLevel.DEBUG to "Socket receive: LOGI: {$shortLog)",
                        AuthInternalLogLevel.INTERNAL to "LOGI succeeded(command: ${it.payload})"
                    )
                }
            }
            ?: Logger.logOnlyMostDetailedLevel(
                PredefinedTag.CONNECTION,
                AuthInternalLogLevel.DEBUG to "Socket command parsed to (command: ${commands.joinToString { it.javaClass.simpleName }})",
                AuthInternalLogLevel.DEV to "Socket receive: $payload"
            )

        webSocketEventDeduplicator.deduplicateCommands(commands).forEach { command ->
            if (command is ErrorCommand) {
                // An error command without a request id is dropped here.
                command.requestId?.let {
                    ackDispatcher.error(command.exception, it)
                }
            } else {
                // True when the command needs an ack and either AckDispatcher had a pending entry
                // for it or the request queue reports its payload request id as an API request;
                // such commands are not forwarded to the listener.
                val ackHandled =
                    command.commandType.isAckRequired && (
                        ackDispatcher.ackReceived(command) ||
                            context.requestQueue.isApiRequestedRequestId(command.requestIdInPayload)
                        )

                Logger.d("command: [${command.commandType}]: ackHandled=$ackHandled, ${context.requestQueue.isApiRequestedRequestId(command.requestIdInPayload)}")

                if (!ackHandled) {
                    // While the context is inactive, only LOGI commands pass through; every other
                    // unhandled command is discarded.
                    if (!context.isActive && command.commandType != CommandType.LOGI) {
                        Logger.d("Discard the command[${commands.joinToString { it.javaClass.simpleName }}] because app is in background")
                    } else {
                        commandListener.onCommand(command)
                    }
                }
            }
        }
    }
}

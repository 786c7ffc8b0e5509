package com.sendbird.android.auth.stat

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.exception.SendbirdException

/**
 * Implementation of WebSocketStatCollector for collecting the stat while connecting to a websocket.
 * @param statsCollectorManager used to append the stat.
 */
internal class WebSocketStatCollectorImpl(private val statsCollectorManager: StatCollectorManager) : WebSocketStatCollector {

    /**
     * Holds the instance of [WebSocketStatCollectorState].
     */
    private var webSocketStatCollectorState: WebSocketStatCollectorState = WebSocketStatCollectorState.Idle(null)

    /**
     * Appends the stat to the [statsCollectorManager].
     * @param stat a kind of stat to append.
     */
    @Synchronized
    fun appendStat(stat: DefaultStat) {
        // Synchronized on the collector, the same lock that guards state changes.
        statsCollectorManager.append(stat)
    }

    /**
     * Changes the state of [WebSocketStatCollectorState] and lets the new state handle the change.
     * @param webSocketStatCollectorState an instance of the state.
     */
    @Synchronized
    fun changeState(webSocketStatCollectorState: WebSocketStatCollectorState) {
        // Logged before the assignment, so the line shows the old and new state.
        Logger.d("changeState ${this.webSocketStatCollectorState::class.simpleName} -> ${webSocketStatCollectorState::class.simpleName}")
        // The field is set before onStateChanged, so calls made by the new state see it as
        // current. JVM monitors are reentrant, so a nested changeState or appendStat from that
        // callback does not deadlock.
        this.webSocketStatCollectorState = webSocketStatCollectorState
        webSocketStatCollectorState.onStateChanged(this)
    }

    /**
     * Initializes the state to collect new stats.
     */
    @Synchronized
    fun initializeState() {
        Logger.d("initializeState")
        // Only ConnectionFailed and Disconnected reset to Idle; any other state returns without
        // calling onStateChanged.
        changeState(
            when (val currentState = webSocketStatCollectorState) {
                is WebSocketStatCollectorState.ConnectionFailed -> {
                    currentState.toIdle()
                }
                is WebSocketStatCollectorState.Disconnected -> {
                    currentState.toIdle()
                }
                else -> return
            }
        )
    }

    /**
     * Registers connection failure.
     */
    @Synchronized
    override fun onConnectionFailed(e: SendbirdException) {
        Logger.d("onConnectionFailed(e: $e)")
        // A failure is recorded only from ConnectionStarted or WsOpened; in any other state it is
        // dropped.
        changeState(
            when (val currentState = webSocketStatCollectorState) {
                is WebSocketStatCollectorState.ConnectionStarted -> {
                    currentState.toConnectionFailed(e)
                }
                is WebSocketStatCollectorState.WsOpened -> {
                    currentState.toConnectionFailed(e)
                }
                else -> return
            }
        )
    }

    /**
     * Registers disconnection.
     */
    @Synchronized
    override fun onDisconnected(code: Int, reason: String) {
        Logger.d("onDisconnected(code: $code, reason: $reason)")
        // A disconnect counts only after a Connected state; otherwise it is ignored.
        when (val currentState = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.Connected -> {
                changeState(currentState.toDisconnected(code, reason))
            }
            else -> return
        }
    }

    /**
     * Triggers the event when the app enters background.
     */
    @Synchronized
    override fun onEnterBackground() {
        Logger.d("onEnterBackground")
        // Resets unconditionally, even from Idle, and onStateChanged still runs.
        changeState(WebSocketStatCollectorState.Idle(null))
    }

    /**
     * Registers the received 'LOGI' command.
     */
    @Synchronized
    override fun onLogiReceived(logiEventCommand: LogiEventCommand) {
        Logger.d("onLogiReceived")
        // A LOGI outside WsOpened is ignored. A Failed command ends the attempt with its own
        // exception.
        when (val currentState = webSocketStatCollectorState) {
            is WebSocketStatCollectorState.WsOpened -> {
                changeState(
                    when (logiEventCommand) {
                        is LogiEventCommand.Succeeded -> {
                            currentState.toConnected()
                        }
                        is LogiEventCommand.Failed -> {
                            currentState.toConnectionFailed(logiEventCommand.exception)
                        }
                    }
                )
            }
            else -> {
                return
            }
        }
    }

    /**
     * Handles session error, resets the state to idle.
     */
    @Synchronized
    override fun onSessionError() {
        Logger.d("onSessionError")
        // Unconditional reset, the same as entering background.
        changeState(WebSocketStatCollectorState.Idle(null))
    }

    /**
     * Triggers when a session is refreshed.
     * Appends a session expired disconnection stat without changing the state.
     */
    @Synchronized
    override fun onSessionRefreshed() {
        Logger.d("onSessionRefreshed")
        // Appended directly without changing state, so a flow in progress continues.
        appendStat(
            WebSocketDisconnectedStat(
                400309,
                WebSocketDisconnectedStat.SESSION_EXPIRED
            )
        )
    }

    /**
     * Triggers when a websocket connection is started.
     */
    @Synchronized
    override fun onWebSocketConnectionStarted(hostUrl: String) {
        Logger.d("onWebSocketConnectionStarted")
        // A start while not Idle only resets to Idle(null) and records nothing; collection begins
        // on the next start call.
        changeState(
            when (val currentState = webSocketStatCollectorState) {
                is WebSocketStatCollectorState.Idle -> {
                    currentState.toConnectionStarted(hostUrl)
                }
                else -> {
                    WebSocketStatCollectorState.Idle(null)
                }
            }
        )
    }

    /**
     * Triggers when a websocket is opened.
     */
    @Synchronized
    override fun onWebSocketOpened(result: DnsLookUpResult?) {
        Logger.d("onWebSocketOpened(dnsLookUpResult: $result)")
        // An open outside ConnectionStarted discards the current flow by resetting to Idle(null).
        changeState(
            when (val currentState = webSocketStatCollectorState) {
                is WebSocketStatCollectorState.ConnectionStarted -> {
                    currentState.toWsOpened(result)
                }
                else -> {
                    WebSocketStatCollectorState.Idle(null)
                }
            }
        )
    }

}

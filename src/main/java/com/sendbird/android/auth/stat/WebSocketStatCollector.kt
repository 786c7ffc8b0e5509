package com.sendbird.android.auth.stat

import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.exception.SendbirdException

/**
 * Interface for handling websocket connection information.
 */
internal interface WebSocketStatCollector {
    /**
     * Handles when the websocket is started to connect.
     * @param hostUrl the host url of the websocket.
     */
    fun onWebSocketConnectionStarted(url: String)

    /**
     * Handles when the websocket is opened.
     * @param result an instance holding the latency and the relevant networking info on when opening the websocket.
     */
    fun onWebSocketOpened(result: DnsLookUpResult?)

    /**
     * Handles when the 'LOGI' command is received.
     * @param logiEventCommand the received 'LOGI' command.
     */
    fun onLogiReceived(command: LogiEventCommand)

    /**
     * Handles when a websocket is disconnected.
     * @param code the integer value of why a websocket closes.
     * @param reason the string representation of why a websocket closes.
     */
    fun onDisconnected(code: Int, message: String)

    /**
     * Handles when connection exception occurs regardless the type of exception.
     * @param e the connection exception.
     */
    fun onConnectionFailed(exception: SendbirdException)

    /**
     * Handles when the app enters the background.
     */
    fun onEnterBackground()

    /**
     * Handles when session error occurs.
     */
    fun onSessionError()

    /**
     * Handles when a session is refreshed.
     */
    fun onSessionRefreshed()
}

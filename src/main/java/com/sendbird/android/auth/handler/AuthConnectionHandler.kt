package com.sendbird.android.auth.handler

/**
 * Connection state callbacks. Only onConnected and onDisconnected receive the current user's ID;
 * the three reconnect callbacks take no arguments.
 */
interface AuthConnectionHandler {

    /**
     * Called when connected to SendBird.
     *
     * @param userId user ID of the current user
     */
    fun onConnected(userId: String)

    /**
     * Called when disconnected to SendBird.
     *
     * @param userId user ID of the current user
     */
    fun onDisconnected(userId: String)

    /**
     * Called when reconnecting to the SendBird server starts.
     *
     */
    fun onReconnectStarted()

    /**
     * Called when reconnection to the SendBird server has been successful.
     *
     */
    fun onReconnectSucceeded()

    /**
     * Called when reconnecting to the SendBird server fails.
     *
     */
    fun onReconnectFailed()
}

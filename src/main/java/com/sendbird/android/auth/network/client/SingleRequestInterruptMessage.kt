package com.sendbird.android.auth.network.client

/**
 * Generates the interruption message for the given request holder.
 */
private object SingleRequestInterruptMessage : Function1<AckDispatcher.RequestHolder, String> {
    /**
     * Puts the raw request text into the interruption message.
     */
    override fun invoke(requestHolder: AckDispatcher.RequestHolder): String {
        return "Single request[${requestHolder.rawRequest}] was interrupted before receiving ack from the server. Maybe the connection was closed."
    }
}

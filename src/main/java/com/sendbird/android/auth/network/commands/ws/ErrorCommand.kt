/*
 * Turns a received EROR payload into a SendbirdException, reading the code and the message from
 * the JSON that ReceiveSBCommand already parsed.
 */
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.exception.SendbirdException

internal class ErrorCommand(
    payload: String
) : ReceiveSBCommand(
        commandType = CommandType.EROR,
        payload = payload,
        fromFallbackApi = false
    ) {

    /**
     * The superclass initializers run first, so json is ready here; a missing code falls back to 0
     * and a missing message to an empty string.
     */
    private val errorCode: Int = json.getIntOrDefault("code", 0)

    private val errorMessage: String = json.getStringOrDefault("message", "")

    val exception: SendbirdException = SendbirdException(errorMessage, errorCode)
}

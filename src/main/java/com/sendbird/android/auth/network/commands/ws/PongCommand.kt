/*
 * Received PONG command with an empty payload; that payload fails to parse, so json is an empty
 * object, and both timestamps start at 0.
 */
package com.sendbird.android.auth.network.commands.ws

import com.sendbird.android.auth.network.commands.CommandType

internal class PongCommand protected constructor() : ReceiveSBCommand(
        commandType = CommandType.PONG,
        payload = "",
        fromFallbackApi = false
    ) {
    private var sts: Long = 0
    private var ts: Long = 0
}

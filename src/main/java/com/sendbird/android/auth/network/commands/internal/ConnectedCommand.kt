/*
 * Connection command built from a successful LOGI event, reporting every service in Service.all.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand

internal class ConnectedCommand(logiEvent: LogiEventCommand.Succeeded) :
    ConnectionCommand(),
    AuthenticatedCommand {
    override val services = Service.all
    /**
     * The session key is copied from the event once, when the command is constructed.
     */
    override val sessionKey = logiEvent.sessionKey
}

// Stand-in for the Sendbird auth module's internal command markers.
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal interface AuthenticationCommand : InternalCommand

internal interface AuthenticatingCommand : AuthenticationCommand {
    val userId: String
    val authToken: String?
}

internal interface NetworkStateCommand : InternalCommand

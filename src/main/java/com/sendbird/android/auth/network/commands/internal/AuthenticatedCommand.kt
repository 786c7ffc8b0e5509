/*
 * Contract for authentication results that expose a nullable session key and a list of services.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.constant.Service

internal interface AuthenticatedCommand : AuthenticationCommand {
    val sessionKey: String?
    val services: List<Service>
}

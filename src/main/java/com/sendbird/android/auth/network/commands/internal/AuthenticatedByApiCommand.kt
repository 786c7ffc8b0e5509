/*
 * Records an authentication done through the API, holding a session key, a services list and login
 * info, and compares instances by those three values.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.constant.Service

internal class AuthenticatedByApiCommand : AuthenticatedCommand {
    override var sessionKey: String? = null
    /**
     * This is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if they run before services and loginInfo are set.
     */
    override lateinit var services: List<Service>
    lateinit var loginInfo: LoginInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticatedByApiCommand) return false
        if (sessionKey != other.sessionKey) return false
        if (services != other.services) return false
        if (loginInfo != other.loginInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // A null session key hashes to 0, and the factor of 31 mixes in the other fields, so equal
        // commands always give equal hashes.
        var result = sessionKey?.hashCode() ?: 0
        result = result * 31 + services.hashCode()
        return result * 31 + loginInfo.hashCode()
    }

    override fun toString(): String {
        return "AuthenticatedByApiCommand(sessionKey=$sessionKey, services=$services, loginInfo=$loginInfo)"
    }
}

// Stand-in for the Sendbird auth module's app-state and network listener types.
package com.sendbird.android.auth

enum class AppState { FOREGROUND, BACKGROUND }

interface ApplicationStateListener {
    fun onEnterForeground()
    fun onEnterBackground()
}

interface NetworkReceiverListener {
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}

enum class AuthConnectionState { CONNECTING, OPEN, CLOSED }

/*
 * Receives dispatched commands and must call onFinish when done, so a waiting dispatch can
 * proceed.
 */
package com.sendbird.android.auth.eventdispatcher

import com.sendbird.android.auth.network.commands.Command

internal fun interface EventListener {
    fun onEvent(command: Command, onFinish: () -> Unit)
}

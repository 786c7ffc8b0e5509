/*
 * Stateless singleton that signals a move to the background.
 */
package com.sendbird.android.auth.network.commands.internal

import com.sendbird.android.auth.network.commands.InternalCommand

internal object EnterBackgroundCommand : InternalCommand

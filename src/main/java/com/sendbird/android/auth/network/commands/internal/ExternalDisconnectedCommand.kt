/*
 * Stateless singleton connection command that marks an external disconnect.
 */
package com.sendbird.android.auth.network.commands.internal

internal object ExternalDisconnectedCommand : ConnectionCommand()

/*
 * Stateless singleton network-state signal for lost connectivity.
 */
package com.sendbird.android.auth.network.commands.internal

internal object NetworkDisconnectedCommand : NetworkStateCommand

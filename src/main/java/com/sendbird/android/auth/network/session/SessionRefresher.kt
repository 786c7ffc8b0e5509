/*
 * Contract for a refresher that queues refresh tasks, returning a Future result, and is torn down
 * through destroy.
 */
package com.sendbird.android.auth.network.session

import java.util.concurrent.Future

internal interface SessionRefresher {
    fun submitRefreshTask(logoutReason: Int, requestedAt: Long): Future<SessionRefreshResult>?
    fun destroy(interruptRefresher: Boolean)
}

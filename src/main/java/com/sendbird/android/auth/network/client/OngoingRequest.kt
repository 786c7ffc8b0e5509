/*
 * Pairs an in-flight request's future with the time it was requested.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import java.util.concurrent.FutureTask

internal data class OngoingRequest(
    val requestedAt: Long,
    val future: FutureTask<JsonObject>
)

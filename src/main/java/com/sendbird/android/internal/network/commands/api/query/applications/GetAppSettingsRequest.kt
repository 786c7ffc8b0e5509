/*
 * Builds the GET request for the application settings endpoint, which needs a session key but no
 * current user.
 */
package com.sendbird.android.internal.network.commands.api.query.applications

import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetAppSettingsRequest(
    private val tsOrToken: Either<Long, String>?,
    private val limit: Int?,
) : GetRequest {
    override val url: String = ChatApi.APPLICATIONS_SETTINGS.url(true)
    override val params: Map<String, String>
        get() {
            return buildMap<String, String> {
                // A Left value is sent as ts and a Right value as token, so at most one of them
                // appears; for example, Either.Left(100L) gives ts=100, and a null tsOrToken sends
                // neither.
                when (val value = tsOrToken) {
                    is Either.Left -> put("ts", value.value.toString())
                    is Either.Right -> put("token", value.value)
                    else -> {}
                }
                // limit is added only when it is non-null.
                limit?.let { put("limit", it.toString()) }
            }
        }
    override val isSessionKeyRequired: Boolean get() = true
    override val isCurrentUserRequired: Boolean get() = false
}

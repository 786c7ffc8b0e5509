/*
 * Declares a DELETE request with no body and no list-valued parameters, so what it removes is
 * decided only by the url a caller assigns before sending. isCurrentUserRequired starts false but
 * is a var, and currentUserId stays null. A session key and a connection are required, and session
 * refresh is on.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.DeleteRequest
import okhttp3.RequestBody

internal class DeleteAllUserMetaDataRequest : DeleteRequest {
    override var isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val currentUserId: String? = null
    override val apiDedupKey: String?
        get() = null
    override val autoRefreshSession: Boolean
        get() = true
    override val customHeader: Map<String, String>
        get() = emptyMap()
    override val logEnabled: Boolean
        get() = true
    override val okHttpType: OkHttpType
        get() = OkHttpType.DEFAULT
    override val skipApiDedup: Boolean
        get() = false
    override val webSocketEventDedupUniqueId: String?
        get() = null

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()
    override val requestBody: RequestBody? = null
    /**
     * Must be assigned first, because lateinit throws on an early read.
     */
    override lateinit var url: String
}

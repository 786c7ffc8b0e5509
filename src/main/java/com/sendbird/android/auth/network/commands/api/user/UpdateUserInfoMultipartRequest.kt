/*
 * Describes a PUT that updates the current user's nickname and profile image as a multipart body.
 * url and currentUserId start null and are mutable, so they are left for the caller to assign.
 */
package com.sendbird.android.auth.network.commands.api.user

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.util.toRequestBody
import okhttp3.RequestBody
import java.io.File

internal class UpdateUserInfoMultipartRequest(nickname: String?, profileFile: File) : PutRequest {
    override var url: String? = null
    override var currentUserId: String? = null
    override val autoRefreshSession: Boolean = true
    override val waitUntilConnected: Boolean = true
    override val apiDedupKey: String? = null
    override val skipApiDedup: Boolean = false
    override val logEnabled: Boolean = true
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT
    /**
     * Built on each read. The nickname goes in the text-field map and the file goes under the part
     * name profile_file. The non-null assertion holds because profileFile is only ever set from
     * the non-null constructor argument.
     */
    override val requestBody: RequestBody
        get() = profileFile!!.toRequestBody(hashMapOf<String, String>().apply {
            putIfNonNull("nickname", nickname)
        }, "profile_file")
    override val customHeader: Map<String, Any> = emptyMap()

    private var nickname: String? = nickname
    private var profileFile: File? = profileFile

    override val webSocketEventDedupUniqueId: String? = null
    override val isSessionKeyRequired: Boolean = true
    override val isCurrentUserRequired: Boolean = true
}

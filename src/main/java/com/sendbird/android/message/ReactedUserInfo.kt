/*
 * Describes a user who reacted: user ID, nickname, profile image URL and whether that image needs
 * auth. Instances come from create or from the byte serializer, and toJson produces the
 * single-entry form that fromJson reads back. Equality uses userId only.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrNull
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.di.EKeyProvider
import com.sendbird.android.internal.utils.HashUtils

public class ReactedUserInfo internal constructor(
    public val userId: String,
    private val eKeyProvider: EKeyProvider,
    private var nickname: String?,
    private var plainProfileImageUrl: String?,
    private val requireAuth: Boolean
) {
    /**
     * For a user known only by ID: empty nickname and URL, and no auth requirement.
     */
    internal constructor(userId: String, eKeyProvider: EKeyProvider) :
        this(userId, eKeyProvider, requireAuth = false, nickname = "", plainProfileImageUrl = "")

    /**
     * Nicknames and URLs are ignored, and hashCode is also derived from userId alone, so the two
     * stay consistent.
     */
    override fun equals(other: Any?) = this === other
            || other is ReactedUserInfo
            && userId == other.userId

    override fun hashCode() = HashUtils.generateHashCode(userId)

    /**
     * Builds the inner object and wraps it under the user ID, e.g. {"u1": {"nickname": ...,
     * "profile_url": ..., "require_auth_for_profile_image": false}}.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("nickname", nickname)
        addProperty("profile_url", plainProfileImageUrl)
        addProperty("require_auth_for_profile_image", requireAuth)
    }.let { JsonObject().apply { add(userId, it) } }

    public override fun toString(): String {
        return "ReactedUserInfo(userId='$userId', nickname='$nickname', plainProfileImageUrl='$plainProfileImageUrl', requireAuth=$requireAuth)"
    }

    internal companion object {
        /**
         * A null obj or missing keys give empty strings and false rather than null.
         */
        internal fun create(
            obj: JsonObject?,
            eKeyProvider: EKeyProvider,
            userId: String
        ) = ReactedUserInfo(
            userId = userId,
            eKeyProvider = eKeyProvider,
            nickname = obj?.getStringOrNull("nickname") ?: "",
            plainProfileImageUrl = obj?.getStringOrNull("profile_url") ?: "",
            requireAuth = obj?.getBooleanOrNull("require_auth_for_profile_image") ?: false
        )

        internal val serializer: ByteSerializer<ReactedUserInfo> = object : ByteSerializer<ReactedUserInfo> {
            override fun fromJson(jsonObject: JsonObject): ReactedUserInfo? {
                // The key provider lambda reads chatMain.context.eKey each time it is invoked, not
                // once at deserialization.
                val chatMain = SendbirdChat.sendbirdChatMain(false)
                // The serialized form is a single entry keyed by the user ID
                val entry = jsonObject.entrySet().firstOrNull() ?: return null
                val userId = entry.key
                val obj = entry.value.toJsonObjectOrNull()
                val eKeyProvider = { chatMain.context.eKey }
                return create(obj, EKeyProvider(eKeyProvider), userId)
            }

            // Produces the same single-entry form that fromJson reads.
            override fun toJson(instance: ReactedUserInfo) = instance.toJson()
        }
    }
}

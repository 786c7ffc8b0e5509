/*
 * AuthUser holds one user's profile as parsed from a server JSON object, and it identifies the
 * user by userId alone. The constructor reads each field and falls back to alternate keys or
 * defaults. updateProperties later merges a partial JSON object over the current values. toJson
 * writes the state back under the primary keys only. The metadata methods do not change the local
 * map; they pass the userId and the caller's handler to the context's controller.
 */
package com.sendbird.android.auth.user

import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.getAsStringListOrNull
import com.sendbird.android.auth.internal.utils.getBooleanOrDefault
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toStringMap
import com.sendbird.android.auth.util.HashUtils
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

/**
 * Instances are only built inside the module; the context is kept solely to reach the controller
 * used by the metadata calls.
 */
public class AuthUser internal constructor(
    private val context: SendbirdAuthContext,
    json: JsonObject
) {
    public val userId: String

    /**
     * The nickname of the user.
     */
    public var nickname: String = ""

    /**
     * The URL address of the user's profile image.
     */
    public var plainProfileImageUrl: String = ""

    /**
     * The discovery key of the user.
     */
    public var friendDiscoveryKey: String? = null
        private set

    /**
     * The friend name of the user.
     */
    public var friendName: String? = null
        private set

    /**
     * Backing store for metadata, filled by the constructor and merged by updateProperties,
     * neither of which ever removes entries. It is public and mutable, so writes here change the
     * user directly, unlike the snapshot copy returned by metaData.
     */
    public val _metaData: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * A copy of the metadata that belongs to the user.
     */
    public val metaData: Map<String, String> get() = this._metaData.toMap()

    /**
     * Returns the connection status (`true`: online, `false`: offline) of the user.
     */
    public var isOnline: Boolean? = null
        private set

    /**
     * The last time the user connected to Sendbird server.
     */
    public var lastSeenAt: Long = 0L
        private set

    /**
     * Returns the active status (`true`: active, `false`: withdrawn) of the user.
     * A user withdrawn from Sendbird is `false`.
     */
    public var isActive: Boolean = true
        private set

    /**
     * (`true`: an access token is required for the user's profile image) or (`false`: Otherwise).
     */
    public var requireAuth: Boolean = false
        private set

    /**
     * A preferred language list of the user.
     */
    public var preferredLanguages: List<String>? = null

    init {
        // Tries user_id, then guest_id; if both are absent, the literal message string becomes the
        // userId, so this field is never null.
        this.userId = json.getStringOrNull("user_id") ?: json.getStringOrDefault("guest_id", "Failed to parse user id.")
        // nickname and profile URL also accept the alternate keys name and image. toJson emits
        // only nickname and profile_url, so a JSON round trip reads the primary keys.
        this.nickname = json.getStringOrNull("nickname") ?: json.getStringOrDefault("name", "")
        this.plainProfileImageUrl = json.getStringOrNull("profile_url") ?: json.getStringOrDefault("image", "")
        this.friendDiscoveryKey = json.getStringOrNull("friend_discovery_key")
        this.friendName = json.getStringOrNull("friend_name")
        this.isOnline = json.getBooleanOrNull("is_online")
        // Missing keys yield lastSeenAt 0, isActive true and requireAuth false, while isOnline
        // stays null to mean unknown.
        this.lastSeenAt = json.getLongOrDefault("last_seen_at", 0L)
        this.isActive = json.getBooleanOrDefault("is_active", true)
        this.requireAuth = json.getBooleanOrDefault("require_auth_for_profile_image", false)

        val metadataEntry = json.getJsonObjectOrNull("metadata")
        // A missing metadata object leaves the map empty rather than failing.
        this._metaData.putAll(metadataEntry?.toStringMap() ?: emptyMap())

        this.preferredLanguages = json.getAsStringListOrNull("preferred_languages")
    }

    @WorkerThread
    public fun createMetaData(
        keyValues: Map<String, String>,
        handler: ((result: Either<MetaDataResult, SendbirdException>) -> Unit)? = {}
    ) {
        // Pure delegation: the handler defaults to a no-op and may be null, and the result arrives
        // through it as either a MetaDataResult or an exception.
        this.context.controller.createMetaData(
            keyValues,
            this.userId,
            handler
        )
    }

    @WorkerThread
    public fun updateMetaData(
        keyValues: Map<String, String>,
        handler: ((result: Either<MetaDataResult, SendbirdException>) -> Unit)? = {}
    ) {
        this.context.controller.updateMetaData(
            keyValues,
            this.userId,
            handler
        )
    }

    @WorkerThread
    public fun deleteMetaData(
        key: String,
        handler: ((e: SendbirdException?) -> Unit)? = {}
    ) {
        // Removes a single key through the controller; the handler receives null on success or the
        // exception.
        this.context.controller.deleteMetaDataByKey(
            key,
            this.userId,
            handler
        )
    }

    @WorkerThread
    public fun deleteAllMetaData(
        handler: ((e: SendbirdException?) -> Unit)? = {}
    ) {
        this.context.controller.deleteAllMetaData(
            this.userId,
            handler
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AuthUser
        // Equality ignores every field but userId, so two snapshots of the same user with
        // different nicknames compare equal, which matches hashCode.
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(userId)
    }

    override fun toString(): String {
        return "AuthUser(" +
                "userId='$userId', " +
                "nickname='$nickname', " +
                "plainProfileImageUrl='$plainProfileImageUrl', " +
                "friendDiscoveryKey=$friendDiscoveryKey, " +
                "friendName='$friendName', " +
                "metaData=$metaData, " +
                "isOnline=$isOnline, " +
                "lastSeenAt=$lastSeenAt, " +
                "isActive=$isActive, " +
                "preferredLanguages=$preferredLanguages, " +
                "requireAuth=$requireAuth)"
    }

    /**
     * The friend fields and preferred_languages are omitted when null. is_online is still added
     * through addProperty, which Gson stores as JsonNull when the value is null.
     */
    public fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("nickname", nickname)
            addProperty("profile_url", plainProfileImageUrl)
            addIfNonNull("friend_discovery_key", friendDiscoveryKey)
            addIfNonNull("friend_name", friendName)
            add("metadata", _metaData.toJsonObject())
            addProperty("last_seen_at", lastSeenAt)
            addProperty("is_active", isActive)
            addIfNonNull("preferred_languages", preferredLanguages?.toJsonArray())
            addProperty("require_auth_for_profile_image", requireAuth)
            addProperty("is_online", isOnline)
        }
    }

    public fun updateProperties(obj: JsonObject) {
        // Each absent or null key keeps the current value, so this path can never clear a field
        // back to null. For example, an object holding only nickname "A" changes nickname and
        // leaves everything else as it was.
        this.nickname = obj.getStringOrNull("nickname") ?: this.nickname
        this.plainProfileImageUrl = obj.getStringOrNull("profile_url") ?: this.plainProfileImageUrl
        this.friendDiscoveryKey = obj.getStringOrNull("friend_discovery_key") ?: this.friendDiscoveryKey
        this.friendName = obj.getStringOrNull("friend_name") ?: this.friendName
        this.isOnline = obj.getBooleanOrNull("is_online") ?: this.isOnline
        this.lastSeenAt = obj.getLongOrNull("last_seen_at")?.toLong() ?: this.lastSeenAt
        this.isActive = obj.getBooleanOrNull("is_active") ?: this.isActive
        this.requireAuth = obj.getBooleanOrNull("require_auth_for_profile_image") ?: this.requireAuth

        val metadataEntry = obj.getJsonObjectOrNull("metadata")
        // Metadata is merged, not replaced. With current {a:1, b:2} and incoming {b:3}, the result
        // is {a:1, b:3}.
        if (metadataEntry != null) this._metaData.putAll(metadataEntry.toStringMap())

        // When preferred_languages is present, it replaces the whole list rather than merging it.
        this.preferredLanguages = obj.getAsStringListOrNull("preferred_languages") ?: this.preferredLanguages
    }
}

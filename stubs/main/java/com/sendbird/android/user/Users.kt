// Stand-in for the Sendbird Chat SDK's User, Member and Sender.
package com.sendbird.android.user

import com.google.gson.JsonObject
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.channel.Role
import com.sendbird.android.internal.stub.Json

open class User internal constructor() {
    var userId: String = ""
        internal set
    var nickname: String = ""
        internal set
    var profileUrl: String = ""
        internal set
    var metaData: Map<String, String> = emptyMap()
        internal set
    var connectionStatus: ConnectionStatus = ConnectionStatus.NON_AVAILABLE
        internal set
    var lastSeenAt: Long = 0
        internal set

    internal constructor(json: JsonObject) : this() {
        read(json)
    }

    internal constructor(authUser: AuthUser) : this(authUser.toJson())

    internal val plainProfileImageUrl: String get() = profileUrl
    internal var requireAuth = false
    internal val _dbHash: Int get() = toJson().toString().hashCode()

    internal fun serialize(): ByteArray = Json.encode(toJson())

    internal fun clone(): User = User(toJson())

    internal fun updateProperties(other: User) {
        nickname = other.nickname
        profileUrl = other.profileUrl
        metaData = other.metaData
    }

    internal open fun read(json: JsonObject) {
        userId = Json.str(json, "user_id")
        nickname = Json.str(json, "nickname")
        profileUrl = Json.str(json, "profile_url")
        metaData = Json.map(json, "metadata")
        connectionStatus = when {
            !json.has("is_online") || json.get("is_online").isJsonNull -> ConnectionStatus.NON_AVAILABLE
            json.get("is_online").asBoolean -> ConnectionStatus.ONLINE
            else -> ConnectionStatus.OFFLINE
        }
        lastSeenAt = Json.long(json, "last_seen_at")
        requireAuth = Json.bool(json, "require_auth_for_profile_image")
    }

    internal open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
        add("metadata", Json.obj(metaData))
        if (connectionStatus != ConnectionStatus.NON_AVAILABLE) addProperty("is_online", connectionStatus == ConnectionStatus.ONLINE)
        addProperty("last_seen_at", lastSeenAt)
    }

    override fun equals(other: Any?) = other is User && other.userId == userId

    companion object {
        internal fun buildFromSerializedData(data: ByteArray?): User? = Json.decode(data)?.let { User(it) }
    }

    override fun hashCode() = userId.hashCode()

    override fun toString() = "User(userId='$userId', nickname='$nickname')"

    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }
}

class Member internal constructor() : User() {
    var role: Role = Role.NONE
        internal set
    var memberState: MemberState = MemberState.JOINED
        internal set
    var isMuted: Boolean = false
        internal set

    internal constructor(json: JsonObject) : this() {
        read(json)
    }

    override fun read(json: JsonObject) {
        super.read(json)
        role = if (Json.str(json, "role") == "operator") Role.OPERATOR else Role.NONE
        memberState = if (Json.str(json, "state") == "invited") MemberState.INVITED else MemberState.JOINED
        isMuted = json.get("is_muted")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("role", if (role == Role.OPERATOR) "operator" else "none")
        addProperty("state", if (memberState == MemberState.INVITED) "invited" else "joined")
        addProperty("is_muted", isMuted)
    }
}

class Sender internal constructor(json: JsonObject) : User(json)

enum class MemberState { NONE, INVITED, JOINED }

enum class MutedState { MUTED, UNMUTED }

class RestrictedUser internal constructor(json: JsonObject) : User(json)

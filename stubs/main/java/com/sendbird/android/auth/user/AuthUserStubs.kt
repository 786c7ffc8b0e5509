// Stand-in for the Sendbird auth module's current-user cache, user events and push/metadata data holders.
package com.sendbird.android.auth.user

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject
import com.sendbird.android.auth.GsonHolder
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.handler.AuthUserEventHandler
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getIntOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.toIntMap
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.toStringMap
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveUnreadCountCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand
import com.sendbird.android.auth.pref.UserLifecyclePrefs
import com.sendbird.android.exception.SendbirdException
import okhttp3.RequestBody

internal data class PushData(val token: String, val tokenType: String)

internal data class PushDeviceInfo(
    val manufacturer: String = Build.MANUFACTURER.orEmpty(),
    val osVersion: String = Build.VERSION.RELEASE.orEmpty()
)

data class MetaDataResult(val metaData: Map<String, String>)

class AuthUnreadMessageCount internal constructor(val totalCount: Int, val countByCustomType: Map<String, Int>)

internal interface UserCacheDelegate {
    fun setUserInfoFromCache(): Boolean
    fun saveLoginInfo(loginInfo: LoginInfo)
}

/** Keeps the logged-in user in UserLifecyclePrefs and turns user and unread-count events into handler calls. */
internal class CurrentUserManager(
    private val applicationContext: Context,
    private val context: SendbirdAuthContext,
    private val onCommand: (Command) -> Unit
) : Broadcaster<AuthUserEventHandler>(), UserCacheDelegate {

    fun userFromCache(): AuthUser? =
        UserLifecyclePrefs.getString(KEY_CURRENT_USER)?.let {
            runCatching { AuthUser(context, GsonHolder.gson.fromJson(it, JsonObject::class.java)) }.getOrNull()
        }

    override fun setUserInfoFromCache(): Boolean {
        val user = userFromCache() ?: return false
        context.currentUser = user
        return true
    }

    override fun saveLoginInfo(loginInfo: LoginInfo) {
        context.currentUser = loginInfo.user
        UserLifecyclePrefs.putString(KEY_CURRENT_USER, GsonHolder.gson.toJson(loginInfo.user.toJson()))
    }

    fun onCommand(command: Command) {
        when (command) {
            is ReceiveUnreadCountCommand -> {
                val json = command.json
                val byType = json.getJsonObjectOrNull("custom_type_unread_cnt")?.toIntMap().orEmpty()
                val total = json.getIntOrDefault("unread_cnt", 0)
                broadcast {
                    it.onTotalUnreadMessageCountChanged(total, HashMap<String?, Int?>(byType))
                    it.onTotalUnreadMessageCountChanged(AuthUnreadMessageCount(total, byType.mapValues { e -> e.value ?: 0 }))
                }
            }
            is UserEventCommand -> {
                command.json.getJsonObjectOrNull("data")?.let { data ->
                    context.currentUser?.takeIf { it.userId == data.get("user_id")?.asString }?.updateProperties(data)
                }
                onCommand.invoke(command)
            }
            is LogoutCommand -> UserLifecyclePrefs.remove(KEY_CURRENT_USER)
        }
    }

    private companion object {
        const val KEY_CURRENT_USER = "KEY_CURRENT_USER"
    }
}

/** Sends the current user's metadata requests through the request queue. */
internal class AuthUserController(private val context: SendbirdAuthContext) {
    private fun path(userId: String) = "users/${userId}/metadata"

    private fun metaDataRequest(userId: String, map: Map<String, String>, upsert: Boolean): com.sendbird.android.auth.network.commands.ApiRequest {
        val body: RequestBody = JsonObject().apply {
            add("metadata", JsonObject().apply { map.forEach { (k, v) -> addProperty(k, v) } })
            if (upsert) addProperty("upsert", true)
        }.toRequestBody()
        return if (upsert) object : PutRequest {
            override val url = path(userId)
            override val requestBody = body
        } else object : PostRequest {
            override val url = path(userId)
            override val requestBody = body
        }
    }

    private fun send(request: com.sendbird.android.auth.network.commands.ApiRequest, onResult: (Response<JsonObject>) -> Unit) =
        context.requestQueue.send(request, ResponseHandler { onResult(it) })

    fun createMetaData(map: Map<String, String>, userId: String, handler: ((Either<MetaDataResult, SendbirdException>) -> Unit)?) =
        upsert(map, userId, false, handler)

    fun updateMetaData(map: Map<String, String>, userId: String, handler: ((Either<MetaDataResult, SendbirdException>) -> Unit)?) =
        upsert(map, userId, true, handler)

    private fun upsert(map: Map<String, String>, userId: String, update: Boolean, handler: ((Either<MetaDataResult, SendbirdException>) -> Unit)?) =
        send(metaDataRequest(userId, map, update)) { response ->
            handler?.invoke(
                when (response) {
                    is Response.Success -> {
                        val saved = response.value.toStringMap()
                        context.currentUser?._metaData?.putAll(saved)
                        Either.Left(MetaDataResult(saved))
                    }
                    is Response.Failure -> Either.Right(response.e)
                }
            )
        }

    fun deleteMetaDataByKey(key: String, userId: String, handler: ((SendbirdException?) -> Unit)?) =
        delete("${path(userId)}/$key", handler) { context.currentUser?._metaData?.remove(key) }

    fun deleteAllMetaData(userId: String, handler: ((SendbirdException?) -> Unit)?) =
        delete(path(userId), handler) { context.currentUser?._metaData?.clear() }

    private fun delete(path: String, handler: ((SendbirdException?) -> Unit)?, onDeleted: () -> Unit) =
        send(object : DeleteRequest { override val url = path }) { response ->
            if (response is Response.Success) onDeleted()
            handler?.invoke((response as? Response.Failure)?.e)
        }
}

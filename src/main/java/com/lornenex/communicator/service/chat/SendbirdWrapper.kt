package com.lornenex.communicator.service.chat

import android.app.Application

import com.lornenex.communicator.KxApp
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.core.logger.AppLogger
import com.sendbird.android.ConnectionState
import com.sendbird.android.LogLevel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.CountHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelChangeLogsHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.ThreadOption
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelTotalUnreadChannelCountParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User
import com.lornenex.core.utility.getWrappedException

class SendbirdWrapper(
    private val config: ApiConfig,
) {
    val initHandler: InitResultHandler = object : InitResultHandler {
        // These options are applied only after a successful init. On failure the SDK keeps its
        // defaults.
        override fun onInitSucceed() {
            logger.d("onInitSucceed")

            // Set the context about the foreground and the background on your app.
            SendbirdChat.autoBackgroundDetection = true

            // Reconnect automatically when the network becomes available again.
            SendbirdChat.setNetworkAwarenessReconnection(true)

            // SDK callbacks are delivered on a new thread rather than the main thread.
            SendbirdChat.Options.setThreadOption(ThreadOption.NEW_THREAD)
            SendbirdChat.Options.setUseMemberInfoInMessage(true)
        }

        override fun onInitFailed(e: SendbirdException) {
            logger.w("onInitFailed", e)
        }

        override fun onMigrationStarted() {
            logger.d("onMigrationStarted")
        }
    }

    // Null when the SDK has not been initialized yet.
    val applicationId: String?
        get() = try {
            // Reading the id before init can throw, and that exception is turned into null here.
            SendbirdChat.applicationId
        } catch (e: Exception) {
            null
        }

    @JvmOverloads
    fun initApp(app: Application, appId: String? = null, handler: InitResultHandler = initHandler) {
        // An explicit appId wins over the env lookup. With neither, init is skipped without
        // logging.
        val realAppId = appId ?: envAppId(config.detectEnv()) ?: return
        // Calling again with the same app id is skipped, so repeated calls do not re-run SDK init.
        // Example: two calls for the same env mean only the first reaches SDK init.
        if (applicationId == realAppId) return
        logger.d("initSendbird appId=$realAppId")
        // Unit test mode returns before SDK init, so isInitialized stays false and guarded calls
        // do nothing.
        if (KxApp.isUnitTestMode) return
        SendbirdChat.init(InitParams(realAppId, app, false, LogLevel.ERROR, true), handler)
    }

    fun connect(userId: String, accessToken: String, handler: ConnectHandler) {
        // Before init this returns without calling the handler, so callers must not wait on its
        // callback.
        if (!isInitialized) return
        SendbirdChat.connect(userId, accessToken, handler)
    }

    fun disconnect(handler: DisconnectHandler) {
        if (!isInitialized) return
        SendbirdChat.disconnect(handler)
    }

    val connectionState: ConnectionState
        get() {
            return if (!isInitialized) ConnectionState.CLOSED else SendbirdChat.getConnectionState()
        }

    fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
        if (!isInitialized) return
        SendbirdChat.addConnectionHandler(identifier, handler)
    }

    fun registerPushTokenForCurrentUser(gcmRegToken: String, handler: PushTokenWithStatusHandler) {
        if (!isInitialized) return
        SendbirdChat.registerPushToken(gcmRegToken, handler)
    }

    fun unregisterPushTokenForCurrentUser(gcmRegToken: String, handler: CompletionHandler) {
        if (!isInitialized) return
        SendbirdChat.unregisterPushToken(gcmRegToken, handler)
    }

    val currentUser: User? get() = if (!isInitialized) null else SendbirdChat.getCurrentUser()

    /**
     * Initialization is inferred from the SDK's application id, so failed or skipped init leaves
     * every guarded call below a no-op.
     */
    val isInitialized get() = !applicationId.isNullOrEmpty()

    fun reconnect(): Boolean =
        if (!isInitialized) false else SendbirdChat.reconnect()

    fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
        GroupChannel.getChannel(channelUrl, handler)
    }

    fun buildChannel(data: ByteArray): GroupChannel? {
        val channel = BaseChannel.buildFromSerializedData(data)
        // Any channel type other than a group channel yields null.
        return if (channel is GroupChannel) channel else null
    }

    fun buildMessage(data: ByteArray): BaseMessage? {
        return BaseMessage.buildFromSerializedData(data)
    }

    fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler) {
        GroupChannel.createChannel(params, handler)
    }

    fun createMyGroupChannelListQuery(
        params: GroupChannelListQueryParams,
    ): GroupChannelListQuery = GroupChannel.createMyGroupChannelListQuery(params)

    fun getTotalUnreadChannelCount(
        params: GroupChannelTotalUnreadChannelCountParams,
        handler: CountHandler,
    ) {
        if (!isInitialized) return
        SendbirdChat.getTotalUnreadChannelCount(params, handler)
    }

    fun getMyGroupChannelChangeLogsByTimestamp(
        ts: Long,
        customTypes: List<String>?,
        handler: GroupChannelChangeLogsHandler,
    ) {
        // Empty and frozen channels are included so their changes are reported too.
        val params =
            GroupChannelChangeLogsParams(customTypes, includeEmpty = true, includeFrozen = true)
        SendbirdChat.getMyGroupChannelChangeLogsByTimestamp(ts, params, handler)
    }

    fun getMyGroupChannelChangeLogsByToken(
        token: String,
        customTypes: List<String>?,
        handler: GroupChannelChangeLogsHandler,
    ) {
        val params =
            GroupChannelChangeLogsParams(customTypes, includeEmpty = true, includeFrozen = true)
        SendbirdChat.getMyGroupChannelChangeLogsByToken(token, params, handler)
    }

    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        if (!isInitialized) return
        // An empty identifier is ignored instead of being passed to the SDK.
        if (identifier.isNotEmpty()) SendbirdChat.addChannelHandler(identifier, handler)
    }

    fun removeChannelHandler(identifier: String) {
        if (!isInitialized) return
        if (identifier.isNotEmpty()) SendbirdChat.removeChannelHandler(identifier)
    }

    fun removeAllChannelHandlers() {
        if (!isInitialized) return
        // This removes every registered channel handler, including ones added by other callers.
        SendbirdChat.removeAllChannelHandlers()
    }

    companion object {
        @Suppress("unused")
        private const val LOGGER_DEBUG = 98765
        private val logger = AppLogger.get(this)

        private val APP_IDS: Map<ApiConfig.Env, String> = mapOf(
            ApiConfig.Env.Dev to "YOUR_SENDBIRD_APP_ID_DEV",
            ApiConfig.Env.Staging to "YOUR_SENDBIRD_APP_ID_STAGING",
            ApiConfig.Env.Prod to "YOUR_SENDBIRD_APP_ID_PROD",
        )

        /**
         * Returns null for an env with no entry, which makes initApp return early.
         */
        fun envAppId(env: ApiConfig.Env): String? = APP_IDS[env]
    }
}

/**
 * Only the direct cause is checked. Deeper causes go to getWrappedException.
 */
fun Throwable.getSendbirdWrappedException(): Throwable =
    if (cause is SendbirdException) cause!! else getWrappedException()

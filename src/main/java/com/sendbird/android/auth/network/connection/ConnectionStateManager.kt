/*
 * Runs a websocket connection as a state machine: the current SocketConnectionState sits in an
 * atomic reference, and each incoming event (socket callbacks, network changes, timers, app
 * lifecycle, session refresh, public connect, reconnect and disconnect) is queued on one
 * single-thread executor, where the state then current decides what to do. States call back
 * through ConnectionManagerContext to open or close the socket, start timers, notify handlers and
 * move on via changeState. changeState swaps the reference, runs the old state's onDestroy and the
 * new one's onCreate, emits a connection command to the event listener, then calls
 * onStateDispatched. Handler callbacks run on a second single-thread executor, and destroy
 * unsubscribes and shuts both down.
 */
package com.sendbird.android.auth.network.connection

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.SessionInterface
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.Milliseconds
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.internal.utils.executeIfEnabled
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectingCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.state.ConnectedState
import com.sendbird.android.auth.network.connection.state.ConnectingState
import com.sendbird.android.auth.network.connection.state.ExternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.InitializedState
import com.sendbird.android.auth.network.connection.state.InternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.LogoutState
import com.sendbird.android.auth.network.connection.state.ReconnectingState
import com.sendbird.android.auth.network.connection.state.SocketConnectionState
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.network.ws.WebSocketClientEventListener
import com.sendbird.android.auth.stat.WebSocketStatCollector
import com.sendbird.android.auth.stat.WebSocketStatCollectorImpl
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.UserCacheDelegate
import com.sendbird.android.exception.SendbirdException

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

internal class ConnectionStateManager(
  private val context: SendbirdAuthContext,
  val userId: String,
  private val wsClient: WebSocketClient,
  override var connectionManagerData: ConnectionManagerData,
  wsStatCollector: WebSocketStatCollectorImpl,
  private val sessionInterface: SessionInterface,
  private val connectionStateEventListener: ConnectionStateEventListener,
  private val userCacheDelegate: UserCacheDelegate,
) : ConnectionManagerContext {
  override val wsStatCollector: WebSocketStatCollector = wsStatCollector

  /**
   * Set from the id returned by wsClient.connect in tryConnect and tryReconnect. Listener
   * callbacks carrying a different id are dropped, so events from an earlier socket cannot drive
   * the current state.
   */
  var currentWebSocketId: String? = null
    private set

  /**
   * Armed by onEnterBackground and cancelled by onEnterForeground.
   */
  private var bcDurationTimer: TimeoutScheduler? = null
  /**
   * One-shot timer for the current state. startStateTimer stops any previous one first, so at most
   * one is held here.
   */
  private var stateTimer: TimeoutScheduler? = null

  /**
   * Starts as InitializedState and is replaced only inside changeState.
   */
  val currentSocketState = AtomicReference<SocketConnectionState>(InitializedState)
  /**
   * Single thread, so state handlers run one at a time in submission order and never overlap.
   */
  private val executor: ExecutorService = NamedExecutors.newSingleThreadExecutor("csm-e")
  /**
   * Separate thread for runHandler, so slow handler callbacks do not hold up state processing.
   */
  private val handlerExecutor: ExecutorService = NamedExecutors.newSingleThreadExecutor("csm-he")

  private val webSocketClientEventListener = object : WebSocketClientEventListener {
    override fun onOpened(webSocketId: String, result: DnsLookUpResult?) {
      // The id check runs on the socket's calling thread, before anything is queued.
      if (currentWebSocketId != webSocketId) {
        Logger.dev("onOpened() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
        return
      }

      executor.executeIfEnabled {
        // A null DNS result is passed on as SUCCEEDED.
        currentSocketState.get().onWebSocketOpened(this@ConnectionStateManager, result ?: DnsLookUpResult.SUCCEEDED)
      }
    }

    // Payloads are not handled by this listener.
    override fun onMessage(webSocketId: String, payload: String) {
    }

    override fun onError(webSocketId: String, isConnectionError: Boolean, result: DnsLookUpResult?, e: SendbirdException) {
      if (currentWebSocketId != webSocketId) {
        Logger.dev("onError() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
        return
      }
      // Errors without isConnectionError never reach the state.
      if (isConnectionError) {
        executor.executeIfEnabled {
          currentSocketState.get().onWebSocketFailedUnexpectedly(this@ConnectionStateManager, result ?: DnsLookUpResult.SUCCEEDED, e)
        }
      }
    }

    override fun onClosed(webSocketId: String, isConnectionError: Boolean, e: SendbirdException, closeStatusCode: Int) {
      if (currentWebSocketId != webSocketId) {
        Logger.dev("onClosed() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
        return
      }
      // A close without isConnectionError is ignored, whatever closeStatusCode it carries.
      if (isConnectionError) {
        executor.executeIfEnabled {
          currentSocketState.get().onWebSocketClosedUnexpectedly(this@ConnectionStateManager, closeStatusCode)
        }
      }
    }
  }

  init {
    // Subscribed at construction so socket events reach the states from the first connect; destroy
    // unsubscribes.
    wsClient.subscribe(webSocketClientEventListener)
  }

  fun onNetworkConnected() {
    executor.executeIfEnabled {
      // context.isActive is read when the task runs, not when the network event arrived.
      currentSocketState.get().onNetworkConnected(this, context.isActive)
    }
  }

  fun onNetworkDisconnected() {
    executor.executeIfEnabled {
      currentSocketState.get().onNetworkDisconnected(this)
    }
  }

  fun reconnect(): Boolean {
    val currentState = currentSocketState.get()
    // Decided on the caller's thread from a snapshot; the queued task calls reconnect on whichever
    // state is current when it runs. Example: a ConnectingState with allowReconnection false
    // returns false and queues nothing.
    val shouldReconnect = when (currentState) {
      is InitializedState -> false
      is LogoutState -> false
      is ReconnectingState -> true
      is ConnectingState -> currentState.allowReconnection
      is ConnectedState -> true
      is InternalDisconnectedState -> true
      is ExternalDisconnectedState -> true
    }
    Logger.dev("fromPublic: true, reconnectAllowed=$shouldReconnect, currentState=$currentState")

    return if (shouldReconnect) {
      executor.executeIfEnabled {
        // true marks the call as coming from the public API.
        currentSocketState.get().reconnect(this, true)
      }
      true
    } else {
      false
    }
  }

  internal fun reconnectIfDisconnected() {
    Logger.dev("reconnectIfDisconnected() state: ${currentSocketState.get()}")
    // Only InternalDisconnectedState triggers this, and the reconnect is flagged as not public.
    if (currentSocketState.get() is InternalDisconnectedState) {
      executor.executeIfEnabled {
        currentSocketState.get().reconnect(this, false)
      }
    }
  }

  @Throws(SendbirdException::class)
  fun tryConnect() {
    Logger.d("tryConnect. wsClient: ${wsClient::class}")
    // First connect authenticates with userId and auth token (Left); tryReconnect uses the session
    // key (Right) instead.
    currentWebSocketId = wsClient.connect(
      Either.Left(Pair(userId, connectionManagerData.authToken)),
      connectionManagerData.wsHostUrl,
    )
    Logger.dev("tryConnect. currentWebsSocketId: $currentWebSocketId")
  }

  @Throws(SendbirdException::class)
  override fun tryReconnect() {
    val sessionKey = sessionInterface.sessionKey
    Logger.d("tryReconnect. hasSessionKey: ${!sessionKey.isNullOrEmpty()}.")
    // With a null or empty key it throws code 800110 before touching the socket, leaving
    // currentWebSocketId unchanged.
    if (sessionKey.isNullOrEmpty()) {
      throw SendbirdException(
        "Can't reconnect() without a session key. Try connect() first.",
        800110,
      )
    }

    currentWebSocketId = wsClient.connect(
      Either.Right(sessionKey),
      connectionManagerData.wsHostUrl,
    )
  }

  override fun tryDisconnect() {
    Logger.d("tryDisconnect")
    wsClient.disconnect()
  }

  override fun setUserInfoFromCache(): Boolean {
    return userCacheDelegate.setUserInfoFromCache()
  }

  override fun notifyConnected() {
    context.connectionHandlerBroadcaster.broadcast {
      it.onConnected(userId)
    }
  }

  override fun notifyReconnectionFailed() {
    context.connectionHandlerBroadcaster.broadcast {
      it.onReconnectFailed()
    }
  }

  fun notifyDisconnected() {
    context.connectionHandlerBroadcaster.broadcast {
      it.onDisconnected(userId)
    }
  }

  override fun notifyReconnectionStarted() {
    context.connectionHandlerBroadcaster.broadcast {
      it.onReconnectStarted()
    }
  }

  override fun notifyReconnected() {
    context.connectionHandlerBroadcaster.broadcast {
      it.onReconnectSucceeded()
    }
  }

  override fun notifySessionRelatedError(e: SendbirdException) {
    // Only the error code is passed on.
    sessionInterface.refreshSession(e.code)
  }

  override fun runHandler(functions: () -> Unit) {
    // Runs on the handler thread, not the state thread.
    handlerExecutor.executeIfEnabled { functions() }
  }

  override fun changeState(state: SocketConnectionState): Boolean {
    val destination = state
    val current = currentSocketState.get()
    Logger.d("changeState(current: $current, destination: $destination)")
    // Matching is by stateName, so a destination whose stateName equals the current one is not
    // installed: no onDestroy, onCreate or command, and false is returned.
    if (current.stateName == destination.stateName) {
      return false
    }

    // Updated before the swap, so the flag is true only while the destination is ConnectedState.
    context.isWebSocketConnected = destination is ConnectedState
    // getAndSet returns the outgoing state, whose onDestroy runs before the destination's
    // onCreate.
    currentSocketState.getAndSet(destination).onDestroy(this)
    destination.onCreate(this)
    when {
      destination is ConnectingState -> {
        val command = ConnectingCommand(userId, connectionManagerData.authToken)
        connectionStateEventListener.onConnectionCommand(command)
      }

      destination is ConnectedState -> {
        // Reaching ConnectedState from ConnectingState emits ConnectedCommand, from
        // ReconnectingState ReconnectedCommand, and from any other state no command.
        when (current) {
          is ConnectingState -> {
            val command = ConnectedCommand(destination.logiEventCommand)
            connectionStateEventListener.onConnectionCommand(command)
          }

          is ReconnectingState -> {
            val command = ReconnectedCommand(destination.logiEventCommand)
            connectionStateEventListener.onConnectionCommand(command)
          }

          else -> {}
        }
      }

      destination is InternalDisconnectedState -> {
        val command = InternalDisconnectedCommand(destination.cause)
        connectionStateEventListener.onConnectionCommand(command)
      }

      destination is ExternalDisconnectedState -> {
        val command = ExternalDisconnectedCommand
        connectionStateEventListener.onConnectionCommand(command)
      }

      destination is ReconnectingState -> {
        val command = ReconnectingCommand(destination.lazyCallNotAllowed)
        connectionStateEventListener.onConnectionCommand(command)
      }

      destination is LogoutState -> {
        val command = LogoutCommand(destination.reason)
        connectionStateEventListener.onConnectionCommand(command)
      }
    }
    // Runs after the command is emitted, so the listener sees the transition before the new
    // state's follow-up work.
    destination.onStateDispatched(this)
    return true
  }

  override fun stopStateTimer() {
    Logger.dev("[${currentSocketState.get().stateName}] stopStateTimer()")
    // Clearing the reference makes a later stopStateTimer a no-op.
    stateTimer?.stop(true)
    stateTimer = null
  }

  fun startStateTimer(delayMs: Milliseconds) {
    Logger.dev("[${currentSocketState.get().stateName}] startStateTimer(delay: $delayMs)")
    stateTimer?.stop(true)
    // One-shot, fired by once(), with the same delay passed for both timing arguments. On firing,
    // onStateTimedOut is queued on the state executor and goes to whichever state is current then,
    // which may not be the one that started the timer.
    stateTimer = TimeoutScheduler(
      "csm-sst",
      delayMs.value,
      delayMs.value,
      false,
    ) {
      executor.executeIfEnabled {
        currentSocketState.get().onStateTimedOut(this)
      }
    }.also { scheduler ->
      scheduler.once()
    }
  }

  // region ConnectionStateEvent
  fun onEnterBackground() {
    val currentState = currentSocketState.get()
    // The pinger is started only when already connected.
    if (currentState is ConnectedState) {
      startPinger()
    }

    // Example: bcDuration 3000 gives a timer of 2500 ms before onEnterBackgroundAfterBcDuration;
    // bcDuration of 500 or less runs it at once.
    val threshold = context.connectionConfig.bcDuration - 500L
    if (threshold > 0) {
      val onTriggerMs = maxOf(threshold, 0L)
      bcDurationTimer = TimeoutScheduler(
        "csm-bcd",
        onTriggerMs,
        onTriggerMs,
        false,
      ) {
        onEnterBackgroundCurrentState()
      }.also { scheduler ->
        scheduler.once()
      }
    } else {
      onEnterBackgroundCurrentState()
    }
  }

  fun onEnterBackgroundCurrentState() {
    executor.executeIfEnabled {
      currentSocketState.get().onEnterBackgroundAfterBcDuration(this)
    }
  }

  fun onEnterForeground() {
    // Cancelling here keeps a pending background timer from firing after the app is back in the
    // foreground.
    bcDurationTimer?.stop(true)
    bcDurationTimer = null

    executor.executeIfEnabled {
      currentSocketState.get().onEnterForeground(this)
    }
  }

  fun onLogiReceived(logiEvent: LogiEventCommand) {
    executor.executeIfEnabled {
      currentSocketState.get().onLogiReceived(this, logiEvent)
    }
  }

  @Synchronized
  internal fun connect(connectId: String, function: (AuthUser?, SendbirdException?) -> Unit = { _, _ -> }) {
    executor.executeIfEnabled {
      val state = currentSocketState.get()
      Logger.dev("[$connectId] CSM.connect() called. currentState=$state")
      state.connect(this, function)
    }
  }

  // Blocks until the current state has handled the disconnect.
  internal fun disconnect(logoutReason: LogoutReason, function: () -> Unit = {}) {
    // submitIfEnabled yields a future or null; with null the caller does not wait. Since get()
    // waits on the single state thread, calling this from that thread would never return.
    executor.submitIfEnabled {
      currentSocketState.get().disconnect(this, logoutReason, function)
    }?.get()
  }

  fun destroy() {
    Logger.dev("ConnectionStateManager destroy called")
    wsClient.unsubscribe(webSocketClientEventListener)
    // Unsubscribing first means the close caused by this disconnect is not delivered to the
    // states.
    wsClient.disconnect()
    // Tasks already queued may still pass handlers on, so the handler thread stops after them.
    executor.executeIfEnabled { handlerExecutor.shutdown() }
    // Tasks queued before this still run, including the handler executor shutdown queued just
    // above.
    executor.shutdown()
  }

  override fun startPinger() {
    wsClient.startPinger()
  }
  // endregion

  override val connectionConfig: ConnectionConfig
    get() = context.connectionConfig

  override val currentUser: AuthUser?
    get() = context.currentUser

  val totalConnectionTimeout: Milliseconds get() {
    // Sum of both timeouts in seconds, converted: connectionTimeout 10 and wsResponseTimeoutSec 10
    // give 20000 ms.
    return Milliseconds(java.util.concurrent.TimeUnit.SECONDS.toMillis(context.authOptions.connectionTimeout + context.authOptions.wsResponseTimeoutSec))
  }

  val isNetworkAwarenessReconnection: Boolean get() {
    return context.isNetworkAwarenessReconnection
  }

  override val useLocalCache: Boolean
    get() = context.useLocalCache

  override val hasSessionKey: Boolean
    get() = this.sessionInterface.hasSessionKey

  fun setLogiCommandSucceeded(logiEventCommand: LogiEventCommand.Succeeded) {
    // Saves the login info carried by a successful LOGI through the user cache delegate.
    userCacheDelegate.saveLoginInfo(logiEventCommand.loginInfo)
  }

  fun onSessionRefreshed() {
    // Queued without waiting, unlike disconnect.
    executor.submitIfEnabled {
      currentSocketState.get().onSessionRefreshed(this)
    }
  }

  fun onSessionRefreshError(e: SendbirdException) {
    Logger.e("csm onSessionRefreshError: $e")
    // The error is logged before queueing and again when the task is accepted, then handed to the
    // current state's onSessionError.
    executor.submitIfEnabled {
      Logger.e("csm onSessionRefreshError submitted")
      currentSocketState.get().onSessionError(this, e)
    }
  }
}

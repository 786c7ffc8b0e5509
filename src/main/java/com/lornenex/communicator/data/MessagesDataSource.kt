/*
 * Keeps an in-memory, id-keyed map of chat messages for one group channel and turns Sendbird
 * callbacks into RxJava streams that emit sorted snapshots of that map. Fetching first seeds the
 * map from the local store, then pages older messages from the network through a shared query.
 * Sending inserts the pending message, then replaces it with the server result, or removes it on
 * failure. Incoming and discarded messages update the same map, and every public stream emits a
 * copy sorted descending by update. Progress and failures are posted to two LiveData fields, with
 * initialLoad updated only for initial loads.
 */
package com.lornenex.communicator.data

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.getSendbirdWrappedException
import com.lornenex.core.logger.AppLogger
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.query.PreviousMessageListQuery
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import com.sendbird.android.params.UserMessageCreateParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class MessagesDataSource(
  private val chatProvider: SendbirdChatProvider,
  private val sendBirdData: SendbirdDataSource,
  private val store: MessagesStore,
  private val analytics: AnalyticsManager,
) {

  companion object {
    private val logger = AppLogger.get(MessagesDataSource::class.java)

    /**
     * Message for the error raised whenever the client is still offline after waiting for a
     * connection.
     */
    private const val NOT_CONNECTED = "not connected"
    private const val PAGE_SIZE = 25
    private const val THROTTLE_EXCEEDED = 900200 /* message send speed limit exceeded */

    /**
     * Both locks live in the companion object, so they are shared by every instance, even though
     * each instance has its own map and query.
     */
    private val messageLock = Any()
    private val queryLock = Any()
  }

  /**
   * Paging cursor; it is replaced on every initial fetch and read under queryLock.
   */
  private var query: PreviousMessageListQuery? = null
  /**
   * Makes the store load run at most once per instance, even across repeated initial fetches.
   */
  private val didLoadFromCache = AtomicBoolean(false)

  val networkState = MutableLiveData<NetworkState>()
  val initialLoad = MutableLiveData<NetworkState>()

  /**
   * Insertion-ordered, but every emitted list is re-sorted, so callers never see this order
   * directly.
   */
  val messages = LinkedHashMap<String, MessageModel>()  // keyed by MessageModel.id

  /**
   * One step of a send: a pending or final message, an error, or both when a failed message can
   * still be shown and retried.
   */
  class SendResult(
    val model: MessageModel?,
    val error: Throwable?,
  )

  // region query

  private fun createQuery(channel: GroupChannel, limit: Int = PAGE_SIZE): PreviousMessageListQuery =
    channel.createPreviousMessageListQuery(PreviousMessageListQueryParams(limit))

  /**
   * With no query yet this reports true, so a non-initial fetch goes down the network path and
   * fails with "query not initialized".
   */
  fun hasMore(): Boolean = synchronized(queryLock) { query == null || query!!.hasMore }
  fun inProgress(): Boolean = synchronized(queryLock) { query != null && query!!.isLoading }

  // endregion

  // region discard

  fun discardMessage(messageId: String): Single<List<MessageModel>> =
    Single.fromCallable {
      discardMessageList(messageId)
    }

  /**
   * An id that is not in the map changes nothing, and the current snapshot is still returned.
   */
  private fun discardMessageList(messageId: String): List<MessageModel> {
    synchronized(messageLock) {
      messages.remove(messageId)
    }
    return synchronized(messageLock) { messages.values.toMutableList() }.also {
      // The sort runs on a copy taken under the lock, so the map is never reordered.
      if (it.size > 1) it.sortByDescending { o -> o.update }
    }
  }

  // endregion

  // region fetch

  fun fetch(
    channel: GroupChannel,
    initial: Boolean,
  ): Observable<List<MessageModel>> =
    Observable.create {
      fetchEmit(channel, initial, it)
    }

  private fun fetchEmit(
    channel: GroupChannel,
    initial: Boolean,
    emit: ObservableEmitter<List<MessageModel>>,
  ) {
    // An initial fetch restarts paging from the newest page and shows cached messages before any
    // network work.
    if (initial) {
      synchronized(queryLock) {
        query = createQuery(channel)
      }
      loadFromCache(channel.url)
      if (messages.isNotEmpty()) {
        fetchEmitList(initial, emit)
      }
    }

    // Blocks the subscribing thread until the provider stops waiting; the result is checked right
    // after.
    chatProvider.waitForConnection()

    if (!chatProvider.isConnected()) {
      // Offline with cached data counts as a successful load: LOADED is posted and the cached list
      // emitted, so only an empty map is an error.
      if (messages.isNotEmpty()) {
        fetchEmitList(initial, emit)
      } else {
        SendbirdException(NOT_CONNECTED, 800101).also {
          postState(NetworkState.failed(it), initial)
          emit.onError(it)
        }
      }
    } else {
      if (!hasMore()) {
        // With no more pages, the current map is re-emitted without a network call.
        fetchEmitList(initial, emit)
      } else {
        try {
          query?.also {
            postState(NetworkState.LOADING, initial)
            // Blocks until the query callback fires; each loaded page is merged by id, so overlap
            // with cached messages replaces rather than duplicates.
            val messagesList = fetchMessages(it).blockingGet()
            messagesList?.forEach { model ->
              synchronized(messageLock) { messages[model.id] = model }
            }
            fetchEmitList(initial, emit)
          } ?: SendbirdException("query not initialized", 0).also { throw it }
        } catch (error: Throwable) {
          // Any failure, including the missing query, is wrapped the same way before reaching the
          // state LiveData and the observer.
          val chatError = error.getSendbirdWrappedException()
          postState(NetworkState.failed(chatError), initial)
          emit.onError(chatError)
        }
      }
    }

    // Runs on every path; after onError the RxJava create emitter has already terminated and
    // ignores this call.
    emit.onComplete()
  }

  private fun fetchEmitList(
    initial: Boolean,
    emitter: ObservableEmitter<List<MessageModel>>,
  ) {
    postState(NetworkState.LOADED, initial)
    synchronized(messageLock) { messages.values.toMutableList() }
      .also {
        if (it.size > 1) it.sortByDescending { o -> o.update }
        emitter.onNext(it)
      }
  }

  private fun fetchMessages(
    query: PreviousMessageListQuery,
  ): Single<List<MessageModel>> =
    Single.create { fetchMessagesEmit(query, it) }

  private fun fetchMessagesEmit(
    query: PreviousMessageListQuery,
    emit: SingleEmitter<List<MessageModel>>,
  ) {
    // A null list with no error succeeds with an empty list; each BaseMessage is wrapped in a
    // MessageModel.
    query.load { list, e ->
      if (e == null) {
        arrayListOf<MessageModel>().also { models ->
          list?.forEach { models.add(MessageModel(it)) }
          emit.onSuccess(models)
        }
      } else {
        emit.onError(e)
      }
    }
  }

  // endregion

  // region message received

  fun messageReceived(message: BaseMessage): Single<List<MessageModel>> =
    Single.create { messageReceivedEmit(message, it) }

  /**
   * Adds a new message or replaces an existing one with the same id, then emits the sorted
   * snapshot.
   */
  private fun messageReceivedEmit(message: BaseMessage, emit: SingleEmitter<List<MessageModel>>) {
    MessageModel(message)
      .also {
        synchronized(messageLock) {
          messages[it.id] = it
        }
      }
    synchronized(messageLock) { messages.values.toMutableList() }.also { list ->
      if (list.size > 1) {
        list.sortByDescending { o -> o.update }
      }
      emit.onSuccess(list)
    }
  }

  // endregion

  // region send

  fun sendMessage(
    channel: GroupChannel,
    params: BaseMessageCreateParams,
    retryRequestId: String? = null,
  ): Observable<List<MessageModel>> {

    // Request id shared with the result and error handlers
    val requestId = Ref.ObjectRef<String>().apply { element = "" }

    return Observable.create {
      sendMessageEmit(channel, params, retryRequestId, requestId, it)
    }
  }

  private fun sendMessageComplete(
    emitter: ObservableEmitter<List<MessageModel>>,
  ) {
    // Clears the flag set in sendMessagePreCheck; every path of sendMessageEmit ends here.
    chatProvider.sendMessageInProgress(false)
    emitter.onComplete()
  }

  private fun sendMessageEmit(
    channel: GroupChannel,
    params: BaseMessageCreateParams,
    retryRequestId: String?,
    requestId: Ref.ObjectRef<String>,
    emitter: ObservableEmitter<List<MessageModel>>,
  ) {

    if (!sendMessagePreCheck(retryRequestId, requestId, emitter)) return

    try {
      // The helper may emit twice: first the pending message returned by the SDK, then the
      // callback result, and each emission is handled in order on this thread.
      sendMessageHelper(channel, params).blockingForEach {
        sendMessageResultHandler(requestId, params, emitter, it)
      }
      logger.d("sendMessage finished")

      sendMessageComplete(emitter)
    } catch (error: Throwable) {
      // Failures thrown while sending or handling results remove any pending entry and end the
      // stream with the wrapped error.
      sendMessageError(requestId, emitter, error.getSendbirdWrappedException())
      sendMessageComplete(emitter)
    }
  }

  private fun sendMessagePreCheck(
    retryRequestId: String?,
    requestId: Ref.ObjectRef<String>,
    emitter: ObservableEmitter<List<MessageModel>>,
  ): Boolean {
    // The in-progress flag is set before the connection check, so the early exit must clear it
    // through sendMessageComplete.
    chatProvider.waitForConnection()
    chatProvider.sendMessageInProgress(true)

    if (!chatProvider.isConnected()) {
      logger.d("sendMessage: not connected")
      // A first-time send goes ahead even when offline and lets the SDK report the outcome; only
      // retries stop here.
      if (retryRequestId != null) {
        logger.d("sendMessage retry aborted")
        sendMessageError(
          requestId,
          emitter,
          SendbirdException(NOT_CONNECTED, 800101)
        )
        sendMessageComplete(emitter)
        return false  // don't retry if not connected
      }
    }

    // remove previous entry failed to send
    retryRequestId?.also { synchronized(messageLock) { messages.remove(it) } }
    return true
  }

  // region send helpers

  private fun sendMessageError(
    requestId: Ref.ObjectRef<String>,
    emitter: ObservableEmitter<List<MessageModel>>,
    error: Throwable,
  ) {
    val code = if (error is SendbirdException) error.code else null
    logger.w("sendMessage failed: code=$code error=${error.message}")
    // The list is emitted only when a pending entry was actually removed; onError is always sent
    // afterwards.
    if (synchronized(messageLock) { messages.remove(requestId.element) != null }) {
      synchronized(messageLock) { messages.values.toMutableList() }.also {
        if (it.size > 1) it.sortByDescending { o -> o.update }
        emitter.onNext(it)
      }
    }
    emitter.onError(error)
  }

  private fun sendMessageHelper(
    channel: GroupChannel,
    params: BaseMessageCreateParams,
  ): Observable<SendResult> =
    Observable.create { emit ->
      sendMessageHelperEmit(channel, params, emit)
    }

  private fun sendMessageHelperEmit(
    channel: GroupChannel,
    params: BaseMessageCreateParams,
    emit: ObservableEmitter<SendResult>,
  ) {
    // The SDK returns a pending message at once and reports the outcome later through the
    // callback.
    val startTime = SystemClock.elapsedRealtime()
    val message: BaseMessage? =
      when (params) {
        is UserMessageCreateParams ->
          channel.sendUserMessage(params) { result, error ->
            sendMessageHelperEmitHelper(emit, "User", result, error)
          }
        is FileMessageCreateParams ->
          channel.sendFileMessage(params) { result, error ->
            sendMessageHelperEmitHelper(emit, "File", result, error)
          }
        else ->
          null.also {
            // Unknown params produce a single failed result and end the stream, so the SDK is
            // never called.
            SendResult(
              model = null,
              error = IllegalArgumentException("invalid message params")
            ).also { result ->
              emit.onNext(result)
              emit.onComplete()
            }
          }
      }

    // Emits the pending message so it can be shown before the server answers; this branch does not
    // complete the stream.
    message?.also {
      logger.d("sendMessageHelper: sending... (elapsed: ${SystemClock.elapsedRealtime() - startTime}ms)")
      SendResult(
        model = MessageModel(it),
        error = null,
      ).also { result ->
        emit.onNext(result)
      }
    }
  }

  private fun sendMessageHelperEmitHelper(
    emitter: ObservableEmitter<SendResult>,
    type: String,
    message: BaseMessage?,
    e: Exception?
  ) {
    // A message returned without an error but with messageId 0 is treated as a failure.
    val error = if (e != null) e else {
      if (message != null && message.messageId == 0L) SendbirdException("unknown send message error", 0) else e
    }

    if (error != null) {
      // Blocks the thread running the SDK callback.
      SystemClock.sleep(100)  // brief pause before reporting an error
    }
    logger.d("sendMessageHelper: type=$type; error=${error?.message}")
    SendResult(
      model = message?.let { MessageModel(it) },
      error = error
    ).also { result ->
      emitter.onNext(result)
      // The callback result is always the final emission.
      emitter.onComplete()
    }
  }

  private fun sendMessageResultHandler(
    requestId: Ref.ObjectRef<String>,
    params: BaseMessageCreateParams,
    emitter: ObservableEmitter<List<MessageModel>>,
    result: SendResult,
  ) {
    val model = result.model
    val message = model?.baseMessage

    // Keeps the previous value when the message has no request id, so a final result without one
    // still targets the pending entry; for example, a pending message with request id "abc" sets
    // it to "abc", and the final result then removes "abc" before storing under its own id.
    requestId.element = if (message?.requestId?.isNullOrEmpty() == false) message.requestId else requestId.element

    if (result.error != null) {
      // Failed messages remember their params, so the model can be resent later with its id passed
      // as retryRequestId.
      model?.retryParams = params

      val error = result.error
      val code = if (error is SendbirdException) error.code else null
      logger.w("sendMessage error: code=$code error=${error.message}")

      if (error is SendbirdException && error.code == THROTTLE_EXCEEDED) {
        analytics.recordError(logger.tag, "SendBird message throttle limit exceeded", error)
      }
    }

    // Without a model there is nothing to show, so the pending entry is removed and the stream
    // fails.
    if (model == null || message == null) {
      logger.d("sendMessage failed: no message")
      sendMessageError(
        requestId,
        emitter,
        result.error ?: SendbirdException("unknown error sending message", 0)
      )
      return
    }

    // Both steps run under one lock, so no snapshot contains both the pending and the final copy.
    synchronized(messageLock) {
      messages.remove(requestId.element)
      messages[model.id] = model
    }

    // True here only for results that came with an error and a message, which stay in the map as
    // failed entries.
    val isRetry = model.retryParams != null
    val messagesCount = messages.size
    logger.d("sendMessage requestId=${requestId.element} messageId=${message.messageId} failed=$isRetry messages=$messagesCount")

    synchronized(messageLock) { messages.values.toMutableList() }.also {
      if (it.size > 1) it.sortByDescending { o -> o.update }
      emitter.onNext(it)
    }
  }

  // endregion

  // region cache

  fun fetchChannel(channelId: String): Single<ChannelModel> =
    Single.create { fetchChannelEmit(channelId, it) }

  private fun fetchChannelEmit(
    channelId: String,
    emit: SingleEmitter<ChannelModel>,
  ) {
    // When already connected, the wait is skipped.
    if (chatProvider.isConnected()) {
      fetchChannelFromNetwork(channelId, emit)
      return
    }
    chatProvider.waitForConnection()
    if (chatProvider.isConnected()) {
      fetchChannelFromNetwork(channelId, emit)
    } else {
      // Offline, the stored channel for the current user is used; with no user id or nothing
      // stored, the call fails and posts the failure to both LiveData fields.
      val fetchedChannel = loadChannelFromCache(channelId)
      if (fetchedChannel != null) {
        emit.onSuccess(fetchedChannel)
      } else {
        SendbirdException(NOT_CONNECTED, 800101).also { error ->
          postState(NetworkState.failed(error), true)
          emit.onError(error)
        }
      }
    }
  }

  private fun fetchChannelFromNetwork(
    channelId: String,
    emitter: SingleEmitter<ChannelModel>
  ) {
    try {
      postState(NetworkState.LOADING, true)
      // Blocks until the channel arrives; failures are wrapped and posted as an initial-load
      // failure.
      val fetchedChannel = sendBirdData.fetchChannel(channelId).blockingGet()
      emitter.onSuccess(fetchedChannel)
    } catch (error: Throwable) {
      val chatError = error.getSendbirdWrappedException()
      postState(NetworkState.failed(chatError), true)
      emitter.onError(chatError)
    }
  }

  private fun loadChannelFromCache(channelId: String): ChannelModel? =
    chatProvider.getCurrentUserId()?.let { userId ->
      store.loadChannel(userId, channelId)
    }

  fun save(
    channel: ChannelModel,
    messages: List<MessageModel>
  ): Completable {
    // The user id is read when save is called, not on subscribe; with no user, it completes
    // without writing anything.
    val currentUserId = chatProvider.getCurrentUserId() ?: return Completable.complete()

    return Completable.fromCallable {
      store.save(channel, messages, currentUserId)
    }
  }

  /**
   * Entries loaded from the store are merged by id and overwrite same-id entries already in the
   * map.
   */
  private fun loadFromCache(channelId: String) {
    chatProvider.getCurrentUserId()?.also { userId ->
      if (didLoadFromCache.compareAndSet(false, true)) {
        store.loadMessages(userId, channelId).also {
          synchronized(messageLock) {
            it.forEach { model -> messages[model.id] = model }
            logger.d("loaded from cache: ${messages.size}")
          }
        }
      }
    }
  }

  // endregion

  // region network state

  private fun postState(state: NetworkState, initial: Boolean) {
    // postValue lets the blocking workers above update state from background threads.
    networkState.postValue(state)
    if (initial) initialLoad.postValue(state)
  }

  // endregion
}

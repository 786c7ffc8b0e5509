package com.lornenex.communicator.data

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.MessageModel
import com.lornenex.communicator.domain.chat.baseMessage
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.service.chat.getSendbirdWrappedException
import com.lornenex.core.logger.AppLogger
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.SearchField
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelChangeLogsHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.PreviousMessageListQueryParams
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.joda.time.DateTime

/**
 * Data source for channels.
 */
class ChannelsDataSource(
    private val chatProvider: SendbirdChatProvider,
    private val sendbird: SendbirdWrapper,
    private val store: ChannelsStore,
    private val prefManager: SharedPrefManager) {

    companion object {
        const val PAGE_SIZE = 100

        private const val LAST_MESSAGE_DEBOUNCE = 1000L
        private const val LAST_MESSAGE_RATE_LIMIT_DELAY = 3000L

        private const val RATE_LIMIT_EXCEEDED = 500910

        private val logger = AppLogger.get(this)
        private val channelLock = Any()
        private val queryLock = Any()

        /**
         * Shared by every instance and keyed by channel url; holds the elapsedRealtime of the last
         * load started or finished for that channel.
         */
        private val lastMessageChecks = ConcurrentHashMap<String, Long>()
        /**
         * elapsedRealtime of the last rate limit error; each call compares against this before
         * loading.
         */
        private val lastMessageRateLimited = AtomicLong(0L)

        /**
         * Fetches the last message for a channel. The channel's own last message is used unless
         * the channel has none, or it is a super channel whose last message is an [AdminMessage].
         * In that case the latest message is loaded from the server, unless rate limited or
         * debounced, in which case null is returned.
         */
        private fun getLastMessage(channel: GroupChannel): BaseMessage? {
            // elapsedRealtime is used so wall clock changes cannot shorten or stretch the debounce
            // and delay windows.
            val now = SystemClock.elapsedRealtime()

            /**
             * If there is a last message and one of the following is met then return the
             * existing message:
             *  * channel is not a super channel
             *  * last message is not an [AdminMessage]
             */
            if (channel.lastMessage != null) {
                if (!channel.isSuper || channel.lastMessage !is AdminMessage) {
                    return channel.lastMessage
                }
            }

            /**
             * After a rate limit error, further loads are skipped for
             * [LAST_MESSAGE_RATE_LIMIT_DELAY] ms.
             */
            val rateLimitDiff = now - lastMessageRateLimited.get()
            // Rate limited at 10000 and now 12500 gives a diff of 2500, so null is returned; from
            // 13001 loads resume.
            if (rateLimitDiff <= LAST_MESSAGE_RATE_LIMIT_DELAY) {
                logger.w("getLastMessage -- delaying (rate limited): ${rateLimitDiff}ms")
                return null
            }

            /**
             * This debounce is for when this method is called repeatedly by accident for the
             * same channel.
             */
            val lastChecked = lastMessageChecks[channel.url] ?: 0L
            val lastCheckedDiff = now - lastChecked
            if (lastCheckedDiff <= LAST_MESSAGE_DEBOUNCE) {
                logger.w("getLastMessage -- debouncing: ${lastCheckedDiff}ms")
                return null
            }

            // Stamped before the load so repeated calls while it runs are debounced.
            lastMessageChecks[channel.url] = now

            /**
             * Make synchronous call to fetch the last message.
             */
            val single = Maybe.create<BaseMessage>() { emitter: MaybeEmitter<BaseMessage> ->
                channel.createPreviousMessageListQuery(PreviousMessageListQueryParams(1)).load { messages, e ->
                    val loadCompleteTime = SystemClock.elapsedRealtime()

                    // Stamped again on completion so the debounce window counts from when the load
                    // finished.
                    lastMessageChecks[channel.url] = loadCompleteTime

                    val lastMessage = messages?.firstOrNull()
                    // A missing message counts as id 0; the result is only logged.
                    val msgId = channel.lastMessage?.messageId ?: 0
                    val lastMsgId = lastMessage?.messageId ?: 0
                    val different = msgId != lastMsgId || (channel.lastMessage == null) != (lastMessage == null)

                    // The error is only logged and never passed to the emitter, so the caller gets
                    // null rather than an exception.
                    if (e != null) {
                        logger.w("getLastMessage error: ${channel.url}; code: ${e.code}", e)

                        if (e.code == RATE_LIMIT_EXCEEDED) {
                            logger.w("getLastMessage: rate limited")

                            // note: this will cause a delay to happen the next time through
                            lastMessageRateLimited.set(loadCompleteTime)
                        }
                    } else {
                        logger.d("getLastMessage: different=$different channel=${channel.name}")
                    }

                    // Completes empty when there is no message
                    if (lastMessage != null) {
                        emitter.onSuccess(lastMessage)
                    } else {
                        emitter.onComplete()
                    }
                }
            }

            // Block until the query completes
            return single.blockingGet()
        }

        /**
         * Updates the last message for a channel cache model, but only if it is needed.
         * If this is not a super channel or it is and the last message is not an admin
         * message, then there's no reason to check.
         */
        fun updateLastMessage(channelModel: ChannelModel?) {
            // Loading is skipped when the model has a last message, unless it is an admin message
            // on a super channel.
            if (channelModel?.getLastMessage() != null) {
                val channel = channelModel.groupChannel
                if (channel == null || !channel.isSuper || channelModel.getLastMessageModel()?.sourceObject !is AdminMessage) {
                    return
                }
            }

            // A null model or one without a group channel does nothing.
            val groupChannel = channelModel?.groupChannel ?: return
            val lastMessage = getLastMessage(groupChannel) ?: return
            // createdAt is in epoch milliseconds, as DateTime(long) expects.
            channelModel.setLastMessage(MessageModel(lastMessage), DateTime(lastMessage.createdAt))
        }

    }

    /**
     * LiveData for notifying the UI about loading any channels.
     */
    val networkState = MutableLiveData<NetworkState>()

    /**
     * For tracking the initial load.
     */
    val initialLoad = MutableLiveData<NetworkState>()
    /**
     * Keyed by channel id; guarded by channelLock.
     */
    val channels = LinkedHashMap<String, ChannelModel>()

    /** The last seen filter for channels. */
    var filter: String = ""
    /**
     * Filled only by the user search query and cleared by resetQuery.
     */
    val filteredChannels = LinkedHashMap<String, ChannelModel>()
    
    /**
     * Guarded by queryLock; after resetQuery it holds exactly one entry, "None" or "UserSearch".
     */
    private var querySet = HashMap<String, GroupChannelListQuery>()

  /**
   * Makes the cache load happen at most once per instance.
   */
  private val didLoadFromCache = AtomicBoolean(false)

  enum class FilterType { None, UserSearch }

  init {
    // set the defaults
    resetQuery()
  }

  /**
   * Fetch the first page of channels.
   */
  fun fetch(initial: Boolean) = Observable.create<List<ChannelModel>> {
    // This is the live map rather than a copy, so entries added later by loadFromCache and
    // queryAll are emitted through it.
    val sent = getChannelMap()

    if (initial) {
      resetQuery()
      loadFromCache()

      // send cached values if not empty
      if (sent.isNotEmpty()) {
        emitList(initial, it, sent)
      }
    }

    // Waits for the connection before isConnected is checked, so a connection still in progress is
    // not reported as offline.
    chatProvider.waitForConnection()

    if (!chatProvider.isConnected()) {
      // Offline with data in memory emits that data instead of failing.
      if (sent.isNotEmpty()) {
        // emit whatever is in memory
        emitList(initial, it, sent)
      } else {
        val e = SendbirdException("not connected", 800101)
        emitError(initial, it, e)
      }
    } else if (!hasMore()) {
      emitList(initial, it, sent)
    } else {
      try {
        postState(NetworkState.LOADING, initial)

        // Blocks until the next page of every query has been merged into the map.
        queryAll()
        emitList(initial, it, sent)
      } catch (e: Throwable) {
        emitError(initial, it, e.getSendbirdWrappedException())
      }
    }

    // After onError the emitter ignores this completion.
    it.onComplete()
  }

  private fun emitError(initial: Boolean, emitter: ObservableEmitter<List<ChannelModel>>, e: Throwable) {
    postState(NetworkState.failed(e), initial)
    emitter.onError(e)
  }

  private fun emitList(initial: Boolean, emitter: ObservableEmitter<List<ChannelModel>>, sent: Map<String, ChannelModel>) {
    postState(NetworkState.LOADED, initial)

    // Copied under the lock so sorting and emitting happen without holding it.
    val list = synchronized(channelLock) {
      ArrayList<ChannelModel>(sent.values)
    }

    if (list.size > 1) {
      // Newest first; compareValues treats null as smallest, so times 5, null, 9 sort as 9, 5,
      // null.
      list.sortWith(Comparator { o1, o2 -> compareValues(o2!!.getLastMessageReceivedAt(), o1!!.getLastMessageReceivedAt()) })
    }

    emitter.onNext(list)
  }

  fun fetchChannels(query: GroupChannelListQuery, sort: Boolean = false) = Single.create<List<ChannelModel>> {
    query.next { users, e ->
      if (e != null) {
        it.onError(e)
      } else {
        val updated = mutableListOf<ChannelModel>()
        val userId = chatProvider.getCurrentUserId()

        (users ?: listOf()) // can be null :(
          .forEach {
            val channelModel = ChannelModel.from(it, currentUserId = userId)
            // May block on a network load for super channels whose last message is an admin
            // message.
            updateLastMessage(channelModel)
            updated.add(channelModel)
          }

        if (sort && updated.size > 1) {
          updated.sortWith(Comparator { o1, o2 -> compareValues(o2!!.getLastMessageReceivedAt(), o1!!.getLastMessageReceivedAt()) })
        }

        it.onSuccess(updated)
      }
    }
  }

  fun fetchDeletedChannelIds(): Single<List<String>> {
    val token = prefManager.getChatChannelLogsToken()
    // A null tenant id gives a null list, so change logs are not limited to a tenant.
    val tenantId = getTenantId()?.let { listOf(it) }
    // Collects deleted ids across every page of the recursive fetch.
    val deleted = mutableListOf<String>()

    fun fetch(token: String?, emitter: SingleEmitter<List<String>>) {
      chatProvider.waitForConnection()

      val callback = GroupChannelChangeLogsHandler { updated, deleted2, hasMore, token, e ->
        if (e != null) {
          emitter.onError(e)
        } else {
          logger.d("fetchDeletedChannelIds: deleted=${deleted2?.size?.toString() ?: "null"} more=$hasMore token=$token")

          deleted.addAll(deleted2 ?: listOf())

          if (hasMore) {
            // Continues with the token returned by this page, which shadows the outer token.
            fetch(token, emitter)
          } else {
            // save the token
            prefManager.setChatChannelLogsToken(token)

            emitter.onSuccess(deleted)
          }
        }
      }

      // Without a saved token, change logs start from the current time.
      if (token.isNullOrEmpty()) {
        sendbird.getMyGroupChannelChangeLogsByTimestamp(System.currentTimeMillis(), tenantId, callback)
      } else {
        sendbird.getMyGroupChannelChangeLogsByToken(token!!, tenantId, callback)
      }
    }

    return Single.create<List<String>> {
      fetch(token, it)
    }
  }

  /**
   * Returns the current set of channels.
   */
  private fun getChannelMap(filtered: Boolean = filter.isNotEmpty()) = if (filtered) filteredChannels else channels

  /**
   * Returns the cached last message for a channel, if any.
   */
  private fun getLastMessageFromCache(channelId: String): BaseMessage? {
    val lastMessage = synchronized(channelLock) {
      // Always reads the unfiltered map, whatever the filter.
      channels[channelId]
    } ?.getLastMessageModel()

    return lastMessage?.baseMessage
  }

  /**
   * Returns null if tenant id is not set. All channels will be loaded if tenant id is null.
   */
  private fun getTenantId() = prefManager.user?.tenantId?.toString()

  /**
   * Loads channels from cache once and puts them in the current
   * set of channels.
   */
  private fun loadFromCache() {
    val userId = chatProvider.getCurrentUserId() ?: return

    if (didLoadFromCache.compareAndSet(false, true)) {
      val sent = store.load(userId)

      synchronized(channelLock) {
        sent.forEach {
          channels[it.id] = it
        }

        logger.d("loaded from cache: ${channels.size}")
      }
    }
  }

  /**
   * Post to the network state and, for initial loads, the initial load state.
   */
  private fun postState(state: NetworkState, initial: Boolean) {
    networkState.postValue(state)

    if (initial) {
      initialLoad.postValue(state)
    }
  }

  private fun queryAll(): Boolean {
    var isUserSearch = false
    var queries: Collection<GroupChannelListQuery>

    synchronized(queryLock) {
      // A user search merges results into filteredChannels instead of channels.
      isUserSearch = querySet.containsKey("UserSearch")
      queries = ArrayList(querySet.values)
    }

    val singles = mutableListOf<Single<List<ChannelModel>>>()

    queries.forEach {
      singles.add(fetchChannels(it, false))
    }

    // One failing query makes blockingGet throw, which fetch reports as an error.
    return Single.zip(singles) { sources ->
      val sent = getChannelMap(isUserSearch)

      sources.forEach {
        (it as? MutableList<*>) ?.forEach { item ->
          (item as? ChannelModel) ?.let { model ->
            synchronized(channelLock) {
              sent[model.id] = model
            }
          }
        }
      }

      isUserSearch
    }.blockingGet()
  }


  /**
   * Updates the [channel] in the current set of channels and returns the sorted list.
   */
  fun updateChannel(channel: GroupChannel, message: BaseMessage?): Single<List<ChannelModel>> {
    // Captured when the Single is built; the filter is checked again when it runs.
    val filtered = filter.isNotEmpty()

    return Single.create<List<ChannelModel>> {
      val lastMessage = message ?: getLastMessageFromCache(channel.url)

      val model = ChannelModel.from(channel = channel, lastMessage = lastMessage, currentUserId = chatProvider.getCurrentUserId())

      updateLastMessage(model)

      synchronized(channelLock) {
        // Only replaces an existing search result, so an updated channel never enters results it
        // did not match.
        if (filteredChannels.containsKey(model.id)) {
          filteredChannels[model.id] = model
        }

        channels[model.id] = model
      }

      // The unfiltered map is still updated above before this error is reported.
      if (filter.isNotEmpty()) {
        it.onError(RuntimeException("filter in progress"))
        return@create
      }

      val list = synchronized(channelLock) {
        getChannelMap(filtered).values.toMutableList()
      }

      if (list.size > 1) {
        list.sortWith(Comparator { o1, o2 -> compareValues(o2!!.getLastMessageReceivedAt(), o1!!.getLastMessageReceivedAt()) })
      }

      it.onSuccess(list)
    }
  }

  /**
   * Handles the delete channel event.
   */
  fun onChannelDeleted(channelId: String): Single<List<ChannelModel>> {
    val filtered = filter.isNotEmpty()

    return Single.create<List<ChannelModel>> {
      synchronized(channelLock) {
        // Removed from both maps so a search result cannot outlive the channel.
        filteredChannels.remove(channelId)
        channels.remove(channelId)
      }

      val list = synchronized(channelLock) {
        getChannelMap(filtered).values.toMutableList()
      }

      if (list.size > 1) {
        list.sortWith(Comparator { o1, o2 -> compareValues(o2!!.getLastMessageReceivedAt(), o1!!.getLastMessageReceivedAt()) })
      }

      it.onSuccess(list)
    }
  }

  fun hasMore(): Boolean {
    return synchronized(queryLock) {
      querySet.values.firstOrNull { it.hasNext } != null
    }
  }

  fun inProgress(): Boolean {
    return synchronized(queryLock) {
      querySet.values.firstOrNull { it.isLoading } != null
    }
  }

  fun resetQuery() {
    synchronized(channelLock) {
      filteredChannels.clear()
    }

    synchronized(queryLock) {
      querySet.clear()

      // The filter at reset time decides between the plain list query and the search query.
      if (filter.isEmpty()) {
        // None
        querySet["None"] = createQuery()
      } else {
        // User Search
        querySet["UserSearch"] = createQuery(filter)
      }
    }
  }

  /**
   * Save [channels] to the cache.
   */
  fun save(channels: List<ChannelModel>): Completable = chatProvider.getCurrentUserId() ?.let { userId ->
    Completable.fromCallable {
      // Without a current user, the returned Completable finishes without saving.
      store.save(channels, userId)
    }
  } ?: Completable.complete()

  /**
   * Create a query with the specified parameters.
   */
  fun createQuery(
    filter: String? = null,
    limit: Int = PAGE_SIZE,
    superFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
  ): GroupChannelListQuery {
    val tenantId = getTenantId()?.let { listOf(it) }

    val params = GroupChannelListQueryParams(order, superFilter, null, tenantId, limit)

    if (filter != null) {
      // set as channel name or nickname filter
      params.setSearchFilter(
          filter,
          listOf(SearchField.CHANNEL_NAME, SearchField.MEMBER_NICKNAME)
      )
    }

    return sendbird.createMyGroupChannelListQuery(params)
  }

}

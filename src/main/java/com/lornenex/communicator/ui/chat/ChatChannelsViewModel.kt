/*
 * Keeps a live list of chat channels for a screen: it pages and filters them through
 * ChannelsDataSource and patches the list as Sendbird channel events arrive. fetch, filter,
 * onChannelDeleted and updateChannel each run a data-source operation on the IO scheduler and
 * publish the list it returns into inMemoryChannels. The boundary callback drives paging and the
 * empty-state flag. After startListening registers the event listener, onCleared unregisters it
 * and writes the current list to the data source's cache. An AtomicBoolean and the data source's
 * own busy check together let only one fetch run at a time.
 */
package com.lornenex.communicator.ui.chat

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.data.ChannelsDataSource
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.ListBoundaryCallback
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.User
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class ChatChannelsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: ChannelsDataSource,
    private val chatProvider: SendbirdChatProvider,
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger.get(this)
    }

    /**
     * A flag to indicate that a query is in progress to prevent concurrent requests.
     */
    private val queryInProgress = AtomicBoolean(false)

    val networkState = dataSource.networkState

    val refreshState = dataSource.initialLoad

    val emptyState = MutableLiveData<Boolean>()

    /**
     * Retried by the UI after a failure; each started fetch replaces it so a retry repeats that
     * call's refresh argument.
     */
    var retryAction: () -> Unit = { fetch(true) }

    /**
     * Every successful data-source operation overwrites this whole list, so the last one to
     * complete wins.
     */
    val inMemoryChannels = MutableLiveData<List<ChannelModel>>()

    var currentFetchOperation: Disposable? = null
    val boundaryCallback = object : ListBoundaryCallback<Any>() {
        override fun onItemAtEndLoaded(itemAtEnd: Any) {
            super.onItemAtEndLoaded(itemAtEnd)

            // Loads the next page only when the data source reports more results; otherwise
            // reaching the end does nothing.
            if (dataSource.hasMore()) {
                fetch()
            }
        }

        override fun onItemAtFrontLoaded(itemAtFront: Any) {
            super.onItemAtFrontLoaded(itemAtFront)

            emptyState.value = false
        }

        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()

            emptyState.value = true
        }
    }

    private val eventListener = object : SendbirdChatProvider.EventListener {
        override fun onChannelChanged(channel: GroupChannel) {
            updateChannel(channel)
        }

        override fun onChannelDeleted(channelUrl: String) {
            onChannelDeleted(channelId = channelUrl)
        }

        // A hidden channel is removed from the list the same way as a deleted one.
        override fun onChannelHidden(channel: GroupChannel) {
           onChannelDeleted(channelId = channel.url)
        }

        override fun onMessageReceived(channel: GroupChannel, baseMessage: BaseMessage): Boolean {
            updateChannel(channel, baseMessage)

            // Reports whether anything is currently observing the channel list, so the provider
            // can tell whether the message was shown here.
            return inMemoryChannels.hasActiveObservers()
        }

        override fun onUserJoined(channel: GroupChannel, user: User) {
            updateChannel(channel)
        }

        override fun onUserLeft(channel: GroupChannel, user: User) {
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
        }

        override fun onReadReceiptUpdated(channel: GroupChannel) {
        }
    }

    private val didCheckForDeleted = AtomicBoolean(false)

    fun checkForDeletedChannels(force: Boolean = false) {
        // compareAndSet runs first, so the flag is set even on a forced call; without force the
        // check happens once per view model.
        if (didCheckForDeleted.compareAndSet(false, true) || force) {
            disposables.add(
                    dataSource
                            .fetchDeletedChannelIds()
                            .compose(scheduler.singleIo())
                            .subscribe(
                                    { ids -> ids.onEach { onChannelDeleted(channelId = it) } },
                                    { error -> logger.w("checkForDeletedChannels error: ${error.message}") }
                            )
            )
        }
    }

    fun fetch(refresh: Boolean = false) {
        // Skips the call while the data source is already loading, even when this view model's
        // flag is clear.
        if (dataSource.inProgress()) return

        // Only the caller that flips the flag from false to true starts a request; concurrent
        // callers return without fetching.
        if (queryInProgress.compareAndSet(false, true)) {
            // used to remap the retry callback
            retryAction = { fetch(refresh) }

            val start = SystemClock.elapsedRealtime()
            currentFetchOperation = dataSource
                    .fetch(refresh)
                    .compose(scheduler.observableIo())
                    .doOnSubscribe {
                        isBusyLive.postValue(true)
                    }
                    .doFinally {
                        isBusyLive.postValue(false)
                        queryInProgress.set(false)
                        currentFetchOperation = null
                    }
                    .subscribe({ channels ->
                        logger.d("fetched: ${channels.size}; elapsed=${(SystemClock.elapsedRealtime() - start)}ms")

                        // A refresh that returns nothing marks the screen empty, because the
                        // boundary callback is not told about zero items in this case.
                        if (refresh && channels.isEmpty()) {
                            boundaryCallback.onZeroItemsLoaded()
                        }

                        UsageEvent(UsageEvent.Type.ChatListView)
                                .with(chatProvider)
                                .log(analytics, this)

                        inMemoryChannels.value = channels

                        // Runs the deleted-channel check only after the first successful fetch;
                        // later fetches skip it because the flag stays set.
                        checkForDeletedChannels()
                    }, { error ->
                        chatProvider.handleConnectionError(error)
                        analytics.recordError(logger.tag, "fetch error", error)
                    })

            // Non-null here because the assignment above ran before subscribe could finish;
            // doFinally may already have nulled the field only on a synchronous completion.
            disposables.add(currentFetchOperation!!)
        }
    }

    fun filter(search: String) {
        // Example: changing the filter from "ab" to "abc" resets the query and reloads from the
        // start, while repeating "abc" just asks for the next page.
        val refresh = dataSource.filter != search
        if (refresh) {
            dataSource.filter = search
            dataSource.resetQuery()

            // Cancels the request for the old filter and clears the flag so the fetch below is not
            // rejected.
            currentFetchOperation?.dispose()
            queryInProgress.set(false)
        }
        fetch(refresh)
    }

    /**
     * Treats a list that has never been loaded the same as an empty one.
     */
    fun isEmpty() = inMemoryChannels.value == null || inMemoryChannels.value!!.isEmpty()

    fun isFiltered() = dataSource.filter.isNotEmpty()

    fun onChannelDeleted(channelId: String) {
        disposables.add(
                dataSource
                        .onChannelDeleted(channelId)
                        .compose(scheduler.singleIo())
                        .subscribe(
                                { channels -> inMemoryChannels.value = channels },
                                { error -> logger.w("onChannelDeleted error", error) }
                        )
        )
    }

    override fun onCleared() {
        // Stops channel events first so no update lands after the list is saved.
        chatProvider.unregister(listener = eventListener)

        saveToCache()

        super.onCleared()
    }

    fun saveToCache() {
        // Does nothing when no list has been loaded yet.
        inMemoryChannels.value?.let { channels ->
            dataSource
                    .save(channels)
                    .compose(scheduler.completableIo())
                    .subscribe(
                            { logger.d("save complete") },
                            { error -> logger.w("saveToCache error", error) }
                    )
        }
    }

    /**
     * Channel events are only applied after this is called; nothing here calls it automatically.
     */
    fun startListening() {
        chatProvider.register(listener = eventListener)
    }

    fun updateChannel(channel: GroupChannel, message: BaseMessage? = null) {
        logger.d("updateChannel: channel=${channel.url}; message=${message?.messageId}; super=${channel.isSuper}")

        disposables.add(
                dataSource
                        .updateChannel(channel, message)
                        .compose(scheduler.singleIo())
                        .subscribe(
                                { channels -> inMemoryChannels.value = channels },
                                { error ->
                                    // runtime exceptions are ignored without logging
                                    if (error is RuntimeException) {
                                        return@subscribe
                                    }

                                    // Non-runtime errors go to the provider's connection-error
                                    // handling before they are logged.
                                    chatProvider.handleConnectionError(error)
                                    logger.w("updateChannel error", error)
                                }
                        )
        )
    }
}

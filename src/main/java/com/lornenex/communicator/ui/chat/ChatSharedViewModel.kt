package com.lornenex.communicator.ui.chat

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import io.reactivex.Completable

/**
 * View model for the chat interface.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class ChatSharedViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val chatProvider: SendbirdChatProvider,
    private val dataSource: SendbirdDataSource,
    private val prefManager: SharedPrefManager,
    private val network: NetworkManager
) : AppViewModel(application, scheduler, analytics) {

    /** Chat connection. */
    val chatConnection: SendbirdConnection = chatProvider.connection

    /** Required when forward navigation. Set navigation pop exclusive or inclusive. */
    var popInclusive = false
        set(value) {
            // Enabling inclusive pop drops the selection, and through the selectedChannel setter
            // also resets all channel removal state.
            if (value) selectedChannel = null
            field = value
        }

    /** Channel ID removed by the user. */
    val channelRemovedLive = MutableLiveData<String?>()

    /** Channel ID that is no longer available and the reason message. */
    val channelNotAvailableLive = MutableLiveData<Pair<String, String?>?>()

    /** Ensure only one instance of channel event code is executed. */
    var processedChannelId: String? = null
        set(value) {
            // The lock lives in the companion, so every instance of this view model serializes on
            // the same monitor.
            synchronized(lock) {
                field = value
            }
        }

    /** Child fragments must updated selection before any navigation. */
    var selectedChannel: ChannelModel? = null
        set(value) {
            // Any selection change, including setting null, wipes processedChannelId, both removal
            // LiveData values and the shared channelRemoveConfirmed.
            clearChannelRemoved()
            field = value
        }

    /** Event delay or overlap handler. */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Pairs with the init block. Pending delayed clears are dropped, so a clearChannelRemoved
     * posted within the last second never runs after this.
     */
    override fun onCleared() {
        chatProvider.onChatViewActiveChanged(false)
        handler.removeCallbacksAndMessages(null)
        disposables.clear()
        super.onCleared()
    }

    /** Clean up after activity destruction with a grace period. */
    fun onActivityDestroy() {
        // The 1000 ms delay leaves removal state readable briefly while the activity is being
        // recreated.
        handler.postDelayed({ clearChannelRemoved() }, 1000)
    }

    /** Mark the chat view as active. */
    init {
        // Paired with the false call in onCleared.
        chatProvider.onChatViewActiveChanged(true)
    }

    /**
     * Connects to Sendbird chat service if not already connected.
     */
    fun connectIfNeeded(): Unit = chatProvider.connectIfNeeded()

    /** Sendbird user id. */
    fun currentUserId(): String? = chatProvider.getCurrentUserId()

    /**
     * Determine if the give error is relevant in a channel removal context.
     * @see deleteChannel
     * @see leaveChannel
     * @see hideChannel
     */
    private fun handleRemoveError(throwable: Throwable): Completable {
        // A non-Sendbird throwable yields a null code, which matches nothing in the set and stays
        // an error.
        val errorCode = (throwable as? SendbirdException)?.code
        return when (errorCode) {
            // Treat the exception as a benign failure and complete the request.
            in setOf(
                400760,
                400201,
                400108,
                900020
            ) -> Completable.complete()
            else -> Completable.error(throwable)
        }
    }

    /** Clear any currently channel removed information after a grace period. */
    fun clearChannelRemoved() {
        // channelRemoveConfirmed is shared by all instances, so this also clears a removal
        // confirmed by another instance.
        processedChannelId = null
        channelRemovedLive.postValue(null)
        channelNotAvailableLive.postValue(null)
        channelRemoveConfirmed = null
    }

    /** Retry a failed action. */
    fun retry(action: () -> Any?) {
        // While disconnected the action is not invoked, so the caller has to call retry again once
        // connected.
        if (!isConnected()) {
            // Reconnect to chat server.
            chatProvider.connect()
        } else {
            // Retry the failed request.
            action.invoke()
        }
    }

    /** true if chat connection is established. */
    fun isConnected(): Boolean = chatProvider.isConnected()

    /** true if chat connection is pending. */
    fun isConnecting(): Boolean = chatProvider.isConnecting()

    /** true if chat connection is severed. */
    fun isDisconnected(): Boolean = chatProvider.isDisconnected()

    /**
     * Delete this [channel].
     * @param isBusyLive Update busy status on request action.
     * @see getToastLive
     */
    fun deleteChannel(channel: GroupChannel?, isBusyLive: MutableLiveData<Boolean>?) {
        // The network check runs before the null check, so a null channel still shows the offline
        // toast when there is no network.
        if (!network.isConnected) {
            toastLive.postValue(Event(getString(com.lornenex.core.R.string.no_network_connection)))
            return
        }

        if (channel == null) return
        val channelId = channel.url
        // Marking the channel before the request makes notifyChannelNotAvailable ignore this
        // channel while the removal is in flight.
        processedChannelId = channelId
        // Errors matched by handleRemoveError resolve as success, so the success branch also runs
        // when the channel could not be deleted for one of those codes.
        dataSource.deleteChannel(channelId)
            .compose(scheduler.completableIo())
            .doOnSubscribe { isBusyLive?.value = true }
            .doAfterTerminate { isBusyLive?.value = false }
            .onErrorResumeNext { handleRemoveError(it) }
            .subscribe({
                logger.d("deleteChannel complete: $channelId")
                notifyChannelRemovedByUser(channelId, getString(R.string.chat_remove_success))
            },
                {
                    // Unmarking on failure lets later not-available events for this channel
                    // publish again.
                    processedChannelId = null
                    chatProvider.handleConnectionError(it)
                    toastLive.postValue(Event(getString(R.string.chat_delete_error)))
                    logger.w("deleteChannel error: $channelId", it)
                })
            .also(disposables::add)
    }

    /**
     * Leave this [channel].
     * @param isBusyLive Update busy status on request action.
     * @see getToastLive
     */
    fun leaveChannel(channel: GroupChannel?, isBusyLive: MutableLiveData<Boolean>?) {
        if (!network.isConnected) {
            toastLive.postValue(Event(getString(com.lornenex.core.R.string.no_network_connection)))
            return
        }

        if (channel == null) return
        val channelId = channel.url
        processedChannelId = channelId
        dataSource.leaveChannel(channel)
            .compose(scheduler.completableIo())
            .doOnSubscribe { isBusyLive?.value = true }
            .doAfterTerminate { isBusyLive?.value = false }
            .onErrorResumeNext { handleRemoveError(it) }
            .subscribe({
                logger.d("leaveChannel complete: $channelId")
                notifyChannelRemovedByUser(channelId, getString(R.string.chat_remove_success))
            },
                {
                    processedChannelId = null
                    chatProvider.handleConnectionError(it)
                    toastLive.postValue(Event(getString(R.string.chat_leave_error)))
                    logger.w("leaveChannel error: $channelId", it)
                })
            .also(disposables::add)
    }

    /**
     * Hide this [channel].
     * @param isBusyLive Update busy status on request action.
     * @see getToastLive
     */
    fun hideChannel(channel: GroupChannel?, isBusyLive: MutableLiveData<Boolean>?) {
        if (!network.isConnected) {
            toastLive.postValue(Event(getString(com.lornenex.core.R.string.no_network_connection)))
            return
        }

        // Unlike delete and leave, a failed hide shows no toast.
        if (channel == null) return
        val channelId = channel.url
        processedChannelId = channelId
        dataSource.hideChannel(channel)
            .compose(scheduler.completableIo())
            .doOnSubscribe { isBusyLive?.value = true }
            .doAfterTerminate { isBusyLive?.value = false }
            .onErrorResumeNext { handleRemoveError(it) }
            .subscribe(
                {
                    logger.d("hideChannel complete: $channelId")
                    notifyChannelRemovedByUser(channelId, getString(R.string.chat_hide_success))
                },
                {
                    processedChannelId = null
                    chatProvider.handleConnectionError(it)
                    logger.w("hideChannel error: $channelId", it)
                })
            .also(disposables::add)
    }

    /** Manually pop to chat channels fragment. */
    fun popToChannels(fragment: Fragment) {
        try {
            // The third argument (saveState) is false, so the popped destinations' state is
            // discarded. popInclusive decides whether the channels fragment itself is popped.
            fragment.findNavController().popBackStack(
                R.id.chatChannelsFragment,
                popInclusive,
                false)
        } catch (e: Exception) {
            // Navigation failures are recorded rather than rethrown.
            analytics.recordError(logger.tag, "Chat navigation popToChannels error", e)
        }
    }

    /** Push the create channel page. */
    fun pushCreateChatFragment(activity: FragmentActivity) {
        ViewUtil.setForwardNavigation(activity)
        ChatSharedActivity.navController(activity).navigate(R.id.chatChannelsToCreateFragment)
    }

    /**
     * Push details fragment.
     * Set [selectedChannel] before navigating.
     */
    fun pushDetailsFragment(
        activity: FragmentActivity,
        model: ChannelModel?,
        modelId: String? = model?.id
    ) {
        // Without an id nothing navigates and the selection is left unchanged.
        modelId ?: return
        // Set before navigating so the destination can read the selection. An explicit modelId may
        // differ from model.id.
        selectedChannel = model
        ViewUtil.setForwardNavigation(activity)
        ChatSharedActivity.navController(activity)
            .navigate(ChatDetailsFragment.Directions(modelId))
    }

    /**
     * Push message fragment.
     * Set [selectedChannel] before navigating.
     */
    fun pushMessageFragment(
        activity: FragmentActivity,
        model: ChannelModel?,
        modelId: String? = model?.id,
        created: Boolean = false
    ) {
        modelId ?: return
        selectedChannel = model
        ViewUtil.setForwardNavigation(activity)
        ChatSharedActivity.navController(activity).navigate(
            ChatMessagesFragment.Directions(
                if (created) {
                    // The action depends on the screen navigating: the create screen after a new
                    // channel, otherwise the channel list.
                    R.id.chatCreateToMessagesFragment
                } else {
                    R.id.chatChannelsToMessagesFragment
                },
                modelId
            )
        )
    }

    /** Set toolbar title and subtitle. */
    fun updateTitle(title: String, subtitle: String? = null) {
        titleLive.postValue(title)
        subtitleLive.postValue(subtitle)
    }

    /** Publish a channel removal event and clear it after a grace period. */
    fun notifyChannelRemoved(channelId: String) {
        channelRemovedLive.postValue(channelId)
        // Each call replaces any pending clear, so this removal keeps its full 1000 ms.
        channelRemoveConfirmed = channelId

        // Clear the removal state after a delay.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ clearChannelRemoved() }, 1000)
    }

    /** Clear any associated channel user input and display a toast message. */
    fun notifyChannelRemovedByUser(channelId: String, message: String) {
        // Marked first so a not-available event for the same channel during removal is suppressed.
        processedChannelId = channelId
        toastLive.postValue(Event(message))
        notifyChannelRemoved(channelId)
    }

    /** Clear any associated channel user input and show a reason if provided. */
    fun notifyChannelNotAvailable(channelId: String, message: String? = null) {
        // Skip channels that are already being processed.
        synchronized(lock) {
            // Duplicate events for the same id are dropped until clearChannelRemoved or a failed
            // removal resets processedChannelId.
            if (processedChannelId == channelId) return
            channelNotAvailableLive.postValue(channelId to message)
            // The setter takes the same lock again, which is reentrant, so the check and the
            // assignment happen together.
            processedChannelId = channelId
        }
    }

    companion object {
        private val logger = AppLogger[this]

        // Guards processedChannelId.
        private val lock = Any()

        /**
         * Channel ID for channel removal that is confirmed by any instance of this class.
         * Cleared after the channel removal grace period.
         */
        var channelRemoveConfirmed: String? = null
            /**
             * Only this class can write the value, but every instance reads and clears it.
             */
            private set
    }
}

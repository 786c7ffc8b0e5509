/*
 * Backs a chat details screen: it renames a group channel, reconciles the user's participant
 * selection against the channel's current members, and loads the member list into a separate
 * participants view model. onCreate must run first to attach the shared and participants view
 * models and the channel model, and startListening registers for channel events that onCleared
 * later unregisters. Every server call is an Rx Single whose subscription is kept in one
 * CompositeDisposable, with progress and errors reported through LiveData. Membership changes made
 * here set a flag so the join and leave events they cause do not start a second reload.
 */
package com.lornenex.communicator.ui.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("TooManyFunctions")
class ChatDetailsViewModel(
    private val chatProvider: SendbirdChatProvider,
    private val dataSource: SendbirdDataSource,
    private val analytics: AnalyticsManager,
    private val scheduler: RxScheduler
) : ViewModel() {

    /**
     * Busy state for rename and membership calls; the participant list has its own busy flag on
     * the participants view model.
     */
    val isBusyLive = MutableLiveData<Boolean>()
    val toastResLive = MutableLiveData<Int>()
    val promptEmptyLive = MutableLiveData<Boolean>()

    private var sharedViewModel: ChatSharedViewModel? = null
    private var participantsViewModel: ChatParticipantsViewModel? = null
    val channelModelLive = MutableLiveData<ChannelModel?>()
    /**
     * Backed by channelModelLive, so reading and writing go through the LiveData; the setter uses
     * setValue, which Android allows only on the main thread, while background paths use postValue
     * on channelModelLive directly.
     */
    var channelModel: ChannelModel?
        get() = channelModelLive.value
        set(value) = channelModelLive.setValue(value)
    /**
     * Compared with GroupChannel.url in the event listener to filter out events for other
     * channels.
     */
    val channelId: String?
        get() = channelModel?.id

    private val disposables = CompositeDisposable()
    /**
     * Last member list returned by listParticipants; it is replaced under membersLock, and
     * updateParticipants diffs the selection against it.
     */
    private val members = arrayListOf<Member>()

    // Don't update the member list during a membership change event
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True while an add or remove request is in flight; onUserJoined and onUserLeft check it and
     * skip their reload.
     */
    private val processingMembershipChange = AtomicBoolean(false)

    // Set once the participant list has been loaded
    val didLoadParticipants = AtomicBoolean(false)

    /**
     * The participants view model receives the model even when it is null, but then the method
     * returns without storing it or loading participants.
     */
    fun onCreate(
        sharedViewModel: ChatSharedViewModel,
        participantsViewModel: ChatParticipantsViewModel,
        channelModel: ChannelModel?
    ) {
        this.sharedViewModel = sharedViewModel
        this.participantsViewModel = participantsViewModel
        participantsViewModel.setChannelModel(channelModel)
        channelModel ?: return
        this.channelModel = channelModel
        loadParticipantsFromModel()
    }

    /**
     * Paired with the unregister call in onCleared.
     */
    fun startListening() {
        chatProvider.register(eventListener)
    }

    /**
     * Update the channel model with new name value.
     */
    fun updateName(name: String) {
        // Does nothing unless a channel model with a group channel is present.
        val channelModel = channelModel ?: return
        val groupChannel = channelModel.groupChannel ?: return
        disposables.add(
            dataSource.updateChannel(groupChannel, name)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally { isBusyLive.value = false }
                .subscribe(
                    {
                        this.channelModel = it
                        logger.d("Updated: ${it.id}; name=${it.getTitle()}")
                    },
                    {
                        chatProvider.handleConnectionError(it)
                        toastResLive.postValue(R.string.chat_update_name_error)
                        analytics.recordError(logger.tag, "ChatProvider::updateName->ERROR", it)
                    }
                )
        )
    }

    /**
     * Diffs the selected contacts against the cached members. Example: members {a,b,c}, resolved
     * {b,d}, required {a} gives added {d} and removed {c}, because a is required and is kept.
     */
    @Suppress("ComplexMethod")
    fun updateParticipants(force: Boolean = false) {
        val channelModel = channelModel ?: return
        val participantsViewModel = participantsViewModel ?: return
        val recipients = participantsViewModel.getRecipients() ?: return

        // With a minimum of 1, this prompts only when nothing is selected; force bypasses the
        // check and lets an empty selection remove every non-required member.
        if (recipients.resolvedContacts.size < DETAILS_MIN_PARTICIPANTS && !force) {
            promptEmptyLive.postValue(true)
            return
        }

        // Sendbird IDs of required contacts; they are subtracted from the removal set so these
        // members are never removed here.
        val people = recipients.requiredContacts
            .asSequence()
            .filter { it.hasSendBirdIdentity() }
            .mapNotNull { it.sendbirdId }
            .toSet()

        val selectedContactIds = recipients.resolvedContacts
            .asSequence()
            .filter { it.hasSendBirdIdentity() }
            .mapNotNull { it.sendbirdId }
            .toSet()

        val existingIds = members.asSequence().map { it.userId }.toSet()

        // Selected contact IDs that are not members yet
        val added = HashSet(selectedContactIds).apply {
            removeAll(existingIds)
        }

        // Remove excess contact list members
        val removed = HashSet(existingIds).apply {
            removeAll(selectedContactIds)
            removeAll(people)
        }

        logger.d("Updating: ${channelModel.id} - add=${added.size}; remove=${removed.size}")

        // Add and remove are separate requests, so both can run at once and each reloads the
        // participants when it succeeds.
        if (added.isNotEmpty()) {
            addParticipants(channelModel, added, existingIds)
        }

        if (removed.isNotEmpty()) {
            removeParticipants(channelModel, removed)
        }
    }

    /**
     * The third argument is the expected member count after adding, for example 3 existing plus 1
     * added gives 4.
     */
    private fun addParticipants(
        channelModel: ChannelModel,
        added: HashSet<String>,
        existingIds: Set<String>
    ) {
        // Set before the request starts so that join events raised by the server during the add
        // are ignored.
        processingMembershipChange.set(true)
        disposables.add(
            dataSource.addParticipants(channelModel, added, existingIds.size + added.size)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally {
                    processingMembershipChange.set(false)
                    isBusyLive.value = false
                }
                .subscribe(
                    {
                        this.channelModel = it
                        logger.d("Updated: ${channelModel.id}; Added: ${added.size}")
                        loadParticipantsFromModel()
                    },
                    {
                        chatProvider.handleConnectionError(it)
                        toastResLive.postValue(R.string.chat_error_add_participants)
                        analytics.recordError(logger.tag, "ChatProvider::addParticipants->ERROR", it)
                    }
                )
        )
    }

    /**
     * The success and failure paths mirror addParticipants, using the remove request and its error
     * message.
     */
    private fun removeParticipants(channelModel: ChannelModel, removed: HashSet<String>) {
        processingMembershipChange.set(true)
        disposables.add(
            dataSource.removeParticipants(channelModel, removed)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBusyLive.value = true }
                .doFinally {
                    processingMembershipChange.set(false)
                    isBusyLive.value = false
                }
                .subscribe(
                    {
                        this.channelModel = it
                        logger.d("Updated: ${channelModel.id}; Removed: ${removed.size}")
                        loadParticipantsFromModel()
                    },
                    {
                        chatProvider.handleConnectionError(it)
                        toastResLive.postValue(R.string.chat_error_remove_participants)
                        analytics.recordError(logger.tag, "ChatProvider::removeParticipants->ERROR", it)
                    }
                )
        )
    }

    /**
     * Re-keys the participants view model to this channel, optionally fetches a fresh model from
     * the server, lists its members, and publishes them as a RecipientList with the current user
     * required.
     */
    @Suppress("ComplexMethod")
    fun loadParticipantsFromModel(refreshModel: Boolean = false) {
        val participantsViewModel = participantsViewModel ?: return

        val channelModel = channelModel ?: return
        participantsViewModel.updateRecipientsKey(channelModel.id)

        // refreshModel forces a fetch; otherwise the model's own needs-fetch flag decides between
        // the server and the cached model.
        val needsServerFetch = refreshModel || channelModel.getNeedsFetch()
        val channelObservable = if (!needsServerFetch) {
            Single.just(channelModel)
        } else {
            dataSource.fetchChannel(channelModel.id)
                .map {
                    // postValue, since this map may run off the main thread.
                    channelModelLive.postValue(it)
                    return@map it
                }
        }

        disposables.add(
            channelObservable
                .flatMap { dataSource.listParticipants(it) }
                .compose(scheduler.singleIo())
                .doOnSubscribe {
                    // doOnSubscribe runs on the subscribing thread; event-triggered calls are
                    // posted to the main looper so that this setValue happens there.
                    participantsViewModel.isBusyLive.value = true
                }
                .doFinally { participantsViewModel.isBusyLive.value = false }
                .subscribe(
                    {
                        // The lambda's members is the field, replaced under the lock; the local
                        // gets a snapshot copy for the builder.
                        val members = synchronized(membersLock) {
                            members.clear()
                            members.addAll(it)
                            members.toList()
                        }

                        // Prefers the current user's Member entry from the list, falling back to
                        // the provider's current user when they are not among the members.
                        val user = it.firstOrNull { member -> member.userId == chatProvider.getCurrentUserId() } ?: chatProvider.getCurrentUser()
                        if (user != null) {
                            participantsViewModel.currentMember = ContactRecipient.fromMember(user)
                            val recipients = RecipientList.Builder(participantsViewModel.recipientsKey)
                                .members(members)
                                .requireMember(user)
                                .totalContacts(members.size)
                                .build()
                            // Set before setRecipients so that code reacting to the new recipients
                            // sees loading as finished.
                            didLoadParticipants.set(true)
                            participantsViewModel.setRecipients(recipients)
                            participantsViewModel.loadContacts()
                        } else {
                            // Reached only when the provider has no current user; no recipients
                            // are published.
                            toastResLive.postValue(R.string.error_loading_details)
                            analytics.recordError(logger.tag, "Error loading channel details", null)
                        }
                    },
                    {
                        chatProvider.handleConnectionError(it)
                        analytics.recordError(logger.tag, "loadParticipantsFromModel error", it)
                        toastResLive.postValue(R.string.error_loading_details)
                    }
                )
        )
    }

    /**
     * Each handler ignores events whose channel URL does not match channelId.
     */
    private val eventListener = object : SendbirdChatProvider.EventListener {

        override fun onChannelHidden(channel: GroupChannel) {
            if (channel.url != channelId) return
            sharedViewModel?.notifyChannelNotAvailable(channel.url)
        }

        override fun onChannelChanged(channel: GroupChannel) {
            // Update channel model on display
            if (channel.url != channelId) return
            channelModelLive.postValue(ChannelModel.from(channel, currentUserId = chatProvider.getCurrentUserId()))
        }

        override fun onChannelDeleted(channelUrl: String) {
            if (!channelUrl.equals(channelId)) return
            sharedViewModel?.notifyChannelNotAvailable(channelUrl)
        }

        // Returns false for every message and takes no other action.
        override fun onMessageReceived(channel: GroupChannel, baseMessage: BaseMessage) = false

        override fun onReadReceiptUpdated(channel: GroupChannel) {
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
        }

        // Joins caused by this view model's own add are skipped while the flag is set; others
        // reload from the server on the main thread.
        override fun onUserJoined(channel: GroupChannel, user: User) {
            if (channel.url != channelId) return
            if (processingMembershipChange.get()) return // skip if we are handling change
            // Refresh model and reload the participant list
            handler.post { loadParticipantsFromModel(true) }
        }

        // The same as onUserJoined, for departures.
        override fun onUserLeft(channel: GroupChannel, user: User) {
            if (channel.url != channelId) return
            if (processingMembershipChange.get()) return // skip if we are handling change
            // Refresh model and reload the participant list
            handler.post { loadParticipantsFromModel(true) }
        }
    }

    /**
     * Unregisters before clearing so that no event can start a new subscription after in-flight
     * requests are disposed.
     */
    override fun onCleared() {
        participantsViewModel = null
        chatProvider.unregister(eventListener)
        disposables.clear()
    }

    companion object {

        private const val DETAILS_MIN_PARTICIPANTS = 1

        private val logger = AppLogger.get(this)

        /**
         * Held in the companion, so all instances share one lock.
         */
        private val membersLock = Any()
    }
}

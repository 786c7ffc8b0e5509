/*
 * Drives the creation of a chat channel. onCreate reads alert, contact and group extras from the
 * launching intent, stores the alert fields, and asks the participants view model to resolve
 * members. createChatChannel then validates the name and member list, builds the id list and a
 * string metadata map, and creates the channel through the data source on the IO scheduler. The
 * outcome is published through three LiveData fields: a busy flag, the created channel, or a
 * string resource for a toast. onCreate must run before createChatChannel for the alert fields to
 * reach the channel data.
 */
package com.lornenex.communicator.ui.chat

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.PolicyResource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.addDistinct
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.RelatedAlert
import com.lornenex.tamarack.model.RelatedAlert.AlertRelationTypeEnum

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.atomic.AtomicBoolean

class ChatCreateViewModel(
    private val chatProvider: SendbirdChatProvider,
    private val dataSource: SendbirdDataSource,
    private val scheduler: RxScheduler,
    private val security: PolicyManager,
    private val session: Session,
    private val analytics: AnalyticsManager
) : ViewModel() {
    companion object {
        private val logger = AppLogger.get(this)
        /**
         * Keys for intent extras; EVENT_ID is stored under a key string that differs from the
         * constant's name.
         */
        const val SEARCH_IDS = "SEARCH_IDS"
        const val CONTACT_IDS = "CONTACT_IDS"
        const val GROUP_IDS = "GROUP_IDS"
        const val CHAT_NAME = "CHAT_NAME"
        const val EVENT_ID = "INCIDENT_EVENT_ID"

        /**
         * Checked against the members list as passed in, before the current user is added or
         * entries are filtered.
         */
        const val CREATE_MIN_PARTICIPANTS = 2
    }

    private val isBusyLive = MutableLiveData<Boolean>()
    private val channelModelLive = MutableLiveData<ChannelModel>()
    private val toastResLive = MutableLiveData<Int>()
    private val disposables = CompositeDisposable()

    /**
     * Guards against overlapping create requests: set by compareAndSet when a request starts and
     * cleared in doFinally when it ends.
     */
    private var createInProgress = AtomicBoolean(false)

    private var participantsViewModel: ChatParticipantsViewModel? = null

    /**
     * -1 means no alert; createChatChannel only attaches alert metadata when this is greater than
     * 0.
     */
    private var alertId: Int = -1
    private var alertType: AlertType? = null
    /**
     * 0 means no poll option, both for resolving participants and for the channel metadata.
     */
    private var pollOptionId: Int = 0
    private var relationType: RelatedAlert.AlertRelationTypeEnum? = null
    private var incidentEventId: String? = null

    /**
     * Clearing the disposables disposes a pending create, so its callbacks no longer post to the
     * LiveData.
     */
    public override fun onCleared() {
        participantsViewModel = null
        disposables.clear()
        super.onCleared()
    }

    fun isBusyLive(): MutableLiveData<Boolean> {
        return isBusyLive
    }

    fun getChannelModelLive(): MutableLiveData<ChannelModel> {
        return channelModelLive
    }

    fun getToastResLive(): MutableLiveData<Int> {
        return toastResLive
    }

    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    fun getCreateInProgress(): AtomicBoolean {
        return createInProgress
    }

    /**
     * Permission is checked for the session user on an "activity" resource named by the
     * component's runtime class name, with any action.
     */
    fun userIsAllowed(component: Any): Boolean {
        return security.isPermitted(
            session.user,
            PolicyResource("activity", component.javaClass.name),
            PolicyAction.ANY
        )
    }

    fun onCreate(intent: Intent, participantsViewModel: ChatParticipantsViewModel) {
        // restore state
        this.participantsViewModel = participantsViewModel
        participantsViewModel.currentMember = chatProvider.getCurrentContact()

        this.incidentEventId = intent.getStringExtra(ChatCreateViewModel.EVENT_ID)

        // The alert branch takes precedence; the contact/group branch runs only without ALERT_ID,
        // and with neither extra no participants are resolved.
        if (intent.hasExtra("ALERT_ID")) {
            alertId = intent.getIntExtra("ALERT_ID", -1)
            alertType = AlertIntent.getAlertType(intent)
            pollOptionId = AlertIntent.getPollOptionId(intent)
            relationType = AlertIntent.getAlertRelationType(intent)

            val senderId = intent.getIntExtra("SENDER_ID", -1)
            val contactIds = intent.getIntegerArrayListExtra(ChatCreateViewModel.CONTACT_IDS) ?: arrayListOf()
            val groupIds = intent.getIntegerArrayListExtra(ChatCreateViewModel.GROUP_IDS) ?: arrayListOf()

            val replyRelations = listOf(
                AlertRelationTypeEnum.REPLY,
                AlertRelationTypeEnum.REPLY_ALL
            )

            // restore state resolving the participants
            if (relationType in replyRelations) {
                // Only REPLY and REPLY_ALL resolve anyone: a nonzero poll option selects that
                // option's responders, otherwise the sender plus the contact and group ids are
                // used. Other relation types store the alert fields but resolve nobody.
                if (pollOptionId != 0) {
                    participantsViewModel.resolvePollResponders(alertId, pollOptionId)
                } else {
                    participantsViewModel.resolveParticipants(senderId, contactIds, groupIds, true)
                }
            }
        } else if (intent.hasExtra(ChatCreateViewModel.CONTACT_IDS) ||
            intent.hasExtra(ChatCreateViewModel.GROUP_IDS)
        ) {
            val contactIds = intent.getIntegerArrayListExtra(ChatCreateViewModel.CONTACT_IDS) ?: arrayListOf()
            val groupIds = intent.getIntegerArrayListExtra(ChatCreateViewModel.GROUP_IDS) ?: arrayListOf()

            // -1 is passed as the sender id because this path has no sender extra.
            participantsViewModel.resolveParticipants(-1, contactIds, groupIds, true)
        }
    }

    fun createChatChannel(name: String, members: List<ContactRecipient>?) {
        if (members == null) {
            return
        }

        // Without a current chat user id or a tenant id the call returns silently, with no toast.
        val sendbirdId = chatProvider.getCurrentUserId() ?: return

        val tenantId: String = session.user.tenantId?.toString() ?: return

        // Whitespace-only names such as "  " trim to empty and are rejected.
        if (name.trim().length == 0) {
            logger.w("name is required to create a chat")
            toastResLive.postValue(R.string.chat_error_create_chat)
            return
        }

        // The limits apply to the list as given; with 300 members plus the current user, memberIds
        // can reach 301 entries.
        if (members.size > 300) {
            logger.w("must have no more than 300 members")
            toastResLive.postValue(R.string.chat_error_create_chat)
            return
        }

        if (members.size < CREATE_MIN_PARTICIPANTS) {
            logger.w("must have at least 2 members")
            toastResLive.postValue(R.string.chat_error_create_chat)
            return
        }

        // The current user is always first; members whose sendbirdId is null are skipped, and the
        // rest are added through addDistinct.
        val memberIds = mutableListOf(sendbirdId)

        for (member in members) {
            if (member.sendbirdId != null) {
                memberIds.addDistinct(member.sendbirdId!!)
            }
        }

        val data: MutableMap<String, String> = HashMap()
        // alertType is only written alongside a positive alertId, while pollOptionId and eventId
        // are added independently of it.
        if (alertId > 0) {
            data["alertId"] = alertId.toString()
            alertType?.let {
                data["alertType"] = it.value
            }
        }

        if (pollOptionId != 0) {
            data["pollOptionId"] = pollOptionId.toString()
        }

        if (incidentEventId != null) {
            data["eventId"] = incidentEventId!!
        }

        // channels with more than 100 members are created as super channels
        val isSuper = memberIds.size > 100

        // If a create is already running, this call does nothing further and shows no message;
        // with 101 ids, isSuper above is true.
        if (createInProgress.compareAndSet(false, true)) {
            disposables.add(
                dataSource.createChannel(name, sendbirdId, tenantId, memberIds, isSuper, data)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { isBusyLive.postValue(true) }
                    .doFinally { createInProgress.set(false) }
                    .subscribe({
                        // Success posts the channel but leaves the busy flag as set; only the
                        // error path resets it.
                        channelModelLive.postValue(it)
                    }, {
                        // On failure the provider handles the error, the busy flag is cleared, a
                        // toast is requested and the error is recorded for analytics.
                        chatProvider.handleConnectionError(it)
                        isBusyLive.postValue(false)
                        toastResLive.postValue(R.string.chat_error_create_chat)

                        analytics.recordError(logger.tag, "failed to create chat", it)
                    })
            )
        }
    }

    fun getIncidentEventId(): String? {
        return incidentEventId
    }

    fun setIncidentEventId(incidentEventId: String?) {
        this.incidentEventId = incidentEventId
    }

    /**
     * Replaces the guard object itself, so a create already running keeps the previous instance
     * and its doFinally resets that one.
     */
    fun setCreateInProgress(createInProgress: AtomicBoolean) {
        this.createInProgress = createInProgress
    }

    fun getParticipantsViewModel(): ChatParticipantsViewModel? {
        return participantsViewModel
    }

    fun setParticipantsViewModel(participantsViewModel: ChatParticipantsViewModel?) {
        this.participantsViewModel = participantsViewModel
    }

    fun getAlertId(): Int {
        return alertId
    }

    fun setAlertId(alertId: Int) {
        this.alertId = alertId
    }

    fun getAlertType(): AlertType? {
        return alertType
    }

    fun setAlertType(alertType: AlertType?) {
        this.alertType = alertType
    }

    fun getPollOptionId(): Int {
        return pollOptionId
    }

    fun setPollOptionId(pollOptionId: Int) {
        this.pollOptionId = pollOptionId
    }

    fun getRelationType(): AlertRelationTypeEnum? {
        return relationType
    }

    fun setRelationType(relationType: AlertRelationTypeEnum?) {
        this.relationType = relationType
    }
}

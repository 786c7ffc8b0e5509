package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.displayName
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.ui.chat.ChatParticipantsFragment.ViewType
import com.lornenex.communicator.ui.core.SelectableContact
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RxOptional
import com.lornenex.core.utility.RxScheduler
import com.sendbird.android.channel.Role
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicBoolean

class ChatParticipantsViewModel(application: Application,
                                scheduler: RxScheduler,
                                analytics: AnalyticsManager,
                                private val recipientsData: RecipientsDataSource,
                                private val contactsData: ContactsDataSource,
                                private val alertsData: AlertsDataSource,
                                private val chatData: SendbirdDataSource,
                                private val chatProvider: SendbirdChatProvider
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger.get(this)

        // guards access to the stored recipient list
        private val lock = Object()
    }

    private var channelModel: ChannelModel? = null

    private var didPreload = false

    // copy of the recipient list kept by stashRecipientList and restored by restoreStashedRecipientList
    private var stashedRecipientList: RecipientList? = null

    var alertSender: ContactRecipient? = null
    val recipientsLive = MutableLiveData<RecipientList?>()
    val promptSizeLive = MutableLiveData<Boolean>()
    val reloadParticipantsLive = MutableLiveData<Any?>()
    val errorLive = MutableLiveData<Event<Throwable>>()

    // selectable rows for the loaded page of contacts
    val pagedContacts = mutableListOf<SelectableContact>()

    var recipientsKey: String = ""
        private set
    val pendingScrollToTop = AtomicBoolean(false)
    var viewType = ViewType.DETAILS
    var viewMode = ViewMode.VIEW
    // the current logged in member/contact
    var currentMember: ContactRecipient? = chatProvider.getCurrentContact()

    init {
        // This starts with an empty list, so a list is stored under recipientsKey from
        // construction.
        setRecipients(RecipientList.Builder().build())
    }

    fun getRecipients(): RecipientList? {
        // The lock lives in the companion object, so all instances share it.
        synchronized(lock) { return recipientsData.getRecipientList(recipientsKey) }
    }

    fun setChannelModel(channel: ChannelModel?) {
        channelModel = channel
    }

    fun getChannelModel(): ChannelModel? {
        return channelModel
    }

    private fun checkTooMany(contacts: List<ContactRecipient>): Boolean {
        // Exactly 300 contacts is still allowed. Only 301 or more counts as too many.
        return contacts.size > 300
    }

    /**
     * Resolves the alert sender and the chat contacts into one list, with the sender first.
     * */
    private fun mergedContacts(senderId: Int, contactIds: List<Int>, groupIds: List<Int>): Single<List<ContactRecipient>> {

        // get admin contact details
        val senderSingle = if (senderId == -1) {
            // A senderId of -1 means there is no sender, so no lookup is made.
            Single.just(RxOptional<ContactRecipient?>(null))
        } else {
            // A failed admin lookup becomes an empty optional, so the zip still emits the contacts
            // without a sender.
            contactsData.getAdminContactDetails(senderId)
                .map { RxOptional<ContactRecipient?>(it) }
                .onErrorResumeNext(Single.just(RxOptional(null)))
        }

        // get all contacts and groups as single combined list
        val contactsSingle = if (contactIds.isEmpty() && groupIds.isEmpty()) {
            // When there are no ids, no request is made and an empty list is used.
            Single.just(listOf<ContactRecipient>())
        } else {
            contactsData.getChatContacts(contactIds, groupIds)
        }

        // zip/join the sender and contacts and merge for all recipients
        return Single.zip(senderSingle, contactsSingle) { sender, recipients ->
            val allRecipients = recipients.toMutableList()

            // This runs inside the zip combiner, only after both lookups succeed, and before the
            // sender is compared with the current member.
            chatProvider.waitForConnection()

            // Add the Sender to top of the list
            alertSender = sender.value ?: alertSender
            // The current user is never kept as the sender. If the sender lookup failed, the
            // sender set by an earlier call is reused.
            alertSender = if (alertSender?.identifierEquals(currentMember) == true) null else alertSender

            alertSender?.let { sender2 ->

                // Add Sender only if not already present in the list
                if (recipients.none { it.identifierEquals(sender2) }) {
                    // Index 0 puts the sender first. The membership check keeps the sender from
                    // being added twice.
                    allRecipients.add(0, sender2)
                }

            }

            allRecipients
        }
    }

    /**
     * Loads the paged contacts to display.
     */
    fun loadContacts() {
        disposables.add(
            recipientsData
                .getContacts(recipientsKey, 1, true, null)
                .compose(scheduler.singleIo())
                .subscribe({ response ->
                    processResponse(response)
                }) {
                    // Busy is cleared only on error here. The success path leaves it to the
                    // caller's doFinally.
                    isBusyLive.postValue(false)
                    toastLive.postValue(Event(getString(R.string.chat_error_getallcontacts_message)))
                }
        )
    }

    private fun buildSelectable(from: ContactRecipient): SelectableContact {
        // The current member's own record replaces a matching row, so its source object drives the
        // role, name and last-seen values below.
        val contact = if (from.identifierEquals(currentMember)) currentMember!! else from

        val newItem = SelectableContact()
        newItem.buttonDrawableId = R.drawable.checkbox_contact
        newItem.disclosureDrawableId = R.drawable.ic_info_outline_blue

        // cast to string even though it is an Int
        newItem.id = contact.credentialId?.toString()

        // operators and the channel owner can't be deselected
        val isFixed = if (channelModel != null) {
            // Operators and the owner are detected only when the source is a Member.
            val member = contact.sourceObject as? Member
            member?.role == Role.OPERATOR ||
                    member?.userId == channelModel?.getOwnerId()
        } else {
            // without a channel, only the current user is fixed
            from.identifierEquals(currentMember)
        }

        // name, subtitle
        val user = contact.sourceObject as? User
        // The chat display name wins over the contact name when a User is present.
        val name = user?.let { it.displayName } ?: contact.name

        newItem.name = name
        newItem.subtitle = contact.asset?.name
        newItem.isEnabled = !isFixed
        // Every loaded row starts selected. Only isEnabled differs between rows.
        newItem.isSelected = true
        newItem.tag = contact

        newItem.lastSeen =
            if (user != null) {
                // A lastSeen of 0 marks an online user.
                if (user.connectionStatus == User.ConnectionStatus.ONLINE)
                    0
                else
                    user.lastSeenAt
            } else {
                // Without a User, the source may be a map with the same fields under string keys.
                val map = contact.sourceObject as? Map<String, Any>

                // The map holds last-seen as a Double. Anything else, or a missing map, gives -1.
                if (map?.get("mConnectionStatus") == "ONLINE") 0 else (map?.get("mLastSeenAt") as? Double)?.toLong() ?: -1L
            }

        return newItem
    }

    private fun processResponse(response: PagedListResponse<ContactRecipient>) {

        val contacts = response.items
        // build selectable list
        pagedContacts.clear()
        contacts.forEach { pagedContacts.add(buildSelectable(it)) }

        // post
        postRecipientsChanged()
    }

    /**
     * getRecipients may return null, and that null is posted as is.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun postRecipientsChanged() {
        recipientsLive.postValue(getRecipients())
    }

    /**
     * Resolves the given contacts and groups, plus the alert sender, into the participant list.
     * @param senderId the id of the alert sender, or -1 if there is none
     */
    fun resolveParticipants(senderId: Int = -1, contactIds: List<Int> = getRecipients()?.getLegacyContactIds() ?: listOf(), groupIds: List<Int> = getRecipients()?.getLegacyGroupIds() ?: listOf(), preLoad: Boolean = false) {
        val recipients = getRecipients() ?: return

        // didPreload is set only after a preload that was not too large, so an oversized preload
        // can run again.
        if (preLoad && didPreload) return

        // if alert sender is not in list to merge, must have been removed by user, reset it here
        alertSender?.let {
            // A sender the user removed from the list is forgotten before merging.
            if (!recipients.contains(it)) {
                alertSender = null
            }
        }

        // This is reached only after the early returns above. The doFinally below clears it on
        // both success and error.
        isBusyLive.postValue(true)

        // clear selections
        recipients.replaceSelectedGroupsIds(listOf())

        disposables.add(
            mergedContacts(senderId, contactIds, groupIds)
                .compose(scheduler.singleIo())
                .doFinally { isBusyLive.postValue(false) }
                .subscribe(
                    { contacts ->
                        if (preLoad && checkTooMany(contacts)) {
                            recipients.clearSelections()

                            // With too many contacts nothing is resolved, but the requested ids
                            // are still saved.
                            saveResolvedContacts(emptyList(), contactIds)

                            promptSizeLive.postValue(true)
                        } else {
                            if (preLoad) didPreload = true

                            // Contacts without an hkId are dropped from the saved id list.
                            val include = contacts.mapNotNull { it.hkId }

                            saveResolvedContacts(contacts, include)
                        }
                    },
                    {
                        analytics.recordError(logger.tag, getString(R.string.chat_error_getallcontacts_message), it)
                        errorLive.postValue(Event(it))
                    }
                )
        )
    }

    private fun saveResolvedContacts(contacts: List<ContactRecipient>, contactIds: List<Int>) {
        val recipients = getRecipients() ?: return

        recipients.saveChatContacts(contacts, contactIds)
        updateRequiredContacts(recipients)

        // save
        recipientsData.save(recipients)

        // LiveData
        postRecipientsChanged()

        loadContacts()
    }

    /**
     * Handler for resolving all poll responders into the participants for a poll response.
     */
    fun resolvePollResponders(alertId: Int, pollOptionId: Int) {
        // A non-positive alertId or a zero option id is ignored.
        if (alertId <= 0 || pollOptionId == 0) return

        val recipients = getRecipients() ?: return
        // Only resolves when the list holds at most one contact, so an existing selection is not
        // replaced.
        if (recipients.totalContacts > 1) return

        isBusyLive.postValue(true)

        disposables.add(
            alertsData.getAllPollOptionResponders(alertId,  pollOptionId)
                .compose(scheduler.singleIo())
                .subscribe(
                    { ids ->
                        isBusyLive.postValue(false)
                        resolveParticipants(-1, ids.map { it.id!! }, arrayListOf(), true)
                    },
                    {
                        analytics.recordError(logger.tag, getString(R.string.chat_error_getallcontacts_message), it)
                        errorLive.postValue(Event(it))

                        // On success this is cleared before resolveParticipants, which sets
                        // and clears busy itself.
                        isBusyLive.postValue(false)
                    }
                )
        )
    }

    private fun updateRequiredContacts(recipients: RecipientList) {

        updateCurrentMember()
        // Without a known current member, the list is neither given its required member nor
        // sorted.
        val currentMember = this.currentMember ?: return

        recipients.require(currentMember)
        // Sort order: the channel owner first, then operators (or the current member while
        // creating), then by name.
        recipients.resolvedContacts.sortWith { recipient1, recipient2 ->
            // first compare null values
            if (recipient1 == null && recipient2 == null) {
                return@sortWith 0
            }

            // compare the chat group owner
            val ownerId = channelModel?.getOwnerId()
            // An empty or missing owner id never matches, so with no channel nobody sorts as
            // owner.
            val recipient1Owner = !ownerId.isNullOrEmpty() && recipient1?.sendbirdId == ownerId
            val recipient2Owner = !ownerId.isNullOrEmpty() && recipient2?.sendbirdId == ownerId

            if (recipient1Owner != recipient2Owner) {
                return@sortWith if (recipient1Owner) -1 else 1
            }

            // then compare channel operators
            val recipient1Admin =
                (recipient1?.sourceObject as? Member)?.role == Role.OPERATOR || viewType == ViewType.CREATE && recipient1!!.identifierEquals(
                    this.currentMember
                )
            val recipient2Admin =
                (recipient2?.sourceObject as? Member)?.role == Role.OPERATOR || viewType == ViewType.CREATE && recipient2!!.identifierEquals(
                    this.currentMember
                )

            if (recipient1Admin != recipient2Admin) {
                return@sortWith if (recipient1Admin) -1 else 1
            }

            // then compare names alphabetically
            val name1 =
                recipient1?.chatUser?.displayName ?: recipient1?.name ?: return@sortWith -1
            // A missing name sorts first.
            val name2 =
                recipient2?.chatUser?.displayName ?: recipient2?.name ?: return@sortWith 1

            name1.compareTo(name2)
        }
    }

    private fun updateCurrentMember() {
        val currentUserId = chatProvider.getCurrentUserId()

        // This refetches only when the member has no source object yet and a user is logged in.
        if (currentMember?.sourceObject == null && currentUserId != null) {
            currentMember = chatProvider.getCurrentContact()
            // currentMember can still be null in this block if user was not logged in at viewmodel creation
        }
    }

    /**
     * Grants admin/operator privileges to supplied contact.
     */
    fun grantAdminPrivileges(item: SelectableContact) {
        val channel = this.channelModel ?: return

        // When there is no member, the credential id is used as the user id, as a string.
        val userId = item.member?.userId ?: item.contact?.credentialId?.toString() ?: return

        disposables.add(
            chatData.addOperator(channel, userId)
                .compose(scheduler.singleIo())
                .subscribe(
                    { updated ->
                        pendingScrollToTop.set(true)
                        // The scroll flag is set before the post, so the observer sees it on
                        // reload.
                        reloadParticipantsLive.postValue(updated)
                    },
                    {
                        analytics.recordError(logger.tag, "Failed to Grant Admin Privileges", it)
                    }
                )
        )
    }

    /**
     * Removes admin/operator privileges to supplied contact.
     */
    fun removeAdminPrivileges(item: SelectableContact) {
        val channel = this.channelModel ?: return

        val userId = item.member?.userId ?: item.contact?.credentialId?.toString() ?: return

        disposables.add(
            chatData.removeOperator(channel, userId)
                .compose(scheduler.singleIo())
                .subscribe(
                    { updated ->
                        pendingScrollToTop.set(true)
                        reloadParticipantsLive.postValue(updated)
                    },
                    {
                        analytics.recordError(logger.tag, "Failed to Remove Admin Privileges", it)
                    }
                )
        )
    }

    /**
     * Removes contact from the recipient list.
     */
    fun removeContact(item: SelectableContact) {
        val recipients = getRecipients() ?: return
        val contact = item.contact ?: return

        recipients.remove(contact)
        // The row is also dropped from the loaded page, so it disappears without a reload.
        pagedContacts.remove(item)

        recipientsData.save(recipients)

        postRecipientsChanged()
        reloadParticipantsLive.postValue(contact)
    }

    /**
     * Add this detailed list of recipients to stash
     * */
    fun stashRecipientList() {
        // The old stash is cleared first, so a missing list leaves nothing to restore.
        stashedRecipientList = null
        val recipients = getRecipients() ?: return

        stashedRecipientList = RecipientList.from(recipients)
    }

    /**
     * Restore back the RecipientList from stashed RecipientList to currently used list
     * */
    fun restoreStashedRecipientList() {
        val stashed = stashedRecipientList ?: return
        val recipients = getRecipients() ?: return

        // The current list object is reset in place and saved under its own key.
        recipients.resetTo(stashed)
        recipientsData.save(recipients)
    }

    /**
     * Sets the recipient list used by this view model and saves it.
     */
    fun setRecipients(recipients: RecipientList) {
        synchronized(lock) {
            // The key is set before saving, so getRecipients reads this list from now on.
            recipientsKey = recipients.key
            updateRequiredContacts(recipients)
            recipientsData.save(recipients)
        }
    }

    fun updateRecipientsKey(newKey: String) {
        synchronized(lock) {
            // Returning here leaves the stored list untouched when the key does not change.
            if (recipientsKey == newKey) return

            // grab the list stored under the current key
            val fromList = synchronized(lock) { recipientsData.getRecipientList(recipientsKey) }
            // Both lists are read before the old key is cleared, so the move below still has the
            // old list in hand.
            val toList = synchronized(lock) { recipientsData.getRecipientList(newKey) }

            // remove previous
            recipientsData.clear(recipientsKey)

            // move the list to the new key only if nothing is stored there yet
            if (fromList != null && toList == null) {
                // define new key
                fromList.key = newKey

                // save updated
                recipientsData.save(fromList)
            }

            // update key
            recipientsKey = newKey
        }
    }

}

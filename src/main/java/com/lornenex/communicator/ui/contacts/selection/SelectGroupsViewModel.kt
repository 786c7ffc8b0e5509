/*
 * Loads paged groups and, when a parent group is set, that group's members, then merges both into
 * one list of selectable rows and applies checkbox changes to a stored recipient list. onCreate
 * must run first, because it fills the fields that every request and every selection rule reads.
 * fetchGroups and fetchContacts mark a key in inFlightOperations, store each page into
 * loadedGroups or loadedContacts, and can hand the rows built by processRecipients to
 * listItemsLive. selectionChanged routes a toggled row to an add or remove method. When
 * chatEnabledOnly is set, those methods check a contact count first, then save through dataSource
 * and rebuild the rows with refreshRecipientList.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.GroupMembersRequest
import com.lornenex.communicator.data.GroupsRequest
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.BaseRecipient
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.isNullOrLegacyDirectoryId
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.FooterModel
import com.lornenex.communicator.ui.core.HeaderModel
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.ui.core.SelectableItem.ListMode
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SynchronizedList
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.addDistinct
import com.lornenex.core.utility.whenAllSingles
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The view model responsible for displaying selectable Groups and Contacts.
 */
class SelectGroupsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: RecipientsDataSource,
    private val contactsDataSource: ContactsDataSource,
    private val session: Session
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Helper class that keeps track of contact info for when new contacts are added to the list.
     */
    class VerifyAddResults(
        val total: Int,
        val isAllowed: Boolean
    )

    /**
     * True while an add or remove waits on a contact check; set in doOnSubscribe and cleared in
     * doFinally. It is separate from isBusyLive, which tracks page fetches.
     */
    val isBlockingBusyLive = MutableLiveData<Boolean>()
    /**
     * Always receives a complete list built by processRecipients, so each update replaces every
     * row rather than patching one.
     */
    val listItemsLive = MutableLiveData<List<PagedListItem<SelectableItem>>>()
    /**
     * Fired by onNotAllowedToAdd with the row whose selection was just rolled back.
     */
    val tooManyItemsLive = MutableLiveData<Event<SelectableItem>>()

    /**
     * Set from VIEW_MODE in onCreate; its isBrowsable and isLocked flags decide isSelected and
     * isEnabled for every row.
     */
    var listMode = ListMode.SELECTABLE
    var lockingRecipientName: String? = null
    /**
     * When true, adds are capped by isCountAllowed and member requests carry the chat filter;
     * onCreate rejects this together with useHandweave.
     */
    var chatEnabledOnly = false
    /**
     * Key for looking up the recipient list in dataSource; while it is null, recipientList is null
     * and every add and remove returns early.
     */
    var recipientListKey: String? = null
    var parentGroup: GroupRecipient? = null
    /**
     * Taken from DIRECTORY_ID, or from the parent group when that argument is absent; it decides
     * useHandweave and is sent with each groups request.
     */
    var directoryId: String? = null

    /**
     * Copied into every groups and members request; onCreate sets it false only when directoryId
     * is null or a legacy id.
     */
    var useHandweave = false

    /**
     * Keys look like "groups-<page>-<search>" or "contacts-<page>". A key is added when a fetch
     * method is called and removed in doFinally, and while present it blocks an identical request.
     */
    private val inFlightOperations = mutableMapOf<String, Long>() // Dictionary of in-flight API calls and their start times
    /**
     * Every group page received so far, in page order; page 1 replaces the contents and later
     * pages append.
     */
    private val loadedGroups = SynchronizedList<GroupRecipient>()
    private val loadedContacts = SynchronizedList<ContactRecipient>()

    /**
     * Latest page responses; page and pageCount drive hasMoreGroups/hasMoreContacts and the next
     * page number, and null means no page has arrived yet.
     */
    private var lastResponseGroups: PagedListResponse<GroupRecipient>? = null
    private var lastResponseContacts: PagedListResponse<ContactRecipient>? = null
    /**
     * While this subscription is not disposed, fetchGroups refuses pages above 1; every page-1
     * groups fetch disposes it.
     */
    private var lastSearch: Disposable? = null
    /**
     * Stored untrimmed; fetchGroups trims it and treats blank as no search.
     */
    private var searchTerm: String? = null

    val groupId: String?
        get() = parentGroup?.hwId

    /**
     * Falls back to 0 when there is no parent or the parent has no hkId; sent as hkParentId.
     */
    val legacyGroupId: Int
        get() = parentGroup?.hkId ?: 0

    val hasParent: Boolean
        get() = parentGroup != null

    /**
     * Searches the data source's directory snapshot by id; null when directoryId is null or no
     * directory matches.
     */
    val directoryName: String?
        get() {
            if (directoryId != null) {
                return dataSource.getDirectoriesSnapshot().firstOrNull { it.id == directoryId }?.name
            }
            return null
        }

    /**
     * Looked up again on every read, so each caller sees whatever dataSource currently holds for
     * the key.
     */
    val recipientList: RecipientList?
        get() {
            val recipientListKey = this.recipientListKey ?: return null
            return dataSource.getRecipientList(recipientListKey)
        }

    /**
     * Must run before any fetch or selection. Example: a Bundle without DIRECTORY_ID, whose parent
     * group has a directoryId, makes directoryId the parent's value, and useHandweave then follows
     * from that id.
     */
    fun onCreate(args: Bundle) {
        recipientListKey = args.getString("RECIPIENT_LIST")
        listMode = ListMode.fromInt(args.getInt("VIEW_MODE", ListMode.SELECTABLE.value))
        lockingRecipientName = args.getString("LOCKING_RECIPIENT_NAME", null)
        chatEnabledOnly = args.getBoolean("CHAT_ENABLED_ONLY")
        parentGroup = GroupRecipient.fromBundle(args)
        directoryId = args.getString("DIRECTORY_ID") ?: parentGroup?.directoryId
        useHandweave = !directoryId.isNullOrLegacyDirectoryId()

        // check throws IllegalStateException when chatEnabledOnly and useHandweave are both true.
        check(
            !chatEnabledOnly || !useHandweave,
            { "Chat member selection is not supported with Handweave" }
        )
        logger.d("listKey: $recipientListKey")
    }

    /**
     * Statically returns whether the item is considered selected.
     * @param group [GroupRecipient] item to evaluate
     * @return [Boolean] if the item is currently selected.
     */
    private fun isSelected(group: GroupRecipient?): Boolean {
        // Without a recipient list, no row shows as selected.
        val recipientList = this.recipientList ?: return false

        // Browsable mode never shows a selection; locked mode shows every row as selected;
        // otherwise membership in the list decides.
        if (group != null && !listMode.isBrowsable) {
            return when {
                listMode.isLocked -> true
                else -> recipientList.contains(group)
            }
        }
        return false
    }

    /**
     * Statically returns whether the item is considered selected.
     * @param contact [ContactRecipient] item to evaluate
     * @return [Boolean] if the item is currently selected.
     */
    private fun isSelected(contact: ContactRecipient?): Boolean {
        val recipientList = this.recipientList ?: return false

        // Same rules as the group overload, applied to a contact.
        if (contact != null && !listMode.isBrowsable) {
            return when {
                listMode.isLocked -> true
                else -> recipientList.contains(contact)
            }
        }
        return false
    }

    /**
     * Statically returns whether the item is enabled.
     * @param recipient [BaseRecipient] item to evaluate
     * @return [Boolean] if the item is enabled.
     */
    private fun isEnabled(recipient: BaseRecipient?): Boolean =
        when {
            // Browsable rows are always enabled and locked rows never are.
            listMode.isBrowsable -> true
            listMode.isLocked -> false
            else -> {
                // This return leaves isEnabled itself with true, so rows stay enabled when no list
                // exists.
                val recipientList = this.recipientList ?: return true
                when {
                    // Recipients the list marks as required are disabled so they cannot be
                    // unchecked.
                    recipient is GroupRecipient && recipientList.isRequired(recipient) -> false
                    recipient is ContactRecipient && recipientList.isRequired(recipient) -> false
                    else -> true
                }
            }
        }

    /**
     * The row's isSelected already holds the user's new state, so flipping it undoes the toggle;
     * the refresh then rebuilds the rows from the stored list so the checkbox matches it.
     */
    private fun onNotAllowedToAdd(selectableItem: SelectableItem) {
        // Reset the selection.
        selectableItem.isSelected = !selectableItem.isSelected

        // Refresh.
        refreshRecipientList()

        // Notify that no more items can be added.
        tooManyItemsLive.value = Event(selectableItem)
    }

    /**
     * Example: with chatEnabledOnly, a count of 300 is allowed and 301 is not; without
     * chatEnabledOnly, any count is allowed.
     */
    private fun isCountAllowed(count: Int): Boolean {
        var allowed = true

        if (chatEnabledOnly && count > 300) {
            // We cannot allow the add if it exceeds the max recipient count for chat enabled lists.
            allowed = false
        }

        return allowed
    }

    /**
     * Same rollback as onNotAllowedToAdd, but it shows a toast naming the row and records the
     * error instead of firing tooManyItemsLive.
     */
    private fun onAddError(selectableItem: SelectableItem, throwable: Throwable) {
        // Reset the selection.
        selectableItem.isSelected = !selectableItem.isSelected

        // Refresh.
        refreshRecipientList()

        toastLive.value = Event(getString(R.string.recipient_add_failed, selectableItem.name))
        analytics.recordError(logger.tag, "add error: ${selectableItem.name}", throwable)
    }

    /**
     * Tags of any other type are ignored; isSelected is read as the state the user just chose.
     */
    fun selectionChanged(selectableItem: SelectableItem) {
        when (selectableItem.tag) {
            is ContactRecipient -> {
                when {
                    selectableItem.isSelected -> {
                        addContact(selectableItem)
                    }
                    else -> {
                        removeContact(selectableItem)
                    }
                }
            }
            is GroupRecipient -> {
                when {
                    selectableItem.isSelected -> {
                        addGroup(selectableItem)
                    }
                    else -> {
                        removeGroup(selectableItem)
                    }
                }
            }
        }
    }

    /**
     * postValue queues the update for the main thread, while the direct setter applies it at once,
     * which LiveData permits only on the main thread. Either way busy means at least one key is
     * still in flight.
     */
    private fun postBusy(delayed: Boolean) {
        when {
            delayed -> isBusyLive.postValue(!inFlightOperations.isEmpty())
            else -> isBusyLive.value = !inFlightOperations.isEmpty()
        }
    }

    /**
     * True only when nothing is in flight, nothing is loaded and neither source has pages left.
     */
    fun isEmpty(): Boolean = inFlightOperations.isEmpty() && loadedGroups.values.isEmpty() && loadedContacts.values.isEmpty() && !hasMore()

    fun hasMore(): Boolean = hasMoreGroups() || hasMoreContacts()

    /**
     * Each helper returns early on its own when its source is exhausted or the same page is
     * already in flight.
     */
    fun fetchMore() {
        fetchMoreGroups()
        fetchMoreContacts()
    }

    /**
     * Null means no page yet, which counts as more. Example: page 2 of 3 gives true, and page 3 of
     * 3 gives false.
     */
    private fun hasMoreGroups() =
        lastResponseGroups?.let {
            it.page < it.pageCount
        } ?: true

    /**
     * Before any members response, more is expected only if a parent exists, matching
     * fetchContacts, which does nothing without one.
     */
    private fun hasMoreContacts(): Boolean =
        lastResponseContacts?.let {
            it.page < it.pageCount
        } ?: hasParent

    /**
     * Rebuilds rows from data already loaded, without a network call, and inside the Single so the
     * work follows the scheduler's singleIo threading.
     */
    fun refreshRecipientList() {
        val single = Single.create<List<PagedListItem<SelectableItem>>> {
            val recipients = processRecipients()

            it.onSuccess(recipients)
        }

        disposables.add(
            single
                .compose(scheduler.singleIo())
                .subscribe(
                    { items -> listItemsLive.value = items },
                    { e -> logger.w("refreshRecipientList error", e) }
                )
        )
    }

    /**
     * Requests page 1 of both sources with delayProcessing, so neither posts a partial list on its
     * own; the rows are rebuilt once both have settled.
     */
    fun refresh() {
        val singles = mutableListOf<Single<*>>()

        fetchGroups(delayProcessing = true)?.let(singles::add)
        fetchContacts(delayProcessing = true)?.let(singles::add)

        // Both fetches were skipped, for example because the same page-1 keys are already in
        // flight, so there is nothing to wait for.
        if (singles.isEmpty()) {
            return
        }

        // The callback rebuilds the rows whatever value success has.
        disposables.add(
            singles.whenAllSingles(scheduler.io())
                .subscribe(
                    { success ->
                        logger.d("refresh complete: success=$success")
                        refreshRecipientList()
                    }
                )
        )
    }

    /**
     * Only groups are searched; fetchContacts sends no search term.
     */
    fun searchRecipients(search: String?) {
        searchTerm = search

        val disposable = fetchGroups()?.subscribe()
        // This is assigned after fetchGroups has already disposed the previous search, so only the
        // newest search is tracked. When a request with the same key is already in flight, that
        // running search stays tracked.
        if (disposable != null) {
            lastSearch = disposable
            disposables.add(disposable)
        }
    }

    /**
     * Requests the page after the last response, or page 1 if none arrived. Example: last page 2
     * requests 3.
     */
    private fun fetchMoreGroups() {
        if (!hasMoreGroups()) {
            // Do nothing if all pages received.
            return
        }

        val nextPage = (lastResponseGroups?.page ?: 0) + 1

        // Empty handlers are enough because storing, posting and error reporting all happen inside
        // the returned chain.
        fetchGroups(nextPage)
            ?.let {
                disposables.add(it.subscribe({}, {}))
            }
    }

    /**
     * Returns null when skipped. The in-flight key is recorded at call time, so a caller must
     * subscribe to the returned Single for doFinally to clear it.
     */
    private fun fetchGroups(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        // Trim the search term; a blank term is treated as no search.
        val searchTerm = searchTerm?.trim()?.takeIf(String::isNotEmpty)

        // Example: page 2 searching "abc" gives "groups-2-abc", and page 1 with no search gives
        // "groups-1-null", so each search term has its own key.
        val operationId = "groups-$page-$searchTerm"

        // A later page waits until the pending search's first page has arrived.
        if (page > 1 && lastSearch?.isDisposed == false) {
            return null
        }

        if (inFlightOperations.containsKey(operationId)) {
            return null
        }
        inFlightOperations[operationId] = SystemClock.elapsedRealtime()

        // Every page-1 groups fetch, including refresh, cancels the pending search
        // subscription. Disposal triggers doFinally, so the cancelled search's key is removed from
        // inFlightOperations.
        lastSearch?.dispose()
        lastSearch = null

        // Page 1 both replaces loaded groups and decides between a retry dialog and a toast on
        // error.
        val firstLoad = page == 1

        val parameters = GroupsRequest().also {
            it.useHandweave = useHandweave
            it.directoryId = directoryId
            it.hkParentId = legacyGroupId
            it.hwParentId = groupId
            it.search = searchTerm
            it.page = page
            // Page size requested from the server for both groups and members.
            it.pageSize = 25
        }

        val single = contactsDataSource
            .getGroups(parameters)
            .compose(scheduler.singleIo())

        return single
            .map { data ->
                lastResponseGroups = data

                // If this is the first page, it's equivalent to a "refresh", so ignore current items.
                // Otherwise, continue appending to the existing list.
                val items = loadedGroups.values.toMutableList().apply {
                    if (firstLoad) {
                        clear()
                    }
                    addAll(data.items)
                }
                loadedGroups.values = items

                logger.d("fetchGroups complete: page=$page size=${data.items.size}")

                // delayProcessing yields an empty list so that refresh can build the rows once,
                // after both sources finish.
                return@map when {
                    delayProcessing -> listOf()
                    else -> processRecipients()
                }
            }
            .doOnSubscribe {
                // The key was added before subscription, so this reports busy.
                postBusy(false)
            }
            .doFinally {
                // doFinally runs on success, error or disposal, so a cancelled search also frees
                // its key before busy is re-evaluated.
                inFlightOperations.remove(operationId)
                postBusy(true)
            }
            .doOnSuccess {
                // Delayed fetches leave listItemsLive untouched; refresh posts the combined result
                // later.
                if (!delayProcessing) {
                    listItemsLive.value = it
                }
            }
            .doOnError { error ->
                analytics.recordError(logger.tag, "fetchGroups error", error)

                // A first-page failure offers a retry that reruns refresh for both sources; a
                // later-page failure only shows a toast, keeping the rows already loaded.
                when {
                    firstLoad -> {
                        retryLive.value = Event(
                            RetryInfo(R.string.list_error_dialog_title_recipients_groups) {
                                refresh()
                            }
                        )
                    }
                    else -> {
                        toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_groups))
                    }
                }
            }
    }

    /**
     * Same paging rule as fetchMoreGroups, for members of the parent group.
     */
    private fun fetchMoreContacts() {
        if (!hasMoreContacts()) {
            // Do nothing if all pages received.
            return
        }

        val nextPage = (lastResponseContacts?.page ?: 0) + 1

        fetchContacts(nextPage)
            ?.let {
                disposables.add(it.subscribe({}, {}))
            }
    }

    /**
     * Returns null without a parent group or when the same page is in flight; like fetchGroups,
     * the caller must subscribe for doFinally to clear the key.
     */
    private fun fetchContacts(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        if (!hasParent) {
            // Do nothing. We have no parent group.
            return null
        }

        // Example: page 3 gives "contacts-3"; no search term is part of the key because members
        // are not searched.
        val operationId = "contacts-$page"

        if (inFlightOperations.containsKey(operationId)) {
            return null
        }
        inFlightOperations[operationId] = SystemClock.elapsedRealtime()

        val firstLoad = page == 1

        val parameters = GroupMembersRequest().also {
            it.useHandweave = useHandweave
            it.hkParentId = legacyGroupId
            it.hwParentId = groupId
            it.chatEnabledOnly = chatEnabledOnly
            it.page = page
            it.pageSize = 25
        }

        val single = contactsDataSource
            .getGroupMembers(parameters)
            .compose(scheduler.singleIo())

        return single
            .map { data ->
                lastResponseContacts = data

                // If this is the first page, it's equivalent to a "refresh", so ignore current items.
                // Otherwise, continue appending to the existing list.
                val items = loadedContacts.values.toMutableList().apply {
                    if (firstLoad) {
                        clear()
                    }
                    addAll(data.items)
                }
                loadedContacts.values = items

                logger.d("fetchContacts complete: page=$page size=${data.items.size}")

                return@map when {
                    delayProcessing -> listOf()
                    else -> processRecipients()
                }
            }
            .doOnSubscribe {
                postBusy(false)
            }
            .doFinally {
                inFlightOperations.remove(operationId)
                postBusy(true)
            }
            .doOnSuccess {
                if (!delayProcessing) {
                    listItemsLive.value = it
                }
            }
            .doOnError { error ->
                analytics.recordError(logger.tag, "fetchContacts error", error)

                when {
                    firstLoad -> {
                        retryLive.value = Event(
                            RetryInfo(R.string.list_error_dialog_title_recipients_contact) {
                                refresh()
                            }
                        )
                    }
                    else -> {
                        toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_contact))
                    }
                }
            }
    }

    /**
     * Builds group rows with a chevron and isClickable set, so a group row can be opened. Enabled
     * and selected states are recomputed from the current recipient list on each build.
     */
    private val groupBuilder = object : SelectableItem.Builder<GroupRecipient>() {
        override fun build(item: GroupRecipient): SelectableItem =
            SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_group
                disclosureDrawableId = R.drawable.ic_chevron_right_24dp
                // Null when the group has no hkId.
                id = item.hkId?.toString()
                name = item.name
                isEnabled = isEnabled(item)
                isSelected = isSelected(item)

                isClickable = true

                tag = item
            }
    }

    /**
     * Returns early without a list or a group tag. Otherwise the count check runs with the
     * blocking flag set, and the add is saved only if it is allowed.
     */
    private fun addGroup(selectableItem: SelectableItem) {
        val recipientList = this.recipientList ?: return
        val recipient = selectableItem.tag as? GroupRecipient ?: return

        disposables.add(
            verifyAddGroup(recipientList, recipient)
                .compose(scheduler.singleIo())
                // Forcefully disable the UI here since it is effectively a blocking operation.
                // When the item is selected, if the check for the group notifies the user of too many contacts,
                // then it will be disabled again at that time.
                .doOnSubscribe { isBlockingBusyLive.value = true }
                .doFinally { isBlockingBusyLive.value = false }
                .subscribe(
                    { results ->
                        when {
                            // The list's totalContacts is replaced with the result total; without
                            // chatEnabledOnly that total is the existing totalContacts, so it
                            // stays unchanged.
                            results.isAllowed -> {
                                // We can add the group.
                                recipientList.add(recipient)
                                // Add the group with this new total.
                                recipientList.totalContacts = results.total

                                dataSource.save(recipientList)
                            }
                            else -> {
                                onNotAllowedToAdd(selectableItem)
                            }
                        }

                        // Refresh.
                        refreshRecipientList()
                    },
                    { error ->
                        onAddError(selectableItem, error!!)
                    }
                )
        )
    }

    /**
     * Works out the legacy ids left once this group is gone, to choose among resetting the total,
     * recounting, or a plain removal.
     */
    private fun removeGroup(selectableItem: SelectableItem) {
        val recipientList = this.recipientList ?: return

        val groups = selectableItem.tag as? GroupRecipient ?: return
        val legacyGroups = recipientList.getLegacyGroupIds().toMutableList()
        val legacyContacts = recipientList.getLegacyContactIds()

        // When hkId is null, -1 is removed, which leaves the list unchanged unless it holds -1.
        legacyGroups.remove(groups.hkId ?: -1)

        // Example: a list holding only this group leaves 0 ids, so the total is reset to 0 with no
        // server call.
        if (legacyContacts.size + legacyGroups.size == 0) {
            // No legacy ids left. Remove this group.
            recipientList.remove(groups)
            recipientList.totalContacts = 0

            dataSource.save(recipientList)

            // Refresh.
            refreshRecipientList()
        } else if (chatEnabledOnly) {
            // If chat is enabled, we need to re-total the now smaller list.
            disposables.add(
                contactsDataSource
                    .getHkContactCount(legacyContacts, legacyGroups, null, chatEnabledOnly)
                    .compose(scheduler.singleIo())
                    // Forcefully disable the UI here since it is effectively a blocking operation.
                    .doOnSubscribe { isBlockingBusyLive.value = true }
                    .doFinally { isBlockingBusyLive.value = false }
                    .subscribe(
                        { total ->
                            // Remove this group, with the updated total.
                            recipientList.remove(groups)
                            // The total comes from the server count of the remaining legacy
                            // contacts and groups.
                            recipientList.totalContacts = total
                            dataSource.save(recipientList)

                            // Refresh.
                            refreshRecipientList()
                        },
                        { error ->
                            // Reset the selection.
                            selectableItem.isSelected = !selectableItem.isSelected
                            // Undoes the unchecking so the row again shows the group that is still
                            // in the list.
                            refreshRecipientList()

                            // Show the error.
                            toastLive.value = Event(getString(R.string.recipient_remove_failed, selectableItem.name))
                            analytics.recordError(logger.tag, "remove error: ${selectableItem.name}", error)
                        }
                    )
            )
        } else {
            // Chat is not enabled, just remove it.
            recipientList.remove(groups)
            // Without chatEnabledOnly, totalContacts is left as it was.
            dataSource.save(recipientList)

            // Refresh.
            refreshRecipientList()
        }
    }

    /**
     * Contact rows show the asset name as subtitle and an info icon, and isClickable is not set
     * here.
     */
    private val contactBuilder = object : SelectableItem.Builder<ContactRecipient>() {
        override fun build(item: ContactRecipient): SelectableItem =
            SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_contact
                disclosureDrawableId = R.drawable.ic_info_outline_blue
                id = item.hkId?.toString()
                name = item.name
                subtitle = item.asset?.name
                isEnabled = isEnabled(item)
                isSelected = isSelected(item)

                tag = item
            }
    }

    /**
     * The count check is local and synchronous, so no blocking flag is set and the stored total is
     * not updated on add.
     */
    private fun addContact(selectableItem: SelectableItem) {
        val recipientList = this.recipientList ?: return
        val recipient = selectableItem.tag as? ContactRecipient ?: return

        disposables.add(
            verifyAddContact(recipientList)
                .subscribe(
                    { results ->
                        when {
                            results.isAllowed -> {
                                // Add the individual contact.
                                recipientList.add(recipient)

                                dataSource.save(recipientList)
                            }
                            else -> {
                                onNotAllowedToAdd(selectableItem)
                            }
                        }

                        // Refresh.
                        refreshRecipientList()
                    },
                    { error ->
                        onAddError(selectableItem, error!!)
                    }
                )
        )
    }

    /**
     * Removal needs no check and leaves totalContacts unchanged.
     */
    private fun removeContact(selectableItem: SelectableItem) {
        val recipientList = this.recipientList ?: return
        val recipient = selectableItem.tag as? ContactRecipient ?: return

        recipientList.remove(recipient)

        dataSource.save(recipientList)

        // Refresh.
        refreshRecipientList()
    }

    /**
     * Example: with chatEnabledOnly and totalContacts 300, total is 301, so isCountAllowed rejects
     * the add.
     */
    private fun verifyAddContact(recipientList: RecipientList): Single<VerifyAddResults> {
        val total = recipientList.totalContacts + 1

        return when {
            !chatEnabledOnly -> {
                // Chat is not enabled, allow it.
                Single.just(VerifyAddResults(total, true))
            }
            else -> {
                Single.just(VerifyAddResults(total, isCountAllowed(total)))
            }
        }
    }

    /**
     * Without chatEnabledOnly the add is allowed with the existing total. Otherwise the server
     * counts all existing legacy groups plus this one and the individual contacts, so members
     * shared between groups are counted as the server counts them.
     */
    private fun verifyAddGroup(recipients: RecipientList, group: GroupRecipient): Single<VerifyAddResults> {
        val legacyGroups = recipients.getLegacyGroupIds().toMutableList()

        return when {
            !chatEnabledOnly -> {
                // Chat is not enabled, allow it.
                Single.just(VerifyAddResults(recipients.totalContacts, true))
            }
            else -> {
                // Chat is enabled. We need to count the new users so we don't go over the total.
                legacyGroups.add(group.hkId!!)

                // The signed-in user's own contact is included, and addDistinct keeps it from
                // being listed twice when the list already holds it.
                val contacts = mutableListOf<Int>().apply {
                    addAllDistinct(recipients.getLegacyContactIds())
                    addDistinct(session.user.contact!!.hkId)
                }

                contactsDataSource
                    .getHkContactCount(contacts, legacyGroups, null, chatEnabledOnly)
                    .map { total ->
                        VerifyAddResults(total, isCountAllowed(total))
                    }
            }
        }
    }

    /**
     * Headers appear only when both sections have rows. Each section ends with a loading row while
     * pages remain, or with a footer once done and non-empty. Example: two groups on their last
     * page and no parent gives group, group, groups footer, with no contacts loading row.
     */
    private fun processRecipients(): MutableList<PagedListItem<SelectableItem>> {
        val startTime = SystemClock.elapsedRealtime()

        val items = mutableListOf<PagedListItem<SelectableItem>>()
        val groups = loadedGroups.values
        val contacts = loadedContacts.values

        if (groups.isNotEmpty() && contacts.isNotEmpty()) {
            items.add(PagedListItem(HeaderModel(HEADER_GROUPS, getString(R.string.header_groups), false)))
        }
        groups.forEach { items.add(PagedListItem(groupBuilder.build(it))) }
        when {
            hasMoreGroups() -> {
                items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }
            else -> {
                when {
                    groups.isNotEmpty() -> items.add(PagedListItem(FooterModel(FOOTER_GROUPS, getString(R.string.last_item_message))))
                }
            }
        }

        if (groups.isNotEmpty() && contacts.isNotEmpty()) {
            items.add(PagedListItem(HeaderModel(HEADER_CONTACTS, getString(R.string.header_contacts), false)))
        }
        contacts.forEach { items.add(PagedListItem(contactBuilder.build(it))) }
        when {
            hasMoreContacts() -> {
                items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }
            else -> {
                when {
                    contacts.isNotEmpty() -> items.add(PagedListItem(FooterModel(FOOTER_CONTACTS, getString(R.string.last_item_message))))
                }
            }
        }

        // Logs the section sizes and how long the rebuild took, in milliseconds.
        logger.d("processRecipients: groups=${groups.size} contacts=${contacts.size} elapsed=${SystemClock.elapsedRealtime() - startTime}ms")

        return items
    }

    companion object {
        private val logger = AppLogger.get(this)

        /**
         * Ids given to the section header and footer models, kept distinct from each other.
         */
        const val HEADER_GROUPS = 100
        const val FOOTER_GROUPS = 102

        const val HEADER_CONTACTS = 200
        const val FOOTER_CONTACTS = 202
    }
}

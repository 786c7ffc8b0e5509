/*
 * Backs a screen for choosing who receives a task list, showing paged saved searches, groups and
 * contacts and letting the user remove them. onCreate must run first because it sets
 * recipientListKey, and every fetch and recipient-list lookup depends on that key. Each fetch
 * method loads one page from RecipientsDataSource into its SynchronizedList and records the
 * response so the hasMore checks can compute the next page. processRecipients then turns the three
 * lists into one flat row list for listItemsLive. inFlightOperations holds one entry per running
 * page request, which both blocks duplicate requests and drives the busy flag.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.EmptyModel
import com.lornenex.communicator.ui.core.FooterModel
import com.lornenex.communicator.ui.core.HeaderModel
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewMode
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SynchronizedList
import com.lornenex.core.utility.whenAllSingles

import io.reactivex.Single

class TasklistSelectUsersViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: RecipientsDataSource,
    private val appConfig: AppConfig
) : AppViewModel(application, scheduler, analytics) {
    /**
     * The three header ids have distinct values, so each section header has its own id in the
     * list.
     */
    companion object {
        private val logger = AppLogger.get(this)

        const val HEADER_SEARCHES = 100
        const val HEADER_GROUPS = 200
        const val HEADER_CONTACTS = 300
    }

    /**
     * Maps an operation id such as "groups-2" to the elapsed-realtime millisecond it started. An
     * entry is added before the request is built and removed in doFinally, so the map is non-empty
     * exactly while a page request is outstanding.
     */
    private val inFlightOperations = mutableMapOf<String, Long>()

    /**
     * The most recent page response per recipient type; null until the first page arrives, which
     * the hasMore checks treat as "more to load".
     */
    private var lastResponseSearches: PagedListResponse<SearchRecipient>? = null
    private var lastResponseGroups: PagedListResponse<GroupRecipient>? = null
    private var lastResponseContacts: PagedListResponse<ContactRecipient>? = null

    /**
     * Accumulated items across all loaded pages. Page 1 replaces the list and later pages append
     * to it.
     */
    private val loadedSearches = SynchronizedList<SearchRecipient>()
    private val loadedGroups = SynchronizedList<GroupRecipient>()
    private val loadedContacts = SynchronizedList<ContactRecipient>()

    val viewMode = ViewMode.EDIT

    init {
        appConfig.isTasklistsAdvancedRecipientSelectionEnabled
    }

    val allowAddSearch = false

    val refreshLive = MutableLiveData<Event<Boolean>>()
    /**
     * Holds the full flattened row list built by processRecipients. Each fetch or reprocess posts
     * a whole new list rather than a partial update.
     */
    val listItemsLive = MutableLiveData<List<PagedListItem<SelectableItem>>>()
    val addItemLive = MutableLiveData<Event<Int?>>()

    var recipientListKey: String = ""

    /**
     * The row's tag decides which loaded list and which RecipientList entry are removed. A tag of
     * any other type removes nothing, but the list is still saved and the rows are still rebuilt.
     */
    fun remove(item: SelectableItem?) {
        item ?: return

        val recipientList = getRecipientList()
        when (val recipient = item.tag) {
            is SearchRecipient -> {
                // The list is copied, the recipient is removed from the copy, and the copy is
                // written back only when remove returned true. If the recipient was not loaded,
                // takeIf yields null and the stored list is left untouched.
                loadedSearches.values.toMutableList()
                    .takeIf { it.remove(recipient) }
                    ?.also { loadedSearches.values = it }
                recipientList.remove(recipient)
            }
            is GroupRecipient -> {
                loadedGroups.values.toMutableList()
                    .takeIf { it.remove(recipient) }
                    ?.also { loadedGroups.values = it }
                recipientList.remove(recipient)
            }
            is ContactRecipient -> {
                loadedContacts.values.toMutableList()
                    .takeIf { it.remove(recipient) }
                    ?.also { loadedContacts.values = it }
                recipientList.remove(recipient)
            }
        }
        // The recipient list is persisted before the rows are rebuilt, because processRecipients
        // reads it back from the data source to set each row's selected state.
        save(recipientList)
        reProcessRecipients()
    }

    /**
     * Contact rows also show the contact's asset name as a subtitle. The id is null when hkId is
     * null, and the row is selected only if the saved recipient list already contains this
     * contact.
     */
    private fun buildContactItem(item: ContactRecipient, recipientList: RecipientList): SelectableItem {
        return SelectableItem().apply {
            buttonDrawableId = R.drawable.checkbox_contact
            disclosureDrawableId = R.drawable.ic_info_outline_blue
            id = item.hkId?.toString()
            name = item.name
            subtitle = item.asset?.name
            isEnabled = true
            isSelected = recipientList.contains(item)
            tag = item
        }
    }

    /**
     * Stores the recipient in tag, which remove later switches on to tell groups apart from the
     * other types.
     */
    private fun buildGroupItem(item: GroupRecipient, recipientList: RecipientList): SelectableItem {
        return SelectableItem().apply {
            buttonDrawableId = R.drawable.checkbox_group
            disclosureDrawableId = R.drawable.ic_chevron_right_24dp
            id = item.hkId?.toString()
            name = item.name
            isEnabled = true
            isSelected = recipientList.contains(item)
            tag = item
        }
    }

    /**
     * Unlike groups and contacts, search rows take their id directly from anyId.
     */
    private fun buildSearchItem(item: SearchRecipient, recipientList: RecipientList): SelectableItem {
        return SelectableItem().apply {
            buttonDrawableId = R.drawable.checkbox_search
            disclosureDrawableId = R.drawable.ic_chevron_right_24dp
            id = item.anyId
            name = item.name
            isEnabled = true
            isSelected = recipientList.contains(item)
            tag = item
        }
    }

    /**
     * Returns null, with no request made, when no list key is set yet or the same page is already
     * loading. Callers treat null as "nothing to wait for".
     */
    private fun fetchContacts(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        if (recipientListKey.isEmpty()) {
            return null
        }

        // The id includes the page number, so page 2 and page 3 may load at the same time, but a
        // second request for page 2 is refused while the first one runs.
        val operationId = "contacts-$page"
        if (inFlightOperations[operationId] != null) {
            return null
        }

        inFlightOperations[operationId] = SystemClock.elapsedRealtime()

        // Only page 1 counts as a reset. It replaces the loaded contacts and, on failure, offers a
        // retry of the whole refresh instead of a toast.
        val reset = (page == 1)
        val elapsed = SystemClock.elapsedRealtime()

        return dataSource.getContacts(recipientListKey, page, false, null).compose(scheduler.singleIo())
            .map { response ->
                    lastResponseContacts = response
                    val items = response.items
                    logger.d("fetchContacts complete: page=$page size=${items.size} elapsed=${SystemClock.elapsedRealtime() - elapsed}ms")

                loadedContacts.values = if (reset) {
                    items
                } else {
                    loadedContacts.values.toMutableList().apply { addAll(items) }
                }

                // With delayProcessing, the rows are not built here and an empty list is emitted
                // instead. refresh relies on this to build the rows once, after all three types
                // have loaded.
                if (delayProcessing) listOf() else processRecipients()
            }
            .doOnSubscribe {
                // The operation id is recorded before subscription, so the busy flag posted here
                // is already true.
                postBusy()
            }
            .doFinally {
                // The id is removed before busy is re-posted, so the last request to finish posts
                // false.
                inFlightOperations.remove(operationId)
                postBusy()
            }
            .doOnSuccess { itemList ->
                if (!delayProcessing) {
                    listItemsLive.value = itemList
                }
            }
            .doOnError { ex ->
                analytics.recordError(logger.tag, "fetchContacts error", ex)
                if (reset) {
                    // The retry action calls refresh, which reloads page 1 of every type, not just
                    // contacts.
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_contact) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_contact))
                }
            }
    }

    /**
     * Mirrors fetchContacts for groups. It uses its own operation ids, response field and error
     * strings, and it passes no extra filter arguments to the data source.
     */
    private fun fetchGroups(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        if (recipientListKey.isEmpty()) {
            return null
        }

        val operationId = "groups-$page"
        if (inFlightOperations[operationId] != null) {
            return null
        }

        inFlightOperations[operationId] = SystemClock.elapsedRealtime()

        val reset = (page == 1)
        val elapsed = SystemClock.elapsedRealtime()

        return dataSource.getGroups(recipientListKey, page, null).compose(scheduler.singleIo())
            .map { response ->
                lastResponseGroups = response
                val items = response.items
                logger.d("fetchGroups complete: page=$page size=${items.size} elapsed=${SystemClock.elapsedRealtime() - elapsed}ms")

                loadedGroups.values = if (reset) {
                    items
                } else {
                    loadedGroups.values.toMutableList().apply { addAll(items) }
                }

                if (delayProcessing) listOf() else processRecipients()
            }
            .doOnSubscribe {
                postBusy()
            }
            .doFinally {
                inFlightOperations.remove(operationId)
                postBusy()
            }
            .doOnSuccess { itemList ->
                if (!delayProcessing) {
                    listItemsLive.value = itemList
                }
            }
            .doOnError { ex ->
                analytics.recordError(logger.tag, "fetchGroups error", ex)
                if (reset) {
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_groups) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_groups))
                }
            }
    }

    /**
     * The next page is one past the last response's page. With no response yet this is page 1,
     * which then replaces the list. For example, last page 2 of 4 leads to a request for page 3.
     */
    private fun fetchMoreContacts() {
        if (!hasMoreContacts()) return
        val page = (lastResponseContacts?.page ?: 0) + 1
        // The empty subscribe callbacks only start the request. Errors are already reported by
        // doOnError inside fetchContacts.
        fetchContacts(page, false)?.also { disposables.add(it.subscribe({}, {})) }
    }

    private fun fetchMoreGroups() {
        if (!hasMoreGroups()) return
        val page = (lastResponseGroups?.page ?: 0) + 1
        fetchGroups(page, false)?.also { disposables.add(it.subscribe({}, {})) }
    }

    private fun fetchMoreSearches() {
        if (!hasMoreSearches()) return
        val page = (lastResponseSearches?.page ?: 0) + 1
        fetchSearches(page, false)?.also { disposables.add(it.subscribe({}, {})) }
    }

    /**
     * Searches are loaded only when advanced recipient selection is enabled in the config.
     * Otherwise no request is made and null is returned, just as for a missing key.
     */
    private fun fetchSearches(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        if (!appConfig.isTasklistsAdvancedRecipientSelectionEnabled) {
            return null
        }

        if (recipientListKey.isEmpty()) {
            return null
        }

        val operationId = "searches-$page"
        if (inFlightOperations[operationId] != null) {
            return null
        }

        inFlightOperations[operationId] = SystemClock.elapsedRealtime()

        val reset = (page == 1)
        val elapsed = SystemClock.elapsedRealtime()

        return dataSource.getSearches(recipientListKey, page).compose(scheduler.singleIo())
            .map { response ->
                    lastResponseSearches = response
                    val items = response.items
                    logger.d("fetchSearches complete: page=$page size=${items.size} elapsed=${SystemClock.elapsedRealtime() - elapsed}ms")

                loadedSearches.values = if (reset) {
                    items
                } else {
                    loadedSearches.values.toMutableList().apply { addAll(items) }
                }

                if (delayProcessing) listOf() else processRecipients()
            }
            .doOnSubscribe {
                postBusy()
            }
            .doFinally {
                inFlightOperations.remove(operationId)
                postBusy()
            }
            .doOnSuccess { itemList ->
                if (!delayProcessing) {
                    listItemsLive.value = itemList
                }
            }
            .doOnError { ex ->
                analytics.recordError(logger.tag, "fetchSearches error", ex)
                if (reset) {
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_searches) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_searches))
                }
            }
    }

    /**
     * Asks each type for its next page. Types that are complete, disabled or already loading that
     * page are skipped by their own checks.
     */
    fun fetchMore() {
        fetchMoreSearches()
        fetchMoreGroups()
        fetchMoreContacts()
    }

    fun hasMore(): Boolean {
        return (hasMoreSearches() || hasMoreGroups() || hasMoreContacts())
    }

    /**
     * True before any response, so a loading row shows until page 1 arrives. Afterwards it is true
     * while page is below pageCount, e.g. page 3 of 3 gives false.
     */
    private fun hasMoreContacts(): Boolean {
        val lastResponseContacts = lastResponseContacts ?: return true
        return lastResponseContacts.page < lastResponseContacts.pageCount
    }

    private fun hasMoreGroups(): Boolean {
        val lastResponseGroups = lastResponseGroups ?: return true
        return lastResponseGroups.page < lastResponseGroups.pageCount
    }

    /**
     * When searches are disabled this returns false, so hasMore and processRecipients never wait
     * on searches.
     */
    private fun hasMoreSearches(): Boolean {
        if (!appConfig.isTasklistsAdvancedRecipientSelectionEnabled) {
            return false
        }
        val lastResponseSearches = lastResponseSearches ?: return true
        return lastResponseSearches.page < lastResponseSearches.pageCount
    }

    private fun isBusy() = inFlightOperations.isNotEmpty()

    private fun postBusy() {
        isBusyLive.postValue(isBusy())
    }

    /**
     * Builds the rows in a fixed order: searches (only when enabled), then groups, then contacts.
     * Each section has an optional header, its item rows, an empty row when nothing is loaded and
     * no page remains, a loading row while pages remain, and an add footer in edit mode.
     */
    private fun processRecipients(): List<PagedListItem<SelectableItem>> {
        val started = SystemClock.elapsedRealtime()
        val itemList = mutableListOf<PagedListItem<SelectableItem>>()

        val recipientList = getRecipientList()
        val searches = loadedSearches.values
        val groups = loadedGroups.values
        val contacts = loadedContacts.values

        // Outside edit mode, headers are only shown when more than one recipient type has entries
        val totalRecipientTypes = searches.size.coerceAtMost(1) + groups.size.coerceAtMost(1) + contacts.size.coerceAtMost(1)
        val showHeaders = ((viewMode == ViewMode.EDIT) || (totalRecipientTypes > 1))

        if (appConfig.isTasklistsAdvancedRecipientSelectionEnabled) {
            if (showHeaders) {
                itemList.add(
                    PagedListItem(
                        HeaderModel(
                            id = HEADER_SEARCHES,
                            title = getString(R.string.recipient_search_header),
                            collapsed = false
                        )
                    )
                )
            }

            for (item in searches) {
                itemList.add(PagedListItem(buildSearchItem(item, recipientList)))
            }

            // The empty row appears only after the last page is known to be empty. Before the
            // first response, hasMoreSearches is true, so a loading row shows instead.
            if (showHeaders && searches.isEmpty() && !hasMoreSearches()) {
                itemList.add(
                    PagedListItem(
                        EmptyModel(
                            id = R.string.recipient_search_header,
                            title = getString(R.string.no_searches_selected)
                        )
                    )
                )
            }

            if (hasMoreSearches()) {
                // Every section's loading row uses the same LOADING ordinal as its id.
                itemList.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            }

            // Because allowAddSearch is false, this search footer is not added even in edit mode.
            if ((viewMode == ViewMode.EDIT) && allowAddSearch) {
                itemList.add(
                    PagedListItem(
                        FooterModel(
                            id = R.id.button_add_search,
                            title = getString(R.string.add_search)
                        )
                    )
                )
            }
        }

        if (showHeaders) {
            itemList.add(
                PagedListItem(
                    HeaderModel(
                        id = HEADER_GROUPS,
                        title = getString(R.string.recipient_groups_header),
                        collapsed = false
                    )
                )
            )
        }

        for (item in groups) {
            itemList.add(PagedListItem(buildGroupItem(item, recipientList)))
        }

        if (showHeaders && groups.isEmpty() && !hasMoreGroups()) {
            itemList.add(
                PagedListItem(
                    EmptyModel(
                        id = R.string.recipient_groups_header,
                        title = getString(R.string.no_groups_selected)
                    )
                )
            )
        }

        if (hasMoreGroups()) {
            itemList.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        }

        // In edit mode the group and contact sections always end with an add footer, even when the
        // section is empty.
        if (viewMode == ViewMode.EDIT) {
            itemList.add(
                PagedListItem(
                    FooterModel(
                        id = R.id.button_add_group,
                        title = getString(R.string.add_group)
                    )
                )
            )
        }

        if (showHeaders) {
            itemList.add(
                PagedListItem(
                    HeaderModel(
                        id = HEADER_CONTACTS,
                        title = getString(R.string.recipient_contact_header),
                        collapsed = false
                    )
                )
            )
        }

        for (item in contacts) {
            itemList.add(PagedListItem(buildContactItem(item, recipientList)))
        }

        if (showHeaders && contacts.isEmpty() && !hasMoreContacts()) {
            itemList.add(
                PagedListItem(
                    EmptyModel(
                        id = R.string.recipient_contact_header,
                        title = getString(R.string.no_contacts_selected)
                    )
                )
            )
        }

        if (hasMoreContacts()) {
            itemList.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        }

        if (viewMode == ViewMode.EDIT) {
            itemList.add(
                PagedListItem(
                    FooterModel(
                        id = R.id.button_add_contact,
                        title = getString(R.string.add_contact)
                    )
                )
            )
        }

        logger.d("processRecipients: searches=${searches.size} groups=${groups.size} contacts=${contacts.size} elapsed=${SystemClock.elapsedRealtime() - started}ms")

        return itemList
    }

    /**
     * Rebuilds the rows inside a Single so the work runs on the scheduler chosen by singleIo. The
     * result replaces listItemsLive, and failures are only logged.
     */
    private fun reProcessRecipients() {
        disposables.add(Single.create<List<PagedListItem<SelectableItem>>> { emitter ->
            val items = processRecipients()
            emitter.onSuccess(items)
        }.compose(scheduler.singleIo()).subscribe({ items ->
            listItemsLive.value = items
        }, { error ->
            logger.w("reProcessRecipients error", error)
        }))
    }

    /**
     * A null menu id is ignored. Otherwise the id is wrapped in an Event so observers handle each
     * add request only once.
     */
    fun addItem(menuId: Int?) {
        if (menuId != null) {
            addItemLive.value = Event(menuId)
        }
    }

    /**
     * On a fresh start it builds a new recipient list from the tasklist and role passed in the
     * intent, saves it, and keeps its key. On restore it reads the key back from the saved state
     * and throws if that key is missing. Returns this so the call can be chained.
     */
    fun onCreate(intent: Intent, savedInstanceState: Bundle?): TasklistSelectUsersViewModel {
        TasklistSelectUsersActivity.Args.deserializeFrom(intent).also { args ->
            if (savedInstanceState == null) {
                (RecipientList.Builder().build())
                    .applyTasklist(args.tasklist, args.role)
                    .let { list ->
                        recipientListKey = list.key
                        save(list)
                    }
            } else {
                recipientListKey = checkNotNull(savedInstanceState.getString("recipient_list"))
            }
            // The key is written to the intent under a different name than the one used in the
            // saved-state bundle.
            intent.putExtra("RECIPIENT_LIST", recipientListKey)
        }
        return this
    }

    /**
     * Saves only the key. The recipient list itself stays in the data source and is looked up
     * again by this key after restore.
     */
    fun onSaveState(outState: Bundle) {
        outState.putString("recipient_list", recipientListKey)
    }

    /**
     * Requests page 1 of every enabled type with processing delayed, then rebuilds the rows once
     * when all of them finish. Types skipped because of a missing key or a page-1 request already
     * in flight are simply left out.
     */
    fun refresh() {
        val singles = mutableListOf<Single<List<PagedListItem<SelectableItem>>>>()
        fetchSearches(delayProcessing = true)?.also { singles.add(it) }
        fetchGroups(delayProcessing = true)?.also { singles.add(it) }
        fetchContacts(delayProcessing = true)?.also { singles.add(it) }
        // With no request started, nothing would clear or set the busy flag, so the current state
        // is posted here directly.
        if (singles.isEmpty()) {
            postBusy()
        } else {
            disposables.add(singles.whenAllSingles(scheduler.io()).subscribe { success ->
                logger.d("refresh complete: success=$success")
                // Runs after the combined single emits, whatever success value it reports, so the
                // rows still reflect whichever pages did load.
                reProcessRecipients()
                postBusy()
            })
        }
    }

    fun save(recipientList: RecipientList) {
        dataSource.save(recipientList)
    }

    /**
     * Throws IllegalStateException when the data source has no list for the current key, e.g. if
     * this is called before onCreate has set the key.
     */
    fun getRecipientList(): RecipientList {
        return checkNotNull(dataSource.getRecipientList(recipientListKey))
    }
}

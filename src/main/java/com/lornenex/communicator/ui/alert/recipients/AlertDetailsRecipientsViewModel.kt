package com.lornenex.communicator.ui.alert.recipients

import android.app.Application
import android.os.Build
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
import com.lornenex.communicator.domain.recipient.buildContactsSummary
import com.lornenex.communicator.domain.recipient.getRecipients
import com.lornenex.communicator.domain.recipient.isSelectedContactRecipient
import com.lornenex.communicator.domain.recipient.isSelectedGroupRecipient
import com.lornenex.communicator.domain.recipient.isSelectedSearchRecipient
import com.lornenex.communicator.service.analytics.AnalyticsManager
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
import com.lornenex.tamarack.model.RecipientSettings

import io.reactivex.Single
import io.reactivex.internal.functions.Functions

/**
 * Maintains information about the recipient list, publishes recipient items to the view,
 * and manages adding/removing recipients through user actions.
 *
 * @param appConfig The application configuration
 * @param dataSource The source of recipients
 */
class AlertDetailsRecipientsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: RecipientsDataSource,
    private val appConfig: AppConfig
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger[this]

        /**
         * Header ids are spaced 100 apart, so the three section headers get distinct ids: searches
         * 100, groups 200, contacts 300.
         */
        const val HEADER_SEARCHES = 100
        const val HEADER_GROUPS = HEADER_SEARCHES + 100
        const val HEADER_CONTACTS = HEADER_GROUPS + 100
    }

    /**
     * The most recent response received from fetching searches
     */
    private var lastResponseSearches: PagedListResponse<SearchRecipient>? = null

    /**
     * The most recent response received from fetching groups
     */
    private var lastResponseGroups: PagedListResponse<GroupRecipient>? = null

    /**
     * The most recent response received from fetching contacts
     */
    private var lastResponseContacts: PagedListResponse<ContactRecipient>? = null

    /**
     * The unique ID of the selected directory, or null if there is none
     */
    var selectedDirectoryId: String? = null

    /**
     * The initial list of selected recipients that will be loaded into the view if present
     */
    var selectedRecipients: RecipientSettings? = null

    /**
     * The set of identifiers for operations that are currently in flight
     */
    private val inFlightOperations = mutableMapOf<String, Long>()

    /**
     * The list of loaded recipient searches
     */
    private val loadedSearches = SynchronizedList<SearchRecipient>()

    /**
     * The list of loaded recipient groups
     */
    private val loadedGroups = SynchronizedList<GroupRecipient>()

    /**
     * The list of loaded recipient contacts
     */
    private val loadedContacts = SynchronizedList<ContactRecipient>()

    /**
     * The LiveData channel used to indicate that the list should be refreshed
     */
    val refreshLive = MutableLiveData<Event<Boolean>>()

    /**
     * The LiveData channel used to publish list items to the view
     */
    val listItemsLive = MutableLiveData<List<PagedListItem<SelectableItem>>>()

    /**
     * The LiveData channel used to publish Add button Event
     */
    val addItemLive = MutableLiveData<Event<Int?>>()

    /**
     * The unique identifier for the RecipientList that this view model is responsible for
     */
    var recipientListKey: String = ""

    /**
     * The view mode for this view model
     */
    var viewMode: ViewMode = ViewMode.VIEW

    /**
     * The number of unique recipient selected
     */
    var selectedUniqueCount = 1

    /**
     * The adapter item builder for individual recipient searches
     */
    private val searchBuilder = object : SelectableItem.Builder<SearchRecipient>() {
        override fun build(item: SearchRecipient) =
            SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_search
                disclosureDrawableId = R.drawable.ic_chevron_right_24dp

                id = item.anyId
                name = item.name
                isEnabled = true
                // Selection reflects the initial selectedRecipients. When that is null, every item
                // is shown unselected.
                isSelected = selectedRecipients?.isSelectedSearchRecipient(item) ?: false
                tag = item
            }
    }

    /**
     * The adapter item builder for individual recipient groups
     */
    private val groupBuilder = object : SelectableItem.Builder<GroupRecipient>() {
        override fun build(item: GroupRecipient) =
            SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_group
                disclosureDrawableId = R.drawable.ic_chevron_right_24dp

                // The id prefers hwId and falls back to hkId as text. It is null when both are
                // null.
                id = item.hwId ?: item.hkId?.toString()
                name = item.name
                isEnabled = true
                isSelected = selectedRecipients?.isSelectedGroupRecipient(item) ?: false
                tag = item
            }
    }

    /**
     * The adapter item builder for individual recipient contacts
     */
    private val contactBuilder = object : SelectableItem.Builder<ContactRecipient>() {
        override fun build(item: ContactRecipient): SelectableItem =
            SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_contact
                disclosureDrawableId = R.drawable.ic_info_outline_blue

                id = item.hwId ?: item.hkId?.toString()
                name = item.name
                subtitle = item.asset?.name
                isEnabled = true
                isSelected = selectedRecipients?.isSelectedContactRecipient(item) ?: false
                tag = item
            }
    }

    /**
     * Adds the provided menu id to the add Item stream
     */
    fun addItem(menuId: Int?) {
        // A null menu id publishes nothing.
        if (menuId != null) {
            addItemLive.value = Event(menuId)
        }
    }

    /**
     * Fetches the recipient count for the current list and logs it
     */
    fun fetchCount() {
        // The count is only logged and is not published to the view. Errors are logged as
        // warnings.
        disposables.add(
            dataSource.getRecipientCount(recipientListKey, selectedDirectoryId, false, scheduler.io())
                .compose(scheduler.singleIo())
                .subscribe({ count -> logger.d("fetchCount: $count") }) { err ->
                    logger.w("fetchCount error", err)
                }
        )
    }

    /**
     * Fetches more recipients of the various types
     */
    fun fetchMore() {
        // Each kind checks its own remaining pages and in-flight state, so one finished or busy
        // kind does not block the others.
        fetchMoreSearches()
        fetchMoreGroups()
        fetchMoreContacts()
    }

    /**
     * Loads the contacts for the provided page
     */
    private fun fetchContacts(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        // An empty key means onCreate has not set a list yet, so there is nothing to fetch.
        val listKey = recipientListKey
        if (listKey.isEmpty()) {
            return null
        }

        val inflightKey = "contacts-$page"
        // Each kind and page has one in-flight key, such as "contacts-2". A second request for the
        // same page returns null while the first is pending, and callers skip it.
        if (inFlightOperations[inflightKey] != null) {
            return null
        }

        // The entry is added before subscription, so the postBusy in doOnSubscribe reports busy.
        // It is removed only in doFinally.
        inFlightOperations[inflightKey] = SystemClock.elapsedRealtime()

        // The first page decides whether results replace or append, and whether errors offer a
        // retry or a toast.
        val isFirstPage = page == 1
        val start = SystemClock.elapsedRealtime()

        return dataSource.getContacts(listKey, page, true, selectedDirectoryId)
            .compose(scheduler.singleIo())
            .map { results ->
                lastResponseContacts = results

                val loadedItems = results.items
                val elapsed = SystemClock.elapsedRealtime() - start
                logger.d("fetchContacts complete: page=$page size=${loadedItems.size} elapsed=${elapsed}ms")

                // Page 1 replaces the loaded contacts. Later pages append their items to the
                // current values, and the result is stored back.
                val list = if (isFirstPage) loadedItems else loadedContacts.values.toMutableList().apply {
                    addAll(loadedItems)
                }

                loadedContacts.values = list

                // When delayProcessing is true, an empty list is returned and doOnSuccess skips
                // publishing. The caller then builds the combined list once all kinds finish.
                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy() }
            .doFinally {
                inFlightOperations.remove(inflightKey)
                // The entry is removed before posting, so the busy flag clears once the last
                // operation ends.
                postBusy()
            }
            .doOnSuccess { list ->
                // Update the LiveData item & notify observers
                if (!delayProcessing) {
                    listItemsLive.value = list
                }
            }
            .doOnError { e ->
                analytics.recordError(logger.tag, "fetchContacts error", e)
                // A failed first page offers a retry that reruns refresh(). A failed later page
                // only shows a toast and keeps the items already loaded.
                if (isFirstPage) {
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_contact) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_contact))
                }
            }
    }

    /**
     * Loads the groups for the provided page
     */
    private fun fetchGroups(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        val listKey = recipientListKey
        if (listKey.isEmpty()) {
            return null
        }

        val inflightKey = "groups-$page"
        if (inFlightOperations[inflightKey] != null) {
            return null
        }

        inFlightOperations[inflightKey] = SystemClock.elapsedRealtime()

        val isFirstPage = page == 1
        val start = SystemClock.elapsedRealtime()

        return dataSource.getGroups(listKey, page, selectedDirectoryId)
            .compose(scheduler.singleIo())
            .map { results ->
                lastResponseGroups = results

                val loadedItems = results.items
                val elapsed = SystemClock.elapsedRealtime() - start
                logger.d("fetchGroups complete: page=$page size=${loadedItems.size} elapsed=${elapsed}ms")

                val list = if (isFirstPage) loadedItems else loadedGroups.values.toMutableList().apply {
                    addAll(loadedItems)
                }

                loadedGroups.values = list

                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy() }
            .doFinally {
                inFlightOperations.remove(inflightKey)
                postBusy()
            }
            .doOnSuccess { list ->
                // Update the LiveData item & notify observers
                if (!delayProcessing) {
                    listItemsLive.value = list
                }
            }
            .doOnError { e ->
                analytics.recordError(logger.tag, "fetchGroups error", e)
                if (isFirstPage) {
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_groups) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_groups))
                }
            }
    }

    /**
     * Loads more contacts if there is another page available
     */
    private fun fetchMoreContacts() {
        if (!hasMoreContacts()) {
            return
        }

        // The next page is the last page received plus one. With no response yet it is page 1;
        // after page 2 of 5 it is page 3. Results are published directly because delayProcessing
        // is false.
        fetchContacts(((lastResponseContacts?.page ?: 0) + 1), false)?.let {
            disposables.add(it.subscribe({ }) { err -> logger.w("fetchMoreContacts error", err) })
        }
    }

    /**
     * Loads more groups if there is another page available
     */
    private fun fetchMoreGroups() {
        if (!hasMoreGroups()) {
            return
        }

        fetchGroups(((lastResponseGroups?.page ?: 0) + 1), false)?.let {
            disposables.add(it.subscribe({ }) { err -> logger.w("fetchMoreGroups error", err) })
        }
    }

    /**
     * Loads more searches if there is another page available
     */
    private fun fetchMoreSearches() {
        if (!hasMoreSearches()) {
            return
        }

        fetchSearches(((lastResponseSearches?.page ?: 0) + 1), false)?.let {
            disposables.add(it.subscribe({ }) { err -> logger.w("fetchMoreSearches error", err) })
        }
    }

    /**
     * Loads the searches for the provided page
     */
    private fun fetchSearches(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        // With advanced selection disabled no searches are fetched. refresh() skips this kind, and
        // hasMoreSearches() reports false.
        if (!appConfig.isAlertsAdvancedRecipientSelectionEnabled) {
            return null
        }

        val listKey = recipientListKey
        if (listKey.isEmpty()) {
            return null
        }

        val inflightKey = "searches-$page"
        if (inFlightOperations[inflightKey] != null) {
            return null
        }

        inFlightOperations[inflightKey] = SystemClock.elapsedRealtime()

        val isFirstPage = page == 1
        val start = SystemClock.elapsedRealtime()

        return dataSource.getSearches(listKey, page)
            .compose(scheduler.singleIo())
            .map { results ->
                lastResponseSearches = results

                val loadedItems = results.items
                val elapsed = SystemClock.elapsedRealtime() - start
                logger.d("fetchSearches complete: page=$page size=${loadedItems.size} elapsed=${elapsed}ms")

                val list = if (isFirstPage) loadedItems else loadedSearches.values.toMutableList().apply {
                    addAll(loadedItems)
                }

                loadedSearches.values = list

                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy() }
            .doFinally {
                inFlightOperations.remove(inflightKey)
                postBusy()
            }
            .doOnSuccess { list ->
                // Update the LiveData item & notify observers
                if (!delayProcessing) {
                    listItemsLive.value = list
                }
            }
            .doOnError { e ->
                analytics.recordError(logger.tag, "fetchSearches error", e)
                if (isFirstPage) {
                    retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_searches) { refresh() })
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_searches))
                }
            }
    }

    /**
     * Returns true if there is another page of contacts available to load
     */
    private fun hasMoreContacts(): Boolean {
        // Before any response exists, this assumes more pages remain, so the first fetchMore()
        // loads page 1. After that it is page < pageCount; page 3 of 3 gives false.
        val lastResult = lastResponseContacts ?: return true
        return lastResult.page < lastResult.pageCount
    }

    /**
     * Returns true if there is another page of groups available to load
     */
    private fun hasMoreGroups(): Boolean {
        val lastResult = lastResponseGroups ?: return true
        return lastResult.page < lastResult.pageCount
    }

    /**
     * Returns true if there is another page of searches available to load
     */
    private fun hasMoreSearches(): Boolean {
        if (!appConfig.isAlertsAdvancedRecipientSelectionEnabled) {
            return false
        }

        val lastResult = lastResponseSearches ?: return true
        return lastResult.page < lastResult.pageCount
    }

    /**
     * Returns true if there are any operations currently in flight
     */
    private fun isBusy() = inFlightOperations.isNotEmpty()

    /**
     * Updates the busy LiveData channel with the current busy status determined by the set of in-flight operations
     */
    private fun postBusy() {
        // postValue is used so this can be called from any thread, including the callbacks of the
        // io-scheduled fetches.
        isBusyLive.postValue(isBusy())
    }

    /**
     * Processes the currently loaded recipients and returns a list of visual recipient items
     */
    private fun processRecipients(): MutableList<PagedListItem<SelectableItem>> {
        val start = SystemClock.elapsedRealtime()

        val list = mutableListOf<PagedListItem<SelectableItem>>()
        val searches = loadedSearches.values
        val groups = loadedGroups.values
        val contacts = loadedContacts.values
        // Headers always show in EDIT mode. Otherwise they show only when at least two kinds have
        // items, so a VIEW list of contacts alone has no headers.
        val displayHeader =
            viewMode == ViewMode.EDIT || listOf(searches, groups, contacts).filter { it.isNotEmpty() }.size > 1

        // The whole searches section, including its header, loading row and footer, is left out
        // when advanced selection is disabled.
        if (appConfig.isAlertsAdvancedRecipientSelectionEnabled) {
            // Recipient Searches
            if (displayHeader) {
                list.add(
                    PagedListItem(
                        HeaderModel(
                            HEADER_SEARCHES,
                            getString(R.string.recipient_search_header),
                            collapsed = false
                        )
                    )
                )
            }

            searches.forEach { item ->
                list.add(PagedListItem(searchBuilder.build(item)))
            }

            if (hasMoreSearches()) {
                // A loading row is added while more search pages remain, including before the
                // first response arrives.
                list += PagedListItem(LoadingModel(id = ItemType.LOADING.ordinal))
            }

            // Add buttons appear only in EDIT mode. Each footer carries the id of the action it
            // triggers.
            if (viewMode == ViewMode.EDIT) {
                list += PagedListItem(
                    FooterModel(
                        id = R.id.button_add_search,
                        title = getString(R.string.add_search)
                    )
                )
            }
        }

        // Recipient Groups
        if (displayHeader) {
            list.add(
                PagedListItem(
                    HeaderModel(
                        HEADER_GROUPS,
                        getString(R.string.recipient_groups_header),
                        collapsed = false
                    )
                )
            )
        }

        groups.forEach { item ->
            list.add(PagedListItem(groupBuilder.build(item)))
        }

        if (hasMoreGroups()) {
            list += PagedListItem(LoadingModel(id = ItemType.LOADING.ordinal))
        }

        if (viewMode == ViewMode.EDIT) {
            list += PagedListItem(
                FooterModel(
                    id = R.id.button_add_group,
                    title = getString(R.string.add_group)
                )
            )
        }

        // Contact Recipients
        if (displayHeader) {
            list.add(
                PagedListItem(
                    HeaderModel(
                        HEADER_CONTACTS,
                        getString(R.string.recipient_contact_header),
                        collapsed = false
                    )
                )
            )
        }

        // Only contacts are sorted by name for display. Searches and groups keep their loaded
        // order, and loadedContacts itself is not reordered.
        contacts.sortedBy { it.name }.forEach { item ->
            list.add(PagedListItem(contactBuilder.build(item)))
        }

        if (hasMoreContacts()) {
            list += PagedListItem(LoadingModel(id = ItemType.LOADING.ordinal))
        }

        if (viewMode == ViewMode.EDIT) {
            list += PagedListItem(
                FooterModel(
                    id = R.id.button_add_contact,
                    title = getString(R.string.add_contact)
                )
            )
        }

        val elapsed = SystemClock.elapsedRealtime() - start
        logger.d("processRecipients: searches=${searches.size} groups=${groups.size} contacts=${contacts.size} elapsed=${elapsed}ms")

        return list
    }

    /**
     * Gets the currently loaded directory name
     */
    val directoryName: String? get() =
        selectedDirectoryId?.let { id -> dataSource.getDirectoriesSnapshot().firstOrNull { it.id == id } }?.name

    /**
     * Gets the current RecipientList or null if the list was not found
     */
    val optionalRecipientList: RecipientList? get() {
        return dataSource.getRecipientList(recipientListKey)
    }

    /**
     * Gets the current RecipientList
     */
    val recipientList: RecipientList get() {
        // This throws IllegalStateException when no list exists for the key. Use
        // optionalRecipientList where the list may be absent.
        return checkNotNull(dataSource.getRecipientList(recipientListKey))
    }

    /**
     * Returns true if there are more page of searches, groups, or contacts to load
     */
    fun hasMore() = hasMoreSearches() || hasMoreGroups() || hasMoreContacts()

    /**
     * Initializes the view model.
     * Loads the recipient ids from the provided bundle, if present.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun onCreate(args: Bundle, state: Bundle?) {
        // If SENDER_ID is missing, -1 is passed to the list builder as the sender contact id.
        val senderId = args.getInt("SENDER_ID", -1)

        selectedRecipients = args.getRecipients()
        selectedDirectoryId = args.getString("DIRECTORY_ID")
        // If UNIQUE_COUNT is missing, the count becomes -1, replacing the initial value of 1.
        selectedUniqueCount = args.getInt("UNIQUE_COUNT", -1)

        // API 33 and later use the typed getSerializable. Older versions cast the result. A
        // missing or wrongly typed value falls back to VIEW.
        viewMode = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("VIEW_MODE", ViewMode::class.java)
        } else {
            args.getSerializable("VIEW_MODE") as? ViewMode
        } ?: ViewMode.VIEW

        // The key comes from the arguments first, then from saved state. Failing both, a new list
        // is built from the selected recipients and saved, so later lookups by this key find it.
        // Restoring the key from state reuses that list instead of building another.
        recipientListKey = args.getString("RECIPIENT_LIST") ?: state?.getString("RECIPIENT_LIST") ?: run {
            RecipientList.Builder()
                .dataSource(dataSource.contactsDataSource)
                .recipients(selectedRecipients)
                .senderContactId(senderId)
                .build()
                .also {
                    dataSource.save(it)
                }.key
        }

        val listKey = recipientListKey

        logger.d("listKey: $listKey; recipients: ${selectedRecipients?.buildContactsSummary(app)}")
    }

    /**
     * Saves the recipient list key to the provided bundle
     */
    fun onSaveState(state: Bundle) {
        // This is read back by onCreate when the arguments carry no RECIPIENT_LIST, keeping the
        // same list across recreation.
        state.putString("RECIPIENT_LIST", recipientListKey)
    }

    /**
     * Begins the known number of concurrent tasks, one for each kind of recipient
     * When all tasks have completed, the results will be combined and propagated to the observers
     */
    fun refresh() {
        val operations = mutableListOf<Single<*>>()
        // Each kind loads page 1 with delayProcessing, so the combined list is built once after
        // all of them complete.
        fetchSearches(delayProcessing = true)?.let { operations.add(it) }
        fetchGroups(delayProcessing = true)?.let { operations.add(it) }
        fetchContacts(delayProcessing = true)?.let { operations.add(it) }

        // Nothing was started, for example when the key is empty or every first page is already in
        // flight. The busy flag is refreshed, and the list is left unchanged.
        if (operations.isEmpty()) {
            postBusy()
            return
        }

        disposables.add(
            operations.whenAllSingles(scheduler.io())
                .subscribe({ success ->
                    logger.d("refresh complete: success=$success")
                    // The list is rebuilt from whatever each kind stored. Per-kind failures have
                    // already been reported in doOnError.
                    reProcessRecipients()
                    postBusy()
                }, Functions.ON_ERROR_MISSING)
        )
    }

    /**
     * Removes the provided recipient and updates the adapter accordingly
     */
    fun remove(item: SelectableItem?) {
        if (item == null) {
            return
        }

        // This throws IllegalStateException if the list is missing, before any loaded items are
        // touched.
        val recipientList = this.recipientList

        when (val tag = item.tag) {
            is SearchRecipient -> {
                val loadedItems = loadedSearches.values.toMutableList()
                // The loaded values are written back only when the item was actually present. The
                // recipient list removal below runs either way.
                if (loadedItems.remove(tag)) {
                    loadedSearches.values = loadedItems
                }

                recipientList.remove(tag)
            }
            is GroupRecipient -> {
                val loadedItems = loadedGroups.values.toMutableList()
                if (loadedItems.remove(tag)) {
                    loadedGroups.values = loadedItems
                }

                recipientList.remove(tag)
            }
            is ContactRecipient -> {
                val loadedItems = loadedContacts.values.toMutableList()
                if (loadedItems.remove(tag)) {
                    loadedContacts.values = loadedItems
                }

                recipientList.remove(tag)
            }
        }

        // The list is saved before the view is rebuilt, so the stored list and the displayed items
        // agree.
        save(recipientList)
        reProcessRecipients()
    }

    /**
     * Saves the provided RecipientList to the backing data source
     */
    fun save(recipientList: RecipientList) {
        dataSource.save(recipientList)
    }

    /**
     * Re-processes the loaded recipients, updates the view with the new content in separate task,
     * and notifies any observers.
     */
    private fun reProcessRecipients() {
        disposables.add(
            Single.create<List<PagedListItem<SelectableItem>>> { emit ->
                val list = processRecipients()
                emit.onSuccess(list)
            }.compose(scheduler.singleIo()).subscribe({ list ->
                listItemsLive.value = list
            }) { err ->
                logger.w("reProcessRecipients error", err)
            }
        )
    }
}

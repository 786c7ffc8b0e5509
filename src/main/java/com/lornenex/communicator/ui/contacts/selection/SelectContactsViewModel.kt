/*
 * Backs a paged, searchable contact picker. It fetches contacts page by page from
 * ContactsDataSource, keeps them in loadedContacts, and turns them into SelectableItem rows plus
 * one trailing loading or footer row, which it posts to listItemsLive. onCreate must run first,
 * because selection state, enabled state and every request depend on the recipientListKey,
 * listMode, directoryId and chatEnabledOnly values it reads. refresh, searchRecipients and
 * fetchMore all go through fetchContacts, where inFlightOperations drops duplicate page/search
 * requests and drives the busy flag. Selection toggles edit and save the RecipientList from
 * dataSource, then rebuild the rows.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.ContactRequest
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.domain.recipient.BaseRecipient
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.isNullOrLegacyDirectoryId
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.FooterModel
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingModel
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.core.SelectableItem
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SynchronizedList
import com.lornenex.core.utility.whenAllSingles
import com.lornenex.tamarack.model.FindContactRequest
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SelectContactsViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: RecipientsDataSource,
    private val contactsDataSource: ContactsDataSource
) : AppViewModel(application, scheduler, analytics) {

    companion object {
        private val logger = AppLogger.get(this)

        /**
         * View type id given to the FooterModel that marks the end of the list.
         */
        const val FOOTER_CONTACTS = 202
    }

    // In-flight fetch tracking: key is "contacts-<page>-<search>", value is the start time from elapsedRealtime.
    private val inFlightOperations = LinkedHashMap<String, Long>()

    var listMode = SelectableItem.ListMode.SELECTABLE
    var directoryId: String? = null
    var recipientListKey: String? = null
    var useHandweave = false
    var chatEnabledOnly = false

    private var searchTerm: String? = null
    private var lastSearch: Disposable? = null
    private val loadedContacts = SynchronizedList<ContactRecipient>()
    /**
     * Stays null until the first response arrives, so hasMoreContacts reports true and the first
     * fetchMoreContacts asks for page (0 + 1) = 1.
     */
    private var lastResponseContacts: PagedListResponse<ContactRecipient>? = null
    private val isBlockingBusyLive = MutableLiveData<Boolean>()
    private val listItemsLive = MutableLiveData<List<PagedListItem<SelectableItem>>>()
    private val tooManyItemsLive = MutableLiveData<Event<SelectableItem>>()

    val directoryName: String?
        get() {
            val id = directoryId ?: return null
            return dataSource.getDirectoriesSnapshot().find { it.id == id }?.name
        }

    val recipientList: RecipientList?
        get() {
            val key = recipientListKey ?: return null
            return dataSource.getRecipientList(key)
        }

    private val contactBuilder = object : SelectableItem.Builder<ContactRecipient>() {
        override fun build(item: ContactRecipient): SelectableItem {
            return SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_contact
                disclosureDrawableId = R.drawable.ic_info_outline_blue
                id = item.hkId?.toString()
                name = item.name
                subtitle = item.asset?.name
                isEnabled = this@SelectContactsViewModel.isEnabled(item)
                isSelected = this@SelectContactsViewModel.isSelected(item)
                tag = item
            }
        }
    }

    fun isBlockingBusyLive(): MutableLiveData<Boolean> = isBlockingBusyLive

    fun getListItemsLive(): MutableLiveData<List<PagedListItem<SelectableItem>>> = listItemsLive

    fun getTooManyItemsLive(): MutableLiveData<Event<SelectableItem>> = tooManyItemsLive

    /**
     * True only when nothing is loading, no contacts are loaded and the last response reported its
     * final page.
     */
    fun isEmpty(): Boolean = inFlightOperations.isEmpty() && loadedContacts.values.isEmpty() && !hasMore()

    fun hasMore(): Boolean = hasMoreContacts()

    private fun hasMoreContacts(): Boolean {
        // Example: page 2 of 3 gives true, page 3 of 3 gives false, and no response yet gives
        // true.
        return lastResponseContacts?.let { it.page < it.pageCount } ?: true
    }

    fun onCreate(args: Bundle) {
        recipientListKey = args.getString("RECIPIENT_LIST")
        listMode = SelectableItem.ListMode.fromInt(
            args.getInt("VIEW_MODE", SelectableItem.ListMode.SELECTABLE.value)
        )
        chatEnabledOnly = args.getBoolean("CHAT_ENABLED_ONLY")
        directoryId = args.getString("DIRECTORY_ID")

        // A directory id that is neither null nor legacy switches requests to Handweave, and
        // chat-only selection is refused on that path.
        val nullDirectoryId = directoryId.isNullOrLegacyDirectoryId()
        useHandweave = !nullDirectoryId

        if (chatEnabledOnly && !nullDirectoryId)
            throw IllegalStateException("Chat member selection is not supported with Handweave")
    }

    /**
     * Browsable rows are always enabled and locked rows never are. Otherwise a contact is disabled
     * only when the recipient list marks it as required, and with no list it stays enabled.
     */
    private fun isEnabled(recipient: BaseRecipient): Boolean {
        if (listMode.isBrowsable) return true
        if (listMode.isLocked) return false

        return recipientList?.let {
            // This return leaves isEnabled itself, not only the let block.
            if (recipient !is ContactRecipient) return true
            !it.isRequired(recipient)
        } ?: true
    }

    private fun isSelected(contact: ContactRecipient?): Boolean {
        // A missing list or a null contact gives false before the mode checks, so locked mode
        // without a list shows rows as unselected.
        val list = recipientList ?: return false
        if (contact == null) return false
        if (listMode.isBrowsable) return false
        if (listMode.isLocked) return true

        return list.contains(contact)
    }

    /**
     * postValue may be called from any thread, while assigning value must happen on the main
     * thread, so callers outside the main thread pass delayed = true.
     */
    private fun postBusy(delayed: Boolean) {
        if (delayed) {
            isBusyLive.postValue(inFlightOperations.isNotEmpty())
        } else {
            isBusyLive.value = inFlightOperations.isNotEmpty()
        }
    }

    private fun processRecipients(): List<PagedListItem<SelectableItem>> {
        val start = SystemClock.elapsedRealtime()
        val items = mutableListOf<PagedListItem<SelectableItem>>()
        val values = loadedContacts.values

        values.forEach {
            items.add(PagedListItem(contactBuilder.build(it)))
        }

        // A loading row is added while more pages may exist. The end-of-list footer appears only
        // once every page has loaded and at least one contact is shown, so an empty result gets no
        // extra row.
        if (hasMoreContacts()) {
            items.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
        } else if (values.isNotEmpty()) {
            items.add(PagedListItem(FooterModel(FOOTER_CONTACTS, getString(R.string.last_item_message))))
        }

        logger.d("processRecipients: groups=0 contacts=${values.size} elapsed=${SystemClock.elapsedRealtime() - start}ms")

        return items
    }

    /**
     * Rebuilds the rows from the contacts already loaded and the current selection without
     * refetching, which is how selection changes reach the list.
     */
    private fun refreshRecipientList() {
        disposables.add(
            Single.create<List<PagedListItem<SelectableItem>>> { emit -> emit.onSuccess(processRecipients()) }
                .compose(scheduler.singleIo())
                .subscribe(
                    { listItemsLive.value = it },
                    { e -> logger.w("refreshRecipientList error", e) }
                )
        )
    }

    private fun fetchContacts(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        // The search is trimmed, and blank input becomes null. For example, " bob " on page 1
        // gives the key "contacts-1-bob", and no search on page 2 gives "contacts-2-null".
        val search = searchTerm?.trim().takeIf { !it.isNullOrEmpty() }
        val searchKey = "contacts-$page-$search"
        // A later page waits until the pending search's first page has arrived.
        if (page > 1 && lastSearch?.isDisposed == false) {
            return null
        }
        // A null return tells callers there is nothing to subscribe to.
        if (inFlightOperations.containsKey(searchKey)) {
            logger.d("inFlight: $searchKey")
            return null
        }
        inFlightOperations[searchKey] = SystemClock.elapsedRealtime()

        // Any new page-1 fetch cancels the subscription of the previous search.
        lastSearch?.dispose()
        lastSearch = null
        val isFirstPage = page == 1

        val request = FindContactRequest()
            .chatEnabledOnly(chatEnabledOnly)
            .includeAsset(true)
            .pageSize(25)
            .page(page)
            .search(search)

        // Uses the recipient list's default options if a list exists, otherwise a fresh
        // ContactRequest. The find request, the Handweave flag and the directory id are then
        // applied on top.
        val contactRequest = recipientList?.defaultOptions ?: ContactRequest()
        contactRequest.applyFindContactRequest(request)
        contactRequest.useHandweave = useHandweave
        contactRequest.directoryId = directoryId

        return contactsDataSource
            .getContacts(contactRequest)
            .compose(scheduler.singleIo())
            .map { response ->
                lastResponseContacts = response
                val contacts = response.items
                logger.d("fetchContacts complete: page=$page size=${contacts.size}")

                // The first page replaces the loaded contacts, later pages are appended.
                val group = loadedContacts
                // Example: page 1 with 25 contacts leaves 25 loaded, and a following page 2 with
                // 10 contacts leaves 35.
                group.values = if (isFirstPage) contacts else group.values.toMutableList().apply { addAll(contacts) }
                // With delayProcessing, refresh builds the rows later through
                // refreshRecipientList, so an empty list is returned here.
                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy(false) }
            .doFinally {
                // doFinally also runs on error and on dispose, so a search cancelled by a newer
                // one still releases its key and updates the busy flag.
                inFlightOperations.remove(searchKey)
                postBusy(true)
            }
            .doOnSuccess {
                if (!delayProcessing) listItemsLive.value = it
            }
            .doOnError {
                analytics.recordError(logger.tag, "fetchContacts error", it)
                // A failed first page offers a retry that calls refresh. Later pages only show a
                // toast, and the rows already loaded remain.
                if (isFirstPage) {
                    retryLive.value = Event(
                        RetryInfo(R.string.list_error_dialog_title_recipients_contact) { refresh() }
                    )
                } else {
                    toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_contact))
                }
            }
    }

    fun refresh() {
        val singles = mutableListOf<Single<*>>()

        // Fetches page 1 without building rows, and collects its Single so the rows are built once
        // the fetch finishes.
        fetchContacts(delayProcessing = true)?.let { singles.add(it) }

        // A null from fetchContacts means the same request is already in flight, so there is
        // nothing to wait for.
        if (singles.isEmpty()) return

        disposables.add(
            singles.whenAllSingles(scheduler.io()).subscribe { success ->
                logger.d("refresh complete: success=$success")
                refreshRecipientList()
            }
        )

        fetchContacts()?.subscribe()?.let { disposables.add(it) }
    }

    fun fetchMore() {
        fetchMoreContacts()
    }

    fun searchRecipients(search: String?) {
        // The term is stored first because fetchContacts reads it for both the request and its
        // key. The subscription becomes lastSearch, so later pages wait for it and the next search
        // disposes it.
        searchTerm = search
        fetchContacts()?.subscribe({}, { e -> logger.w("searchRecipients error", e) })?.let {
            lastSearch = it
            disposables.add(it)
        }
    }

    fun selectionChanged(item: SelectableItem) {
        // Does nothing without a recipient list or when the row's tag is not a ContactRecipient.
        val list = recipientList ?: return
        (item.tag as? ContactRecipient)?.let { contact ->
            if (item.isSelected) {
                // In chat-only mode an addition past 300 contacts is refused: the checkbox is
                // flipped back and the item is sent to tooManyItemsLive. For example, 300 existing
                // contacts give 301 > 300 and the addition is refused, while 299 allows it.
                if (chatEnabledOnly && list.totalContacts + 1 > 300) {
                    item.isSelected = !item.isSelected
                    tooManyItemsLive.value = Event(item)
                } else {
                    list.add(contact)
                    dataSource.save(list)
                }
            } else {
                list.remove(contact)
                dataSource.save(list)
            }
            refreshRecipientList()
        }
    }

    private fun fetchMoreContacts() {
        if (!hasMoreContacts()) return

        // Example: if the last response was page 2, page 3 is requested. Before any response, page
        // 1 is requested.
        val nextPage = (lastResponseContacts?.page ?: 0) + 1
        fetchContacts(nextPage)?.subscribe({}, { e -> logger.w("fetchMoreContacts error", e) })?.let { disposables.add(it) }
    }
}

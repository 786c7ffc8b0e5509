/*
 * Shows saved searches, or the contacts of one search, as selectable rows, and adds or removes
 * them from a stored recipient list. Each page request is a Single whose items are appended to a
 * SynchronizedList; processRecipients then rebuilds the whole flat row list, with headers, loading
 * rows and footers, and the result is posted to listItemsLive. inFlightOperations keys each page
 * request, so a duplicate request is dropped, and it also drives the busy flag. onCreate must run
 * before refresh, because the list key, mode, chat-only flag and search id all come from its
 * Bundle. selectionChanged routes each toggle to an add or remove, which may ask the server for a
 * contact count before saving the list through the data source.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.SearchesDataSource
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.core.FooterModel
import com.lornenex.communicator.ui.core.HeaderModel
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
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.addDistinct
import com.lornenex.core.utility.whenAllSingles
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SelectSearchesViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: RecipientsDataSource,
    private val searchesDataSource: SearchesDataSource,
    private val session: Session
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Decides enabling and selection for every row: browsable modes enable every row and select
     * none, and locked modes disable every row and show each one as selected.
     */
    var listMode = SelectableItem.ListMode.SELECTABLE
    var lockingRecipientName: String? = null
    var recipientListKey: String? = null
    /**
     * When set, the contacts of this search are paged and the searches request is replaced by an
     * empty response; when null, only searches are fetched.
     */
    var searchId: String? = null

    /**
     * When true, adds are checked against a contact total of at most 300, and removing a search
     * asks the server to recount the remaining total.
     */
    var chatEnabledOnly = false
    /**
     * Null until the first contacts response arrives; hasMoreContacts treats that case differently
     * from hasMoreSearches.
     */
    private var lastResponseContacts: PagedListResponse<ContactRecipient>? = null
    private var lastResponseSearches: PagedListResponse<SearchRecipient>? = null
    private var lastSearch: Disposable? = null
    /**
     * Maps a request key such as "contacts-2" to its elapsed-realtime start; a present key blocks
     * a second identical request, and a non-empty map means busy.
     */
    private val inFlightOperations = mutableMapOf<String, Long>()
    /**
     * Rows accumulated across pages: a page-1 response replaces the content and later pages append
     * to it.
     */
    private val loadedSearches = SynchronizedList<SearchRecipient>()
    private val loadedContacts = SynchronizedList<ContactRecipient>()
    private var searchTerm: String? = null

    /**
     * Set only while a search add or remove waits on a server contact count.
     */
    val isBlockingBusyLive = MutableLiveData<Boolean>()
    val listItemsLive = MutableLiveData<List<PagedListItem<SelectableItem>>>()
    /**
     * Fires with the row whose add was rejected by the count limit.
     */
    val tooManyItemsLive = MutableLiveData<Event<SelectableItem>>()

    /**
     * Contact rows take hkId as their id and the asset name as their subtitle, and keep the
     * ContactRecipient in tag so the selection handlers can recover it.
     */
    private val contactBuilder = object: SelectableItem.Builder<ContactRecipient>() {
        override fun build(item: ContactRecipient): SelectableItem {
            return SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_contact
                disclosureDrawableId = R.drawable.ic_info_outline_blue
                id = item.hkId?.toString()
                name = item.name
                subtitle = item.asset?.name
                isEnabled = this@SelectSearchesViewModel.isEnabled(item)
                isSelected = this@SelectSearchesViewModel.isSelected(item)
                tag = item
            }
        }
    }

    /**
     * Search rows are keyed by anyId and are clickable, unlike contact rows.
     */
    private val searchBuilder = object: SelectableItem.Builder<SearchRecipient>() {
        override fun build(item: SearchRecipient): SelectableItem {
            return SelectableItem().apply {
                buttonDrawableId = R.drawable.checkbox_search
                disclosureDrawableId = R.drawable.ic_chevron_right_24dp
                id = item.anyId
                name = item.name
                isEnabled = this@SelectSearchesViewModel.isEnabled(item)
                isSelected = this@SelectSearchesViewModel.isSelected(item)
                isClickable = true
                tag = item
            }
        }
    }

    private val hasMoreContacts: Boolean
        get() {
            // Before any contacts response, more contacts are expected only when a search id
            // exists, so a plain searches screen shows no contacts loading row.
            val response = lastResponseContacts ?: return searchId != null
            // Page 2 of 3 gives true; page 3 of 3 gives false.
            return (response.page < response.pageCount)
        }

    private val hasMoreSearches: Boolean
        get() {
            // Before the first response, more searches are assumed, so a loading row shows until
            // page 1 arrives.
            val response = lastResponseSearches ?: return true
            return (response.page < response.pageCount)
        }

    /**
     * With chatEnabledOnly, a count of 300 is allowed and 301 is not; without it, any count
     * passes.
     */
    private fun isCountAllowed(count: Int): Boolean {
        if (!chatEnabledOnly) return true
        return count <= 300
    }

    private fun isEnabled(recipient: Any?): Boolean {
        // Always return true for browsing.
        if (listMode.isBrowsable) return true

        // Always return false for locked list.
        if (listMode.isLocked) return false

        // Return true for enabled and non-required recipients.
        val recipients = recipientList ?: return true
        // A recipient that the list marks as required cannot be toggled; a value of any other type
        // passes both checks and stays enabled.
        return (recipient !is SearchRecipient || !recipients.isRequired(recipient)) &&
            (recipient !is ContactRecipient || !recipients.isRequired(recipient))
    }

    /**
     * Uses the same rules as the contact variant below: no list or a browsable mode means
     * unselected, and a locked mode means selected.
     */
    private fun isSelected(search: SearchRecipient?): Boolean {
        // Return false if no recipients.
        val recipients = recipientList ?: return false

        // Return false for missing item and browsing list.
        if (search == null || listMode.isBrowsable) return false

        // Always return true for locked list.
        return listMode.isLocked || recipients.contains(search)
    }

    private fun isSelected(contact: ContactRecipient?): Boolean {
        // Return false if no recipients.
        val recipients = recipientList ?: return false

        // Return false for missing item and browsing list.
        if (contact == null || listMode.isBrowsable) return false

        // Always return true for locked list.
        return listMode.isLocked || recipients.contains(contact)
    }

    /**
     * Verification here is an immediate Single.just, so no scheduler or blocking busy flag is
     * used; rows are refreshed whether or not the add is allowed.
     */
    private fun addContact(item: SelectableItem) {
        val recipients = recipientList ?: return
        val recipient = item.tag as? ContactRecipient ?: return
        // The check counts totalContacts plus one for the new contact.
        disposables.add(verifyAddContact(recipients)
            .subscribe({ result ->
                if (result.isAllowed) {
                    recipients.add(recipient)
                    dataSource.save(recipients)
                }

                else {
                    onNotAllowedToAdd(item)
                }

                refreshRecipientList()
            }, {
                onAddError(item, it)
            })
        )
    }

    /**
     * Verification may call the server, so it runs on the IO scheduler with the blocking busy flag
     * shown until it finishes.
     */
    private fun addSearch(item: SelectableItem) {
        val recipients = recipientList ?: return
        val recipient = item.tag as? SearchRecipient ?: return
        disposables.add(verifyAddSearch(recipients, recipient)
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBlockingBusyLive.value = true }
            .doFinally { isBlockingBusyLive.value = false }
            .subscribe({ result ->
                if (result.isAllowed) {
                    recipients.add(recipient)
                    // Stores the server's total including the new search, so later contact adds
                    // count from it; when chatEnabledOnly is false, this is the unchanged total.
                    recipients.totalContacts = result.total
                    dataSource.save(recipients)
                }

                else {
                    onNotAllowedToAdd(item)
                }

                refreshRecipientList()
            }, {
                onAddError(item, it)
            })
        )
    }

    /**
     * Returns null when no search id is set or the same page is already in flight; otherwise the
     * caller must subscribe. The page size is 25.
     */
    private fun fetchContacts(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        val searchId = searchId ?: return null
        val key = "contacts-$page"

        if (inFlightOperations[key] != null) return null
        // The key is marked before subscription, so a second call made even before subscribing
        // returns null; doFinally clears it.
        inFlightOperations[key] = SystemClock.elapsedRealtime()

        val reset = (page == 1)
        // The search's stored properties from the recipient list, when the list holds that search,
        // are sent with the request.
        val extendedProps = recipientList?.get(SearchRecipient.fromId(searchId))?.asSearch()

        return searchesDataSource.getSearchContacts(searchId, extendedProps, chatEnabledOnly, page, 25)
            .compose(scheduler.singleIo())
            .map { response ->
                lastResponseContacts = response

                var contacts = response.items
                logger.d("fetchContacts complete: page=${page} size=${contacts.size}")

                // For example, 25 loaded contacts plus a page 2 of 25 gives 50, while page 1
                // replaces the content.
                if (!reset) {
                    val mutableCopy = loadedContacts.values.toMutableList()
                    mutableCopy.addAll(contacts)
                    contacts = mutableCopy
                }

                loadedContacts.values = contacts
                // With delayProcessing, refresh builds rows once after both fetches finish, so
                // this step returns an empty list and doOnSuccess skips posting it.
                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy() }
            .doFinally { inFlightOperations.remove(key); postBusy(delay = true) }
            .doOnSuccess { if (!delayProcessing) listItemsLive.value = it }
            .doOnError {
                analytics.recordError(logger.tag, "fetchContacts error", it)
                // A first-page failure offers a retry that reruns refresh; a later-page failure
                // only shows a toast.
                if (reset) retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_contact) {
                    refresh()
                }) else toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_contact))
            }
    }

    private fun fetchMoreContacts() {
        if (!hasMoreContacts) return
        // The next page is the last page plus one, or page 1 when nothing has loaded yet.
        fetchContacts((lastResponseContacts?.page ?: 0) + 1)?.subscribe()?.let { disposables.add(it) }
    }

    private fun fetchMoreSearches() {
        if (!hasMoreSearches) return
        fetchSearches((lastResponseSearches?.page ?: 0) + 1)?.subscribe()?.let { disposables.add(it) }
    }

    private fun fetchSearches(page: Int = 1, delayProcessing: Boolean = false): Single<List<PagedListItem<SelectableItem>>>? {
        val searchId = searchId
        // The key includes the trimmed term, with a blank term giving "null", so the same page for
        // a different term is a separate request, e.g. "searches-1-null".
        val key = "searches-$page-${searchTerm?.trim()?.ifEmpty { null }}"

        if (inFlightOperations[key] != null) return null
        inFlightOperations[key] = SystemClock.elapsedRealtime()

        // Cancels the previous searchRecipients subscription, so results for an older term cannot
        // overwrite a newer one.
        lastSearch?.dispose()
        lastSearch = null

        val reset = (page == 1)
        val getSearches = if (searchId == null)
            searchesDataSource.getSearches(page, 25, null, searchTerm?.trim()?.ifEmpty { null })
        else
            Single.just(PagedListResponse.Builder<SearchRecipient>(0, 0, 0, 0).build())

        return getSearches
            .compose(scheduler.singleIo())
            .map { response ->
                lastResponseSearches = response

                var searches = response.items
                logger.d("fetchSearches complete: page=${page} size=${searches.size}")

                if (!reset) {
                    val mutableCopy = loadedSearches.values.toMutableList()
                    mutableCopy.addAll(searches)
                    searches = mutableCopy
                }

                loadedSearches.values = searches
                if (delayProcessing) emptyList() else processRecipients()
            }
            .doOnSubscribe { postBusy() }
            .doFinally { inFlightOperations.remove(key); postBusy(delay = true) }
            .doOnSuccess { if (!delayProcessing) listItemsLive.value = it }
            .doOnError {
                analytics.recordError(logger.tag, "fetchSearches error", it)
                if (reset) retryLive.value = Event(RetryInfo(R.string.list_error_dialog_title_recipients_searches) {
                    refresh()
                }) else toastLive.value = Event(getString(R.string.list_error_dialog_title_recipients_searches))
            }
    }

    /**
     * Called when verification or the server count fails; flips the row back, rebuilds the rows,
     * shows a toast and records the error.
     */
    private fun onAddError(item: SelectableItem, throwable: Throwable) {
        // Revert temporary selection change for UI.
        item.isSelected = !item.isSelected
        refreshRecipientList()

        // Toast a message on update failure.
        toastLive.value = Event(getString(R.string.recipient_add_failed, item.name))

        analytics.recordError(logger.tag, "add error: ${item.name}", throwable)
    }

    /**
     * Called when the count limit rejects an add; the activity is told through tooManyItemsLive
     * instead of a toast.
     */
    private fun onNotAllowedToAdd(item: SelectableItem) {
        // Revert temporary selection change for UI.
        item.isSelected = !item.isSelected
        refreshRecipientList()

        tooManyItemsLive.value = Event(item)
    }

    /**
     * The delayed form uses postValue because doFinally may run off the main thread.
     */
    private fun postBusy(delay: Boolean = false) {
        if (delay)
            isBusyLive.postValue(inFlightOperations.isNotEmpty())
        else
            isBusyLive.value = inFlightOperations.isNotEmpty()
    }

    /**
     * Builds the rows in order: an optional searches header, the searches, a loading row or
     * footer, then the same for contacts. For example, 3 searches with more pages and no contacts
     * give 3 rows and one loading row, with no headers.
     */
    private fun processRecipients(): List<PagedListItem<SelectableItem>> {
        val start = SystemClock.elapsedRealtime()
        val result = mutableListOf<PagedListItem<SelectableItem>>()

        val searches = loadedSearches.values
        val contacts = loadedContacts.values

        // Add searches header if both populated.
        if (searches.isNotEmpty() && contacts.isNotEmpty())
            result.add(PagedListItem(HeaderModel(HEADER_SEARCHES, getString(R.string.header_searches), false)))
        searches.forEach { search ->
            result.add(PagedListItem(searchBuilder.build(search)))
        }

        // Add more searches or search footer.
        when {
            // The loading row wins over the footer; the footer appears only when there are no more
            // pages and the section has items.
            hasMoreSearches -> result.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            searches.isNotEmpty() -> result.add(PagedListItem(FooterModel(FOOTER_SEARCHES, getString(R.string.last_item_message))))
        }

        // Add contacts header if both populated.
        if (searches.isNotEmpty() && contacts.isNotEmpty())
            result.add(PagedListItem(HeaderModel(HEADER_CONTACTS, getString(R.string.header_contacts), false)))
        contacts.forEach { contact ->
            result.add(PagedListItem(contactBuilder.build(contact)))
        }

        // Add more contacts or contact footer.
        when {
            hasMoreContacts -> result.add(PagedListItem(LoadingModel(ItemType.LOADING.ordinal)))
            contacts.isNotEmpty() -> result.add(PagedListItem(FooterModel(FOOTER_CONTACTS, getString(R.string.last_item_message))))
        }

        val searchCount = searches.size
        val contactCount = contacts.size
        val elapsed = SystemClock.elapsedRealtime() - start
        logger.d("processRecipients: searches=$searchCount contacts=$contactCount elapsed=${elapsed}ms")

        return result
    }

    /**
     * Runs synchronously and leaves totalContacts unchanged.
     */
    private fun removeContact(item: SelectableItem) {
        val recipients = recipientList ?: return
        val recipient = item.tag as? ContactRecipient ?: return

        // Remove the recipient (no validation required for contact removal)
        recipients.remove(recipient)

        // Save the updated recipient list
        dataSource.save(recipients)
        refreshRecipientList()
    }

    private fun removeSearch(item: SelectableItem) {
        val recipients = recipientList ?: return
        // The ids that would remain once this search is gone feed the emptiness check and the
        // recount.
        val contactIds = recipients.getLegacyContactIds()
        val searchIds = recipients.getSearchIds().toMutableList()
        val recipient = item.tag as? SearchRecipient ?: return

        // Drop the search from the ids used for the contact count.
        searchIds.remove(recipient.anyId)

        // Check for empty list.
        val size = contactIds.size + searchIds.size
        // If nothing would remain, the total is cleared to zero without a server call.
        if (size == 0) {
            recipients.remove(recipient)
            recipients.totalContacts = 0
            dataSource.save(recipients)
            refreshRecipientList()
            return
        }

        // The remaining ids are recounted on the server before removal; on failure, the list is
        // left unchanged and the rows are not rebuilt.
        if (chatEnabledOnly) {
            disposables.add(searchesDataSource.getContactCount(contactIds, searchIds, chatEnabledOnly)
                .compose(scheduler.singleIo())
                .doOnSubscribe { isBlockingBusyLive.value = true }
                .doFinally { isBlockingBusyLive.value = false }
                .subscribe({
                    recipients.remove(recipient)
                    recipients.totalContacts = it
                    dataSource.save(recipients)
                    refreshRecipientList()
                }, {
                    toastLive.value = Event(getString(R.string.recipient_remove_failed, item.name))
                    analytics.recordError(logger.tag, "remove error: ${item.name}", it)
                })
            )
        }

        else {
            // Remove the recipient without hassle.
            recipients.remove(recipient)
            dataSource.save(recipients)
            refreshRecipientList()
        }
    }

    /**
     * The count is totalContacts plus one for the new contact.
     */
    private fun verifyAddContact(recipients: RecipientList): Single<VerifyAddResults> {
        val count = recipients.totalContacts + 1
        if (!chatEnabledOnly) return Single.just(VerifyAddResults(count, true))
        return Single.just(VerifyAddResults(count, isCountAllowed(count)))
    }

    private fun verifyAddSearch(recipients: RecipientList, search: SearchRecipient): Single<VerifyAddResults> {
        // Without chatEnabledOnly, the add is allowed and the current total is kept.
        if (!chatEnabledOnly) return Single.just(VerifyAddResults(recipients.totalContacts, true))

        val searchIds = recipients.getSearchIds().toMutableList()
        searchIds.add(search.anyId)

        val contactIds = mutableListOf<Int>()
        contactIds.addAllDistinct(recipients.getLegacyContactIds())
        // The current user's contact is counted too, once, through addDistinct.
        contactIds.addDistinct(session.user.contact!!.hkId)

        return searchesDataSource.getContactCount(contactIds, searchIds, chatEnabledOnly)
            .map {
                VerifyAddResults(it, isCountAllowed(it))
            }
    }

    /**
     * Carries the new total and whether it passed isCountAllowed.
     */
    class VerifyAddResults(val total: Int, val isAllowed: Boolean)

    /**
     * The header and footer ids tell the two sections apart inside the row list.
     */
    companion object {
        const val HEADER_CONTACTS = 200
        const val HEADER_SEARCHES = 100
        const val FOOTER_CONTACTS = 202
        const val FOOTER_SEARCHES = 102

        private val logger = AppLogger.get(this)
    }

    /**
     * Requests the next page of each section; each call does nothing when its section has no more
     * pages or that page is already loading.
     */
    fun fetchMore() {
        fetchMoreSearches()
        fetchMoreContacts()
    }

    /**
     * Looked up through dataSource on each access; null when no key was given.
     */
    val recipientList: RecipientList?
        get() {
            val listKey = recipientListKey ?: return null
            return dataSource.getRecipientList(listKey)
        }

    fun hasMore(): Boolean = hasMoreSearches || hasMoreContacts

    /**
     * True only when nothing is loading, nothing is loaded and no pages remain, so the empty state
     * does not show while page 1 is pending.
     */
    fun isEmpty(): Boolean {
        return inFlightOperations.isEmpty() &&
                loadedSearches.values.isEmpty() &&
                loadedContacts.values.isEmpty() &&
                !hasMore()
    }

    /**
     * A search row that is selected or already in the list opens in locked mode.
     */
    fun listModeForItem(item: SelectableItem): SelectableItem.ListMode {
        val recipient = item.tag as? SearchRecipient ?: return listMode
        if (item.isSelected || recipientList?.contains(recipient) == true) {
            return SelectableItem.ListMode.LOCKED
        }

        return listMode
    }

    fun onCreate(args: Bundle) {
        recipientListKey = SelectSearchesActivity.IntentBuilder.getListKey(args)
        listMode = SelectSearchesActivity.IntentBuilder.getViewMode(args)
        lockingRecipientName = SelectSearchesActivity.IntentBuilder.getLockingName(args)
        chatEnabledOnly = SelectSearchesActivity.IntentBuilder.getChatEnabled(args)
        searchId = SelectSearchesActivity.IntentBuilder.getSearchId(args)
    }

    /**
     * Requests page 1 of both sections with delayed processing, waits for both through
     * whenAllSingles, then builds the rows once; if both calls return null because they are
     * already in flight, nothing happens.
     */
    fun refresh() {
        val fetchJobs = mutableListOf<Single<*>>()
        fetchSearches(delayProcessing = true)?.let { fetchJobs.add(it) }
        fetchContacts(delayProcessing = true)?.let { fetchJobs.add(it) }

        if (fetchJobs.isEmpty()) return
        disposables.add(fetchJobs.whenAllSingles(scheduler.io())
            .subscribe { success ->
                logger.d("refresh complete: success=$success")
                refreshRecipientList()
            }
        )
    }

    fun refreshRecipientList() {
        // processRecipients runs inside the Single, so the rows are built on the IO scheduler and
        // posted on the result.
        val single = Single.create<List<PagedListItem<SelectableItem>>> {
            it.onSuccess(processRecipients())
        }
        disposables.add(single.compose(scheduler.singleIo())
            .subscribe({ listItemsLive.value = it }, {
                logger.w("refreshRecipientList error", it)
            })
        )
    }

    fun searchRecipients(search: String?) {
        // fetchSearches reads searchTerm, so the term must be set before the call.
        searchTerm = search
        // fetchSearches returns null when the same term and page are already loading, and
        // lastSearch then keeps the running request.
        fetchSearches()?.subscribe()?.let {
            lastSearch = it
            disposables.add(it)
        }
    }

    /**
     * Adds or removes the item's recipient according to its selection state.
     */
    fun selectionChanged(item: SelectableItem) {
        // item.isSelected already holds the new state, so a selected row is added and a cleared
        // row is removed; rows with other tags are ignored.
        when {
            item.tag is ContactRecipient -> if (item.isSelected) addContact(item) else removeContact(item)
            item.tag is SearchRecipient -> if (item.isSelected) addSearch(item) else removeSearch(item)
        }
    }
}

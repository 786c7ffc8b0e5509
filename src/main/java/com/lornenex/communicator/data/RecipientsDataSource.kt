/*
 * Keeps recipient lists in a size-limited in-memory cache keyed by string, serves pages of their
 * contacts, groups and searches, and fills in placeholder ("empty") entries on the requested page
 * by fetching their details. A caller first stores a RecipientList with save. The getCached*
 * methods then filter it by directory and slice one page, and the matching get* methods wrap that
 * page in a Single that looks up only the empty items, copies the fetched fields onto the matching
 * page items and emits the same page. A null or legacy directory id selects lookups by integer hk
 * ids; any other id selects string hw ids with useHandweave set. Recipient counts are fetched
 * through the contacts source, written into the list's contactCounts and re-saved.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.domain.recipient.findDirectory
import com.lornenex.communicator.domain.recipient.isLegacy
import com.lornenex.communicator.domain.recipient.isLegacyDirectoryId
import com.lornenex.communicator.domain.recipient.isNullOrLegacyDirectoryId
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.page
import com.lornenex.core.utility.pageCount
import com.lornenex.core.utility.getWrappedException
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.SingletonHolder
import com.lornenex.handweave.model.Directory
import com.lornenex.tamarack.model.FindContactRequest
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class RecipientsDataSource(
  builder: Builder
) {
  /**
   * At most 100 lists are held, so Guava may evict older entries; after that getRecipientList
   * returns null for their keys and the get* methods emit an error.
   */
  private val cache: Cache<String, RecipientList> = CacheBuilder.newBuilder()
    .maximumSize(100)
    .build()
  
  val contactsDataSource: ContactsDataSource = builder.contactsDataSource
  private val searchesDataSource: SearchesDataSource = builder.searchesDataSource
  private val directoriesDataSource: DirectoriesDataSource = builder.directoriesDataSource
  
  // Builds a request for the placeholder ("empty") contacts on the page, or null if there is nothing to look up
  private fun buildEmptyContactsRequest(
    pagedList: PagedListResponse<ContactRecipient>,
    directoryId: String?,
    recipientList: RecipientList?,
    senderContactId: Int
  ): ContactRequest? {
    // Only items flagged isEmpty are looked up; items already filled are never requested again
    // here.
    val emptyContactList = pagedList.items.filter {
      it.isEmpty
    }
    
    // When the list has no defaultOptions, a fresh ContactRequest is used instead.
    val defaultOptions = recipientList?.defaultOptions ?: ContactRequest()
    
    
    // useHandweave is true only for a directory id that is neither null nor legacy; the same test
    // chooses the branch below.
    defaultOptions.useHandweave = !directoryId.isNullOrLegacyDirectoryId()
    defaultOptions.page = 1
    defaultOptions.pageSize = 25
    defaultOptions.directoryId = directoryId
    
    if (directoryId.isNullOrLegacyDirectoryId()) {
      // Null or non-positive hk ids are dropped, e.g. hkIds 5, null and 0 give [5].
      val emptyHkContactIds = emptyContactList.mapNotNull { contactRecipient ->
        contactRecipient.hkId?.takeIf { it > 0 }
      }
      
      // A null result makes getContacts skip the fetch and emit the page unchanged.
      if (emptyHkContactIds.isEmpty()) return null
      
      FindContactRequest().apply {
        contactIds = emptyHkContactIds
        page = 1
        // pageSize equals the number of ids so every contact comes back in one page, e.g. three
        // ids give pageSize 3.
        pageSize = emptyHkContactIds.size
        includeAsset = true
        includeNestedGroups = false
        chatEnabledOnly = false
        
        // The sender is added as a forced contact id only when it passes isValidIntegerId.
        if (senderContactId.isValidIntegerId()) {
          addForcedContactIdsItem(senderContactId)
        }
      }.let { defaultOptions.applyFindContactRequest(it) }
    } else {
      // Null or empty hw ids are dropped.
      val emptyHwContactIds = emptyContactList.mapNotNull { contactRecipient ->
        contactRecipient.hwId.takeIf { it.orEmpty().isNotEmpty() }
      }
      
      if (emptyHwContactIds.isEmpty()) return null
      
      defaultOptions.hwContactIds = emptyHwContactIds
      // Replaces the default size of 25 so all requested contacts fit in one page.
      defaultOptions.pageSize = emptyHwContactIds.size
    }
    return defaultOptions
  }
  
  // Builds a request for the placeholder ("empty") groups on the page, or null if there is nothing to look up
  private fun buildEmptyGroupRequest(
    pagedList: PagedListResponse<GroupRecipient>,
    directoryId: String?
  ): GroupsRequest? {
    // Unlike contacts, a new GroupsRequest is always built; nothing is taken from the recipient
    // list.
    val groupsRequest = GroupsRequest()
    
    groupsRequest.useHandweave = !directoryId.isNullOrLegacyDirectoryId()
    groupsRequest.page = 1
    groupsRequest.pageSize = 25
    groupsRequest.directoryId = directoryId
    
    if (directoryId.isNullOrLegacyDirectoryId()) {
      val emptyHkGroupIds = pagedList.items.filter {
        // A null hkId counts as 0 and is therefore excluded.
        it.isEmpty && (it.hkId ?: 0) > 0
      }.mapNotNull { it.hkId }
      
      if (emptyHkGroupIds.isEmpty()) return null
      
      groupsRequest.hkGroupIds = emptyHkGroupIds
      groupsRequest.pageSize = emptyHkGroupIds.size
    } else {
      val emptyHwGroupIds = pagedList.items.filter {
        it.isEmpty && it.hwId.orEmpty().isNotEmpty()
      }.mapNotNull { it.hwId }
      
      if (emptyHwGroupIds.isEmpty()) return null
      
      groupsRequest.hwGroupIds = emptyHwGroupIds
      groupsRequest.pageSize = emptyHwGroupIds.size
    }
    
    return groupsRequest
  }
  
  private fun getEmptyContacts(pagedList: PagedListResponse<ContactRecipient>, contactsRequest: ContactRequest) {
    // blockingGet waits on the calling thread; any error it throws is caught by getContacts.
    // Fetched contacts with no matching page item are skipped, and only the first match by
    // identifierEquals is updated.
    contactsDataSource.getContacts(contactsRequest).blockingGet().items.forEach forItem@{ contactRecipient ->
      val pagedListItem = pagedList.items.firstOrNull { pagedListItem ->
        pagedListItem.identifierEquals(contactRecipient)
      } ?: return@forItem
      
      with(pagedListItem) {
        firstName = contactRecipient.firstName
        lastName = contactRecipient.lastName
        chatUser = contactRecipient.chatUser
        asset = contactRecipient.asset
        // Clearing isEmpty marks the page item as filled from the fetched contact.
        isEmpty = false
        sourceObject = contactRecipient
      }
    }
  }
  
  private fun getEmptyGroups(pagedList: PagedListResponse<GroupRecipient>, groupsRequest: GroupsRequest) {
    // Same pattern as getEmptyContacts, copying only name and source onto each matching group.
    contactsDataSource.getGroups(groupsRequest).blockingGet().items.forEach forItem@{ groupRecipient ->
      val pagedListItem = pagedList.items.firstOrNull { pagedListItem ->
        pagedListItem.identifierEquals(groupRecipient)
      } ?: return@forItem
  
      with(pagedListItem) {
        name = groupRecipient.name
        isEmpty = false
        source = groupRecipient
      }
    }
  }
  
  /**
   * Removes one list; clearAll also clears the caches of contactsDataSource.
   */
  fun clear(key: String) {
    cache.invalidate(key)
  }
  
  fun clearAll() {
    cache.invalidateAll()
    
    contactsDataSource.clearCaches()
  }
  
  fun getCachedContacts(
    key: String,
    page: Int,
    returnAll: Boolean,
    directoryId: String?
  ): PagedListResponse<ContactRecipient>? {
    // Legacy recipients are kept only when directoryId is null or empty; all others must match
    // directoryId exactly, so with a null id non-legacy recipients with a null directoryId are
    // also kept.
    return getRecipientList(key)?.resolvedContacts?.filter { contactRecipient ->
      if (contactRecipient.isLegacy() && directoryId.isNullOrEmpty()) true
      else contactRecipient.directoryId == directoryId
    }?.let { unpagedList ->
      val pagedList = unpagedList.takeIf { _ ->
        returnAll
      } ?: unpagedList.page(page) ?: return null
    
      // With returnAll the response reports page 1, a page size equal to the list size and one
      // page, e.g. 60 contacts give page 1, size 60, count 1; otherwise the page size is fixed at
      // 25.
      val currentPage = if (returnAll) 1 else page
    
      val pageSize = if (returnAll) {
        pagedList.size
      } else 25
    
      val pageCount = if (returnAll) {
        1
      } else unpagedList.pageCount()
    
      PagedListResponse.Builder<ContactRecipient>(currentPage, pageSize, pageCount, unpagedList.size)
          .items(pagedList)
          .build()
    }
  }

  /**
   * Groups use the same directory filter but have no returnAll option.
   */
  fun getCachedGroups(key: String, page: Int, directoryId: String?): PagedListResponse<GroupRecipient>? {
    return getRecipientList(key)?.selectedGroups?.filter { groupRecipient ->
      if (groupRecipient.isLegacy() && directoryId.isNullOrEmpty()) true
      else groupRecipient.directoryId == directoryId
    }?.let { unpagedList ->
      unpagedList.page(page)?.let { pagedList ->
        PagedListResponse.Builder<GroupRecipient>(page, 25, unpagedList.pageCount(), unpagedList.size)
          .items(pagedList)
          .build()
        
      }
    }
  }

  /**
   * Searches are paged without any directory filter.
   */
  fun getCachedSearches(key: String, page: Int): PagedListResponse<SearchRecipient>? {
    return getRecipientList(key)?.selectedSearches?.let { searches ->
      searches.page(page)?.let { pagedList ->
        PagedListResponse.Builder<SearchRecipient>(page, 25, searches.pageCount(), searches.size)
          .items(pagedList)
          .build()
      }
    }
  }
  
  fun getContacts(
    key: String,
    page: Int,
    returnAll: Boolean,
    directoryId: String?
  ): Single<PagedListResponse<ContactRecipient>> {
    // Runs on subscription, on the subscriber's thread, and blocks while empty items are fetched.
    return Single.create { emitter ->
      val pagedList = getCachedContacts(key, page, returnAll, directoryId)
  
      // Null means the key is not cached or the requested page is unavailable.
      if (pagedList == null) {
        emitter.onError(IllegalArgumentException("Failed to get a cache response for key: $key"))
        
        return@create
      }
  
      val emptyItems = pagedList.items.asSequence().filter {
        it.isEmpty
      }.count()
  
      // With no empty items the page is emitted without any network request.
      if (emptyItems == 0) {
        emitter.onSuccess(pagedList)
        
        return@create
      }
      
      try {
        val recipientList = getRecipientList(key)
  
        // Falls back to -1 if the list is no longer cached.
        val senderContactId = recipientList?.senderContactId ?: -1
        
        val contactsRequest = buildEmptyContactsRequest(
          pagedList,
          directoryId,
          recipientList,
          senderContactId
        )
  
        if (contactsRequest != null) {
          getEmptyContacts(pagedList, contactsRequest)
        }
      } catch (throwable: Throwable) {
        // A failed lookup errors the Single instead of emitting a partly filled page.
        emitter.onError(throwable.getWrappedException())
        
        return@create
      }
  
      emitter.onSuccess(pagedList)
    }
  }
  
  fun getDirectories(refresh: Boolean): Single<List<Directory>> {
    return directoriesDataSource.fetchDirectories(refresh)
  }
  
  fun getDirectoriesSnapshot(): List<Directory> {
    return directoriesDataSource.getSnapshot().orEmpty()
  }
  
  fun getGroups(
    key: String,
    page: Int,
    directoryId: String?
  ): Single<PagedListResponse<GroupRecipient>> {
    return Single.create { emitter ->
      val pagedList = getCachedGroups(key, page, directoryId)
  
      if (pagedList == null) {
        emitter.onError(IllegalArgumentException("Failed to get a cache response for key: $key"))
        
        return@create
      }
  
      val emptyItems = pagedList.items.asSequence().filter {
        it.isEmpty
      }.count()
  
      if (emptyItems == 0) {
        emitter.onSuccess(pagedList)
        
        return@create
      }
      
      try {
        val groupsRequest = buildEmptyGroupRequest(pagedList, directoryId)
  
        if (groupsRequest != null) {
          getEmptyGroups(pagedList, groupsRequest)
        }
      } catch (throwable: Throwable) {
        emitter.onError(throwable.getWrappedException())
        
        return@create
      }
      
      emitter.onSuccess(pagedList)
    }
  }
  
  fun getRecipientCount(
    key: String,
    directoryId: String?,
    chatEnabledOnly: Boolean,
    scheduler: Scheduler
  ): Single<Int> {
    // A missing list gives a count of 0 without calling the contacts source.
    val recipientList = getRecipientList(key)
    
    if (recipientList == null) return Single.just(0)
    
    val recipients = recipientList.toRecipients()
    
    return contactsDataSource.run {
      // A non-legacy directory found among the recipients is counted by its settings; a legacy id
      // uses the hk path; anything else, including a non-legacy id with no matching directory,
      // falls to the overall count.
      val directorySettings = if (directoryId.isNullOrLegacyDirectoryId()) {
        null
      } else recipients.findDirectory(directoryId)
      
      if (directorySettings != null) {
        getContactCount(directorySettings).map { count ->
          recipientList.contactCounts[directorySettings.directoryId] = count
          
          // Re-saving stores the list, with its updated contactCounts, back under its key.
          save(recipientList)
          
          return@map count
        }
      } else if (directoryId?.isLegacyDirectoryId() == true) {
        // Contact ids and group ids plus mandatory group ids are narrowed to this directory; a
        // null half becomes an empty list.
        val (hkContacts, hkGroups) = filterByDirectoryId(
          recipients.contactIds.orEmpty(),
          arrayListOf<Int>().apply {
            addAll(recipients.groupIds.orEmpty())
            addAll(recipients.mandatoryGroupIds.orEmpty())
          },
          directoryId
        )
        
        getHkContactCount(
          hkContacts ?: emptyList(),
          hkGroups ?: emptyList(),
          directoryId,
          chatEnabledOnly
        ).map { count ->
          recipientList.contactCounts[directoryId] = count
          
          save(recipientList)
          
          return@map count
        }
      } else {
        getContactCount(
          recipients,
          chatEnabledOnly,
          scheduler
        ).map { count ->
          recipientList.contactCounts[null] = count
          
          save(recipientList)
          
          return@map count
        }
      }
    }
  }
  
  fun getRecipientList(key: String): RecipientList? {
    return cache.getIfPresent(key)
  }
  
  fun getSearches(key: String, page: Int): Single<PagedListResponse<SearchRecipient>> {
    return Single.create { emitter ->
      val cachedList = getCachedSearches(key, page)
  
      if (cachedList == null) {
        emitter.onError(IllegalArgumentException("Failed to get a cache response for key: $key"))
        
        return@create
      }
  
      // Empty searches are identified by anyId and fetched in one page sized to their count.
      val emptyIds = cachedList.items.filter {
        it.isEmpty
      }.map { it.anyId }
  
      if (emptyIds.isEmpty()) {
        emitter.onSuccess(cachedList)
        
        return@create
      }
      
      try {
        searchesDataSource.getSearches(1, emptyIds.size, emptyIds, null).blockingGet().items.forEach forItem@{ searchRecipient ->
          val pagedListItem = cachedList.items.firstOrNull { pagedListItem ->
            pagedListItem.identifierEquals(searchRecipient)
          } ?: return@forItem
  
          // Only the name is copied from the fetched search; unlike contacts and groups, isEmpty
          // is left unchanged.
          pagedListItem.name = searchRecipient.name
        }
      } catch (throwable: Throwable) {
        emitter.onError(throwable.getWrappedException())
        
        return@create
      }
      
      
      emitter.onSuccess(cachedList)
    }
  }
  
  fun resolveHickoryRecipients(key: String): Completable {
    val recipientList = getRecipientList(key)
    
    // With no cached list there is nothing to resolve, so it completes at once.
    if (recipientList == null) {
      return Completable.complete()
    }
    
    return contactsDataSource.resolveHickoryRecipients(recipientList.toRecipients())
  }
  
  fun save(list: RecipientList) {
    logger.d("saving recipients with key=${list.key}; size=${list.contactSize()}")
    
    // Replaces any list already stored under the same key.
    cache.put(list.key, list)
  }
  
  class Builder(
    val contactsDataSource: ContactsDataSource,
    val searchesDataSource: SearchesDataSource,
    val directoriesDataSource: DirectoriesDataSource
  )
  
  companion object : SingletonHolder<RecipientsDataSource, Builder>(::RecipientsDataSource) {
    private val logger = AppLogger.get(this)
    
    /**
     * Wraps the three sources in a Builder and passes it to getInstance.
     */
    operator fun get(
      contactsDataSource: ContactsDataSource,
      searchesDataSource: SearchesDataSource,
      directoriesDataSource: DirectoriesDataSource
    ): RecipientsDataSource = getInstance(Builder(
      contactsDataSource,
      searchesDataSource,
      directoriesDataSource
    ))
    
    override fun onReset() {
      super.onReset()
      
      // Clears the caches of the existing instance, if there is one.
      getExisting()?.clearAll()
    }
  }
}

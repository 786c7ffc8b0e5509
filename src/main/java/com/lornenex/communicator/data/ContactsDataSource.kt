package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.paging.Paged
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.DirectoryExt
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.hasContacts
import com.lornenex.communicator.domain.recipient.hasGroups
import com.lornenex.communicator.domain.recipient.hasMandatoryGroups
import com.lornenex.communicator.domain.recipient.isNullOrLegacyDirectoryId
import com.lornenex.communicator.domain.search.byGroupName
import com.lornenex.communicator.domain.search.byParentGroupId
import com.lornenex.communicator.domain.search.byUserName
import com.lornenex.communicator.domain.search.forGroupMembers
import com.lornenex.communicator.domain.search.forRootGroups
import com.lornenex.communicator.util.AppError
import com.lornenex.communicator.util.extension.toHkCsv
import com.lornenex.core.api.ApiClient
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.mutableCopy
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.toStrings
import com.lornenex.core.utility.whenAllSingles
import com.lornenex.handweave.api.UsersApi
import com.lornenex.handweave.model.ComplexSearch
import com.lornenex.handweave.model.FilterType
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchFilter
import com.lornenex.tamarack.api.AdminsApi
import com.lornenex.tamarack.api.ContactsApi
import com.lornenex.tamarack.api.GroupsApi
import com.lornenex.tamarack.model.DirectorySettings
import com.lornenex.tamarack.model.FindContactRequest
import com.lornenex.tamarack.model.PagedContactResponse
import com.lornenex.tamarack.model.PagedGroups
import com.lornenex.tamarack.model.RecipientSettings
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Data source that provides contacts and groups.
 *
 * This data source can handle multiple contact sources, including Hickory and Handweave.
 */
class ContactsDataSource(
    apiClient: ApiClient,
    handweaveClient: ApiClient,
    private val session: Session,
    private val config: AppConfig,
) {
    companion object {
        /**
         * These caches live in the companion object, so every instance shares them until
         * clearCaches runs.
         */
        private val logger = AppLogger.get(this)

        private val contactCache = HashMap<String, ContactRecipient>()
        private val groupCache = HashMap<String, GroupRecipient>()
        private val countRequestCache = HashMap<String, Int>()

        /**
         * The key is the Gson form of the whole request, so only requests whose serialized fields
         * are all equal share a count. This cache is left untouched by clearCaches.
         */
        private fun getCountFromCache(request: Any): Int? {
            val key = request.toGson()
            return countRequestCache[key]
        }

        private fun putCountInCache(request: Any, count: Int) {
            val key = request.toGson()
            countRequestCache[key] = count
        }
    }

    private val hkContactsApi =
        apiClient.createService(ContactsApi::class.java, 60000L, 30000L)

    private val hkGroupsApi =
        apiClient.createService(GroupsApi::class.java, 60000L, 30000L)

    private val hkAdminsApi =
        apiClient.createService(AdminsApi::class.java, 60000L, 30000L)

    private val hwUsersApi =
        handweaveClient.createService(UsersApi::class.java, 60000L, 30000L)

    private val hwGroupsApi =
        handweaveClient.createService(com.lornenex.handweave.api.GroupsApi::class.java, 60000L, 30000L)

    private fun getDirectoryId(request: ContactRequest?): String? = request?.directoryId

    /**
     * An explicit directory ID wins. Otherwise it is inherited from the cached parent group. This
     * returns null if the parent is not cached, and never fetches it.
     */
    private fun getDirectoryId(request: GroupsRequest?): String? = when {
        request == null -> null
        !request.directoryId.isNullOrEmpty() -> request.directoryId
        else -> request.hkParentId
            .takeIf { it.isValidIntegerId() }
            ?.let { getCachedGroups(listOf(it)) }
            ?.firstOrNull()?.directoryId
    }

    /**
     * Contacts without a string identifier are returned but not cached.
     */
    private fun put(item: ContactRecipient): ContactRecipient = item.also { contact ->
        contact.stringIdentifier?.let { contactCache.put(it, contact) }
    }

    /**
     * The parent's directory ID is copied only if the parent is already cached. Otherwise the
     * group keeps its own ID, which is why resolveHkGroups fetches parents before storing
     * subgroups. An existing entry with the same identifier is replaced.
     */
    private fun put(item: GroupRecipient) {
        val identifier = item.getStringIdentifier() ?: return
        if (config.isSplitDirectoryEnabled && item.hkParentId.isValidIntegerId()) {
            // If the group is a child of a parent group, use the parent group's directory ID.
            item.directoryId =
                groupCache[item.hkParentId.toString()]?.directoryId ?: item.directoryId
        }
        groupCache[identifier] = item
    }

    /**
     * Mutates the items in place. Only null or legacy directory IDs are replaced, and any other
     * directory ID is kept. With a null request the list is returned unchanged.
     */
    private fun updateDirectoryId(request: GroupsRequest?, items: List<GroupRecipient>?): List<GroupRecipient>? {
        // Ignore missing lists.
        if (items == null) {
            return null
        }

        // Ignore the directory if split directory disabled.
        if (!config.isSplitDirectoryEnabled) {
            return items
        }

        // Ignore the directory ID if it is not available.
        val directoryId = getDirectoryId(request) ?: return items

        // Update the items with the directory ID.
        items.forEach { item ->
            if (item.directoryId.isNullOrLegacyDirectoryId()) {
                item.directoryId = directoryId
            }
        }

        // Return the updated list.
        return items
    }

    private fun updateDirectoryId(request: ContactRequest?, items: List<ContactRecipient>?): List<ContactRecipient>? {
        // Ignore missing lists.
        if (items == null) {
            return null
        }

        // Ignore the directory if split directory disabled.
        if (!config.isSplitDirectoryEnabled) {
            return items
        }

        // Ignore the directory ID if it is not available.
        val directoryId = getDirectoryId(request) ?: return items

        // Update the items with the directory ID.
        items.forEach { item ->
            if (item.directoryId.isNullOrLegacyDirectoryId()) {
                item.directoryId = directoryId
            }
        }

        // Return the updated list.
        return items
    }

    /**
     * Keeps the order of ids. Uncached IDs are dropped unless a backfill directory is given.
     * Backfilled placeholders are returned but never added to the cache.
     */
    fun getCachedContacts(ids: List<Int>?, backfillDirectoryId: String? = null): List<ContactRecipient> {
        val results = mutableListOf<ContactRecipient>()
        ids?.forEach { id ->
            val cached = contactCache[id.toString()]
            if (cached != null) {
                results += cached
            } else if (!backfillDirectoryId.isNullOrEmpty()) {
                val contact = ContactRecipient.Builder(id).build()
                contact.directoryId = backfillDirectoryId

                results += contact
            }
        }
        return results
    }

    fun getCachedGroups(ids: List<Int>?, backfillDirectoryId: String? = null): List<GroupRecipient> {
        val results = mutableListOf<GroupRecipient>()
        ids?.forEach { id ->
            val cached = groupCache[id.toString()]
            if (cached != null) {
                results += cached
            } else if (!backfillDirectoryId.isNullOrEmpty()) {
                val group = GroupRecipient.fromLegacyId(id)
                group.directoryId = backfillDirectoryId

                results += group
            }
        }
        return results
    }

    private fun getTenantId(): String? = session.user.tenantId?.toString()

    private fun putContacts(items: List<ContactRecipient>?, request: ContactRequest?) {
        updateDirectoryId(
            request = request,
            items = items
        )?.also { list ->
            list.forEach { put(it) }
        }
    }

    private fun putGroups(items: List<GroupRecipient>?, request: GroupsRequest?) {
        updateDirectoryId(
            request = request,
            items = items
        )?.also { list ->
            list.forEach { put(it) }
        }
    }

    private fun putPagedContacts(
        paged: PagedListResponse<ContactRecipient>,
        request: ContactRequest?
    ) = paged.also {
        putContacts(items = it.items, request = request)
    }

    private fun putPagedGroups(
        paged: PagedListResponse<GroupRecipient>,
        request: GroupsRequest?
    ) = paged.also {
        putGroups(items = it.items, request = request)
    }

    /**
     * Resolves Hickory contacts with the specified identifiers.
     *
     * Contacts that are already in the cache will be skipped.
     */
    private fun resolveHkContacts(ids: List<Int>?): Completable {
        // Ignore empty lists.
        if (ids.isNullOrEmpty()) {
            return Completable.complete()
        }

        // Skip contacts that are already cached.
        val resolveIds = mutableListOf<Int>()
        ids.forEach { id ->
            if (!contactCache.containsKey(id.toString())) resolveIds.add(id)
        }

        // Ignore empty lists.
        if (resolveIds.isEmpty()) {
            return Completable.complete()
        }

        logger.d("resolveHkContacts: resolving contacts with ids: $resolveIds")

        // Fetch the contact details.
        val pageRequest: Single<PagedContactResponse> = hkContactsApi.getContacts(
            resolveIds.toStrings().toHkCsv(),
            null,
            null,
            null,
            null,
            null,
            1,
            resolveIds.size,
            null,
            null
        )

        // Treat a failed request as an empty page, then cache the results.
        return pageRequest.onErrorReturnItem(PagedContactResponse()).flatMapCompletable { response ->
            response
                .let { Paged.from(response) }
                .also { r -> r.items?.forEach { it.setDirectoryIdFromClassification() } }
                .let { model -> putPagedContacts(model, request = null) }
                .let { Completable.complete() }
        }
    }

    /**
     * Resolves uncached groups, then recursively their parents, so every subgroup can inherit its
     * parent's directory ID. The recursion stops once a level has no parents or all of them are
     * already cached. A failed request becomes an empty page, so nothing is cached for those IDs.
     */
    private fun resolveHkGroups(ids: List<Int>?): Completable {
        // Ignore empty lists.
        if (ids.isNullOrEmpty()) {
            return Completable.complete()
        }

        // Skip groups that are already cached.
        val resolveIds = mutableListOf<Int>()
        ids.forEach { id ->
            if (!groupCache.containsKey(id.toString())) resolveIds.add(id)
        }

        // Ignore empty lists.
        if (resolveIds.isEmpty()) {
            return Completable.complete()
        }

        logger.d("resolveHkGroups: resolving groups with ids: $resolveIds")

        // Fetch the group details.
        val pageRequest: Single<PagedGroups> = hkGroupsApi
            .getGroupsV21(
                resolveIds.toStrings().toHkCsv(),
                null,
                1,
                resolveIds.size,
                null,
                null,
            )

        // Treat a failed request as an empty page, then cache the results.
        return pageRequest.onErrorReturnItem(PagedGroups()).flatMapCompletable { response ->
            val paged = Paged.from(response)
            val parents = paged.items
                ?.mapNotNull { it.hkParentId }
                ?: emptyList()

            // Groups without a valid parent take their directory ID from their classification and
            // are cached now. Subgroups wait until their parents are in the cache.
            paged.items
                ?.filterNot { it.hkParentId.isValidIntegerId() }
                ?.also { items -> items.forEach { it.setDirectoryIdFromClassification() } }
                ?.let { items -> putGroups(items, request = null) }

            if (parents.isEmpty()) {
                // If there are no parent group IDs, return the paged groups.
                putPagedGroups(paged, request = null).let {
                    Completable.complete()
                }
            } else {
                // Resolve the parent groups first so that subgroups can take their directory ID.
                resolveHkGroups(parents).doOnComplete {
                    putGroups(paged.items, request = null)
                }
            }
        }
    }

    fun clearCaches() {
        groupCache.clear()
        contactCache.clear()
    }

    /**
     * Uncached IDs are backfilled with the requested directory, so they always pass the filter.
     * Only cached items with a different directory are dropped. For example, contacts [1, 2] with
     * 1 cached in "A", 2 uncached, and directory "B" give [2]. A null input list stays null.
     */
    fun filterByDirectoryId(contactIds: List<Int>?, groupIds: List<Int>?, directoryId: String?): Pair<List<Int>?, List<Int>?> {
        // Ignore empty requests.
        if ((contactIds?.count() ?: 0) + (groupIds?.count() ?: 0) == 0) {
            return Pair(contactIds, groupIds)
        }

        // Ignore null directory IDs.
        if (directoryId.isNullOrEmpty()) {
            return Pair(contactIds, groupIds)
        }

        // Filter the contact IDs and group IDs by the directory ID.
        val contactResolvedIds = contactIds?.let { request ->
            getCachedContacts(ids = request, backfillDirectoryId = directoryId)
                .filter { contact -> contact.directoryId == directoryId }
                .mapNotNull { contact -> contact.hkId }
        }
        val groupsResolvedIds = groupIds?.let { request ->
            getCachedGroups(ids = request, backfillDirectoryId = directoryId)
                .filter { group -> group.directoryId == directoryId }
                .mapNotNull { group -> group.hkId }
        }
        return Pair(contactResolvedIds, groupsResolvedIds)
    }

    /**
     * Gets details for the specified Admin contact.
     *
     * @param adminId Admin ID.
     */
    fun getAdminContactDetails(
        adminId: Int,
    ): Single<ContactRecipient?> {
        val request = FindContactRequest()
            // Placeholder contact ID.
            .contactIds(listOf(-1))
            .adminIds(listOf(adminId))
            .includeAsset(true)

        return hkContactsApi.findContacts(request)
            .map { response ->
                response.items?.firstOrNull()?.let { put(ContactRecipient.Builder(it).build()) }
            }
    }

    /**
     * Gets admin contacts that match the specified criteria.
     */
    fun getAdminContacts(
        request: ContactRequest
    ): Single<PagedListResponse<ContactRecipient>> {
        logger.d("getAdminContacts search=${request.search}")

        val response = hkAdminsApi.getAdmins(
            request.adminIds?.toStrings()?.toHkCsv(),
            request.hwContactIds?.toHkCsv(),
            null,
            request.search,
            request.permissions?.toHkCsv(),
            request.permissionsOption,
            false,
            false,
            request.includePermissions,
            request.page,
            request.pageSize,
            request.sort ?: "lastName,firstName"
        )

        // Admin contacts are cached with the request, so their legacy directory IDs take the
        // request's directory.
        return response.map { putPagedContacts(Paged.from(it), request) }
    }

    /**
     * Gets the chat-enabled contacts for the specified contact IDs and group IDs, including
     * members of nested groups.
     */
    fun getChatContacts(contactIds: List<Int>, groupIds: List<Int>): Single<List<ContactRecipient>> {
        // Evaluates to 330. Only the first page is returned, so recipients beyond 330 are not
        // included.
        val pageSize = 330f.roundToInt()
        return getContacts(
            ContactRequest().also {
                it.pageSize = pageSize
                it.page = 1
                it.chatEnabledOnly = true
                it.includeNestedGroups = true
                it.includeAsset = true
                it.hkContactIds = contactIds
                it.hkGroupIds = groupIds
            }
        ).map { it.items }
    }

    /**
     * Gets count of contacts (direct + group members) in the specified Handweave [directory].
     */
    fun getContactCount(directory: DirectorySettings): Single<Int> {
        // Regular and mandatory group IDs are concatenated as given, without removing duplicates.
        val groupIds = mutableListOf<String>()
        groupIds.addAll(directory.groupIds ?: emptyList())
        groupIds.addAll(directory.mandatoryGroupIds ?: emptyList())
        return getHwContactCount(directory.contactIds, groupIds)
    }

    /**
     * Gets total count of contacts (direct + group members) for the specified [recipients], summing
     * the Hickory recipients and the recipients of every Handweave directory.
     */
    fun getContactCount(
        recipients: RecipientSettings,
        chatEnabledOnly: Boolean,
        scheduler: Scheduler,
    ): Single<Int> {
        // Mandatory groups are appended without removing duplicates. The Hickory count uses no
        // directory filter.
        val contactIds = recipients.contactIds ?: emptyList()
        val groupIds = recipients.groupIds?.toMutableList() ?: mutableListOf()
        groupIds.addAll(recipients.mandatoryGroupIds ?: emptyList())

        // Collect the Handweave IDs of all directories.
        val hwContactIds = mutableListOf<String>()
        val hwGroupIds = mutableListOf<String>()
        recipients.directories?.forEach { settings ->
            hwContactIds.addAll(settings.contactIds ?: emptyList())
            hwGroupIds.addAll(settings.groupIds ?: emptyList())
            hwGroupIds.addAll(settings.mandatoryGroupIds ?: emptyList())
        }

        // Add up the counts as each request completes.
        val total = AtomicInteger(0)
        val requests = arrayListOf<Single<Int>>()
        requests.add(
            getHkContactCount(contactIds, groupIds, null, chatEnabledOnly)
                .map { total.getAndAdd(it); it }
        )
        requests.add(
            getHwContactCount(hwContactIds, hwGroupIds)
                .map { total.getAndAdd(it); it }
        )

        return requests.whenAllSingles(scheduler).map { success ->
            val count = total.get()
            logger.d("counts completed: ${requests.size}; success: $success; count: $count")
            count
        }
    }

    /**
     * Gets details for the specified contact.
     *
     * @param contactId Contact ID or an invalid ID if not applicable.
     * @param adminId Admin ID or an invalid ID if not applicable.
     * @param externalId External ID or empty if not applicable.
     * @param credentialId Credential ID or an invalid ID if not applicable.
     */
    fun getContactDetails(
        contactId: Int,
        adminId: Int,
        externalId: String,
        credentialId: Int,
    ): Single<ContactRecipient?> {
        // A valid contact ID always goes to Hickory. Otherwise admin, then external, then
        // credential IDs are tried in that order.
        return when {
            // Admin contact
            !contactId.isValidIntegerId() && adminId.isValidIntegerId() -> {
                getAdminContactDetails(adminId = adminId)
            }
            !contactId.isValidIntegerId() && externalId.isNotEmpty() -> {
                getExternalContactDetails(externalId = externalId)
            }
            !contactId.isValidIntegerId() && credentialId.isValidIntegerId() -> {
                getCredentialContactDetails(credentialId = credentialId)
            }
            else -> {
                // Hickory contact
                hkContactsApi.getContact(contactId)
                    .map { it.item?.let { c -> put(ContactRecipient.Builder(c).build()) } }
            }
        }
    }

    /**
     * Gets contacts that match the specified criteria.
     */
    fun getContacts(
        request: ContactRequest,
    ): Single<PagedListResponse<ContactRecipient>> {
        // Use Handweave API to get contacts.
        if (request.useHandweave) {
            return getHandweaveContacts(request = request)
        }

        // Use Admins API to get Admin contacts.
        if (request.useAdmins) {
            return getAdminContacts(request = request)
        }

        // Use Hickory API to get contacts.
        return getHickoryContacts(request = request)
    }

    /**
     * Gets details for the specified credential contact.
     *
     * @param credentialId Credential ID.
     */
    fun getCredentialContactDetails(
        credentialId: Int,
    ): Single<ContactRecipient?> {
        val request = FindContactRequest()
            // Placeholder contact ID.
            .contactIds(listOf(-1))
            .credentialIds(listOf(credentialId))
            .includeAsset(true)

        return hkContactsApi.findContacts(request)
            .map {
                // Only an item whose credential ID matches the requested one is accepted.
                it.items
                    ?.firstOrNull { contact -> contact.credentialId == credentialId }
                    ?.let { item -> put(ContactRecipient.Builder(item).build()) }
            }
    }

    /**
     * Gets details for the specified external contact.
     *
     * Falls back to the Handweave contact with the same ID if no Hickory contact is found.
     *
     * @param externalId External ID.
     */
    fun getExternalContactDetails(
        externalId: String,
    ): Single<ContactRecipient?> {
        val request = FindContactRequest()
            // Placeholder contact ID.
            .contactIds(listOf(-1))
            .externalIds(listOf(externalId))
            .includeAsset(true)

        // An empty Hickory result is turned into an error so the Handweave lookup below runs. Any
        // Hickory error also falls back, while Handweave errors reach the caller.
        return hkContactsApi.findContacts(request)
            .map<ContactRecipient?> {
                val item = it.items?.firstOrNull()
                    ?: throw RuntimeException("Contact not found; Retrying with alternate API...")

                put(ContactRecipient.Builder(item).build())
            }
            .onErrorResumeNext { getHwContactDetails(hwId = externalId) }
    }

    /**
     * Gets members of a group.
     *
     * This method accepts a Hickory group ID or a Handweave group ID. If both IDs are provided,
     * the Handweave group ID will be used.
     */
    fun getGroupMembers(
        request: GroupMembersRequest
    ): Single<PagedListResponse<ContactRecipient>> {
        // A tenant ID is required even when only the Hickory parent ID is set.
        val tenantId = getTenantId()
            ?: return Single.error(AppError.noTenantId())

        // Handweave group members request
        val hwParentId = request.hwParentId
        // A Handweave parent ID takes precedence over a Hickory one. Members are cached with no
        // request, so their directory IDs are not rewritten.
        if (!hwParentId.isNullOrEmpty()) {
            return hwUsersApi.usersGetBySearch(
                appId = tenantId,
                page = request.page,
                pageSize = request.pageSize,
                body = Search().forGroupMembers(hwParentId)
            ).map { putPagedContacts(Paged.from(it), request = null) }
        }

        // Hickory group members request
        if (request.hkParentId.isValidIntegerId()) {
            return hkGroupsApi.getContactsByGroupId(
                request.hkParentId,
                request.chatEnabledOnly,
                request.page,
                request.pageSize,
            ).map { putPagedContacts(Paged.from(it), request = null) }
        }

        // Invalid request
        return Single.error(IllegalArgumentException("Parent group ID is required"))
    }

    /**
     * Gets groups that match the specified criteria.
     */
    fun getGroups(
        request: GroupsRequest
    ): Single<PagedListResponse<GroupRecipient>> {
        // Branches are checked in this order: Handweave IDs, Hickory IDs, Handweave parent,
        // Hickory parent, name search, and root groups. A tenant ID is required even for
        // Hickory-only requests.
        val tenantId = getTenantId()
            ?: return Single.error(AppError.noTenantId())

        // Handweave groups request
        if (!request.hwGroupIds.isNullOrEmpty()) {
            return hwGroupsApi.groupsGetItems(
                appId = tenantId,
                ids = request.hwGroupIds,
                page = request.page,
                pageSize = request.pageSize,
                search = null,
                groupTypeFilter = null,
                sort = null,
                sortOrder = null,
            ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Hickory groups request
        if (!request.hkGroupIds.isNullOrEmpty()) {
            return hkGroupsApi
                .getGroupsV21(
                    request.hkGroupIds?.toStrings()?.toHkCsv(),
                    null,
                    request.page,
                    request.pageSize,
                    null,
                    null
                ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Handweave sub groups request
        if (!request.hwParentId.isNullOrEmpty()) {
            return hwGroupsApi.groupsGetBySearch(
                appId = tenantId,
                page = request.page,
                pageSize = request.pageSize,
                body = Search().byParentGroupId(request.hwParentId!!)
            ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Hickory sub-groups request
        if (request.hkParentId.isValidIntegerId()) {
            return hkGroupsApi
                .getSubgroupsByParentId(
                    request.hkParentId,
                    request.page,
                    request.pageSize,
                ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Handweave groups search request
        if (!request.search.isNullOrEmpty() && request.useHandweave) {
            return hwGroupsApi.groupsGetBySearch(
                appId = tenantId,
                page = request.page,
                pageSize = request.pageSize,
                body = Search().byGroupName(request.search!!, request.directoryId)
            ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Search Hickory groups request
        if (!request.search.isNullOrEmpty() && !request.useHandweave) {
            return hkGroupsApi
                .getGroupsV21(
                    null,
                    null,
                    request.page,
                    request.pageSize,
                    request.search,
                    DirectoryExt.getClassification(request.directoryId)
                ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Handweave root groups request
        if (request.useHandweave) {
            return hwGroupsApi.groupsGetBySearch(
                appId = tenantId,
                page = request.page,
                pageSize = request.pageSize,
                body = Search().forRootGroups(request.directoryId)
            ).map { putPagedGroups(Paged.from(it), request) }
        }

        // Hickory root groups request
        return hkGroupsApi
            .getGroupsV21(
                null,
                null,
                request.page,
                request.pageSize,
                null,
                getDirectoryId(request)
                    .takeIf { config.isSplitDirectoryEnabled && !it.isNullOrEmpty() }
                    ?.let { DirectoryExt.getClassification(it) }
            ).map {
                // The server filters by the directory's classification, so totalItemCount stays
                // the server-wide total.
                Paged.from(it).apply {
                    // Keep only the groups of the requested directory.
                    val id = getDirectoryId(request)
                    if (config.isSplitDirectoryEnabled && !id.isNullOrEmpty()) {
                        val classification = DirectoryExt.getClassification(id)
                        // Groups are matched by the classification that corresponds to the
                        // requested directory ID.
                        val filtered = items?.filter { group -> group.classification == classification } ?: emptyList()
                        this.items = filtered.mutableCopy()
                    }
                }.also { paged -> putPagedGroups(paged, request) }
            }
    }

    /**
     * Gets Handweave contacts that match the specified criteria.
     */
    fun getHandweaveContacts(
        request: ContactRequest,
    ): Single<PagedListResponse<ContactRecipient>> {
        val tenantId = getTenantId()
            ?: return Single.error(AppError.noTenantId())

        logger.d("getHandweaveContacts search=${request.search}")

        // Defaults are page 1 with 25 per page. Only one filter applies: contact IDs first, then
        // username search, then directory. With none of them the search has no filters.
        val page = request.page ?: 1
        val pageSize = request.pageSize ?: 25
        val body = Search().apply {
            // Filter by contact IDs
            if (!request.hwContactIds.isNullOrEmpty()) {
                addSearchesItem(
                    ComplexSearch().addOneOfItem(SearchFilter()
                        .field("id")
                        .values(request.hwContactIds!!)
                        .filterType(FilterType.IDS)
                    )
                )
            }
            // Filter by username
            else if (!request.search.isNullOrEmpty()) {
                byUserName(request.search!!, request.directoryId)
            }
            // Filter by directory
            else if (!request.directoryId.isNullOrEmpty()) {
                addSearchesItem(
                    ComplexSearch().addOneOfItem(
                        SearchFilter()
                            .field("directoryId")
                            .value(request.directoryId!!)
                            .filterType(FilterType.TERM)
                    )
                )
            }
        }
        return hwUsersApi.usersGetBySearch(tenantId, page, pageSize, body)
            .map { response ->
                putPagedContacts(Paged.from(response), request)
            }
    }

    /**
     * Gets Hickory contacts that match the specified criteria.
     */
    fun getHickoryContacts(
        request: ContactRequest,
    ): Single<PagedListResponse<ContactRecipient>> {
        logger.d("getHickoryContacts search=${request.search}")

        return hkContactsApi
            .findContacts(request.toFindContactRequest())
            .map { putPagedContacts(Paged.from(it), request) }
    }

    /**
     * Gets total count of contacts (direct + group members), for the specified Hickory IDs.
     */
    fun getHkContactCount(
        contactIds: List<Int>,
        groupIds: List<Int>,
        directoryId: String? = null,
        chatEnabledOnly: Boolean = false,
    ): Single<Int> {
        // Returns zero without any network call when there is nothing to count.
        if (contactIds.isEmpty() && groupIds.isEmpty()) {
            return Single.just(0)
        }

        // blockingAwait and blockingGet block whichever thread subscribes until the resolves and
        // the count request finish.
        return Single.create { emitter ->
            try {
                // Prepare the Hickory contact and group IDs by resolving the directory ID if being used.
                resolveHkContacts(ids = contactIds).blockingAwait()
                resolveHkGroups(ids = groupIds).blockingAwait()

                // Filter the contact IDs and group IDs by the directory ID.
                val (contactResolvedIds, groupsResolvedIds) = filterByDirectoryId(
                    contactIds = contactIds,
                    groupIds = groupIds,
                    directoryId = directoryId
                )

                // Build the count request.
                val data = ContactRequest().also {
                    // Only totalItemCount is read, so one item per page is enough.
                    it.pageSize = 1
                    it.page = 1
                    it.includeNestedGroups = true
                    it.includeAsset = false
                    it.directoryId = directoryId
                    it.chatEnabledOnly = chatEnabledOnly
                    // Sorted so the same IDs in any order produce the same cache key, e.g. [3, 1]
                    // and [1, 3] both become [1, 3] and share one cached count.
                    it.hkContactIds = contactResolvedIds?.sorted()
                    it.hkGroupIds = groupsResolvedIds?.sorted()
                }

                val count = getCountFromCache(request = data)
                if (count != null) {
                    emitter.onSuccess(count)
                    return@create
                } else {
                    val request = data.toFindContactRequest(false)
                    // A failed request counts as zero contacts.
                    var failed = false
                    val response = hkContactsApi.findContacts(request)
                        .doOnError { failed = true }
                        .onErrorReturnItem(PagedContactResponse())
                        .blockingGet()
                    // Only a successful request caches its count under this key.
                    val itemCount = response.totalItemCount ?: 0
                    if (!failed) putCountInCache(request = data, count = itemCount)
                    emitter.onSuccess(itemCount)
                    return@create
                }

            }
            catch (ex: Throwable) {
                emitter.onError(ex)
            }
        }
    }

    /**
     * Gets count of contacts (direct + group members), for the specified Handweave IDs.
     */
    fun getHwContactCount(userIds: List<String>?, groupIds: List<String>?): Single<Int> {
        // Ignore invalid requests.
        val tenantId = getTenantId()
            ?: return Single.error(AppError.noTenantId())

        // Build a filter to search for group members.
        val searches = mutableListOf<ComplexSearch>()
        groupIds?.forEach { id ->
            searches.add(
                ComplexSearch().addOneOfItem(
                    SearchFilter()
                        .field("membership.path")
                        .value("*/$id/*")
                        .filterType(FilterType.WILDCARD)
                )
            )
        }

        // Build a filter to search for user IDs.
        if (!userIds.isNullOrEmpty()) {
            searches.add(
                ComplexSearch().addOneOfItem(
                    SearchFilter()
                        .field("id")
                        .values(userIds)
                        .filterType(FilterType.IDS)
                )
            )
        }

        // Return zero if there are no search filters.
        if (searches.isEmpty()) {
            return Single.just(0)
        }

        // Build the request body.
        val body = Search().searches(searches)

        // Return the cached count if available.
        val count = getCountFromCache(body)
        if (count != null) {
            return Single.just(count)
        }

        // Query the API as long as search params are available.
        val request = hwUsersApi.usersGetBySearch(tenantId, 1, 1, body)
        // Only totalItemCount is used. Unlike the Hickory count, an error here propagates and
        // nothing is cached.
        return request.map {
            (it.totalItemCount?.toInt() ?: 0).also { c ->
                putCountInCache(request = body, count = c)
            }
        }
    }

    /**
     * Gets details for the specified Handweave contact.
     *
     * @param hwId Handweave external ID (UUID).
     */
    fun getHwContactDetails(hwId: String): Single<ContactRecipient> {
        // Ignore invalid requests.
        val tenantId = getTenantId()
            ?: return Single.error(IllegalStateException("Tenant ID is required"))

        return hwUsersApi.usersGetById(tenantId, hwId)
            .map { put(ContactRecipient.Builder(it).build()) }
    }

    /**
     * Prefetches the Hickory contact and group details for the specified [recipients] into the
     * cache. Does nothing unless split directories are enabled.
     */
    fun resolveHickoryRecipients(recipients: RecipientSettings): Completable {
        // Ignore empty requests.
        if ((!recipients.hasContacts() && !recipients.hasGroups() && !recipients.hasMandatoryGroups())) {
            return Completable.complete()
        }

        if (!config.isSplitDirectoryEnabled) {
            return Completable.complete()
        }

        return Completable.create { emitter ->
            val contactIds = recipients.contactIds
            val groupIds = (recipients.groupIds ?: emptyList()).mutableCopy()
            // Mandatory groups are added only if not already present.
            groupIds.addAllDistinct(recipients.mandatoryGroupIds)

            // API failures inside the resolves already become empty pages, so onError is reached
            // only by other exceptions.
            try {
                // Prefetch Hickory contact details.
                resolveHkContacts(ids = contactIds).blockingAwait()

                // Prefetch Hickory group details.
                resolveHkGroups(ids = groupIds).blockingAwait()

                // All details fetched successfully.
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            }
        }
    }
}

/**
 * Changes this request in place and returns it for chaining.
 */
fun FindContactRequest.applyLimits(): FindContactRequest {
    ContactRequest.applyLimits(this)
    return this
}

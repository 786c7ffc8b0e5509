/*
 * Holds a message's recipients as contacts, groups and searches, with contacts and groups split
 * into selected and required lists, and resolvedContacts as the list that contact lookups search.
 * The Builder gathers stored recipient settings, chat members and options; the init block turns
 * these into recipient objects through add and require, and when copying it then overwrites all of
 * that with resetTo. After that, callers edit the selection through add, remove and require, can
 * fill it from a tasklist or refresh directory ids from a data source, and finally export it with
 * toRecipients or the id getters. Lookups match on identifierEquals rather than equals.
 * totalContacts is a counter that add and remove keep up to date; it is not computed from list
 * sizes.
 */
package com.lornenex.communicator.domain.recipient

import com.lornenex.communicator.data.ContactRequest
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.domain.task.TaskExtensions
import com.lornenex.communicator.domain.task.TasklistRole
import com.lornenex.communicator.domain.task.groupsForRole
import com.lornenex.communicator.domain.task.searchesForRole
import com.lornenex.communicator.domain.task.usersForRole
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.removeDuplicates
import com.lornenex.tamarack.model.RecipientSettings
import com.lornenex.tamarack.model.TasklistV21
import com.sendbird.android.user.User
import java.util.UUID

class RecipientList private constructor(builder: RecipientList.Builder, other: RecipientList?) {
    private val mutableSelectedContacts = mutableListOf<ContactRecipient>()
    private val mutableRequiredContacts = mutableListOf<ContactRecipient>()

    private val mutableSelectedGroups = mutableListOf<GroupRecipient>()
    private val mutableRequiredGroups = mutableListOf<GroupRecipient>()

    private val mutableSelectedSearches = mutableListOf<SearchRecipient>()

    /**
     * Every contact passed to add also goes here, so contains and get search this list rather than
     * selectedContacts. saveChatContacts can also fill it with contacts that are not selected.
     */
    val resolvedContacts = arrayListOf<ContactRecipient>()

    /**
     * Stays -1 when the Builder gives no sender.
     */
    var senderContactId = -1

    /**
     * Read only by toRecipients: the null key gives the top-level unique count, and any other key
     * is matched against a directory's directoryId.
     */
    val contactCounts = hashMapOf<String?, Int>()

    var key: String
    var defaultOptions: ContactRequest = ContactRequest()
    /**
     * add increments this and remove decrements it, but only when the contact was actually added
     * or found.
     */
    var totalContacts = 0
    var alternateTitleId: Int? = null

    init {
        key = builder.key
        builder.senderContactId?.let { senderContactId = it }
        // Legacy ids are resolved through the Builder's dataSource, while directory entries carry
        // their own directoryId for each id.
        builder.recipients?.run {
            this.contactIds?.forEach { legacyId ->
                add(ContactRecipient.fromLegacyId(legacyId, builder.dataSource))
            }

            // Mandatory groups go only into the required list, so get and contains for groups do
            // not find them.
            mandatoryGroupIds?.forEach {
                mutableRequiredGroups.add(GroupRecipient.fromLegacyId(it, builder.dataSource))
            }
            groupIds?.forEach {
                add(GroupRecipient.fromLegacyId(it, builder.dataSource))
            }

            searchIds?.forEach {
                add(SearchRecipient.fromId(it))
            }

            directories?.forEach {
                it.contactIds?.forEach { id ->
                    add(ContactRecipient.fromId(id, it.directoryId))
                }
                it.mandatoryGroupIds?.forEach { id ->
                    mutableRequiredGroups.add(GroupRecipient.fromId(id, it.directoryId))
                }
                it.groupIds?.forEach { id ->
                    add(GroupRecipient.fromId(id, it.directoryId))
                }
            }
        }

        // require also adds each member to the selected and resolved lists.
        builder.requiredMembers?.forEach {
            require(ContactRecipient.fromMember(it))
        }
        builder.members?.forEach { add(ContactRecipient.fromMember(it)) }

        // This runs after the adds above, so it overwrites their increments with the Builder's
        // value.
        totalContacts = builder.totalContacts
        defaultOptions = builder.defaultOptions
        alternateTitleId = builder.alternateTitleId

        // from() passes an empty Builder, so the copy keeps only its own fresh random key and a
        // senderContactId of -1; everything else comes from other.
        other?.let { resetTo(it) }
    }

    companion object {
        fun from(other: RecipientList): RecipientList {
            return RecipientList(Builder(), other)
        }
    }

    /**
     * With insert, the contact goes to the front of both lists, otherwise to the end. A contact
     * that matches an existing one by identifier is ignored, and totalContacts does not change.
     */
    @JvmOverloads
    fun add(contact: ContactRecipient, insert: Boolean = false) {
        if (!this.contains(contact)) {
            if (insert) {
                mutableSelectedContacts.add(0, contact)
            } else {
                mutableSelectedContacts.add(contact)
            }

            if (insert) {
                resolvedContacts.add(0, contact)
            } else {
                resolvedContacts.add(contact)
            }

            totalContacts++
        }
    }

    fun contains(contact: ContactRecipient): Boolean {
        return this.get(contact) != null
    }

    operator fun get(contact: ContactRecipient): ContactRecipient? {
        return resolvedContacts.firstOrNull { it.identifierEquals(contact) }
    }

    fun isRequired(contact: ContactRecipient): Boolean {
        return requiredContacts.any { it.identifierEquals(contact) }
    }

    // Searches can never be marked as required
    fun isRequired(search: SearchRecipient): Boolean {
        return false
    }

    /**
     * Removes the stored instance found by identifier, not the argument. requiredContacts is left
     * as it is, so a required contact stays required.
     */
    fun remove(contact: ContactRecipient) {
        this[contact]?.let {
            resolvedContacts.remove(it)
            mutableSelectedContacts.remove(it)

            totalContacts--
        }
    }

    fun contains(group: GroupRecipient): Boolean {
        return this[group] != null
    }

    operator fun get(group: GroupRecipient): GroupRecipient? {
        return selectedGroups.firstOrNull { it.identifierEquals(group) }
    }

    fun isRequired(group: GroupRecipient): Boolean {
        return requiredGroups.any { it.identifierEquals(group) }
    }

    operator fun contains(search: SearchRecipient): Boolean {
        return this[search] != null
    }

    operator fun get(search: SearchRecipient): SearchRecipient? {
        return selectedSearches.firstOrNull { it.identifierEquals(search) }
    }

    fun remove(group: GroupRecipient) {
        this[group]?.let {
            mutableSelectedGroups.remove(it)
        }
    }

    /**
     * Unlike the contact and search adds, this makes no duplicate check, so adding the same group
     * twice stores it twice.
     */
    fun add(group: GroupRecipient) {
        mutableSelectedGroups.add(group)
    }

    fun add(search: SearchRecipient) {
        if (!this.contains(search)) mutableSelectedSearches.add(search)
    }

    fun remove(search: SearchRecipient) {
        this[search]?.let {
            mutableSelectedSearches.remove(it)
        }
    }

    /**
     * Contacts and searches from the tasklist that are already present are skipped, but groups are
     * always appended. Returns this so calls can be chained.
     */
    fun applyTasklist(tasklist: TasklistV21, role: TasklistRole): RecipientList {
        alternateTitleId = role.selectionTitleId()
        defaultOptions = TaskExtensions.contactOptions(role)
        tasklist.usersForRole(role).forEach {
            add(ContactRecipient.Builder(it).build())
        }
        tasklist.searchesForRole(role).forEach {
            add(SearchRecipient.fromModel(it))
        }
        tasklist.groupsForRole(role).forEach {
            add(GroupRecipient.fromHkGroup(it))
        }

        return this
    }

    /**
     * resolvedContacts, the required lists and totalContacts are not touched, so contains still
     * finds contacts that were selected before the clear.
     */
    fun clearSelections() {
        mutableSelectedContacts.clear()
        mutableSelectedGroups.clear()
        mutableSelectedSearches.clear()
    }

    fun contactSize(): Int {
        return resolvedContacts.size
    }

    /**
     * Merges the selected and required contacts that have an id and keeps each id once; for
     * example, selected 5 and 7 plus required 7 give 5 and 7.
     */
    fun getLegacyContactIds(): List<Int> {
        val ids = mutableListOf<Int>()
        ids.addAll(selectedContacts.filter {
            it.hasId()
        }.mapNotNull { it.hkId })

        ids.addAll(requiredContacts.filter {
            it.hasId()
        }.mapNotNull { it.hkId })
        ids.removeDuplicates()
        return ids
    }

    fun getLegacyGroupIds(): List<Int> {
        // Throws if any selected group has a null hkId.
        return selectedGroups.asSequence().map { it.hkId!! }.toMutableList()
    }

    val requiredContacts: List<ContactRecipient>
        get() = mutableRequiredContacts

    val requiredGroups: List<GroupRecipient>
        get() = mutableRequiredGroups

    fun getSearchIds(): List<String> {
        return selectedSearches.asSequence().map { it.anyId }.toMutableList()
    }

    val selectedContacts: List<ContactRecipient>
        get() = mutableSelectedContacts

    val selectedGroups: List<GroupRecipient>
        get() = mutableSelectedGroups

    val selectedSearches: List<SearchRecipient>
        get() = mutableSelectedSearches

    /**
     * Required contacts, required groups and extra resolved contacts do not count toward this.
     */
    val isEmpty: Boolean
        get() = selectedContacts.size + selectedGroups.size + selectedSearches.size == 0

    /**
     * Builds groups without a data source and leaves the required groups in place.
     */
    fun replaceSelectedGroupsIds(groupIds: List<Int>) {
        mutableSelectedGroups.clear()

        groupIds.forEach {
            add(GroupRecipient.fromLegacyId(it))
        }
    }

    /**
     * Without replace, a contact already in the required list is not added again, and add skips it
     * if it is already resolved. With replace, the equal entry in the required list is swapped for
     * this instance, and the matching selected entry is removed so that add puts the new instance
     * at the end.
     */
    fun require(contact: ContactRecipient, replace: Boolean = false) {
        if (!isRequired(contact) || replace) {
            if (replace) {
                mutableRequiredContacts.remove(contact)
            }

            mutableRequiredContacts.add(contact)
        }

        if (replace) {
            remove(contact)
        }

        add(contact)
    }

    /**
     * Copies only the list contents, so both lists share the same recipient objects, and a
     * directoryId change made through one list shows in the other. key, senderContactId and
     * contactCounts are not copied.
     */
    fun resetTo(other: RecipientList) {
        mutableSelectedContacts.clear()
        mutableSelectedGroups.clear()
        mutableRequiredContacts.clear()
        mutableRequiredGroups.clear()
        mutableSelectedSearches.clear()
        resolvedContacts.clear()

        mutableSelectedContacts.addAll(other.selectedContacts)
        mutableSelectedGroups.addAll(other.selectedGroups)
        mutableRequiredContacts.addAll(other.requiredContacts)
        mutableRequiredGroups.addAll(other.requiredGroups)
        mutableSelectedSearches.addAll(other.selectedSearches)
        resolvedContacts.addAll(other.resolvedContacts)

        totalContacts = other.totalContacts
        defaultOptions = other.defaultOptions
        alternateTitleId = other.alternateTitleId
    }

    /**
     * The selected contacts become those whose hkId appears in contactIds, in the order of
     * contactIds; for example, contacts A(1), B(2), C(3) with ids [3, 1] give the selection [C,
     * A]. The remaining contacts are then appended to resolvedContacts through addAllDistinct, and
     * totalContacts is set to contacts.size, here 3, which replaces the increments made by add.
     */
    fun saveChatContacts(contacts: List<ContactRecipient>, contactIds: List<Int>) {
        resolvedContacts.clear()
        mutableSelectedContacts.clear()

        contactIds.forEach { id ->
            contacts.find { id == it.hkId }?.let { add(it) }
        }

        resolvedContacts.addAllDistinct(contacts)
        totalContacts = contacts.size
    }

    fun toRecipients(): RecipientSettings {
        val recipients = RecipientSettings().initRecipientSettings()

        // Required contacts go through the same call as selected ones, with no flag; only the
        // group calls tell required apart from selected.
        selectedContacts.forEach { recipients.addContactRecipient(it) }
        requiredContacts.forEach { recipients.addContactRecipient(it) }
        selectedGroups.forEach { recipients.addGroupRecipient(it, false) }
        requiredGroups.forEach { recipients.addGroupRecipient(it, true) }

        // The counts are set after all recipients are added, so that the directory entries they
        // target already exist; a key that is missing gives null.
        recipients.uniqueContactCount = contactCounts[null]

        recipients.directories?.forEach {
            it.uniqueContactCount = contactCounts[it.directoryId]
        }

        return recipients
    }

    /**
     * resolvedContacts and selectedContacts usually hold the same instances, so a contact can be
     * looked up more than once, with the same result each time.
     */
    fun updateFromDataSource(dataSource: ContactsDataSource) {
        resolvedContacts.forEach { contact -> updateContact(dataSource, contact) }
        mutableSelectedContacts.forEach { contact -> updateContact(dataSource, contact) }
        mutableRequiredContacts.forEach { contact -> updateContact(dataSource, contact) }

        mutableSelectedGroups.forEach { group -> updateGroup(dataSource, group) }
        mutableRequiredGroups.forEach { group -> updateGroup(dataSource, group) }
    }

    /**
     * Looks only in the cache; a contact with no hkId, or with no cached match, keeps its
     * directoryId.
     */
    private fun updateContact(dataSource: ContactsDataSource, contact: ContactRecipient) {
        contact.hkId?.let { id ->
            dataSource.getCachedContacts(listOf(id)).firstOrNull()?.let {
                contact.directoryId = it.directoryId
            }
        }
    }

    private fun updateGroup(dataSource: ContactsDataSource, group: GroupRecipient) {
        group.hkId?.let { id ->
            dataSource.getCachedGroups(listOf(id)).firstOrNull()?.let {
                group.directoryId = it.directoryId
            }
        }
    }

    /**
     * Each Builder gets a new random UUID as its key unless one is passed in.
     */
    class Builder @JvmOverloads constructor(val key: String = UUID.randomUUID().toString()) {
        var members: List<User>? = null
        var requiredMembers: MutableList<User>? = null
        var recipients: RecipientSettings? = null
        var senderContactId: Int? = null
        var dataSource: ContactsDataSource? = null
        var totalContacts = 0
        var defaultOptions: ContactRequest = ContactRequest()
        var alternateTitleId: Int? = null

        /**
         * Creates the list on first use, so requiredMembers stays null until this method is
         * called.
         */
        fun requireMember(user: User): Builder {
            val required = requiredMembers ?: mutableListOf()
            required.add(user)
            this.requiredMembers = required
            return this
        }

        fun members(members: List<User>): Builder {
            this.members = members
            return this
        }

        fun recipients(recipients: RecipientSettings?): Builder {
            this.recipients = recipients
            return this
        }

        fun dataSource(value: ContactsDataSource): Builder {
            dataSource = value
            return this
        }

        fun senderContactId(value: Int): Builder {
            senderContactId = value
            return this
        }

        fun totalContacts(value: Int): Builder {
            totalContacts = value
            return this
        }

        fun defaultOptions(value: ContactRequest): Builder {
            defaultOptions = value
            return this
        }

        fun alternateTitleId(value: Int): Builder {
            alternateTitleId = value
            return this
        }

        fun build(): RecipientList {
            return RecipientList(this, null)
        }
    }
}

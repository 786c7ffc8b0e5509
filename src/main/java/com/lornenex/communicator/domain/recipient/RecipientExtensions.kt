/*
 * Extension helpers read and edit RecipientSettings, the selection of contacts, groups, mandatory
 * groups, searches, per-directory entries, geofences and municipals. Ids from a non-legacy
 * directory go into a DirectorySettings entry that ensureDirectory finds or creates. Null or
 * legacy directory ids go into the top-level lists, and the contact and group add and lookup
 * helpers follow that split. Counters and summary builders turn the selection into localized
 * strings, while the Bundle and Intent helpers carry the whole object as JSON under a key. List
 * adds use safe calls, so initRecipientSettings must run first, as mergeFrom, clear and setFrom do
 * themselves.
 */
package com.lornenex.communicator.domain.recipient

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lornenex.communicator.R
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.addAllDistinct
import com.lornenex.core.utility.mutableCopy
import com.lornenex.core.utility.removeDuplicates
import com.lornenex.handweave.model.Directory
import com.lornenex.tamarack.model.DirectorySettings
import com.lornenex.tamarack.model.MunicipalSettings
import com.lornenex.tamarack.model.Recipient
import com.lornenex.tamarack.model.RecipientSettings

/**
 * Counts distinct top-level groups plus each directory's groups, and deduplicates groupIds and
 * mandatoryGroupIds in place as a side effect. Example: groupIds [a,a,b] and mandatory [b,c] give
 * the union [a,b,c], which is 3. One directory with groups [x] and mandatory [x] adds 1, for a
 * total of 4.
 */
fun RecipientSettings.groupsCount(): Int {
    groupIds?.removeDuplicates()
    mandatoryGroupIds?.removeDuplicates()

    val allGroups = groupIds?.mutableCopy() ?: mutableListOf()
    allGroups.addAllDistinct(mandatoryGroupIds)

    var count = allGroups.size
    directories?.forEach { directory -> count += directory.groupsCount() }

    return count
}

/**
 * True as soon as any selection kind is non-empty. Geofences and municipals use their own stricter
 * checks below.
 */
fun RecipientSettings.hasRecipients() = hasContacts()
        || hasGroups()
        || hasMandatoryGroups()
        || hasSearches()
        || hasDirectoryRecipients()
        || hasGeofences()
        || hasMunicipals()

fun DirectorySettings.isLegacy() = directoryId.isNullOrLegacyDirectoryId()
/**
 * Top-level contacts after deduplicating contactIds in place, plus each directory's distinct
 * contacts summed separately. So an id present in two directories counts twice.
 */
fun RecipientSettings.usersCount(): Int {
    contactIds?.removeDuplicates()
    var userCount = contactIds?.size ?: 0
    directories?.forEach { directory -> userCount += directory.usersCount() }
    return userCount
}

// Legacy directories are not kept as separate entries; their recipients live in the top-level lists.
fun RecipientSettings.hasRecipients(directoryId: String?): Boolean {
    // A directory with an entry answers from that entry. A legacy id falls back to the top-level
    // lists. A null id, or a non-legacy id with no entry, gives false.
    return findDirectory(directoryId)?.hasRecipients()
        ?: (directoryId != null && directoryId.isLegacyDirectoryId()
                && (hasGroups() || hasMandatoryGroups() || hasContacts() || hasSearches()))
}

fun Directory.isLegacy() = id.isNullOrLegacyDirectoryId()
fun ContactRecipient.isLegacy() = directoryId.isNullOrLegacyDirectoryId()
fun GroupRecipient.isLegacy() = directoryId.isNullOrLegacyDirectoryId()
/**
 * Adds raw list sizes, so duplicates count; only whether the sum is above zero matters.
 */
fun DirectorySettings.hasRecipients() = (
        (groupIds?.size ?: 0)
            + (mandatoryGroupIds?.size ?: 0)
            + (contactIds?.size ?: 0) > 0)

/**
 * Deduplicates a copy and leaves contactIds untouched.
 */
fun DirectorySettings.usersCount(): Int {
    val allContacts = contactIds?.toMutableList() ?: mutableListOf()
    allContacts.removeDuplicates()
    return allContacts.size
}

/**
 * Same dedupe-and-union as RecipientSettings.groupsCount, but for one directory with no recursion.
 * It also deduplicates both lists in place.
 */
fun DirectorySettings.groupsCount(): Int {
    groupIds?.removeDuplicates()
    mandatoryGroupIds?.removeDuplicates()
    
    val allGroups = groupIds?.mutableCopy() ?: mutableListOf()
    allGroups.addAllDistinct(mandatoryGroupIds)
    
    return allGroups.size
}

/**
 * Returns true when the id is stored or already present, and false for null or an item with no
 * usable id. A non-legacy item with hwId goes into its directory's entry, which is created if
 * missing; any other item goes into the top-level list keyed by hkId.
 */
fun RecipientSettings.addContactRecipient(item: ContactRecipient?): Boolean {
    if (item == null) {
        return false
    }

    if (!(item.isLegacy()) && item.hasHwId()) {
        val directory = ensureDirectory(item.directoryId)
        val items = directory.contactIds
        // The add is skipped when the id is already there, so adding the same contact twice leaves
        // one copy.
        if (items == null || !items.any{ id -> id == item.hwId}) {
            directory.addContactIdsItem(item.hwId)
        }
    } else if (item.hasId()) {
        val items = this.contactIds
        if (items == null || !items.any{ id -> id == item.hkId}) {
            this.addContactIdsItem(item.hkId)
        }
    } else {
        return false
    }

    return true
}

/**
 * Works like addContactRecipient, but the mandatory flag picks mandatoryGroupIds instead of
 * groupIds, so one call writes to only one of the two lists.
 */
fun RecipientSettings.addGroupRecipient(item: GroupRecipient?, mandatory: Boolean = false): Boolean {
    if (item == null) {
        return false
    }

    if (!item.isLegacy() && item.hasHwId()) {
        val directory = ensureDirectory(item.directoryId)
        if (mandatory) {
            val items = directory.mandatoryGroupIds
            if (items == null || !items.any{ id -> id == item.hwId}) {
                directory.addMandatoryGroupIdsItem(item.hwId)
            }
        }

        if (!mandatory) {
            val items = directory.groupIds
            if (items == null || !items.any{ id -> id == item.hwId}) {
                directory.addGroupIdsItem(item.hwId)
            }
        }
    } else if (item.hasHkId()) {
        if (mandatory) {
            val items = this.mandatoryGroupIds
            if (items == null || !items.any{ id -> id == item.hkId}) {
                this.addMandatoryGroupIdsItem(item.hkId)
            }
        }

        if (!mandatory) {
            val items = this.groupIds
            if (items == null || !items.any { id -> id == item.hkId }) {
                this.addGroupIdsItem(item.hkId)
            }
        }
    } else {
        return false
    }

    return true
}

/**
 * Each non-zero count becomes a localized string and zero parts are left out. For example, 2
 * searches, 0 groups and 5 contacts give the searches and contacts strings joined by a comma.
 * Returns null when only geofences or municipals are selected, because all three counts are then
 * zero.
 */
fun RecipientSettings.buildContactsSummary(context: Context): String? {
    if (!this.hasRecipients()) {
        return null
    }

    val searchesCount = this.searchesCount()
    // groupsCount and usersCount also deduplicate the stored lists while counting.
    val groupsCount = this.groupsCount()
    val usersCount = this.usersCount()

    val summaryItems = mutableListOf<String>()
    if (searchesCount > 0) {
        summaryItems.add(context.getString(R.string.searches_count_format, searchesCount))
    }

    if (groupsCount > 0) {
        summaryItems.add(context.getString(R.string.groups_count_format, groupsCount))
    }

    if (usersCount > 0) {
        summaryItems.add(context.getString(R.string.contacts_count_format, usersCount))
    }

    return if (summaryItems.any()) summaryItems.joinToString(", ") else null
}

/**
 * Reports the number of geofence features, not feature layers, and gives null unless both are
 * present.
 */
fun RecipientSettings.buildGeofencesSummary(context: Context): String? {
    if (!this.hasGeofences()) {
        return null
    }

    val recipientsCount = if (this.hasGeofences()) geofences?.features?.size ?: 0 else 0

    val summaryItems = mutableListOf<String>()
    if (recipientsCount > 0) {
        summaryItems.add(context.getString(R.string.areas_count_format, recipientsCount))
    }

    return if (summaryItems.any()) summaryItems.joinToString(", ") else null
}

fun RecipientSettings.buildMunicipalsSummary(context: Context): String? {
    if (!this.hasMunicipals()) {
        return null
    }

    // Counts selected cities; sendTo must also be non-empty for hasMunicipals to pass.
    val recipientsCount = if (this.hasMunicipals()) municipals?.cities?.size ?: 0 else 0

    val summaryItems = mutableListOf<String>()
    if (recipientsCount > 0) {
        summaryItems.add(context.getString(R.string.cities_count_format, recipientsCount))
    }

    return if (summaryItems.any()) summaryItems.joinToString(", ") else null
}

/**
 * initRecipientSettings runs first, so the list fields end up empty rather than null and later
 * safe-call adds still work.
 */
fun RecipientSettings.clear() {
    this.initRecipientSettings()

    this.uniqueContactCount = 0
    this.contactIds?.clear()
    this.groupIds?.clear()
    this.mandatoryGroupIds?.clear()
    this.searchIds?.clear()
    this.directories?.clear()
    this.geofences = null
    this.featureLayers = null
    this.municipals = null
    this.distributionListId = null
    this.individualNumber = null
}

/**
 * Builds a new object by serializing to JSON and parsing it back, rather than sharing this
 * instance's lists.
 */
fun RecipientSettings.clone(): RecipientSettings = GsonHelper.parseJson(this.toGson(), RecipientSettings::class.java)

/**
 * Returns the existing entry for the id, or appends a new initialized one. findDirectory never
 * matches null or legacy ids, so each call with such an id appends another entry.
 */
fun RecipientSettings.ensureDirectory(id: String?): DirectorySettings {
    val directory = findDirectory(id)
    if (directory != null) {
        return directory
    }

    return DirectorySettings()
        .directoryId(id)
        .initDirectorySettings()
        .also { this.addDirectoriesItem(it) }
}

/**
 * Null and legacy ids always give null.
 */
fun RecipientSettings.findDirectory(id: String?): DirectorySettings? {
    return if (!id.isNullOrLegacyDirectoryId()) {
        this.directories?.firstOrNull { d -> d.directoryId == id }
    } else { null }
}

/**
 * Sums each feature layer's count, treating null as 0. The result is zero unless hasGeofences
 * holds.
 */
fun RecipientSettings.geofencesTotal(): Int {
    if (!hasGeofences()) { return 0 }
    return this.featureLayers?.sumOf { it.count ?: 0 } ?: 0
}

/**
 * Reads the JSON that putRecipients writes under the same key; a missing key gives null.
 */
fun Bundle.getRecipients(key: String = "RECIPIENTS"): RecipientSettings? {
    return this.getString(key)?.let { GsonHelper.tryParseJson(it, RecipientSettings::class.java) }
}


fun Intent.getRecipientsExtra(key: String = "RECIPIENTS"): RecipientSettings? {
    return this.getStringExtra(key)?.let { GsonHelper.tryParseJson(it, RecipientSettings::class.java) }
}

/**
 * The receiver is not read. isPreview picks the targeted wording over the total wording, and a
 * null count shows as 0.
 */
fun RecipientSettings.getTotalSummary(count: Int?, context: Context, isPreview: Boolean): String {
    return context.getString(
        if (isPreview) R.string.alert_message_recipients_targeted else R.string.alert_message_recipients_total,
        count ?: 0
    )
}

fun Recipient.hasConfirmHash() = !confirmHash.isNullOrEmpty()

fun RecipientSettings.hasContacts() = (this.contactIds?.size ?: 0) > 0

fun RecipientSettings.hasDirectoryRecipients() = this.directories.orEmpty().any { d -> d.hasRecipients() }

fun Recipient.hasEmailChannel() = !channels?.email.isNullOrEmpty()

/**
 * Needs both non-empty features and non-empty feature layers; either one alone gives false.
 */
fun RecipientSettings.hasGeofences() = this.geofences?.features?.any() == true && this.featureLayers?.any() == true

fun RecipientSettings.hasGroups() = (this.groupIds?.size ?: 0) > 0


fun RecipientSettings.hasMandatoryGroups() = (this.mandatoryGroupIds?.size ?: 0) > 0

fun Recipient.hasMobileChannel() = !channels?.mobile.isNullOrEmpty()

fun RecipientSettings.hasMunicipals() = this.municipals?.hasSelections() == true

fun RecipientSettings.hasSearches() = (this.searchIds?.size ?: 0) > 0

fun MunicipalSettings.hasSelections() = this.cities?.any() == true && this.sendTo?.any() == true

fun Recipient.hasTeamsChannel() = !channels?.microsoftTeams.isNullOrEmpty()

/**
 * Any of pager, sms or text counts as a text channel.
 */
fun Recipient.hasTextChannel() = (!channels?.pager.isNullOrEmpty() || !channels?.sms.isNullOrEmpty() || !channels?.text.isNullOrEmpty())

fun Recipient.hasVoiceChannel() = !channels?.voice.isNullOrEmpty()

@Suppress("SENSELESS_COMPARISON")
fun DirectorySettings.initDirectorySettings(): DirectorySettings {
    if (this.contactIds == null) { this.contactIds = mutableListOf() }
    if (this.groupIds == null) { this.groupIds = mutableListOf() }
    if (this.mandatoryGroupIds == null) { this.mandatoryGroupIds = mutableListOf() }
    return this
}

@Suppress("SENSELESS_COMPARISON")
fun RecipientSettings.initRecipientSettings(): RecipientSettings {
    if (this.contactIds == null) { this.contactIds = mutableListOf() }
    if (this.groupIds == null) { this.groupIds = mutableListOf() }
    if (this.mandatoryGroupIds == null) { this.mandatoryGroupIds = mutableListOf() }
    if (this.searchIds == null) { this.searchIds = mutableListOf() }
    if (this.directories == null) { this.directories = mutableListOf() }
    // Existing directory entries are initialized too, so mergeFrom's safe-call adds reach their
    // lists.
    this.directories?.forEach { it.initDirectorySettings() }

    return this
}

/**
 * Only these two fixed ids are treated as legacy directory ids by the helpers here.
 */
fun String.isLegacyDirectoryId()
        = this == "00000000-0000-0000-0000-000000000000"
        || this == "11111111-1111-1111-1111-111111111111"

fun String?.isNullOrLegacyDirectoryId() = this == null || this.isLegacyDirectoryId()
fun Recipient.isReceiptConfirmed() = this.confirm == true

/**
 * True only when the group is in the mandatory list where it would be stored. For a non-legacy
 * hwId item that is the directory entry; otherwise it is the top-level list, matched by hkId.
 */
fun RecipientSettings.isRequiredGroupRecipient(item: GroupRecipient?): Boolean {
    return if (item == null) {
        false
    } else if (!(item.isLegacy()) && item.hasHwId()) {
        this.findDirectory(item.directoryId)?.mandatoryGroupIds?.any { it == item.hwId } ?: false
    } else if (item.hasHkId()) {
        this.mandatoryGroupIds?.any { it == item.hkId } ?: false
    } else {
        false
    }
}

fun RecipientSettings.isSelectedContactRecipient(item: ContactRecipient?): Boolean {
    return if (item == null) {
        false
    } else if (!(item.isLegacy()) && item.hasHwId()) {
        this.findDirectory(item.directoryId)?.contactIds?.any { it == item.hwId } ?: false
    } else if (item.hasId()) {
        this.contactIds?.any { it == item.hkId } ?: false
    } else {
        false
    }
}

/**
 * A group counts as selected whether it is in the plain list or the mandatory list, looked up
 * where the add helpers would store it.
 */
fun RecipientSettings.isSelectedGroupRecipient(item: GroupRecipient?): Boolean {
    return if (item == null) {
        false

    } else if (!(item.isLegacy()) && item.hasHwId()) {
        this.findDirectory(item.directoryId)
            .let { d ->
                val hwAnyGroup = d?.groupIds?.any { it == item.hwId }
                val hwAnyMandatory = d?.mandatoryGroupIds?.any { it == item.hwId }

                val isGroup = d != null && hwAnyGroup == true || hwAnyMandatory == true

                isGroup
            }

    } else if (item.hasHkId()) {
        (this.groupIds?.any { it == item.hkId} == true || this.mandatoryGroupIds?.any { it == item.hkId } == true)

    } else {
        false
    }
}

/**
 * Matches anyId against searchIds only, because searches have no directory split.
 */
fun RecipientSettings.isSelectedSearchRecipient(item: SearchRecipient): Boolean {
    return this.searchIds?.any { id -> id == item.anyId } ?: false
}

/**
 * Unions the top-level and per-directory lists into this. For each single-value field, the current
 * value is kept and the incoming one is used only when this has none. Example: if
 * this.individualNumber is null and the incoming one is set, it is copied; if both are set, this
 * one stays. A null argument still leaves this initialized.
 */
fun RecipientSettings.mergeFrom(recipients: RecipientSettings?) {
    this.initRecipientSettings()
    if (recipients == null) { return }

    this.contactIds?.addAllDistinct(recipients.contactIds)
    this.groupIds?.addAllDistinct(recipients.groupIds)
    this.mandatoryGroupIds?.addAllDistinct(recipients.mandatoryGroupIds)
    this.searchIds?.addAllDistinct(recipients.searchIds)
    recipients.directories?.forEach {
        // ensureDirectory creates the target entry the first time an incoming directory id
        // appears.
        ensureDirectory(it.directoryId).contactIds?.addAllDistinct(it.contactIds)
        ensureDirectory(it.directoryId).groupIds?.addAllDistinct(it.groupIds)
        ensureDirectory(it.directoryId).mandatoryGroupIds?.addAllDistinct(it.mandatoryGroupIds)
    }
    recipients.geofences?.let { this.geofences = this.geofences ?: it }
    recipients.featureLayers?.let { this.featureLayers = this.featureLayers ?: it }
    recipients.municipals?.let { this.municipals = this.municipals ?: it }
    recipients.distributionListId?.let { this.distributionListId = this.distributionListId ?: it }
    recipients.individualNumber?.let { this.individualNumber = this.individualNumber ?: it }
}

fun RecipientSettings.municipalsTotal() = if(this.hasMunicipals()) this.municipals?.sumTotal() ?: 0 else 0

/**
 * A null recipients leaves the bundle unchanged, and the bundle is returned for chaining.
 */
fun Bundle.putRecipients(recipients: RecipientSettings?, key: String = "RECIPIENTS"): Bundle {
    if (recipients == null) { return this }

    this.putString(key, recipients.toGson())
    return this
}

/**
 * Stores the JSON as a string extra that getRecipientsExtra reads back under the same key.
 */
fun Intent.putRecipientsExtra(recipients: RecipientSettings?, key: String = "RECIPIENTS"): Intent {
    if (recipients == null) { return this }

    this.putExtra(key, recipients.toGson())
    return this
}

/**
 * Deduplicates a copy, so any duplicates stay in searchIds.
 */
fun RecipientSettings.searchesCount(): Int {
    val allSearches = this.searchIds?.toMutableList() ?: mutableListOf()
    allSearches.removeDuplicates()
    return allSearches.size
}

/**
 * Replaces the selection: clear empties everything, then mergeFrom copies in recipients, so a null
 * argument leaves this empty.
 */
fun RecipientSettings.setFrom(
    recipients: RecipientSettings?
) {
    this.clear()
    mergeFrom(recipients)
}

/**
 * Adds up each sendTo entry's count, treating null as 0; cities do not affect the total.
 */
fun MunicipalSettings.sumTotal(): Int {
    return this.sendTo?.sumOf {
        it.count ?: 0
    } ?: 0
}

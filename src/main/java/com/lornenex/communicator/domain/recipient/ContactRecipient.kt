/*
 * Builds a contact recipient from directory, chat, sender and person models, and compares,
 * identifies, serializes and converts those recipients. Each Builder constructor fills the fields
 * from one source model and records that model as the source object, and build copies the fields
 * into a new recipient. Equality and the string identifier both rely on whichever id kinds are
 * present, checked in a fixed priority order. toJson and parseJson round-trip a recipient through
 * Gson, and parseJson restores the source object's concrete type.
 */
package com.lornenex.communicator.domain.recipient

import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.domain.chat.displayName
import com.lornenex.communicator.domain.chat.firstName
import com.lornenex.communicator.domain.chat.lastName
import com.lornenex.communicator.domain.facility.toAssetInformation
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.AssetInformation
import com.lornenex.tamarack.model.ChatUser
import com.lornenex.tamarack.model.Contact
import com.lornenex.tamarack.model.EmailAddress
import com.lornenex.tamarack.model.FindContactRequest
import com.lornenex.tamarack.model.Person
import com.lornenex.tamarack.model.PersonName
import com.lornenex.tamarack.model.PhoneNumber
import com.lornenex.tamarack.model.Recipient
import com.lornenex.tamarack.model.SenderSettings
import com.lornenex.tamarack.model.TasklistUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import org.json.JSONObject

/**
 * The only constructor takes a Builder, so instances come from the Builder constructors, its
 * setters and build, or from the companion factories.
 */
class ContactRecipient(builder: Builder) : BaseRecipient {
    /**
     * The JSON keys for hkId and hwId are "id" and "externalId", so Gson output and input use
     * those names.
     */
    @SerializedName("id")
    override var hkId: Int?
    @SerializedName("externalId")
    override var hwId: String?
    var directoryId: String? = "00000000-0000-0000-0000-000000000000"
    var firstName: String?
    var lastName: String?
    var title: String?

    var asset: AssetInformation?
    var emails: List<EmailAddress>?
    var phones: List<PhoneNumber>?

    var chatUser: ChatUser?
    var credentialId: Int?
    var adminId: Int?

    var classification: String?

    var isEmpty: Boolean

    /**
     * Holds the model the recipient was built from. sendbirdId reads it, toJson leaves it out, and
     * parseJson restores its type.
     */
    var sourceObject: Any?

    init {
        hkId = builder.hkId
        hwId = builder.hwId
        firstName = builder.firstName
        lastName = builder.lastName
        title = builder.title
        asset = builder.asset
        emails = builder.emails
        phones = builder.phones
        chatUser = builder.chatUser
        credentialId = builder.credentialId
        adminId = builder.adminId
        directoryId = builder.directoryId
        classification = builder.classification
        isEmpty = builder.isEmpty
        sourceObject = builder.sourceObject
    }

    /**
     * Checks the ids in priority order hkId, adminId, hwId, credentialId and returns the first
     * usable one as text. For example, if hkId and adminId fail isValidIntegerId and hwId is
     * "abc", the result is "abc" even when credentialId is set. Returns null when no id qualifies.
     */
    val stringIdentifier: String?
        get() = when {
            hkId.isValidIntegerId() -> hkId?.toString()
            adminId.isValidIntegerId() -> adminId?.toString()
            hwId?.isNotEmpty() == true -> hwId
            credentialId.isValidIntegerId() -> credentialId?.toString()
            else -> null
        }

    val firstNameLastName: String
        get() = if (firstName == null && lastName == null) {
            ""
        } else {
            "$firstName $lastName"
        }

    /**
     * Prefers the user id of a Sendbird User source object, and otherwise falls back to
     * credentialId as text.
     */
    val sendbirdId: String?
        get() = (sourceObject as? User)?.userId ?: credentialId?.toString()

    /**
     * Returns null when classification is null. "public" in any letter case gives PUBLIC, and
     * every other value, including an empty string, gives INTERNAL.
     */
    val userType: FindContactRequest.UserTypeEnum?
        get() = classification?.let {
            if (it.equals("public", true)) {
                FindContactRequest.UserTypeEnum.PUBLIC
            } else {
                FindContactRequest.UserTypeEnum.INTERNAL
            }
        }

    fun hasId() = hkId.isValidIntegerId()
    fun hasHwId() = !hwId.isNullOrEmpty()
    /**
     * Unlike hasId, this and hasCredentialId only test for null, so a value of 0 still counts as
     * present.
     */
    fun hasAdminId() = adminId != null
    fun hasCredentialId() = credentialId != null
    fun hasChatIdentity() = !chatUser?.id.isNullOrEmpty()
    fun hasAnyId() = hasId() || hasAdminId() || hasCredentialId() || hasHwId()
    /**
     * Needs both a credentialId and a chatUser object. The chat user's id itself is not checked.
     */
    fun hasSendBirdIdentity() = credentialId != null && chatUser != null

    override val name: String
        get() = if (firstName == null && lastName == null) {
            ""
        } else {
            "$lastName, $firstName"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactRecipient) {
            return false
        }

        return this.identifierEquals(other)
    }

    /**
     * Constant: equals matches on whichever id kind both sides share, so no one id is common to all
     * recipients that equal each other.
     */
    override fun hashCode(): Int = 0

    /**
     * The first id kind that both sides have decides the result, in the order hkId, credentialId,
     * chat id, adminId, hwId. Later kinds are never consulted. For example, two recipients with
     * equal hkIds but different credentialIds are equal, and two with different hkIds are unequal
     * even if their credentialIds match. Returns false when no kind is shared or other is null.
     */
    fun identifierEquals(other: ContactRecipient?): Boolean {
        other ?: return false

        return when {
            hasId() && other.hasId() -> hkId == other.hkId

            hasCredentialId() && other.hasCredentialId() -> credentialId == other.credentialId

            hasChatIdentity() && other.hasChatIdentity() -> chatUser?.id == other.chatUser?.id

            hasAdminId() && other.hasAdminId() -> adminId == other.adminId

            hasHwId() && other.hasHwId() -> hwId == other.hwId

            else -> false
        }
    }

    // Public contacts use a separate directory when split directories are enabled
    fun setDirectoryIdFromClassification() {
        // Leaves directoryId unchanged unless classification is set, hkId passes isValidIntegerId,
        // and a loaded AppConfig enables split directories.
        if (classification == null) {
            return
        }

        if (hkId.isValidIntegerId() && AppConfig.existing?.isSplitDirectoryEnabled == true) {
            directoryId = if (classification.equals("public", true)) {
                "11111111-1111-1111-1111-111111111111"
            } else {
                "00000000-0000-0000-0000-000000000000"
            }
        }
    }

    // The source object is left out of the serialized form
    fun toJson(): String {
        // Clears sourceObject before Gson serializes this object and restores it afterwards, so
        // the caller's instance ends up unchanged.
        val json = sourceObject
        sourceObject = null
        val result = this.toGson(false)
        sourceObject = json
        return result
    }

    fun toPerson(): Person {
        return Person().apply {
            // Sets the id only for a positive adminId, so 0 and negative values leave the Person
            // without one.
            adminId?.takeIf { it > 0 }?.let { id(it) }
            // The name is written only when lastName is non-null. A firstName without a lastName
            // is dropped, and a null firstName becomes a null given name.
            lastName?.let { name(PersonName().familyName(it).givenName(firstName)) }
            hwId?.let { externalId(it) }
            // The qualifier makes the recipient's credentialId the source; inside apply, the bare
            // call goes to the Person's setter.
            this@ContactRecipient.credentialId?.let { credentialId(it) }
        }
    }

    companion object {

        /**
         * A non-numeric Sendbird user id gives a null credentialId, and in turn a chat user with a
         * null id.
         */
        fun fromMember(sendBirdUser: User): ContactRecipient {
            return fromMember(
                sendBirdUser.userId.toIntOrNull(),
                sendBirdUser.firstName,
                sendBirdUser.lastName,
                sendBirdUser.displayName,
                sendBirdUser
            )
        }

        fun fromMember(
            credentialId: Int?,
            firstName: String?,
            lastName: String?,
            displayName: String? = "$lastName, $firstName",
            sourceObject: Any? = null
        ): ContactRecipient {
            // The chat user's id is the credentialId as text, which ties hasChatIdentity to the
            // credentialId.
            val user = ChatUser().id(credentialId?.toString()).firstName(firstName).lastName(lastName).displayName(displayName)

            return Builder(0)
                .credentialId(credentialId)
                .chatUser(user)
                .firstName(user.firstName)
                .lastName(user.lastName)
                .sourceObject(sourceObject)
                .build()
        }

        fun fromId(id: String?, directoryId: String?): ContactRecipient {
            // checkNotNull throws IllegalStateException for a null id. The id becomes hwId, and
            // the result is flagged isEmpty.
            return Builder(checkNotNull(id), directoryId).isEmpty(true).build()
        }

        fun fromLegacyId(id: Int, dataSource: ContactsDataSource? = null): ContactRecipient {
            if (dataSource != null) {
                // The first cached entry is used only when it is a ContactRecipient. Otherwise a
                // recipient flagged isEmpty is built with the legacy id as hkId.
                val cachedRecipients = dataSource.getCachedContacts(listOf(id))
                val recipient = cachedRecipients?.firstOrNull() as? ContactRecipient
                if (recipient != null) {
                    return recipient
                }
            }

            return Builder(id).isEmpty(true).build()
        }

        // Restores the concrete type of the serialized source object
        fun parseJson(json: String): ContactRecipient? {
            val result = GsonHelper.tryParseJson(json, ContactRecipient::class.java)
            // Returns the parse result unchanged when parsing fails or there is no source object.
            // A source typed Any comes back from Gson as a generic map, so it is serialized again
            // and tried against each candidate type.
            val source = result?.sourceObject ?: return result

            val serializedSource = source.toGson()

            // Each later match overwrites an earlier one, so priority runs Recipient with
            // channels, then Member with a non-empty userId, then Person with a given name, then
            // this User with a first name.
            val handWeaveObject = GsonHelper.tryParseJson(serializedSource, com.lornenex.handweave.model.User::class.java)
            if (!handWeaveObject?.firstName.isNullOrEmpty()) {
                result.sourceObject = handWeaveObject
            }

            val tamarackPersonObject = GsonHelper.tryParseJson(serializedSource, Person::class.java)
            val firstName = tamarackPersonObject?.name?.getGivenName()
            if (!firstName.isNullOrEmpty()) {
                result.sourceObject = tamarackPersonObject
            }

            GsonHelper.tryParseJson(serializedSource, Member::class.java)?.let {
                if (it.userId.isNotEmpty()) {
                    result.sourceObject = it
                }
            }

            GsonHelper.tryParseJson(serializedSource, Recipient::class.java)?.let {
                if (it.channels != null) {
                    result.sourceObject = it
                }
            }

            return result
        }

        fun parseJSON(jsonObject: JSONObject): ContactRecipient {
            return Gson().fromJson(jsonObject.toString(), ContactRecipient::class.java)
        }
    }

    class Builder(
        val hkId: Int?
    ) {
        /**
         * The email and phone lists start empty rather than null, so a built recipient has
         * non-null lists unless a setter or constructor assigns a null list.
         */
        var hwId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var title: String? = null
        var asset: AssetInformation? = null
        var emails: MutableList<EmailAddress> = mutableListOf()
        var phones: MutableList<PhoneNumber> = mutableListOf()
        var chatUser: ChatUser? = null
        var credentialId: Int? = null
        var adminId: Int? = null
        var directoryId: String? = "00000000-0000-0000-0000-000000000000"
        var classification: String? = null
        var isEmpty: Boolean = false
        var sourceObject: Any? = null

        constructor(id: String?, directoryId: String?) : this(0) {
            this.hwId = id
            this.directoryId = directoryId
        }

        constructor(contact: Contact) : this(contact.id) {
            credentialId = contact.credentialId
            hwId = contact.externalId
            firstName = contact.firstName
            lastName = contact.lastName
            title = contact.title
            asset = contact.asset
            contact.emails?.forEach {
                // Throws NullPointerException if the contact's email or phone list contains a null
                // element.
                emails.add(it!!)
            }
            contact.phones?.forEach {
                phones.add(it!!)
            }
            chatUser = contact.chatUser
            // Resets directoryId first; the next call may then replace it based on classification
            // and hkId.
            directoryId = "00000000-0000-0000-0000-000000000000"
            classification = contact.type
            setDirectoryIdFromClassification()
            sourceObject = contact
        }

        /**
         * The recipient's id becomes hkId, and directoryUserId becomes hwId.
         */
        constructor(recipient: Recipient) : this(recipient.id) {
            hwId = recipient.directoryUserId
            firstName = recipient.firstName
            lastName = recipient.lastName
            asset = recipient.asset
            directoryId = recipient.directoryId
            sourceObject = recipient
        }

        constructor(sender: SenderSettings) : this(0) {
            adminId = sender.id
            hwId = sender.externalId
            sender.displayName?.let {
                // Splits the display name at the first space, so "Ann Lee Smith" gives firstName
                // "Ann" and lastName "Lee Smith". With no space, both names get the whole string.
                firstName = it.substringBefore(' ')
                lastName = it.substringAfter(' ')
            }
            asset = sender.asset
            sender.email?.let {
                emails = mutableListOf(EmailAddress().address(it))
            }
            sourceObject = sender
        }

        constructor(person: Person) : this(0) {
            person(person)
        }

        constructor(user: TasklistUser) : this(0) {
            // person sets sourceObject to the inner Person, and this chained call then replaces it
            // with the TasklistUser.
            person(user.user).sourceObject(user)
        }

        constructor(user: com.lornenex.handweave.model.User) : this(0) {
            hwId = user.id
            firstName = user.firstName
            lastName = user.lastName

            // Uses the user's emails list when present, then the "email" attribute, then an empty
            // list. Phones follow the same chain with the "phone" attribute. The mapNotNull lambda
            // never returns null, so every entry is kept.
            emails = user.emails?.mapNotNull {
                EmailAddress().address(it.value)
            }?.toMutableList() ?: user.attributes?.get("email")?.let {
                mutableListOf(EmailAddress().address(it))
            } ?: mutableListOf()

            phones = user.phoneNumbers?.mapNotNull {
                PhoneNumber().number(it.value).phoneType(PhoneNumber.PhoneTypeEnum.fromValue(it.type))
            }?.toMutableList() ?: user.attributes?.get("phone")?.let {
                mutableListOf(PhoneNumber().number(it))
            } ?: mutableListOf()

            directoryId = user.directoryId

            // Only the first classification is kept. This constructor does not call
            // setDirectoryIdFromClassification, so directoryId stays as the user supplied it.
            classification = user.classification?.firstOrNull()
            asset = user.facility?.toAssetInformation()
            sourceObject = user
        }

        /**
         * Same rule as the recipient's own method, applied to the builder's fields. This lets the
         * Contact constructor settle directoryId before any recipient exists.
         */
        private fun setDirectoryIdFromClassification() {
            if (classification == null) {
                return
            }

            if (hkId.isValidIntegerId() && AppConfig.existing?.isSplitDirectoryEnabled == true) {
                directoryId = if (classification.equals("public", true)) {
                    "11111111-1111-1111-1111-111111111111"
                } else {
                    "00000000-0000-0000-0000-000000000000"
                }
            }
        }

        fun firstName(value: String?) = apply {
            this.firstName = value
        }

        fun lastName(value: String?) = apply {
            this.lastName = value
        }

        fun title(value: String?) = apply {
            this.title = value
        }

        fun asset(value: AssetInformation?) = apply {
            this.asset = value
        }

        fun emails(value: MutableList<EmailAddress>) = apply {
            this.emails = value
        }

        fun phones(value: MutableList<PhoneNumber>) = apply {
            this.phones = value
        }

        fun chatUser(value: ChatUser?) = apply {
            this.chatUser = value
        }

        fun credentialId(value: Int?) = apply {
            this.credentialId = value
        }

        fun adminId(value: Int?) = apply {
            this.adminId = value
        }

        fun isEmpty(value: Boolean) = apply {
            this.isEmpty = value
        }

        fun sourceObject(value: Any?) = apply {
            this.sourceObject = value
        }

        fun person(person: Person?) = apply {
            // A null person clears credentialId, adminId, hwId and sourceObject. The names and
            // chatUser are overwritten only when the person has a name or a chat id, so values set
            // earlier survive otherwise.
            credentialId = person?.credentialId
            adminId = person?.id
            hwId = person?.externalId
            person?.name?.let {
                firstName = it.givenName
                lastName = it.familyName
            }
            person?.chatId?.let { chatUser = ChatUser().id(it) }

            sourceObject = person
        }

        /**
         * The recipient's init copies every builder field. The email and phone lists are assigned
         * as references, not copied, so later changes to the builder's lists show in the built
         * recipient.
         */
        fun build() = ContactRecipient(this)
    }
}

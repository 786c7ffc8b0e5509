package com.lornenex.communicator.domain.recipient

import android.os.Bundle

import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.handweave.model.Group
import com.lornenex.tamarack.model.FindContactRequest
import com.lornenex.tamarack.model.GroupSummary
import com.google.gson.annotations.SerializedName

/**
 * Representation of a recipient group.
 * In HK, this is controlled by the GroupSummary model.
 */
class GroupRecipient(
    /** The non-guid hickory ID, if identified by an integer. */
    @SerializedName("id")
    override var hkId: Int? = null,

    /** The hickory ID of the parent group **/
    var hkParentId: Int? = null,

    /** The guid ID, if identified by a GUID. */
    @SerializedName("externalId")
    override var hwId: String? = null,

    /** The ID of the parent HW group */
    var hwParentId: String? = null,

    /** The visible name of the group. */
    override var name: String? = null,

    /**
     * Whether this is a linked group.
     *
     * This is an HK-only field for groups.
     */
    var isLink: Boolean? = null,

    /**
     * The classification of the group.
     *
     * - "Public": this is a public group
     * - "Internal": this is an internal group
     */
    var classification: String? = null,

    /**
     * Hickory's directory ID, or our default internal directory ID.
     *
     * This should not be null, but applications should be able to handle the case where
     * the directory ID does become null.
     */
    var directoryId: String? = DirectoryExt.LEGACY_INTERNAL_ID,

    /** Set to true if the ID is that of an empty group. */
    var isEmpty: Boolean = false,

    /**
     * Reference to the original data source.
     *
     * The type of this field depends on where the GroupRecipient object was created.
     */
    var source: Any? = null
) : BaseRecipient {

    /**
     * fromHwGroup sets hkId to 0, the same placeholder that addToBundle writes when there is no HK
     * ID.
     */
    companion object {
        /** Creates a [GroupRecipient] with a [Group] model. */
        fun fromHwGroup(model: Group) =
            GroupRecipient(
                hkId = 0,
                hwId = model.id,
                hwParentId = model.parentId,
                directoryId = model.directoryId,
                classification = model.classification?.firstOrNull(),
                name = model.name,
                source = model
            )


        /** Creates a [GroupRecipient] with a group GUID. */
        fun fromId(id: String, directoryId: String?): GroupRecipient {
            // Marked empty because only the GUID and directory are known. There is no name or
            // classification yet.
            return GroupRecipient(
                hkId = null,
                hwId = id,
                directoryId = directoryId,
                classification = null,
                isEmpty = true,
            )
        }


        /**
         * Creates a [GroupRecipient] with a group ID.
         *
         * This exists for compatibility with code that is still using the HK group ID exclusively.
         *
         * If a [dataSource] is passed in, we will attempt to retrieve a group from the data source
         * if possible.
         */
        fun fromLegacyId(id: Int, dataSource: ContactsDataSource? = null): GroupRecipient {
            // If we have a data source, attempt to retrieve a cached group.
            if (dataSource != null) {
                // A null result, an empty list or a missing group all fall through to the bare
                // ID-only group below.
                val cached = dataSource.getCachedGroups(listOf(id))
                val result = cached?.firstOrNull()
                if (result != null) {
                    return result
                }
            }

            // With no classification, directoryId keeps its internal default and
            // setDirectoryIdFromClassification is not applied.
            return GroupRecipient(
                hkId = id,
                isEmpty = true,
            )
        }


        /** Creates a [GroupRecipient] from a [GroupSummary] model. */
        fun fromHkGroup(model: GroupSummary) =
            GroupRecipient(
                hkId = model.id,
                hkParentId = model.parentId,
                classification = model.classification,
                name = model.name,
                isLink = model.isLink,
                source = model,
            ).apply {
                // Reset to internal first, so the result only becomes the public ID when split
                // directories are on and the group is public.
                directoryId = DirectoryExt.LEGACY_INTERNAL_ID
                setDirectoryIdFromClassification()
            }

        /** Deserializes a [GroupRecipient] from bundle. */
        fun fromBundle(args: Bundle): GroupRecipient? {
            // A missing GROUP_LEGACY_ID reads back as 0, matching what addToBundle writes for a
            // null hkId.
            val recipient = GroupRecipient(
                hkId = args.getInt("GROUP_LEGACY_ID", 0),
                hwId = args.getString("GROUP_ID"),
                directoryId = args.getString("DIRECTORY_ID"),
                name = args.getString("GROUP_NAME"),
                source = args
            )

            // We only care about GroupRecipient objects with an ID (of some kind).
            if (recipient.hkId == 0 && recipient.hwId.isNullOrEmpty()) {
                // Neither a nonzero HK ID nor a non-empty GUID was present.
                return null
            }

            return recipient
        }
    }

    /** The HK user type, or null if there is no classification. */
    fun getUserType(): FindContactRequest.UserTypeEnum? {
        // Any classification other than "public" (case-insensitive), including an empty string,
        // counts as internal.
        val classification = classification ?: return null
        val isPublic = classification.equals("public", ignoreCase = true)
        return if (isPublic) FindContactRequest.UserTypeEnum.PUBLIC else FindContactRequest.UserTypeEnum.INTERNAL
    }

    /** Converts this object to a [GroupSummary]. */
    fun toGroupSummary(): GroupSummary {
        // Prefer the wrapped original object.
        val summary = source as? GroupSummary
        // The original model keeps fields such as parentId and classification. The rebuilt summary
        // below carries only name, id and isLink.
        if (summary != null) {
            return summary
        }

        return GroupSummary().name(name).id(hkId).isLink(isLink)
    }

    /** Adds this object to a [Bundle]. */
    fun addToBundle(bundle: Bundle) {
        // A Bundle cannot hold a null Int, so 0 stands in for a missing HK ID. fromBundle gets 0
        // back, not null.
        bundle.putInt("GROUP_LEGACY_ID", hkId ?: 0)
        bundle.putString("GROUP_ID", hwId)
        bundle.putString("DIRECTORY_ID", directoryId)
        bundle.putString("GROUP_NAME", name)
    }

    /** True if this has a valid hickory ID. */
    fun hasHkId() = hkId.isValidIntegerId()

    /** True if this has an HW ID. */
    fun hasHwId() = !hwId.isNullOrEmpty()

    /** Gets the recipient's ID, or null if none exists. */
    fun getStringIdentifier(): String? {
        // The HK ID wins when both exist. For example, hkId 42 with any hwId gives "42".
        if (hkId.isValidIntegerId()) {
            return hkId.toString()
        }
        if (!hwId.isNullOrEmpty()) {
            return hwId
        }
        return null
    }

    /**
     * True if the [other] group's ID matches this object.
     *
     * If this object has an HK ID, it is considered to be the primary ID used for comparison.
     * If this does not have an HK ID, we check for HW IDs.
     * If this does not have either type of ID, this method returns false.
     */
    fun identifierEquals(other: GroupRecipient?): Boolean {
        // A null group never matches.
        if (other == null) return false

        // Order matters here. If both sides have HK IDs and those differ, this returns false even
        // when the HW IDs are equal.
        return when {
            // If both have an HK ID, we use that.
            hasHkId() && other.hasHkId() -> hkId == other.hkId
            // If both have an HW ID, we can use that.
            hasHwId() && other.hasHwId() -> hwId == other.hwId
            // If we have no applicable IDs for comparison the objects definitely aren't equal.
            else -> false
        }
    }

    /** Picks the default public or internal directory ID when split directories are enabled. */
    fun setDirectoryIdFromClassification() {
        // Without a classification, the current directoryId is left unchanged.
        if (classification == null) return

        val config = AppConfig.getExisting()
        // The directory only changes for a valid HK ID, an existing config and split directories
        // enabled. Otherwise directoryId stays as it is.
        if (hasHkId() && config?.isSplitDirectoryEnabled == true) {
            directoryId = if (classification.equals("public", true)) {
                DirectoryExt.LEGACY_PUBLIC_ID
            } else {
                DirectoryExt.LEGACY_INTERNAL_ID
            }
        }
    }

}

/*
 * ContactRequest holds mutable criteria for a contact lookup, keeping the hk and hw ID lists
 * apart. applyFindContactRequest copies fields in from a FindContactRequest, and
 * toFindContactRequest builds one back out. Both directions finish with applyLimits, so a returned
 * request never asks for assets on a page larger than INCLUDE_ASSET_BATCH_LIMIT.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.domain.recipient.DirectoryExt
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.Association
import com.lornenex.tamarack.model.FindContactRequest

class ContactRequest(
    var useHandweave: Boolean = false,
    var useAdmins: Boolean = false,
    var permissions: List<String>? = null,
    var permissionsOption: String? = null,
    var includePermissions: Boolean = false,
    var directoryId: String? = null
) {

    var adminIds: List<Int>? = null
    var associations: List<Association>? = null
    var chatEnabledOnly: Boolean? = null
    var credentialIds: List<Int>? = null

    var hkContactIds: List<Int>? = null
    var hwContactIds: List<String>? = null
    var hkForcedContactIds: List<Int>? = null
    var hwForcedContactIds: List<String>? = null

    var hkGroupIds: List<Int>? = null
    var hwGroupIds: List<String>? = null

    var includeAsset: Boolean? = null

    var includeNestedGroups: Boolean? = null

    /**
     * Defaults: page 1, 25 items per page.
     */
    var page: Int? = 1
    var pageSize: Int? = 25

    var search: String? = null
    var sort: String? = null

    companion object {
        const val INCLUDE_ASSET_BATCH_LIMIT = 500
        private val logger = AppLogger.get(this)

        /**
         * Turns 'includeAsset' off when the page size is above [INCLUDE_ASSET_BATCH_LIMIT].
         */
        fun applyLimits(req: ContactRequest) {
            var includeAsset = req.includeAsset == true
            // A null pageSize counts as 1, so it never passes the limit. Example: includeAsset
            // true with pageSize 600 becomes false, but with pageSize 500 or null it stays true.
            if (includeAsset && (req.pageSize ?: 1) > INCLUDE_ASSET_BATCH_LIMIT) {
                logger.d("updating request with: includeAsset=false; page size: ${req.pageSize}")
                includeAsset = false
            }
            // This is always written, so a null includeAsset also ends up false.
            req.includeAsset = includeAsset
        }

        /**
         * Turns 'includeAsset' off when the page size is above [INCLUDE_ASSET_BATCH_LIMIT].
         */
        fun applyLimits(req: FindContactRequest) {
            var includeAsset = req.includeAsset == true
            if (includeAsset && (req.pageSize ?: 1) > INCLUDE_ASSET_BATCH_LIMIT) {
                logger.d("updating request with: includeAsset=false; page size: ${req.pageSize}")
                includeAsset = false
            }
            req.includeAsset = includeAsset
        }

    }


    /**
     * Every assigned field is overwritten, including with nulls. externalIds map to hwContactIds.
     * hwForcedContactIds, hwGroupIds and the constructor properties keep their values. Returns
     * this for chaining.
     */
    fun applyFindContactRequest(request: FindContactRequest): ContactRequest {
        adminIds = request.adminIds
        credentialIds = request.credentialIds

        associations = request.associations
        chatEnabledOnly = request.chatEnabledOnly

        hkContactIds = request.contactIds
        hwContactIds = request.externalIds

        hkForcedContactIds = request.forcedContactIds

        hkGroupIds = request.groupIds

        includeAsset = request.includeAsset
        includeNestedGroups = request.includeNestedGroups

        page = request.page
        pageSize = request.pageSize

        search = request.search
        sort = request.sort

        applyLimits(this)
        return this
    }

    fun applyLimits(): ContactRequest {
        applyLimits(this)
        return this
    }

    fun toFindContactRequest(includeUserType: Boolean = true): FindContactRequest {
        // The JSON form of this object seeds the new request. Fields named differently on the two
        // sides are then assigned explicitly.
        val req = GsonHelper.parseJson(toGson(), FindContactRequest::class.java).apply {
            contactIds = hkContactIds
            adminIds = this@ContactRequest.adminIds
            credentialIds = this@ContactRequest.credentialIds

            externalIds = hwContactIds

            forcedContactIds = hkForcedContactIds

            groupIds = hkGroupIds

            // A null includeAsset becomes false.
            includeAsset = this@ContactRequest.includeAsset == true

            // getHkContactCount passes false, so its count requests carry no userType.
            if (includeUserType) {
                userType = DirectoryExt.getClassificationType(directoryId)
            }
        }

        applyLimits(req)
        return req
    }

}

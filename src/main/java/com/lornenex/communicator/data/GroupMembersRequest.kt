/*
 * Mutable paging and filter options for fetching a group's members.
 */
package com.lornenex.communicator.data

class GroupMembersRequest {
  var useHandweave = false
  var hkParentId = -1
  var hwParentId: String? = null
  var page: Int? = 1
  var pageSize: Int? = 25
  var chatEnabledOnly: Boolean = false
}

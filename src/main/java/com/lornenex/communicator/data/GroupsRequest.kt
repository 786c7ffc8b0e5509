/*
 * Mutable paging, search and id filters for a groups query, with two parallel sets of ids.
 */
package com.lornenex.communicator.data

class GroupsRequest {
  var useHandweave = false
  var directoryId: String? = null
  var hkParentId = -1
  var hwParentId: String? = null
  var page: Int? = 1
  var pageSize: Int? = 25
  var search: String? = null
  var hkGroupIds : List<Int>? = null
  var hwGroupIds : List<String>? = null
}

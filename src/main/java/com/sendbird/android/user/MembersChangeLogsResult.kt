/*
 * Result holder that only module code can construct.
 */
package com.sendbird.android.user

public class MembersChangeLogsResult internal constructor() {
    private var token: String? = null
    private var hasMore: Boolean = false
    /**
     * Reading userList before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var userList: List<User>
    private var remainingTimeUntilNextRequest: Long? = null
}

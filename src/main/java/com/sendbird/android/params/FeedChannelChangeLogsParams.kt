/*
 * Holds one flag for feed channel change-log requests, with equality, hashing and printing based
 * only on that flag.
 */
package com.sendbird.android.params

public class FeedChannelChangeLogsParams {
    public var includeEmpty: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedChannelChangeLogsParams) return false
        return includeEmpty == other.includeEmpty
    }

    override fun hashCode(): Int {
        // Gives 1 or 0, which matches equals because equals compares only includeEmpty.
        return if (includeEmpty) 1 else 0
    }

    override fun toString(): String {
        return "FeedChannelChangeLogsParams(includeEmpty=$includeEmpty)"
    }

    public companion object
}

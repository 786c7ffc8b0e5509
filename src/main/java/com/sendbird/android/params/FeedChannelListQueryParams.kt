/*
 * Holds a private include-empty flag and a private limit, starting at false and 0.
 */
package com.sendbird.android.params

public class FeedChannelListQueryParams {
    private var includeEmpty: Boolean = false
    private var limit: Int = 0

    public companion object
}

/*
 * Holds a list of custom-type strings and a collection of UnreadItemKey values in late-initialized
 * private fields.
 */
package com.sendbird.android.channel

import com.sendbird.android.UnreadItemKey

/**
 * @suppress
 */
public class GroupChannelUnreadItemCountParams {
    private lateinit var customTypesFilter: List<String>
    private lateinit var keys: Collection<UnreadItemKey>
}

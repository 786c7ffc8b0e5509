/*
 * Holds an optional message reference, which starts out as null.
 */
package com.sendbird.android.message

public class PinnedMessage {
    private var message: BaseMessage? = null
}

/*
 * Content-specific SyncException that forwards a message, numeric code and optional string extras
 * to its parent.
 */
package com.lornenex.communicator.service.content

import com.lornenex.communicator.service.sync.SyncException

class ContentException : SyncException {

    constructor(
        message: String,
        code: Int,
        extras: Map<String, String>? = null
    ): super(message, code, extras)
}

/*
 * A named message exchanged with page script, with optional JSON data.
 */
package com.lornenex.communicator.ui.core

import com.lornenex.core.utility.toGson

data class JsMessage(val name: String, val data: String?) {
    /**
     * The pairs become a map serialized to JSON. No pairs gives null data, so JsMessage("ready")
     * has data null.
     */
    constructor(name: String, vararg args: Pair<String, Any?>) : this(
        name = name,
        data = args.toMap(HashMap()).let { if (it.isEmpty()) null else it.toGson() }
    )

    companion object {
        const val READY = "ready"
        const val EVENT = "event"
        const val ERROR = "error"
    }
}

package com.lornenex.core.utility

import android.content.Context

/**
 * Rich information about a dialog to prompt the user with a [message]
 * with an associated [title] and a single [listener].
 * @see RetryInfo
 */
open class PromptInfo(var title: String? = null, var message: String? = null, var listener: () -> Unit) {

    /**
     * Constructs a [PromptInfo] using resource IDs
     *
     * @param context Context used to obtain strings
     * @param titleId Resource ID of the title string or 0
     * @param messageId Resource ID of the message string or 0
     * @param listener Lambda expression associated with the prompt
     */
    constructor(context: Context, titleId: Int, messageId: Int, listener: () -> Unit)
            : this(context.tryGetString(titleId), context.tryGetString(messageId), listener)
}

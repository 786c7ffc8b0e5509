package com.lornenex.core.utility

/**
 * Rich information about an [error][Throwable] that the user may choose to retry via a single [listener]
 * with a [message] provided by either [messageResId] or a message [String]
 * @see PromptInfo
 */
open class RetryInfo(
    var messageResId: Int,
    var message: String? = null,
    var fallbackToToast: Boolean = false,
    var error: Throwable? = null,
    var listener: () -> Unit
) {
    /**
     * Constructs a [RetryInfo] with the specified [messageResId] and [listener].
     * @param messageResId String ID to represent the message displayed to the user
     * @param listener Code block to invoke when the user chooses to retry the action
     */
    constructor(messageResId: Int, listener: () -> Unit) : this(messageResId, null, listener = listener)

    /**
     * Constructs a [RetryInfo] with the specified [message] and [listener].
     * @param message String to represent the message displayed to the user
     * @param listener Code block to invoke when the user chooses to retry the action
     */
    constructor(message: String, listener: () -> Unit) : this(0, message, listener = listener)
}
